package com.talbeto.romedynasty.model.droid;

// lavori di una coda di produzione
public enum tipoCodaProduzione {
    citta_sabotaggio, esercito_sabotaggio, fazione_missione
}
