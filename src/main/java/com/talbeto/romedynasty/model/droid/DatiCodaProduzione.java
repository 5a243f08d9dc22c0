/*
 * One entry of a production queue, a row of TB_Dati_Coda_Produzione: the element it belongs to, the
 * kind of element (a tipoEntitaCoda name) and the kind of job (a tipoCodaProduzione name).
 */
package com.talbeto.romedynasty.model.droid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talbeto.romedynasty.MainActivity;

import java.util.ArrayList;

public class DatiCodaProduzione {
    public int Id;
    public int id_elemento;
    public String tipo_entita;
    public String tipo_coda;

    public DatiCodaProduzione(int id, int id_elemento, String tipo_entita, String tipo_coda) {
        Id = id;
        this.id_elemento = id_elemento;
        this.tipo_entita = tipo_entita;
        this.tipo_coda = tipo_coda;
    }

    // restituisce le voci in coda dell'elemento indicato per quel tipo di entita
    public static ArrayList<DatiCodaProduzione> getListaCodaByIDElemento(int id_elemento, String tipo_entita, Context context) {
        // Uses the DataBaseBOT that MainActivity opened when the activity exists; without it a new
        // helper is made for this one query.
        MainActivity mainActivity = MainActivity.getInstance();
        SQLiteDatabase db;
        if (mainActivity != null) {
            db = mainActivity.getDb().getReadableDb();
        } else {
            db = new DataBaseBOT(context).getReadableDb();
        }

        ArrayList<DatiCodaProduzione> lista = new ArrayList<>();
        String selectQuery = " SELECT * FROM TB_Dati_Coda_Produzione WHERE id_elemento=? AND tipo_entita=?";
        try {
            Log.e("DATABASEBOT_LOG", selectQuery);
            // Both values are bound as arguments, so tipo_entita must match the stored text
            // exactly.
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id_elemento), tipo_entita});
            // No matching row leaves the list empty; the caller gets an empty list, never null.
            if (cursor.moveToFirst()) {
                do {
                    lista.add(new DatiCodaProduzione(
                            cursor.getInt(cursor.getColumnIndex("id")),
                            cursor.getInt(cursor.getColumnIndex("id_elemento")),
                            cursor.getString(cursor.getColumnIndex("tipo_entita")),
                            cursor.getString(cursor.getColumnIndex("tipo_coda"))));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            // If reading fails, the error is dropped and the entries read so far are returned.
            e.getMessage();
        } finally {
            // Only a handle this method opened itself is closed; the shared one stays open for
            // MainActivity's other readers.
            if (mainActivity == null) {
                db.close();
            }
        }
        return lista;
    }
}
