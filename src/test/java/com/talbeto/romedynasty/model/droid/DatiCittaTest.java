/*
 * Checks DatiCitta's generators and queries against the game state of PartitaTest, changing rows
 * through database calls or raw SQL and then comparing city names or ids. Lists are compared as
 * strings, so the order each query returns is part of what is checked. The tests cover generation
 * for later acts, lookups and sort modes, advisor warnings, objectives and defections, army
 * coverage of cities and regions, and office holders.
 */
package com.talbeto.romedynasty.model.droid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.talbeto.romedynasty.Parametri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DatiCittaTest extends PartitaTest {

    @Test
    public void attiSuccessiviAggiungonoCittaEFazioni() {
        // Act-2 generation adds 18 cities, so the total grows from 13 to 31 and the faction count
        // reaches 13; region 0 means every region of the act.
        DatiCitta.generaCittaRegioni(2, context);
        DatiFazione.generaFazioni(2, context);
        assertEquals(18, DatiCitta.getListaCittaByRegione(0, 2, 0, context).size());
        assertEquals(31, conta("TB_Dati_Citta"));
        assertEquals(13, conta("TB_Dati_Fazione"));
        assertEquals(Arrays.asList("Alcmaeonidae", "Aeacidae", "Antigonid", "Hallstatt"),
                Arrays.asList(DatiFazione.getFazioneByID(1, context).dinastia, DatiFazione.getFazioneByID(9, context).dinastia,
                        DatiFazione.getFazioneByID(11, context).dinastia, DatiFazione.getFazioneByID(10, context).dinastia));

        // Act 6 cities and a faction call with act 0 add nothing, so both counts stay unchanged.
        DatiCitta.generaCittaRegioni(6, context);
        DatiFazione.generaFazioni(0, context);
        assertEquals(31, conta("TB_Dati_Citta"));
        assertEquals(13, conta("TB_Dati_Fazione"));
    }

    @Test
    public void letturaEdElenchiDelleCitta() {
        // Rome is id 1, coastal and marked historic; an id with no row yields null, not an empty
        // object.
        DatiCitta roma = DatiCitta.getCittaByID(1, context);
        assertEquals("Rome", roma.nome);
        assertEquals("costiera", roma.tipologia);
        assertEquals(1, roma.storica);
        assertNull(DatiCitta.getCittaByID(99, context));

        // Faction 4 holds Neapolis, Brundisium and Tarentum in that order; after the influence on
        // city 6 is set to 60, the influence list starts with Tarentum.
        assertEquals("[Neapolis, Brundisium, Tarentum]", nomi(DatiCitta.getListaCittaByFazione(4, context)));
        db.modificaInfluenzaGiocatore(6, 60);
        assertEquals("Tarentum", DatiCitta.getListaCittaPerInfluenza(4, context).get(0).nome);

        // Asculum (id 3) becomes level 3 with order 50 and defence integrity 20; the third
        // argument picks the sort: modes 0, 3 and 4 put Asculum first, mode 1 is alphabetical,
        // modes 2 and 5 put Rome first.
        sql("UPDATE TB_Dati_Citta SET livello=3, ordine=50, difese_integrita=20 WHERE id=?", 3);
        assertEquals("Asculum", DatiCitta.getListaCittaByRegione(1, 1, 0, context).get(0).nome);
        assertEquals("[Asculum, Capua, Neapolis, Rome]", nomi(DatiCitta.getListaCittaByRegione(1, 1, 1, context)));
        assertEquals("Rome", DatiCitta.getListaCittaByRegione(1, 1, 2, context).get(0).nome);
        assertEquals("Asculum", DatiCitta.getListaCittaByRegione(1, 1, 3, context).get(0).nome);
        assertEquals("Asculum", DatiCitta.getListaCittaByRegione(1, 1, 4, context).get(0).nome);
        assertEquals("Rome", DatiCitta.getListaCittaByRegione(0, 1, 5, context).get(0).nome);
        assertEquals(13, DatiCitta.getListaCittaByRegione(0, 1, 0, context).size());
        // Region 1 has no act-2 cities, so the result is an empty list rather than null.
        assertEquals(0, DatiCitta.getListaCittaByRegione(1, 2, 0, context).size());

        // For the player's faction 0 the pair is {1, 100}, for faction 4 with second argument 2 it
        // is {2, 30}, and a faction with no cities gets {0, 0}, as its level total is 0.
        assertEquals(13, DatiCitta.getNumCittaByRegione(0, context));
        assertEquals(4, DatiCitta.getNumCittaByRegione(2, context));
        assertEquals(5, DatiCitta.getTotaleLivelliCittaByFazione(2, context));
        assertEquals(0, DatiCitta.getTotaleLivelliCittaByFazione(50, context));
        assertArrayEquals(new int[]{1, 100}, DatiCitta.getDatiCittaByFazione(0, 0, context));
        assertArrayEquals(new int[]{2, 30}, DatiCitta.getDatiCittaByFazione(4, 2, context));
        assertArrayEquals(new int[]{0, 0}, DatiCitta.getDatiCittaByFazione(50, 0, context));

        ArrayList<Integer> numeri = new ArrayList<>(Arrays.asList(4, 7, 9, 11, 13));
        // ShuffleList reorders in place and returns the same list, so sorting it afterwards must
        // give back exactly the original five numbers.
        ArrayList<Integer> mescolati = DatiCitta.ShuffleList(numeri);
        assertSame(numeri, mescolati);
        Collections.sort(mescolati);
        assertEquals(Arrays.asList(4, 7, 9, 11, 13), mescolati);
        ArrayList<DatiCitta> citta = DatiCitta.getListaCittaByRegione(0, 1, 1, context);
        // Shuffling keeps all 13 cities, and sorting with the name comparator then puts Aleria
        // first.
        assertEquals(13, DatiCitta.ShuffleListCitta(citta).size());
        Collections.sort(citta, new DatiCitta.cittaComparator_NOME());
        assertEquals("Aleria", citta.get(0).nome);
    }

    @Test
    public void avvisiDelConsigliere() {
        // Capua's order drops to 20 and Asculum's defence integrity to 10, so each appears only in
        // its own warning list, while the low-influence list holds all three faction-2 cities.
        sql("UPDATE TB_Dati_Citta SET ordine=20 WHERE id=?", 2);
        sql("UPDATE TB_Dati_Citta SET difese_integrita=10 WHERE id=?", 3);
        assertEquals("[Capua]", nomi(DatiCitta.getListaCittaOrdineBasso(2, context)));
        assertEquals("[Asculum]", nomi(DatiCitta.getListaCittaDifeseBasse(2, context)));
        assertEquals("[Capua, Asculum, Aleria]", nomi(DatiCitta.getListaCittaInfluenzaBassa(2, context)));
        assertEquals("[]", nomi(DatiCitta.getListaCittaSottoAssedio(2, context)));

        // Besieging Capua takes it out of the low-order and low-influence lists, and Aleria's
        // revolt takes it out of the influence list too; with -1 the siege list also holds Genua,
        // a city outside faction 2.
        db.aggiornaStatoCitta(2, Parametri.CITTA_STATO_SOTTO_ASSEDIO());
        db.aggiornaDannoDifesePerTurno(11, 5);
        db.aggiornaStatoCitta(13, Parametri.CITTA_STATO_RIBELLATA());
        assertEquals("[]", nomi(DatiCitta.getListaCittaOrdineBasso(2, context)));
        assertEquals("[Asculum]", nomi(DatiCitta.getListaCittaInfluenzaBassa(2, context)));
        assertEquals("[Asculum]", nomi(DatiCitta.getListaCittaNonProduttive(2, context)));
        assertEquals("[Capua]", nomi(DatiCitta.getListaCittaSottoAssedio(2, context)));
        assertEquals("[Capua, Genua]", nomi(DatiCitta.getListaCittaSottoAssedio(-1, context)));
        assertEquals("[Aleria]", nomi(DatiCitta.getListaCittaRibellate(1, context)));
        assertEquals("[]", nomi(DatiCitta.getListaCittaRibellate(2, context)));
    }

    @Test
    public void obiettiviStoriaDefezioniERelazioni() {
        // Cities 1–3 become objectives with influence 40, then Asculum 70; objectives come back by
        // id, and the adversary list for 1 gives Asculum (70) before Capua (40), without Rome.
        assertEquals("[Rome]", nomi(DatiCitta.getListaCittaStoriche(context)));
        sql("UPDATE TB_Dati_Citta SET obiettivo=1, influenza=? WHERE id IN (1, 2, 3)", 40);
        sql("UPDATE TB_Dati_Citta SET influenza=70 WHERE id=3");
        assertEquals("[Rome, Capua, Asculum]", nomi(DatiCitta.getListaCittaObiettivo(context)));
        assertEquals("[Asculum, Capua]", nomi(DatiCitta.getListaCittaAvversariePerObiettivoEInfluenzaAlta(1, context)));
        assertEquals("[]", nomi(DatiCitta.getListaCittaAvversariePerObiettivoEInfluenzaAlta(2, context)));

        db.aggiornaStatoCitta(2, Parametri.CITTA_STATO_SOTTO_ASSEDIO());
        // Capua, now besieged, is dropped from faction 2's list of unbesieged cities.
        assertEquals("[Asculum, Aleria]", nomi(DatiCitta.getListaCittaNonAssediateByFazione(2, context)));

        db.modificaInfluenzaGiocatore(1, 0);
        db.modificaInfluenzaGiocatore(11, 100);
        db.modificaInfluenzaGiocatore(12, 100);
        db.aggiornaStatoCitta(12, Parametri.CITTA_STATO_SOTTO_ASSEDIO());
        // The flag picks which defecting cities are returned: false gives Rome, whose influence
        // was just set to 0, true gives Genua.
        assertEquals("[Rome]", nomi(DatiCitta.getListaCittaNonAssediateCheDefezionano(false, 1, context)));
        assertEquals("[Genua]", nomi(DatiCitta.getListaCittaNonAssediateCheDefezionano(true, 1, context)));

        // With faction 2 at war and faction 4 defeated, true lists faction-2 cities of region 1
        // and false the rest, both alphabetically; defeated Neapolis counts as not at war, and
        // region 0 adds Brundisium and Tarentum.
        db.aggiornaStatoDiplomatico(2, Parametri.STATO_GUERRA());
        db.aggiornaStatoDiplomatico(4, Parametri.STATO_SCONFITTA());
        assertEquals("[Asculum, Capua]", nomi(DatiCitta.getListaCittaByRelazioneConFazione(1, 1, true, context)));
        assertEquals("[Neapolis, Rome]", nomi(DatiCitta.getListaCittaByRelazioneConFazione(1, 1, false, context)));
        assertEquals("[Brundisium, Neapolis, Rome, Tarentum]", nomi(DatiCitta.getListaCittaByRelazioneConFazione(0, 1, false, context)));
    }

    @Test
    public void difesaConGliEserciti() {
        // Faction 4 defends city 4 and holds region 2, while faction 2's army on city 5 does not
        // count for faction 4, so cities 5 and 6 stay undefended and the random pick is one of
        // them.
        esercito(4, 1, 4, Parametri.ES_STATO_DIFESA_CITTA(), 10);
        esercito(4, 2, 0, Parametri.ES_STATO_DIFESA_REGIONE(), 10);
        esercito(2, 2, 5, Parametri.ES_STATO_DIFESA_CITTA(), 10);
        assertTrue(Arrays.asList(5, 6).contains(DatiCitta.getCittaSenzaDifesaEsercitoByFazione(4, 1, context).Id));
        assertEquals(1, DatiCitta.getRegioneSenzaDifesaEsercitoByFazione(4, 1, context));
        assertEquals("[5, 6]", DatiCitta.getlistaCittaIndifeseFazione(4, context).toString());
        assertEquals("[1]", DatiCitta.getlistaIDRegioniIndifeseFazione(4, context).toString());
        assertEquals("[2]", DatiCitta.getlistaIDRegioniConMenoEserciti(4, context).toString());

        // Once cities 5 and 6 and region 1 are covered, no city or region is undefended; the
        // region pick still returns 1 or 2 for act 1 and 0 for act 2.
        esercito(4, 2, 5, Parametri.ES_STATO_DIFESA_CITTA(), 10);
        esercito(4, 2, 6, Parametri.ES_STATO_DIFESA_CITTA(), 10);
        esercito(4, 1, 0, Parametri.ES_STATO_DIFESA_REGIONE(), 10);
        assertNull(DatiCitta.getCittaSenzaDifesaEsercitoByFazione(4, 1, context));
        assertTrue(Arrays.asList(1, 2).contains(DatiCitta.getRegioneSenzaDifesaEsercitoByFazione(4, 1, context)));
        assertEquals(0, DatiCitta.getRegioneSenzaDifesaEsercitoByFazione(4, 2, context));
        assertEquals("[]", DatiCitta.getlistaCittaIndifeseFazione(4, context).toString());
        assertEquals("[]", DatiCitta.getlistaIDRegioniIndifeseFazione(4, context).toString());
        // A further army in region 1 turns the list of regions with fewer armies from [2] into [2,
        // 1].
        esercito(4, 1, 0, Parametri.ES_STATO_DIFESA_REGIONE(), 10);
        assertEquals("[2, 1]", DatiCitta.getlistaIDRegioniConMenoEserciti(4, context).toString());
    }

    @Test
    public void titolariDegliIncarichi() {
        // Rome alone lacks a mayor until character 12 takes it; spy 21, placed in two cities, is
        // listed once, and 23 in city 1 is not listed.
        assertEquals("[Rome]", nomi(DatiCitta.getListaCittaGiocatoreSenzaSindaco(context)));
        assertEquals("[]", DatiCitta.getListaIDSindaciAttuali(context).toString());
        db.assegnaSindacoCitta(1, 12);
        assertEquals("[]", nomi(DatiCitta.getListaCittaGiocatoreSenzaSindaco(context)));
        assertEquals("[12]", DatiCitta.getListaIDSindaciAttuali(context).toString());

        db.assegnaSpiaCitta(2, 21);
        db.assegnaSpiaCitta(3, 21);
        db.assegnaSpiaCitta(1, 23);
        assertEquals("[21]", DatiCitta.getListaIDSpieAttuali(context).toString());

        // Ambassador 30 on two factions is listed once and 31 once, while 32, assigned to faction
        // 0, is not listed.
        db.assegnaAmbasciatoreFazione(3, 30);
        db.assegnaAmbasciatoreFazione(4, 30);
        db.assegnaAmbasciatoreFazione(5, 31);
        db.assegnaAmbasciatoreFazione(0, 32);
        assertEquals("[30, 31]", DatiFazione.getListaIDAmbasciatoriAttuali(context).toString());
    }
}
