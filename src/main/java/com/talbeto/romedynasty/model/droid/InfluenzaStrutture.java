package com.talbeto.romedynasty.model.droid;

// influenza di un effetto sulle strutture; nessuna trama ne crea ancora
public class InfluenzaStrutture {
}
