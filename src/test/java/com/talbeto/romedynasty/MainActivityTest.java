/*
 * Launches MainActivity under Robolectric twice in one test and checks that the first launch
 * leaves a game with 9 factions, 4 regions, 13 cities and act 1, and that the second launch finds
 * the same counts, not doubled. It also checks that MainActivity.getInstance points at the live
 * activity and is null after destroy.
 */
package com.talbeto.romedynasty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.database.Cursor;

import com.talbeto.romedynasty.model.droid.DatiParametri;
import com.talbeto.romedynasty.model.droid.tipoParametro;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * One query with three scalar subqueries returns a single row, so column 0 is factions, 1
     * regions and 2 cities, joined with spaces as in "9 4 13".
     */
    private static String conta(MainActivity activity) {
        Cursor cursor = activity.getDb().getReadableDb().rawQuery("SELECT (SELECT COUNT(*) FROM TB_Dati_Fazione),"
                + " (SELECT COUNT(*) FROM TB_Dati_Regione), (SELECT COUNT(*) FROM TB_Dati_Citta)", null);
        cursor.moveToFirst();
        String conteggi = cursor.getInt(0) + " " + cursor.getInt(1) + " " + cursor.getInt(2);
        cursor.close();
        return conteggi;
    }

    @Test
    public void primoAvvioIniziaUnaPartitaIlSecondoNo() {
        // setup drives the activity to resumed, so whatever runs at launch has finished before the
        // counts are read.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertSame(activity, MainActivity.getInstance());
        assertEquals("9 4 13", conta(activity));
        assertEquals(1, DatiParametri.getValoreParametro(tipoParametro.atto, activity));
        // Destroying the activity must clear the instance; the second launch then uses the same
        // application database.
        controller.pause().stop().destroy();
        assertNull(MainActivity.getInstance());

        controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("9 4 13", conta(controller.get()));
        controller.pause().stop().destroy();
    }
}
