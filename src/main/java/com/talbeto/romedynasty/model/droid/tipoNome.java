package com.talbeto.romedynasty.model.droid;

// tipi di nome che il Generatore sa comporre
public enum tipoNome {
    regno, gestionale_citta
}
