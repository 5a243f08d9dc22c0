package com.talbeto.romedynasty.model.droid;

// elementi che hanno una coda di produzione
public enum tipoEntitaCoda {
    citta, eserciti
}
