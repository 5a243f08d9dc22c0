/*
 * Checks how Personaggio constructors fill type, sex, age, names and image name, both for
 * characters saved in TB_Dati_Personaggio and for freshly generated ones. The salva helper inserts
 * a row with a fixed first name and the alive flag set, then returns its row id, which the
 * id-based constructors read back. Generated characters are random, so several tests loop and
 * assert only ranges, prefixes and relations between fields rather than exact values. The dynasty
 * surname setting is written mid-test and applies to the characters saved after it.
 */
package com.talbeto.romedynasty.model.droid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.talbeto.romedynasty.Parametri;
import com.talbeto.romedynasty.appSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PersonaggioTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Inserts a living character named Marcus with the given surname. SQLiteDatabase.insert
     * returns -1 on failure, and that -1 would be passed on as the id.
     */
    private int salva(String cognome, int sesso, int etaIniziale, int eta, int numImmagine, int tipo) {
        DataBaseBOT dataBaseBOT = new DataBaseBOT(context);
        SQLiteDatabase db = dataBaseBOT.getWritableDatabase();
        ContentValues valori = new ContentValues();
        valori.put("nome", "Marcus");
        valori.put("cognome", cognome);
        valori.put("nome_completo", "Marcus " + cognome);
        valori.put("sesso", sesso);
        valori.put("eta_iniziale", etaIniziale);
        valori.put("eta", eta);
        valori.put("num_immagine", numImmagine);
        valori.put("tipo", tipo);
        valori.put("vivo", 1);
        int id = (int) db.insert("TB_Dati_Personaggio", null, valori);
        // The helper's connection is closed before returning, so the constructor under test must
        // open its own to read the row.
        dataBaseBOT.closeDB();
        return id;
    }

    @Test
    public void sovranoPredefinito() {
        // The constructor that takes only a Context gives a default sovereign: male, aged 30, with
        // a fixed portrait.
        Personaggio sovrano = new Personaggio(context);
        assertEquals(tipoPersonaggio.sovrano, sovrano.tipo);
        assertEquals(1, sovrano.isMaschio);
        assertEquals(30, sovrano.età);
        assertEquals("par_male_01_re", sovrano.url_immagine);
    }

    @Test
    public void personaggioSalvatoScegliaLImmagineDalTipo() {
        // Type 0 reads back as sovrano. With sex 0 and image number 3, the expected name is
        // par_female_ plus the number padded to 03 plus the _re suffix.
        Personaggio regina = new Personaggio(salva("Iulius", 0, 30, 41, 3, 0), context);
        assertEquals(tipoPersonaggio.sovrano, regina.tipo);
        assertEquals("Marcus Iulius", regina.nomeCompleto);
        assertEquals(41, regina.età);
        assertEquals(1, regina.vivo);
        assertEquals("par_female_03_re", regina.url_immagine);

        // The mayor type uses the noble_ prefix. Image 5 becomes 05, while 79 is already two
        // digits and stays unchanged.
        Personaggio sindaco = new Personaggio(salva("Cornelius", 1, 30, 30, 5, Parametri.TIPO_PERS_SINDACO()), context);
        assertEquals(tipoPersonaggio.f_sindaco, sindaco.tipo);
        assertEquals("noble_male_05", sindaco.url_immagine);
        assertEquals("noble_male_79", new Personaggio(salva("Cornelius", 1, 30, 30, 79, Parametri.TIPO_PERS_SINDACO()), context).url_immagine);

        // The dynasty surname is stored in lower case, while the two characters saved next use
        // capitalised surnames.
        appSettings.getset_stringa(context, "Dinastia_Cognome", "", true, "iulius");
        assertEquals("par_male_07", new Personaggio(salva("Iulius", 1, 30, 30, 7, 10), context).url_immagine);
        assertEquals("villager_female_07", new Personaggio(salva("Cornelius", 0, 30, 30, 7, 11), context).url_immagine);

        // Id 0 is never produced by the inserts above, because SQLite row ids start at 1. The
        // expected result is a generated commoner whose full name joins its own first name and
        // surname.
        Personaggio popolano = new Personaggio(0, context);
        assertEquals(tipoPersonaggio.popolano, popolano.tipo);
        assertEquals(1, popolano.vivo);
        assertEquals(1, popolano.isMaschio);
        assertEquals(30, popolano.età);
        assertEquals(popolano.nome + " " + popolano.cognome, popolano.nomeCompleto);
        assertTrue(popolano.url_immagine.startsWith("villager_male_"));
    }

    @Test
    public void parentiDelSovranoSeguonoLeRegole() {
        int idSovrano = salva("Iulius", 1, 30, 45, 1, 0);
        // Relatives are generated randomly, so twenty rounds sample the allowed ranges rather than
        // one outcome.
        for (int i = 0; i < 20; i++) {
            Personaggio padre = new Personaggio(idSovrano, tipoParente.padre, context);
            assertEquals(0, padre.vivo);
            assertEquals(1, padre.isMaschio);
            assertEquals("Iulius", padre.cognome);
            // For a sovereign aged 45, the dead father's starting age lies in [45, 80) and equals
            // his current age.
            assertTrue(padre.etàIniziale >= 45 && padre.etàIniziale < 80);
            assertEquals(padre.etàIniziale, padre.età);

            assertEquals(0, new Personaggio(idSovrano, tipoParente.partner, context).isMaschio);

            Personaggio figlio = new Personaggio(idSovrano, tipoParente.figlio, context);
            assertEquals("Iulius", figlio.cognome);
            // A child's full name uses the surname in upper case, and the child's current age is
            // its starting age plus 15.
            assertEquals(figlio.nome + " IULIUS", figlio.nomeCompleto);
            assertTrue(figlio.etàIniziale >= 1 && figlio.etàIniziale < 15);
            assertEquals(1, figlio.vivo);
            assertEquals(figlio.etàIniziale + 15, figlio.età);
            // Parsing the image name back must give the stored image number.
            assertEquals(figlio.numImg, figlio.getNumImmagineDaUrlImmagine(figlio.url_immagine));
            assertTrue(figlio.url_immagine.matches("par_(fe)?male_\\d\\d"));
        }
    }

    @Test
    public void personaggiMinori() {
        // Repeated because generation is random, and a single male result would prove little.
        for (int i = 0; i < 10; i++) {
            assertEquals(1, new Personaggio(tipoPersonaggio.cavaliere, context).isMaschio);
            assertEquals(1, new Personaggio(tipoPersonaggio.esercito, 40, 1, context).isMaschio);
        }
        Personaggio cavaliere = new Personaggio(tipoPersonaggio.cavaliere, 40, 0, context);
        assertEquals("Captain", cavaliere.titolo);
        assertEquals("Captain " + cavaliere.nome + " " + cavaliere.cognome, cavaliere.nomeCompleto);
        // For an age argument of 40, the captain's age falls between 35 inclusive and 45
        // exclusive.
        assertTrue(cavaliere.età >= 35 && cavaliere.età < 45);
        assertEquals("Queen", new Personaggio(tipoPersonaggio.re, 40, 1, context).titolo);

        Personaggio spia = new Personaggio(tipoPersonaggio.f_spia, 40, 0, context);
        assertTrue(spia.url_immagine.startsWith("spy_male_"));
        assertEquals(spia.numImg, spia.getNumImmagineDaUrlImmagine(spia.url_immagine));
        assertTrue(spia.etàIniziale >= 18 && spia.etàIniziale < 35);
        // An image name without digits parses to 0.
        assertEquals(0, spia.getNumImmagineDaUrlImmagine("araldica"));
    }
}
