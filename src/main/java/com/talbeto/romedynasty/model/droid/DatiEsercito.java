/*
 * One army, a row of TB_Dati_Esercito, and the readers that list a faction's armies and add up
 * army sizes. Each reader takes MainActivity's shared DataBaseBOT when there is one, otherwise
 * its own, which it closes.
 */
package com.talbeto.romedynasty.model.droid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talbeto.romedynasty.MainActivity;

import java.util.ArrayList;

public class DatiEsercito {
    public int Id;
    public int fazione;
    public int regione;
    public int citta;
    public int stato;
    public int operazione;
    public int generale;
    public int spia;
    /**
     * Army size; the sum methods below add up this column.
     */
    public int dimensione;

    public DatiEsercito(int id, int fazione, int regione, int citta, int stato, int operazione, int generale,
                        int spia, int dimensione) {
        Id = id;
        this.fazione = fazione;
        this.regione = regione;
        this.citta = citta;
        this.stato = stato;
        this.operazione = operazione;
        this.generale = generale;
        this.spia = spia;
        this.dimensione = dimensione;
    }

    // eserciti della fazione indicata
    public static ArrayList<DatiEsercito> getDatiEsercitoByFazione(int idfazione, Context context) {
        // Same pattern as the other readers: the shared database when MainActivity exists,
        // otherwise a helper made just for this call.
        MainActivity mainActivity = MainActivity.getInstance();
        SQLiteDatabase db;
        if (mainActivity != null) {
            db = mainActivity.getDb().getReadableDb();
        } else {
            db = new DataBaseBOT(context).getReadableDb();
        }

        ArrayList<DatiEsercito> lista = new ArrayList<>();
        String selectQuery = " SELECT * FROM TB_Dati_Esercito WHERE fazione=?";
        try {
            Log.e("DATABASEBOT_LOG", selectQuery);
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(idfazione)});
            // A faction with no armies gives an empty list.
            if (cursor.moveToFirst()) {
                do {
                    lista.add(new DatiEsercito(
                            cursor.getInt(cursor.getColumnIndex("id")),
                            cursor.getInt(cursor.getColumnIndex("fazione")),
                            cursor.getInt(cursor.getColumnIndex("regione")),
                            cursor.getInt(cursor.getColumnIndex("citta")),
                            cursor.getInt(cursor.getColumnIndex("stato")),
                            cursor.getInt(cursor.getColumnIndex("operazione")),
                            cursor.getInt(cursor.getColumnIndex("generale")),
                            cursor.getInt(cursor.getColumnIndex("spia")),
                            cursor.getInt(cursor.getColumnIndex("dimensione"))));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            // A failure while reading is dropped; the armies already read are still returned.
            e.getMessage();
        } finally {
            if (mainActivity == null) {
                db.close();
            }
        }
        return lista;
    }

    // dimensione totale degli eserciti della fazione nella regione (0 = tutte le regioni)
    public static int calcolaDimensioneTotaleEsercitoByFazione(int idfazione, int regione, Context context) {
        // regione 0 leaves the region out of the filter. Example: faction 2 with armies of 100 and
        // 50 in region 3 and 70 in region 4 gives 150 for region 3 and 220 for region 0.
        if (regione == 0) {
            return sommaDimensioni(" WHERE fazione=?", new String[]{String.valueOf(idfazione)}, context);
        }
        return sommaDimensioni(" WHERE fazione=? AND regione=?",
                new String[]{String.valueOf(idfazione), String.valueOf(regione)}, context);
    }

    // dimensione totale degli eserciti di tutte le fazioni nella regione (0 = tutte le regioni)
    public static int calcolaDimensioneTotaleEserciti(int regione, Context context) {
        if (regione == 0) {
            // An empty condition with null arguments sums every army of every faction.
            return sommaDimensioni("", null, context);
        }
        return sommaDimensioni(" WHERE regione=?", new String[]{String.valueOf(regione)}, context);
    }

    /**
     * The condition is appended to the query as given, and its ? marks are filled from valori in
     * order, so the two must match in count.
     */
    private static int sommaDimensioni(String condizione, String[] valori, Context context) {
        MainActivity mainActivity = MainActivity.getInstance();
        SQLiteDatabase db;
        if (mainActivity != null) {
            db = mainActivity.getDb().getReadableDb();
        } else {
            db = new DataBaseBOT(context).getReadableDb();
        }

        int somma = 0;
        String selectQuery = " SELECT SUM(dimensione) as somma FROM TB_Dati_Esercito" + condizione;
        try {
            Log.e("DATABASEBOT_LOG", selectQuery);
            Cursor cursor = db.rawQuery(selectQuery, valori);
            // An aggregate query always returns one row, so this branch is taken even when no army
            // matches; SUM is then NULL.
            if (cursor.moveToFirst()) {
                somma = cursor.getInt(cursor.getColumnIndex("somma"));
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
        return somma;
    }
}
