/*
 * Small helpers shared by the model: random numbers and string resources read by name.
 */
package com.talbeto.romedynasty.model.droid;

import android.content.Context;

import java.util.Random;

public class Utility {

    private static final Random random = new Random();

    // numero casuale da min (compreso) a max (escluso); se max <= min restituisce min
    public static int getNumero(int min, int max) {
        if (max <= min) {
            return min;
        }
        return min + random.nextInt(max - min);
    }

    // testo della risorsa stringa con il nome indicato
    public static String getValoreDaChiaveRisorsaFile(String chiave, Context context) {
        int id = context.getResources().getIdentifier(chiave, "string", context.getPackageName());
        return context.getString(id);
    }
}
