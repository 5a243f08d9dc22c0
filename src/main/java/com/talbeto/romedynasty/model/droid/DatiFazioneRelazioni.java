/*
 * Reads the current diplomatic state between two factions from the append-only history in
 * TB_Dati_Fazione_Relazioni, with the shared database of MainActivity when there is one.
 */
package com.talbeto.romedynasty.model.droid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talbeto.romedynasty.MainActivity;

// cambi di stato diplomatico tra due fazioni; la riga piu recente e lo stato attuale
public class DatiFazioneRelazioni {

    // ultimo stato tra le due fazioni, in qualunque ordine; 1 (stato ordinario) se non ne hanno
    public static int getUltimoStatoDiplomatico(int idPrimaFazione, int idSecondaFazione, Context context) {
        MainActivity mainActivity = MainActivity.getInstance();
        SQLiteDatabase db;
        if (mainActivity != null) {
            db = mainActivity.getDb().getReadableDb();
        } else {
            db = new DataBaseBOT(context).getReadableDb();
        }

        // The value kept when there is no row or reading fails; Parametri notes that 1 is peace.
        int stato = 1;
        String prima = String.valueOf(idPrimaFazione);
        String seconda = String.valueOf(idSecondaFazione);
        String selectQuery = " SELECT stato FROM TB_Dati_Fazione_Relazioni WHERE (fazione_1=? AND fazione_2=?)"
                + " OR (fazione_1=? AND fazione_2=?) ORDER BY id DESC LIMIT 1";
        try {
            Log.e("DATABASEBOT_LOG", selectQuery);
            // The ids are bound twice in swapped order, so (2, 7) and (7, 2) find the same rows;
            // ORDER BY id DESC LIMIT 1 keeps only the newest.
            Cursor cursor = db.rawQuery(selectQuery, new String[]{prima, seconda, seconda, prima});
            if (cursor.moveToFirst()) {
                stato = cursor.getInt(cursor.getColumnIndex("stato"));
            }
            cursor.close();
        } catch (Exception e) {
            e.getMessage();
        } finally {
            if (mainActivity == null) {
                db.close();
            }
        }
        return stato;
    }
}
