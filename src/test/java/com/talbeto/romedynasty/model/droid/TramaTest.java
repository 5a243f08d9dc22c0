/*
 * Checks what Trama builds from a year value, here negative years. It covers the story type,
 * phase, benefit and cost lists for each choice, and an optional effect whose modifier depends on
 * the difficulty setting. One year also stores the castello parameter, whether or not an activity
 * is running, and the castello helper reads it back on its own connection. A year that no case
 * handles must leave every field at its default value.
 */
package com.talbeto.romedynasty.model.droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import com.talbeto.romedynasty.MainActivity;
import com.talbeto.romedynasty.R;
import com.talbeto.romedynasty.appSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TramaTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Returns -1 when no castello row exists, so a missing row is not confused with a stored 0.
     */
    private int castello() {
        DataBaseBOT dataBaseBOT = new DataBaseBOT(context);
        Cursor cursor = dataBaseBOT.getReadableDb().rawQuery("SELECT valore FROM TB_Dati_Parametri WHERE nome='castello'", null);
        int valore = cursor.moveToFirst() ? cursor.getInt(0) : -1;
        cursor.close();
        dataBaseBOT.closeDB();
        return valore;
    }

    @Test
    public void annoConEffettoSecondoLaDifficolta() {
        // Difficulty is set before construction because the effect modifier is fixed when the
        // Trama is built.
        appSettings.getset_integer(context, "LivelloDifficolta", 0, true, 0);
        Trama trama = new Trama(-553, context);
        assertEquals(tipoTrama.capitolo1, trama.tipo);
        assertEquals("1", trama.fase);
        assertEquals(Arrays.asList(tipoCaratteristica.servi), trama.listaBenefici_scelta_3);
        assertEquals(Arrays.asList(tipoCaratteristica.esercito), trama.listaCosti_scelta_2);
        assertTrue(trama.valoreBenefici_scelta_1 > 0);
        assertTrue(trama.valoreCosti_scelta_1 < 0);
        assertTrue(trama.produceEffetto);
        assertEquals("The Castle", trama.effetto.titolo);
        assertEquals(context.getString(R.string.trama_semplice_scena_1_effetto_descrizione), trama.effetto.descrizione);
        assertEquals("evento_castello_0_small", trama.effetto.url_immagine);
        assertEquals(20, trama.effetto.durata);
        int mite = trama.effetto.listaInfluenzaCaratteristiche.get(0).modificatore;
        // Each characteristic is written as name, space, value and "; ". For example, a modifier
        // of -2 would give "Servants -2; Stone -2; ".
        assertEquals("Servants " + mite + "; Stone " + mite + "; ", trama.descrizioneEffetti);

        // At difficulty 2 the same year must give a harsher penalty: both values are negative and
        // the hard one is lower.
        appSettings.getset_integer(context, "LivelloDifficolta", 0, true, 2);
        int duro = new Trama(-553, context).effetto.listaInfluenzaCaratteristiche.get(0).modificatore;
        assertTrue(duro < mite && mite < 0);
    }

    @Test
    public void castelloSalvatoConIlGiocoAvviatoESenza() {
        // Built with only the application context, this year still stores castello as 1.
        new Trama(-548, context);
        assertEquals(1, castello());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The value is reset to 0 through the activity's database, so the next check shows that
        // the Trama wrote 1 again.
        controller.get().getDb().aggiornaParametro(tipoParametro.castello, 0);
        Trama trama = new Trama(-548, controller.get());
        assertEquals(tipoTrama.capitolo2, trama.tipo);
        assertEquals(1, castello());
        // The activity is torn down here because this test builds its own controller rather than
        // using a shared base.
        controller.pause().stop().destroy();
    }

    @Test
    public void annoSenzaCasoTieneIValoriPredefiniti() {
        Trama trama = new Trama(-550, context);
        // Year -550 matches no case, so the type and effect stay null, the lists are empty but not
        // null, and the description is an empty string.
        assertNull(trama.tipo);
        assertTrue(trama.listaBenefici_scelta_1.isEmpty());
        assertTrue(trama.listaCosti_scelta_3.isEmpty());
        assertFalse(trama.produceEffetto);
        assertNull(trama.effetto);
        assertEquals("", trama.descrizioneEffetti);
    }
}
