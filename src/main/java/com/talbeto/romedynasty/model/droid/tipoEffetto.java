package com.talbeto.romedynasty.model.droid;

// modo in cui un effetto si esaurisce: aturni dura un numero di turni
public enum tipoEffetto {
    aturni
}
