/*
 * Builds a first-act game straight into the database without starting any activity, then checks
 * that static readers that take only a Context return the expected counts. The player faction must
 * be absent before generation and present after it, and the generation calls run in dependency
 * order before any query.
 */
package com.talbeto.romedynasty.model.droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PartitaSenzaActivityTest {

    @Test
    public void lettoriApronoEChiudonoIlProprioDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        // A fresh Robolectric application starts with an empty game, so no player faction exists
        // yet.
        assertFalse(DatiFazione.checkEsistenzaFazioneGiocatore(context));
        // Factions, then regions, then cities are generated for act 1, and only afterwards is the
        // atto parameter written through a separate DataBaseBOT.
        DatiFazione.generaFazioni(1, context);
        DatiRegione.generaRegioniGioco(1, context);
        DatiCitta.generaCittaRegioni(1, context);
        new DataBaseBOT(context).aggiornaParametro(tipoParametro.atto, 1);
        assertTrue(DatiFazione.checkEsistenzaFazioneGiocatore(context));

        // Each expected value is a count that act 1 generation produces, read back through a
        // reader that is given only the application context.
        assertEquals(2, DatiFazione.getFazioneByID(3, context).numCittaControllate);
        assertEquals(2, DatiCitta.getListaCittaByRegione(4, 1, 0, context).size());
        assertEquals(3, DatiCitta.getNumCittaByRegione(3, context));
        assertEquals(8, DatiFazione.getFazioneByRegione(new Atto(1, context), 0, 0, false, false, context).size());
        assertEquals(1, DatiParametri.getValoreParametro(tipoParametro.atto, context));
    }
}
