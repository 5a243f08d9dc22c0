/*
 * Tests DatiPersonaggioIncarichi on a bare DataBaseBOT over the application context, filling
 * tables with hand-made rows instead of a game. One test reads a character's assignments; the
 * other cancels every assignment of character 7 and then reads back cities, armies, factions and
 * production queues to check which slots, states and queue rows were reset or removed and which
 * decoy rows were left alone.
 */
package com.talbeto.romedynasty.model.droid;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.talbeto.romedynasty.Parametri;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatiPersonaggioIncarichiTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final DataBaseBOT db = new DataBaseBOT(context);

    /**
     * The database is closed after each test so the next one opens it anew.
     */
    @After
    public void chiudi() {
        db.closeDB();
    }

    /**
     * Takes alternating column names and values; an odd count throws on the missing value, and
     * each value is stored as text via String.valueOf.
     */
    private void inserisci(String tabella, Object... coppie) {
        ContentValues valori = new ContentValues();
        for (int i = 0; i < coppie.length; i += 2) valori.put((String) coppie[i], String.valueOf(coppie[i + 1]));
        db.getWritableDatabase().insert(tabella, null, valori);
    }

    /**
     * Each row becomes comma-separated columns ending in ";", as in "3,0,0,0;"; a NULL column is
     * appended as "null".
     */
    private String leggi(String query) {
        Cursor cursor = db.getReadableDb().rawQuery(query, null);
        StringBuilder righe = new StringBuilder();
        while (cursor.moveToNext()) {
            for (int i = 0; i < cursor.getColumnCount(); i++) righe.append(cursor.getString(i)).append(i + 1 < cursor.getColumnCount() ? "," : ";");
        }
        cursor.close();
        return righe.toString();
    }

    /**
     * Each assignment belongs to character 7 with competence 4.
     */
    private void incarico(int tipo, int elemento) {
        inserisci("TB_Dati_Personaggio_Incarichi", "id_personaggio", 7, "id_tipo", tipo, "id_elemento", elemento, "competenza", 4);
    }

    @Test
    public void incarichiLettiPerPersonaggioEPerTipo() {
        // Character 7 holds two assignments and character 8 one without an element, so only two
        // come back for 7.
        incarico(Parametri.TIPO_PERS_SINDACO(), 3);
        incarico(Parametri.TIPO_PERS_SPIA(), 5);
        inserisci("TB_Dati_Personaggio_Incarichi", "id_personaggio", 8, "id_tipo", Parametri.TIPO_PERS_SINDACO());

        assertEquals(2, DatiPersonaggioIncarichi.getListaIncarichiPersonaggio(7, context).size());
        // The spy assignment returns element 5 and competence 4, and a mission code never set
        // reads -1.
        DatiPersonaggioIncarichi spia = DatiPersonaggioIncarichi.getDatiIncaricoPersonaggio(7, Parametri.TIPO_PERS_SPIA(), context);
        assertEquals(5, spia.id_elemento);
        assertEquals(4, spia.competenza);
        assertEquals(-1, spia.codice_missione);
        // A type the character does not hold yields an object with id_personaggio -1, not null.
        assertEquals(-1, DatiPersonaggioIncarichi.getDatiIncaricoPersonaggio(7, Parametri.TIPO_PERS_GENERALE(), context).id_personaggio);
    }

    @Test
    public void cancellaIncarichiERipristinaGliElementi() {
        // Character 7 is mayor of Capua, spy in Genua and army 6, general of army 5 and ambassador
        // to faction 9; each target has a queue row of type "altro", and Genua, army 6 and faction
        // 9 also have a sabotage or mission job.
        inserisci("TB_Dati_Citta", "id", 3, "nome", "Capua", "sindaco", 7, "spia", 0, "stato", 0);
        inserisci("TB_Dati_Citta", "id", 4, "nome", "Genua", "sindaco", 0, "spia", 7, "stato", 1);
        inserisci("TB_Dati_Esercito", "id", 5, "generale", 7, "spia", 0, "stato", 2, "operazione", 1);
        inserisci("TB_Dati_Esercito", "id", 6, "generale", 0, "spia", 7, "stato", 2, "operazione", 1);
        inserisci("TB_Dati_Fazione", "id", 9, "ambasciatore", 7, "missione", 2);
        inserisci("TB_Dati_Coda_Produzione", "id_elemento", 4, "tipo_entita", "citta", "tipo_coda", "citta_sabotaggio");
        inserisci("TB_Dati_Coda_Produzione", "id_elemento", 4, "tipo_entita", "citta", "tipo_coda", "altro");
        inserisci("TB_Dati_Coda_Produzione", "id_elemento", 6, "tipo_entita", "eserciti", "tipo_coda", "esercito_sabotaggio");
        inserisci("TB_Dati_Coda_Produzione", "id_elemento", 6, "tipo_entita", "eserciti", "tipo_coda", "altro");
        inserisci("TB_Dati_Coda_Produzione", "id_elemento", 9, "tipo_coda", "fazione_missione");
        inserisci("TB_Dati_Coda_Produzione", "id_elemento", 3, "tipo_entita", "citta", "tipo_coda", "altro");
        incarico(Parametri.TIPO_PERS_SINDACO(), 3);
        incarico(Parametri.TIPO_PERS_SPIA(), 4);
        incarico(Parametri.TIPO_PERS_GENERALE(), 5);
        incarico(Parametri.TIPO_PERS_SPIA(), 6);
        incarico(Parametri.TIPO_PERS_AMBASCIATORE(), 9);
        // Decoys: Aleria has spy 7 but no sabotage job, and army 8 has spy 9, with an assignment
        // on element 8.
        inserisci("TB_Dati_Citta", "id", 8, "nome", "Aleria", "spia", 7, "stato", 1);
        inserisci("TB_Dati_Esercito", "id", 8, "spia", 9, "stato", 2, "operazione", 1);
        inserisci("TB_Dati_Coda_Produzione", "id_elemento", 8, "tipo_entita", "eserciti", "tipo_coda", "altro");
        incarico(Parametri.TIPO_PERS_SPIA(), 8);

        // The expected rows below show: character 7 is cleared from every slot, Genua and army 6
        // go back to state 0 while Aleria keeps 1, army 8 keeps spy 9, and only the sabotage and
        // mission jobs are deleted.
        DatiPersonaggioIncarichi.cancellaIncarichiECodeProduzione_Personaggio(7, context);

        assertEquals(0, DatiPersonaggioIncarichi.getListaIncarichiPersonaggio(7, context).size());
        assertEquals("3,0,0,0;4,0,0,0;8,0,0,1;", leggi("SELECT id, sindaco, spia, stato FROM TB_Dati_Citta ORDER BY id"));
        assertEquals("5,0,0,2,1;6,0,0,0,0;8,0,9,2,1;", leggi("SELECT id, generale, spia, stato, operazione FROM TB_Dati_Esercito ORDER BY id"));
        assertEquals("0,0;", leggi("SELECT ambasciatore, missione FROM TB_Dati_Fazione"));
        assertEquals("4,altro;6,altro;3,altro;8,altro;", leggi("SELECT id_elemento, tipo_coda FROM TB_Dati_Coda_Produzione ORDER BY id"));
    }
}
