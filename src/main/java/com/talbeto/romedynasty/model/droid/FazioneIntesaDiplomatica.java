/*
 * Turns the diplomatic state between two factions into an agreement score on a 0–100 scale, fixed
 * once by the constructor.
 */
package com.talbeto.romedynasty.model.droid;

import android.content.Context;

import com.talbeto.romedynasty.Parametri;

// intesa tra due fazioni, ricavata dal loro stato diplomatico
public class FazioneIntesaDiplomatica {
    public int punteggio;

    public FazioneIntesaDiplomatica(int idFazione, int idAltraFazione, int stato, Context context) {
        // Alliance is tested first, and any state other than alliance, war or defeat scores 50.
        if (stato == Parametri.STATO_ALLEANZA()) {
            punteggio = 100;
        } else if (stato == Parametri.STATO_GUERRA() || stato == Parametri.STATO_SCONFITTA()) {
            punteggio = 0;
        } else {
            punteggio = 50;
        }
    }
}
