/*
 * Shared base for tests that need a running game: before each test, MainActivity is built with
 * Robolectric setup, and the activity serves as both the Context and the source of its own
 * DataBaseBOT. After each test the same controller is paused, stopped and destroyed, so subclasses
 * work only between those two steps. The helpers write raw rows with bound SQL, count table rows,
 * and turn result lists into strings that are easy to compare in assertions.
 */
package com.talbeto.romedynasty.model.droid;

import android.content.Context;

import com.talbeto.romedynasty.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

// avvia il programma (MainActivity, che inizia la partita dell'atto 1) prima di ogni test
public abstract class PartitaTest {

    /**
     * Kept so that chiudi can drive the same activity through its teardown.
     */
    protected ActivityController<MainActivity> controller;
    protected Context context;
    /**
     * The activity's own database helper, so helper writes and game reads share one store.
     */
    protected DataBaseBOT db;

    @Before
    public void avvia() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        context = controller.get();
        db = controller.get().getDb();
    }

    @After
    public void chiudi() {
        controller.pause().stop().destroy();
    }

    protected void sql(String istruzione, Object... valori) {
        // Values are bound as SQL parameters in the order of the placeholders.
        db.getWritableDatabase().execSQL(istruzione, valori);
    }

    protected int conta(String tabella) {
        // The table name is concatenated into the SQL, so it must be a literal table name.
        // COUNT(*) always returns exactly one row, which is why moveToFirst is not checked.
        android.database.Cursor cursor = db.getReadableDb().rawQuery("SELECT COUNT(*) FROM " + tabella, null);
        cursor.moveToFirst();
        int numero = cursor.getInt(0);
        cursor.close();
        return numero;
    }

    /**
     * Columns not listed take their table defaults.
     */
    protected void esercito(int fazione, int regione, int citta, int stato, int dimensione) {
        sql("INSERT INTO TB_Dati_Esercito (fazione, regione, citta, stato, dimensione) VALUES (?, ?, ?, ?, ?)",
                fazione, regione, citta, stato, dimensione);
    }

    /**
     * Only the single ordered pair is inserted, and no mirrored row is added.
     */
    protected void relazione(int fazione1, int fazione2, int stato) {
        sql("INSERT INTO TB_Dati_Fazione_Relazioni (fazione_1, fazione_2, stato) VALUES (?, ?, ?)", fazione1, fazione2, stato);
    }

    /**
     * Gives a string such as "[A, B]" in list order, so assertions also check ordering.
     */
    protected static String nomi(ArrayList<DatiCitta> lista) {
        ArrayList<String> nomi = new ArrayList<>();
        for (DatiCitta citta : lista) nomi.add(citta.nome);
        return nomi.toString();
    }

    /**
     * Faction ids, for example "[1, 3]", in list order.
     */
    protected static String id(ArrayList<DatiFazione> lista) {
        ArrayList<Integer> id = new ArrayList<>();
        for (DatiFazione fazione : lista) id.add(fazione.Id);
        return id.toString();
    }
}
