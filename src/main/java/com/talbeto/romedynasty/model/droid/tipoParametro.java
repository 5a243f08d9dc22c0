package com.talbeto.romedynasty.model.droid;

// parametri di gioco salvati in TB_Dati_Parametri con il loro nome
public enum tipoParametro {
    atto, castello
}
