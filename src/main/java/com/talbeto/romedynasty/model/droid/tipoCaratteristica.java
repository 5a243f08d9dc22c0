package com.talbeto.romedynasty.model.droid;

// caratteristiche del regno su cui agiscono scelte ed effetti
public enum tipoCaratteristica {
    servi, cibo, esercito, oro, pietra, popolo, nobilta, vassalli, fazioni, scienza, commercio, barbari, cultura,
    chiesa, infrastrutture, ferro
}
