/*
 * One stored character, a row of TB_Dati_Personaggio. getDatiPersonaggio reads it by id with the
 * shared DataBaseBOT of MainActivity when there is one, otherwise with its own, which it closes.
 */
package com.talbeto.romedynasty.model.droid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talbeto.romedynasty.MainActivity;

public class DatiPersonaggio {
    /**
     * The defaults are what the caller gets back when no row has the id: Id 0 and empty strings.
     */
    public int Id = 0;
    public String nome = "";
    public String cognome = "";
    public String nomeCompleto = "";
    public String titolo = "";
    public int sesso = 0;
    public int etaIniziale = 0;
    public int eta = 0;
    public int num_immagine = 0;
    public int tipo = 0;
    public int vivo = 0;

    // restituisce il personaggio con l'id indicato; se non esiste, un personaggio vuoto con Id 0
    public static DatiPersonaggio getDatiPersonaggio(int id_personaggio, Context context) {
        // Created before the query so that a missing id or a failed read still returns an object
        // and not null.
        DatiPersonaggio personaggio = new DatiPersonaggio();
        MainActivity mainActivity = MainActivity.getInstance();
        SQLiteDatabase db;
        if (mainActivity != null) {
            db = mainActivity.getDb().getReadableDb();
        } else {
            db = new DataBaseBOT(context).getReadableDb();
        }

        String selectQuery = " SELECT * FROM TB_Dati_Personaggio WHERE id=?";
        try {
            Log.e("DATABASEBOT_LOG", selectQuery);
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id_personaggio)});
            // Only the first row is read; id is the primary key, so there is at most one.
            if (cursor.moveToFirst()) {
                // Id is taken from the row, so an Id other than 0 shows that the character was
                // found.
                personaggio.Id = cursor.getInt(cursor.getColumnIndex("id"));
                personaggio.nome = cursor.getString(cursor.getColumnIndex("nome"));
                personaggio.cognome = cursor.getString(cursor.getColumnIndex("cognome"));
                personaggio.nomeCompleto = cursor.getString(cursor.getColumnIndex("nome_completo"));
                personaggio.titolo = cursor.getString(cursor.getColumnIndex("titolo"));
                personaggio.sesso = cursor.getInt(cursor.getColumnIndex("sesso"));
                personaggio.etaIniziale = cursor.getInt(cursor.getColumnIndex("eta_iniziale"));
                personaggio.eta = cursor.getInt(cursor.getColumnIndex("eta"));
                personaggio.num_immagine = cursor.getInt(cursor.getColumnIndex("num_immagine"));
                personaggio.tipo = cursor.getInt(cursor.getColumnIndex("tipo"));
                personaggio.vivo = cursor.getInt(cursor.getColumnIndex("vivo"));
            }
            cursor.close();
        } catch (Exception e) {
            // A failure while reading is dropped; fields filled before it keep their values and
            // the rest keep their defaults.
            e.getMessage();
        } finally {
            if (mainActivity == null) {
                // The shared MainActivity database is left open; only a helper made for this call
                // is closed.
                db.close();
            }
        }
        return personaggio;
    }
}
