/*
 * Reads and writes the player's settings in the app's SharedPreferences. With scrivi true the
 * value is stored and returned; otherwise the stored value, or predefinito when none is stored.
 */
package com.talbeto.romedynasty;

import android.content.Context;
import android.content.SharedPreferences;

public class appSettings {

    private static SharedPreferences preferenze(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static int getset_integer(Context context, String chiave, int predefinito, boolean scrivi, int valore) {
        if (scrivi) {
            preferenze(context).edit().putInt(chiave, valore).commit();
            return valore;
        }
        return preferenze(context).getInt(chiave, predefinito);
    }

    public static String getset_stringa(Context context, String chiave, String predefinito, boolean scrivi, String valore) {
        if (scrivi) {
            preferenze(context).edit().putString(chiave, valore).commit();
            return valore;
        }
        return preferenze(context).getString(chiave, predefinito);
    }
}
