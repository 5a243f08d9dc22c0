/*
 * Checks DatiFazione against the game state of PartitaTest: army ranges from traits and city
 * levels, a faction's derived figures, rankings and sort modes by region, lists by act and
 * diplomatic state, allies and enemies from relations, and the full subjugation of a faction. Rows
 * are changed through database calls, raw SQL or helpers that add armies and relations before each
 * assertion.
 */
package com.talbeto.romedynasty.model.droid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talbeto.romedynasty.Parametri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DatiFazioneTest extends PartitaTest {

    /**
     * Act 1 object passed to the ranking queries, built with null as its second argument.
     */
    private final Atto atto1 = new Atto(1, null);

    @Test
    public void esercitiSecondoTrattiELivelliDelleCitta() {
        DatiFazione barca = DatiFazione.getFazioneByID(3, context);
        // Carthage (faction 3) gets army levels 5–6 and 7–9 armies; raising city 7 to level 4
        // lifts the army maximum from 9 to 10.
        assertArrayEquals(new int[]{5, 6}, DatiFazione.calcolaLivelloMinMaxEsercito(barca));
        assertArrayEquals(new int[]{7, 9}, DatiFazione.calcolaMinMaxNumEserciti(barca, context));
        sql("UPDATE TB_Dati_Citta SET livello=4 WHERE id=?", 7);
        assertArrayEquals(new int[]{7, 10}, DatiFazione.calcolaMinMaxNumEserciti(barca, context));
    }

    @Test
    public void dettaglioEClassificheDelleFazioni() {
        // With armies of 12 for Carthage and 36 for faction 4, Carthage's military presence is 12
        // / 48 = 25, and 2 of the 13 cities give a control percentage of 15, truncated from 15.4.
        esercito(3, 2, 0, 0, 12);
        esercito(4, 1, 0, 0, 36);
        DatiFazione barca = DatiFazione.getFazioneByID(3, context);
        assertEquals("Barca", barca.dinastia);
        assertEquals("Carthage", barca.nome);
        assertEquals(900, barca.punti_conquista);
        assertEquals(2, barca.numCittaControllate);
        assertEquals(15, barca.percCittaControllate);
        // A faction in neither alliance nor war gets the middle agreement score of 50.
        assertEquals(50, barca.punteggioIntesa);
        assertEquals(25, barca.presenza_militare);
        assertEquals(12, barca.dimensione_esercito);
        // An id with no faction row falls back to id 99, "Free Peoples"; the coat of arms for 3
        // and 7 is the id itself.
        assertEquals(99, DatiFazione.getFazioneByID(50, context).Id);
        assertEquals("Free Peoples", DatiFazione.getFazioneByID(50, context).nome);
        assertEquals(3, DatiFazione.getStemmaFazione(3, context));
        assertEquals(7, DatiFazione.getStemmaFazione(7, context));

        db.modificaInfluenzaGiocatore(2, 90);
        // After influence 90 on city 2, faction 2 ranks lowest in cultural influence; the control
        // ranking returns 7 factions, the first at 23, that is 3 of 13 cities.
        assertEquals(2, DatiFazione.getFazioneByPiuBassaInfluenzaCulturale(atto1, context));
        ArrayList<DatiFazione> perControllo = DatiFazione.getFazioneByPiuBassaPercentualeControllo(atto1, context);
        assertEquals(7, perControllo.size());
        assertEquals(23, perControllo.get(0).percCittaControllate);

        // The third flag adds one faction; defeating faction 5 and allying with 6 drops the count
        // to 7, and the fourth flag brings the defeated one back.
        assertEquals(8, DatiFazione.getFazioneByRegione(atto1, 0, 0, false, false, context).size());
        assertEquals(9, DatiFazione.getFazioneByRegione(atto1, 0, 0, true, false, context).size());
        db.aggiornaStatoDiplomatico(5, Parametri.STATO_SCONFITTA());
        db.aggiornaStatoDiplomatico(6, Parametri.STATO_ALLEANZA());
        assertEquals(7, DatiFazione.getFazioneByRegione(atto1, 0, 0, false, false, context).size());
        assertEquals(8, DatiFazione.getFazioneByRegione(atto1, 0, 0, false, true, context).size());
        // The mode argument chooses the first entry: 4 puts faction 4 first, 5 the player's 0, 1
        // faction 6, 3 the allied faction with score 100, and 2 sorts by name with Carthage first.
        assertEquals("[4, 3, 7]", id(DatiFazione.getFazioneByRegione(atto1, 2, 0, false, false, context)));
        assertEquals(4, DatiFazione.getFazioneByRegione(atto1, 1, 4, false, false, context).get(0).Id);
        assertEquals(0, DatiFazione.getFazioneByRegione(atto1, 0, 5, false, false, context).get(0).Id);
        assertEquals(6, DatiFazione.getFazioneByRegione(atto1, 0, 1, false, false, context).get(0).Id);
        assertEquals(100, DatiFazione.getFazioneByRegione(atto1, 0, 3, false, false, context).get(0).punteggioIntesa);
        ArrayList<DatiFazione> perNome = DatiFazione.getFazioneByRegione(atto1, 0, 2, false, false, context);
        assertEquals("Carthage", perNome.get(0).nome);
        assertEquals(6, perNome.size());

        // Shuffling a copy and sorting it by name must reproduce mode 2's order, which shows mode
        // 2 is name order.
        ArrayList<DatiFazione> mescolate = DatiFazione.ShuffleListFazioni(new ArrayList<>(perNome));
        Collections.sort(mescolate, new DatiFazione.fazioneComparator_NOME());
        assertEquals(id(perNome), id(mescolate));
    }

    @Test
    public void elenchiDelleFazioniDiUnAtto() {
        // With no faction at war, a generated name starting with "Regnum " comes back, the prefix
        // Generatore.generaNome gives kingdoms.
        assertEquals("Regnum ", DatiFazione.getNomeFazioneInGuerraCasuale(context).substring(0, 7));
        assertEquals(7, DatiFazione.getListaFazioneByAtto(1, 0, context).size());
        // Defeat removes faction 5 from the act list but war keeps faction 3; the enemy list holds
        // 3, and the flag adds 99.
        db.aggiornaStatoDiplomatico(5, Parametri.STATO_SCONFITTA());
        db.aggiornaStatoDiplomatico(3, Parametri.STATO_GUERRA());
        assertEquals(6, DatiFazione.getListaFazioneByAtto(1, 0, context).size());
        assertEquals("[0, 3, 4, 6, 7, 8]", ordinati(DatiFazione.getListaFazioneByAtto(1, 2, context)));
        assertEquals("[5]", id(DatiFazione.getListaFazioneSconfitteByAtto(1, 0, context)));
        assertEquals("[3]", id(DatiFazione.getListaFazioneNemicheGiocatore(1, false, context)));
        assertEquals("[3, 99]", ordinati(DatiFazione.getListaFazioneNemicheGiocatore(1, true, context)));
        // Once faction 3 is at war, the name is its dynasty in capitals followed by its name in
        // brackets.
        assertEquals("BARCA (Carthage)", DatiFazione.getNomeFazioneInGuerraCasuale(context));

        // After act-2 factions are generated, ids 1 to 11 must be defeated in act 2, and the act
        // list is the subset 1, 3, 8, 9, 10, 11.
        DatiFazione.generaFazioni(2, context);
        assertEquals("[1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11]", ordinati(DatiFazione.getListaFazioniDaSconfiggereByAtto(2, 0, context)));
        assertEquals("[1, 3, 8, 9, 10, 11]", ordinati(DatiFazione.getListaFazioneByAtto(2, 0, context)));
    }

    @Test
    public void alleatiENemiciDalleRelazioni() {
        // Faction 4 allied with 0 but 0 at war with 4 leaves only 3 as 0's ally; faction 8, with
        // no relations, gets an empty list.
        relazione(0, 3, Parametri.STATO_ALLEANZA());
        relazione(4, 0, Parametri.STATO_ALLEANZA());
        relazione(0, 4, Parametri.STATO_GUERRA());
        relazione(6, 2, Parametri.STATO_ALLEANZA());
        relazione(6, 0, Parametri.STATO_GUERRA());
        relazione(7, 2, Parametri.STATO_ALLEANZA());
        assertEquals("[3]", DatiFazione.getListaFazioniAlleate(0, context).toString());
        assertEquals("[2, 6]", DatiFazione.getListaFazioniNemiche(0, 2, context).toString());
        assertEquals("[]", DatiFazione.getListaFazioniAlleate(8, context).toString());

        // Moving the act parameter to 3 empties 0's allies, so the relation lookup depends on the
        // current act.
        db.aggiornaParametro(tipoParametro.atto, 3);
        assertEquals("[]", DatiFazione.getListaFazioniAlleate(0, context).toString());
    }

    @Test
    public void soggiogareUnaFazione() {
        // Faction 2 gets a spy with mission 5 in Capua, defence damage on Asculum, an army
        // besieging city 4 plus one idle army and an ambassador; Neapolis is besieged with damage
        // 6 and faction 3 keeps an army.
        db.assegnaSpiaCitta(2, 41);
        sql("INSERT INTO TB_Dati_Personaggio_Incarichi (id_personaggio, id_tipo, id_elemento, codice_missione) VALUES (?, ?, ?, ?)",
                41, Parametri.TIPO_PERS_SPIA(), 2, 5);
        db.aggiornaDannoDifesePerTurno(3, 8);
        esercito(2, 1, 4, Parametri.ES_STATO_ASSEDIO_CITTA(), 10);
        esercito(2, 1, 0, 0, 10);
        esercito(3, 1, 0, 0, 10);
        db.aggiornaStatoCitta(4, Parametri.CITTA_STATO_SOTTO_ASSEDIO());
        db.aggiornaDannoDifesePerTurno(4, 6);
        db.assegnaAmbasciatoreFazione(2, 42);

        DatiFazione.soggiogaFazione(2, context);

        // Every faction-2 city moves to the player, who then holds 4, each at influence 100 with
        // no siege damage and no spy.
        assertEquals("[]", nomi(DatiCitta.getListaCittaByFazione(2, context)));
        ArrayList<DatiCitta> conquistate = DatiCitta.getListaCittaByFazione(0, context);
        assertEquals(4, conquistate.size());
        for (DatiCitta citta : conquistate) {
            assertEquals(100, citta.influenza);
            assertEquals(0, citta.danni_assedio_per_turno);
            assertEquals(0, citta.spia);
        }
        // Losing faction 2's besieging army lifts the siege on Neapolis: its state becomes the
        // empty-production one and its damage 0.
        DatiCitta neapolis = DatiCitta.getCittaByID(4, context);
        assertEquals(Parametri.CITTA_STATO_PROD_VUOTA(), neapolis.stato);
        assertEquals(0, neapolis.danni_assedio_per_turno);
        // All faction-2 armies are removed while faction 3's single army remains.
        assertEquals(0, DatiEsercito.getDatiEsercitoByFazione(2, context).size());
        assertEquals(1, DatiEsercito.getDatiEsercitoByFazione(3, context).size());
        // The spy's assignment is kept but points to element 0 with mission code -1.
        DatiPersonaggioIncarichi spia = DatiPersonaggioIncarichi.getDatiIncaricoPersonaggio(41, Parametri.TIPO_PERS_SPIA(), context);
        assertEquals(0, spia.id_elemento);
        assertEquals(-1, spia.codice_missione);
        // The faction is marked defeated and its ambassador cleared, so no ambassador remains
        // anywhere.
        DatiFazione sconfitta = DatiFazione.getFazioneByID(2, context);
        assertEquals(0, sconfitta.ambasciatore);
        assertEquals(Parametri.STATO_SCONFITTA(), sconfitta.stato);
        assertTrue(DatiFazione.getListaIDAmbasciatoriAttuali(context).isEmpty());
    }

    /**
     * Sorts the ids so lists whose order is not defined can be compared by content.
     */
    private static String ordinati(ArrayList<DatiFazione> lista) {
        ArrayList<Integer> id = new ArrayList<>();
        for (DatiFazione fazione : lista) id.add(fazione.Id);
        Collections.sort(id);
        return id.toString();
    }
}
