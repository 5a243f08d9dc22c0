package com.talbeto.romedynasty.model.droid;

// posizione di una citta
public enum tipoCitta {
    costiera, entroterra, isola
}
