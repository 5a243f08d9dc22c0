/*
 * Runs the same region checks once inside a launched MainActivity and once with only the
 * application context, so generating and reading regions must work without an activity. The checks
 * cover the four act-1 regions, regeneration for act 2 that reassigns region 1 and adds 5 to 12,
 * unknown ids, distinct map cells in act 3 and the move of region 1 to act 6.
 */
package com.talbeto.romedynasty.model.droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.talbeto.romedynasty.MainActivity;
import com.talbeto.romedynasty.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class DatiRegioneTest {

    /**
     * Collects ids in list order, so the comparisons check order as well as content.
     */
    private static ArrayList<Integer> id(ArrayList<DatiRegione> regioni) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (DatiRegione r : regioni) ids.add(r.Id);
        return ids;
    }

    private void regioniDegliAtti(Context context) {
        DatiRegione.generaRegioniGioco(1, context);
        ArrayList<DatiRegione> atto1 = DatiRegione.getListaRegioni(1, context);
        assertEquals("[1, 2, 3, 4]", id(atto1).toString());
        DatiRegione corsica = atto1.get(3);
        assertEquals("Corsica Et Sardinia", corsica.nomeRegione);
        assertEquals(1, corsica.area);
        assertEquals(5, corsica.coordinate_X);
        assertEquals(4, corsica.coordinate_Y);

        // Act 2 reassigns region 1, renamed from a string resource, and adds regions 5 to 12,
        // giving nine.
        DatiRegione.generaRegioniGioco(2, context);
        DatiRegione prima = DatiRegione.getDatiRegione(1, context);
        assertEquals(2, prima.atto);
        assertEquals(context.getString(R.string.mng_loc_fazione_descrizione_0), prima.nomeRegione);
        assertEquals("[1, 5, 6, 7, 8, 9, 10, 11, 12]", id(DatiRegione.getListaRegioni(2, context)).toString());
        assertEquals("[1, 5, 6, 7, 8, 9, 10, 11, 12]", id(DatiRegione.getListaRegioniAtto(2, context)).toString());
        assertEquals("Baetica", DatiRegione.getNomeRegione(7, context));

        // An unknown id gives null from the detail lookup and "Unknown" from the name lookup.
        assertNull(DatiRegione.getDatiRegione(99, context));
        assertEquals("Unknown", DatiRegione.getNomeRegione(99, context));

        // The 12 act-3 regions must sit on 12 different cells; the set would shrink on any shared
        // coordinate.
        DatiRegione.generaRegioniGioco(3, context);
        HashSet<String> caselle = new HashSet<>();
        for (DatiRegione r : DatiRegione.getListaRegioniAtto(3, context)) caselle.add(r.coordinate_X + "," + r.coordinate_Y);
        assertEquals(12, caselle.size());

        // Act 6 takes over region 1, so act 2 keeps 9 − 1 = 8 regions.
        DatiRegione.generaRegioniGioco(6, context);
        assertEquals("[1]", id(DatiRegione.getListaRegioniAtto(6, context)).toString());
        assertEquals(8, DatiRegione.getListaRegioniAtto(2, context).size());
    }

    @Test
    public void regioniConIlGiocoAvviato() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        regioniDegliAtti(controller.get());
        controller.pause().stop().destroy();
    }

    @Test
    public void regioniSenzaActivity() {
        regioniDegliAtti(RuntimeEnvironment.getApplication());
    }
}
