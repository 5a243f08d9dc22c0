/*
 * Looks up a saved game parameter by its name, the counterpart of DataBaseBOT.aggiornaParametro.
 */
package com.talbeto.romedynasty.model.droid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talbeto.romedynasty.MainActivity;

// parametri di gioco salvati in TB_Dati_Parametri
public class DatiParametri {

    // valore salvato con il nome del parametro, 0 se non c'e
    public static int getValoreParametro(tipoParametro parametro, Context context) {
        MainActivity mainActivity = MainActivity.getInstance();
        SQLiteDatabase db;
        if (mainActivity != null) {
            db = mainActivity.getDb().getReadableDb();
        } else {
            db = new DataBaseBOT(context).getReadableDb();
        }

        // Stays 0 when the parameter was never saved or the query fails, so 0 cannot be told apart
        // from a missing value.
        int valore = 0;
        String selectQuery = " SELECT valore FROM TB_Dati_Parametri WHERE nome=?";
        try {
            Log.e("DATABASEBOT_LOG", selectQuery);
            // String.valueOf gives the same name that aggiornaParametro stored.
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(parametro)});
            if (cursor.moveToFirst()) {
                valore = cursor.getInt(cursor.getColumnIndex("valore"));
            }
            cursor.close();
        } catch (Exception e) {
            e.getMessage();
        } finally {
            // Only a handle opened by this method is closed.
            if (mainActivity == null) {
                db.close();
            }
        }
        return valore;
    }
}
