/*
 * Holds one row of the TB_Dati_Citta table as a plain object and gathers the static queries,
 * seeding routine and shuffle helpers that game logic uses to read city data. Each reader picks
 * its database helper the same way: it uses the running MainActivity's shared DataBaseBOT if there
 * is one, and otherwise builds a new one from the given Context. It then runs a raw SQL string
 * built by concatenation, copies each cursor row into a DatiCitta through the 21-argument
 * constructor, and afterwards filters, shuffles, sorts or aggregates the rows in Java.
 * generaCittaRegioni is the only method here that writes: it builds an act's starting cities with
 * the 15-argument constructor and passes them to DataBaseBOT.inserisciDatiCitta. Some selectors
 * also ask DatiEsercito and DatiFazione whether a city or region counts as defended or hostile.
 */
package com.talbeto.romedynasty.model.droid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talbeto.romedynasty.MainActivity;
import com.talbeto.romedynasty.Parametri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

/**
 * The public mutable fields mirror TB_Dati_Citta columns one to one. Every reader fills all of
 * them, so a column added to the table needs a field, a constructor argument and a getColumnIndex
 * line in each reader. Nothing in this class writes a changed object back to the table.
 */
public class DatiCitta {
    /**
     * Filled from the "id" column by every reader. Objects built with the 15-argument constructor
     * keep the Java default 0. getCittaSenzaDifesaEsercitoByFazione matches this value against
     * DatiEsercito.citta, and getlistaCittaIndifeseFazione joins on the same column in SQL.
     */
    public int Id;
    public int num_atto;
    public String nome;
    /**
     * Region number from column "regione". getRegioneSenzaDifesaEsercitoByFazione collects its
     * distinct values. In the seed data the region numbers of different acts never overlap: act 1
     * uses 1–4, act 2 uses 5–12, act 3 uses 13–23, act 4 uses 24–33 and act 5 uses 34–44.
     */
    public int regione;
    /**
     * Faction number from column "fazione". Many queries split cities into fazione = 0 and fazione
     * <> 0, and getListaCittaByRelazioneConFazione passes this value to
     * DatiFazione.getFazioneByID. In the seed data, Rome in act 1 is the only city that starts
     * with faction 0.
     */
    public int fazione;
    /**
     * Sort key of most lists (ORDER BY livello DESC), and summed by
     * getTotaleLivelliCittaByFazione. Seeding gives every city in acts 1, 3, 4 and 5 a livello of
     * 1, while act 2 cities start between 1 and 5.
     */
    public int livello;
    /**
     * Seeded at 100 for every city. getListaCittaOrdineBasso selects cities whose value is at or
     * below Parametri.CONSIGLI_AVVISO_VARIABILE_BASSA_CITTA, and getListaCittaByRegione can sort
     * on it in ascending order.
     */
    public int ordine;
    /**
     * Queries test it against 0: getListaCittaGiocatoreSenzaSindaco wants 0, and
     * getListaIDSindaciAttuali collects the non-zero values as ids. Seeding always writes 0.
     */
    public int sindaco;
    /**
     * Read from the column "tipo_citta", not from a column named after the field. Seed data stores
     * String.valueOf of a tipoCitta constant here, so the value is that constant's string form.
     */
    public String tipologia;
    /**
     * Rome is seeded at 100 and every other city at 0. The defection query uses <= 0 for faction-0
     * cities and >= 100 for the others. getDatiCittaByFazione averages this value, and three lists
     * sort on it in descending order.
     */
    public int influenza;
    /**
     * Seeded at 100. getListaCittaDifeseBasse compares it with the same low threshold that is used
     * for ordine and influenza, and getListaCittaByRegione can sort on it in ascending order.
     */
    public int difese_integrita;
    public int difese_livello;
    /**
     * Compared only with Parametri.CITTA_STATO_* values: the siege, rebelled and empty-production
     * states. Seeding writes 0 for every city.
     */
    public int stato;
    /**
     * Read from the column "piano_accumulo", whose name differs from the field name.
     */
    public int pianoaccumulo;
    /**
     * getListaCittaStoriche selects rows with value 1, and getListaCittaGiocatoreSenzaSindaco
     * sorts on it in descending order so that rows with 1 come first. Seeding sets 1 for Rome
     * only.
     */
    public int storica;
    /**
     * Used as a filter (obiettivo = 1) by getListaCittaObiettivo and
     * getListaCittaAvversariePerObiettivoEInfluenzaAlta, and as the first sort key in
     * getRegioneSenzaDifesaEsercitoByFazione. Seeding writes 0 for every city.
     */
    public int obiettivo;
    /**
     * Only the full constructor copies this from its column; the seeding constructor forces it to
     * 0. getListaIDSpieAttuali collects the distinct non-zero values from cities of non-zero
     * factions.
     */
    public int spia;
    /**
     * A value above 0 puts a city in getListaCittaSottoAssedio even when its stato is not the
     * siege state. The field starts at 0 and is also reset to 0 by the seeding constructor.
     */
    public int danni_assedio_per_turno = 0;
    /**
     * This field and the next two are copied from the columns parametro_1, parametro_2 and
     * parametro_3 by the full constructor, and are 0 in objects built for seeding.
     */
    public int parametro_1 = 0;
    public int parametro_2 = 0;
    public int parametro_3 = 0;

    /**
     * Full constructor used by every cursor reader. The parameter order (id, num_atto, nome …
     * parametro_3) must match the order of the 21 getInt/getString calls in those readers, because
     * all arguments except two are ints and a swap would compile without error.
     */
    public DatiCitta(int id, int num_atto, String nome, int regione, int fazione, int livello, int ordine, int sindaco,
                     String tipologia, int influenza, int difese_integrita, int difese_livello, int stato, int pianoaccumulo,
                     int storica, int obiettivo, int spia, int danni_assedio_per_turno, int parametro_1, int parametro_2,
                     int parametro_3){
        this.Id = id;
        this.danni_assedio_per_turno = danni_assedio_per_turno;
        this.parametro_1 = parametro_1;
        this.parametro_2 = parametro_2;
        this.parametro_3 = parametro_3;
        this.num_atto = num_atto;
        this.nome = nome;
        this.regione = regione;
        this.fazione = fazione;
        this.livello = livello;
        this.ordine = ordine;
        this.sindaco = sindaco;
        this.tipologia = tipologia;
        this.influenza = influenza;
        this.difese_integrita = difese_integrita;
        this.difese_livello = difese_livello;
        this.stato = stato;
        this.pianoaccumulo = pianoaccumulo;
        this.storica = storica;
        this.obiettivo = obiettivo;
        this.spia = spia;
    }

    /**
     * Seeding constructor with no id and no trailing columns. Id keeps its default 0, and spia,
     * danni_assedio_per_turno and the three parametro fields are set to 0 whatever the caller
     * intends.
     */
    public DatiCitta(int num_atto, String nome, int regione, int fazione, int livello, int ordine, int sindaco,
                     String tipologia, int influenza, int difese_integrita, int difese_livello, int stato, int pianoaccumulo,
                     int storica, int obiettivo){
        this.danni_assedio_per_turno = 0;
        this.parametro_1 = 0;
        this.parametro_2 = 0;
        this.parametro_3 = 0;
        this.num_atto = num_atto;
        this.nome = nome;
        this.regione = regione;
        this.fazione = fazione;
        this.livello = livello;
        this.ordine = ordine;
        this.sindaco = sindaco;
        this.tipologia = tipologia;
        this.influenza = influenza;
        this.difese_integrita = difese_integrita;
        this.difese_livello = difese_livello;
        this.stato = stato;
        this.pianoaccumulo = pianoaccumulo;
        this.storica = storica;
        this.obiettivo = obiettivo;
        // spia has no parameter in this constructor, so every generated city starts with no value
        // there.
        this.spia = 0;
    }

    /**
     * Orders cities by nome using String.compareTo. This comparison is case-sensitive and works on
     * UTF-16 code units, so every uppercase initial sorts before every lowercase one.
     * getListaCittaByRelazioneConFazione uses it for its final sort.
     */
    public static class cittaComparator_NOME implements Comparator<DatiCitta>{
        @Override
        public int compare(DatiCitta o1, DatiCitta o2) {
            // String.valueOf turns a null nome into the text "null", so a missing name is sorted
            // as that word and no exception is thrown. For example, "Capua" comes before "null"
            // because 'C' (67) is less than 'n' (110).
            return String.valueOf(o1.nome).compareTo(String.valueOf(o2.nome));
        }
    }

    /**
     * Sums livello over every city of one faction. There is no num_atto filter, so cities from
     * every act are counted.
     */
    public static int getTotaleLivelliCittaByFazione(int idfazione, Context ctx){
        DataBaseBOT db;
        // If a MainActivity instance exists, its shared DataBaseBOT is reused; otherwise a helper
        // is built from ctx. The local mainActivity reference is kept because the finally block
        // checks it again to decide whether to close the connection.
        MainActivity mainActivity = MainActivity.getInstance();
        if(mainActivity!=null){
            db=MainActivity.getInstance().getDb();
        }else {
            db=  new DataBaseBOT(ctx);
        }

        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        int ritorno=0;
        try {
            // SUM without GROUP BY always produces exactly one row, so the do-while body runs
            // once. If the faction has no city, SUM gives NULL instead of 0.
            String query = " SELECT SUM(livello) as somma FROM TB_Dati_Citta WHERE fazione="+String.valueOf(idfazione);
            Log.e("DATABASEBOT_LOG", query);
            Cursor cursor = sqLiteDatabase.rawQuery(query,null);
            if (cursor.moveToFirst()) {
                do {

                    ritorno = cursor.getInt(cursor.getColumnIndex("somma"));

                } while (cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception ex){
            // Any exception ends the read without being reported. The method then returns whatever
            // was gathered before the failure, here the initial 0.
            ex.getMessage();
        }finally {
            // The connection is closed only when this call created its own helper, so the
            // activity's shared connection stays open for later callers.
            if(mainActivity==null){
                sqLiteDatabase.close();
            }
        }
        return ritorno;

    }

    /**
     * Returns one city of the faction in the given act that has no army of that faction in the
     * city-defence state, or null if there is none. The SQL has no ORDER BY, so "first" means the
     * first row in the order SQLite returns.
     */
    public static DatiCitta getCittaSenzaDifesaEsercitoByFazione(int idfazione, int idatto, Context ctx){
        DataBaseBOT db;
        MainActivity mainActivity = MainActivity.getInstance();
        if(mainActivity!=null){
            db=MainActivity.getInstance().getDb();
        }else {
            db=  new DataBaseBOT(ctx);
        }
        ArrayList<DatiCitta> listaCitta = new ArrayList<>();
        ArrayList<DatiCitta> listaCittaSenzaEsercito = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        try {
            // Filtering by both faction and act means cities from other acts never qualify, even
            // if the faction still holds them.
            String query = " SELECT *  FROM TB_Dati_Citta WHERE fazione="+String.valueOf(idfazione)+" AND num_atto="+String.valueOf(idatto);
            Log.e("DATABASEBOT_LOG", query);
            Cursor cursor = sqLiteDatabase.rawQuery(query,null);
            if (cursor.moveToFirst()) {
                do {

                    // Columns are found by name, so their position in the table does not matter.
                    // The names "tipo_citta" and "piano_accumulo" feed tipologia and
                    // pianoaccumulo. The same 21-column mapping is repeated in every reader below.
                    DatiCitta citta = new DatiCitta(
                            cursor.getInt(cursor.getColumnIndex("id")),
                            cursor.getInt(cursor.getColumnIndex("num_atto")),
                            cursor.getString(cursor.getColumnIndex("nome")),
                            cursor.getInt(cursor.getColumnIndex("regione")),
                            cursor.getInt(cursor.getColumnIndex("fazione")),
                            cursor.getInt(cursor.getColumnIndex("livello")),
                            cursor.getInt(cursor.getColumnIndex("ordine")),
                            cursor.getInt(cursor.getColumnIndex("sindaco")),
                            cursor.getString(cursor.getColumnIndex("tipo_citta")),
                            cursor.getInt(cursor.getColumnIndex("influenza")),
                            cursor.getInt(cursor.getColumnIndex("difese_integrita")),
                            cursor.getInt(cursor.getColumnIndex("difese_livello")),
                            cursor.getInt(cursor.getColumnIndex("stato")),
                            cursor.getInt(cursor.getColumnIndex("piano_accumulo")),
                            cursor.getInt(cursor.getColumnIndex("storica")),
                            cursor.getInt(cursor.getColumnIndex("obiettivo")),
                            cursor.getInt(cursor.getColumnIndex("spia")),
                            cursor.getInt(cursor.getColumnIndex("danni_assedio_per_turno")),
                            cursor.getInt(cursor.getColumnIndex("parametro_1")),
                            cursor.getInt(cursor.getColumnIndex("parametro_2")),
                            cursor.getInt(cursor.getColumnIndex("parametro_3"))
                    );

                    listaCitta.add(citta);

                } while (cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception ex){
            ex.getMessage();
        }finally {
            if(mainActivity==null){
                sqLiteDatabase.close();
            }
        }

        // The armies are loaded after the city cursor has been closed. Each city is then checked
        // against every army of the faction, so the cost grows with cities times armies.
        ArrayList<DatiEsercito> listaDatiEsercito = DatiEsercito.getDatiEsercitoByFazione(idfazione, ctx);
        for(DatiCitta citta: listaCitta){
            boolean libera = true;
            for(DatiEsercito esercito: listaDatiEsercito){
                // A city counts as taken only when an army is in the ES_STATO_DIFESA_CITTA state
                // and its citta equals the city's Id. An army in any other state leaves the city
                // free. Example: armies {defence state, citta 7} and {other state, citta 9} make
                // city 7 taken and city 9 free.
                if(esercito.stato==Parametri.ES_STATO_DIFESA_CITTA()){
                    if(esercito.citta==citta.Id){
                        //la citta ha la difesa occupata
                        libera=false;
                        // The scan of the remaining armies stops at the first defender, since one
                        // is enough to mark the city as taken.
                        break;
                    }
                }
            }
            if(libera){
                //se non ho trovato un esercito in difesa alla citta , segno la citta senza esercito
                listaCittaSenzaEsercito.add(citta);
            }

        }

        // The full list of free cities is built, but only its first element is returned. The
        // result is null when the faction has no city in the act or when all of them are defended,
        // so callers must check for null.
        if(listaCittaSenzaEsercito.size()>0){
            return listaCittaSenzaEsercito.get(0);
        }else{
            return null;
        }

    }

    /**
     * Picks at random a region, among those holding the faction's cities in the act, that no army
     * of the faction guards in the region-defence state. If every such region is guarded, it picks
     * one of them at random. It returns 0 when the faction has no city in the act.
     */
    public static int getRegioneSenzaDifesaEsercitoByFazione(int idfazione, int idatto, Context ctx){
        DataBaseBOT db;
        MainActivity mainActivity = MainActivity.getInstance();
        if(mainActivity!=null){
            db=MainActivity.getInstance().getDb();
        }else {
            db=  new DataBaseBOT(ctx);
        }
        ArrayList<DatiCitta> listaCitta = new ArrayList<>();
        int regione=0;
        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        try {
            // The ORDER BY only decides the order in which regions first enter listaIDRegioni. The
            // shuffle below reorders that list anyway.
            String query = " SELECT *  FROM TB_Dati_Citta WHERE fazione="+String.valueOf(idfazione)+" AND num_atto="+String.valueOf(idatto)+" ORDER BY obiettivo DESC, livello DESC";
            Log.e("DATABASEBOT_LOG", query);
            Cursor cursor = sqLiteDatabase.rawQuery(query,null);
            if (cursor.moveToFirst()) {
                do {

                    DatiCitta citta = new DatiCitta(
                            cursor.getInt(cursor.getColumnIndex("id")),
                            cursor.getInt(cursor.getColumnIndex("num_atto")),
                            cursor.getString(cursor.getColumnIndex("nome")),
                            cursor.getInt(cursor.getColumnIndex("regione")),
                            cursor.getInt(cursor.getColumnIndex("fazione")),
                            cursor.getInt(cursor.getColumnIndex("livello")),
                            cursor.getInt(cursor.getColumnIndex("ordine")),
                            cursor.getInt(cursor.getColumnIndex("sindaco")),
                            cursor.getString(cursor.getColumnIndex("tipo_citta")),
                            cursor.getInt(cursor.getColumnIndex("influenza")),
                            cursor.getInt(cursor.getColumnIndex("difese_integrita")),
                            cursor.getInt(cursor.getColumnIndex("difese_livello")),
                            cursor.getInt(cursor.getColumnIndex("stato")),
                            cursor.getInt(cursor.getColumnIndex("piano_accumulo")),
                            cursor.getInt(cursor.getColumnIndex("storica")),
                            cursor.getInt(cursor.getColumnIndex("obiettivo")),
                            cursor.getInt(cursor.getColumnIndex("spia")),
                            cursor.getInt(cursor.getColumnIndex("danni_assedio_per_turno")),
                            cursor.getInt(cursor.getColumnIndex("parametro_1")),
                            cursor.getInt(cursor.getColumnIndex("parametro_2")),
                            cursor.getInt(cursor.getColumnIndex("parametro_3"))
                    );

                    listaCitta.add(citta);

                } while (cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception ex){
            ex.getMessage();
        }finally {
            if(mainActivity==null){
                sqLiteDatabase.close();
            }
        }

        ArrayList<DatiEsercito> listaDatiEsercito = DatiEsercito.getDatiEsercitoByFazione(idfazione, ctx);
        // contains() keeps each region once, comparing boxed Integers by value. Example: cities in
        // regions 3, 3 and 5 give [3, 5].
        ArrayList<Integer> listaIDRegioni = new ArrayList<>();
        for(DatiCitta citta: listaCitta){
            if(!listaIDRegioni.contains(citta.regione)){
                listaIDRegioni.add(citta.regione);
            }

        }

        // ShuffleList shuffles the list in place and returns the same object, so after this call
        // listaIDRegioni and listaIDRegioniMescolata refer to one list.
        ArrayList<Integer> listaIDRegioniMescolata = DatiCitta.ShuffleList(listaIDRegioni);

        for(int i=0; i<listaIDRegioniMescolata.size(); i++){
            boolean libera = true;
            for(DatiEsercito esercito: listaDatiEsercito){
                // Mirrors the city check: a region is marked taken only by an army in the
                // ES_STATO_DIFESA_REGIONE state whose regione equals the candidate.
                if(esercito.stato==Parametri.ES_STATO_DIFESA_REGIONE()){
                    if(esercito.regione==listaIDRegioniMescolata.get(i)){
                        //la regione ha la difesa occupata
                        libera=false;
                    }
                }
            }
            // The first free region in shuffled order is taken. Because the shuffle is uniform,
            // each free region is equally likely to be chosen.
            if(libera){
                //regione scoperta
                regione = listaIDRegioniMescolata.get(i);
                break;
            }

        }

        // A regione still at 0 means no free region was found, and Utility.getNumero then supplies
        // the index for a random pick among all the regions. The size check skips this step for an
        // empty list, so a faction with no city in the act gets 0.
        if(regione==0 && listaIDRegioniMescolata.size()>0){
            //se sono tutte coperte, ne restituisco una a caso
            regione = listaIDRegioniMescolata.get(Utility.getNumero(0,listaIDRegioniMescolata.size()));
        }

        return regione;
    }

    /**
     * Fisher–Yates shuffle done in place: arrayListMescolata is the argument itself, so the
     * caller's list is reordered and also returned. Trace for [4, 7, 9]: with 3 left, index 0 is
     * drawn, the count drops to 2, and slots 0 and 2 swap, giving [9, 7, 4]. Next an index in 0..1
     * is drawn, say 1, the count drops to 1, and slot 1 swaps with itself. The loop then stops.
     * Lists of size 0 or 1 are returned unchanged.
     */
    public static ArrayList<Integer> ShuffleList(ArrayList<Integer> arrayListDaMescolare){
        //alla fine restituirà una ArrayList, con dentro tutti gli elementi (e solo quelli) di arrayListDaMescolare, ma
        //disposti in ordine sparso e casuale

        ArrayList<Integer> arrayListMescolata = arrayListDaMescolare;
        int index;
        int appoggio;
        int lunghezzaVettoreNumeri = arrayListDaMescolare.size();

        // parto con l'indice uguale al numero di elementi dell'array
        int numeriDaEstrarre = lunghezzaVettoreNumeri;
        Random randomGenerator = new Random();
        // The loop stops at 1 because the last remaining slot has no other position left to swap
        // with.
        while (numeriDaEstrarre > 1)
        {
            // genero un numero a caso tra 0 e numeriDaEstrarre
            index = randomGenerator.nextInt(numeriDaEstrarre) % numeriDaEstrarre;
            //faccio modulo numeriDaEstrarre per sicurezza (siamo sicuri di essere entro i bound dell'array)

            numeriDaEstrarre -= 1;
            // Each step fixes the element that ends up at position numeriDaEstrarre. Only
            // positions below it stay open for later draws.
            appoggio = arrayListMescolata.get(index); //copio in un appoggio l'elemento che ho dove indica index
            arrayListMescolata.set(index,arrayListMescolata.get(numeriDaEstrarre)); //nella posizione index metto l'elemento che ho in fondo
            arrayListMescolata.set(numeriDaEstrarre, appoggio); //e nell'ultimo elemento metto quello che prima c'era in index
        }

        return arrayListMescolata;
    }

    /**
     * Same in-place algorithm as ShuffleList, applied to DatiCitta references. Only the positions
     * of the objects in the given list change; the objects themselves are untouched.
     */
    public static ArrayList<DatiCitta> ShuffleListCitta(ArrayList<DatiCitta> arrayListDaMescolare){
        //alla fine restituirà una ArrayList, con dentro tutti gli elementi (e solo quelli) di arrayListDaMescolare, ma
        //disposti in ordine sparso e casuale

        ArrayList<DatiCitta> arrayListMescolata = arrayListDaMescolare;
        int index;
        DatiCitta appoggio;
        int lunghezzaVettoreNumeri = arrayListDaMescolare.size();

        // parto con l'indice uguale al numero di elementi dell'array
        int numeriDaEstrarre = lunghezzaVettoreNumeri;
        Random randomGenerator = new Random();
        while (numeriDaEstrarre > 1)
        {
            // genero un numero a caso tra 0 e numeriDaEstrarre
            index = randomGenerator.nextInt(numeriDaEstrarre) % numeriDaEstrarre;
            //faccio modulo numeriDaEstrarre per sicurezza (siamo sicuri di essere entro i bound dell'array)

            numeriDaEstrarre -= 1;
            appoggio = arrayListMescolata.get(index); //copio in un appoggio l'elemento che ho dove indica index
            arrayListMescolata.set(index,arrayListMescolata.get(numeriDaEstrarre)); //nella posizione index metto l'elemento che ho in fondo
            arrayListMescolata.set(numeriDaEstrarre, appoggio); //e nell'ultimo elemento metto quello che prima c'era in index
        }

        return arrayListMescolata;
    }

    /**
     * Builds the fixed starting city set of one act and passes it to
     * DataBaseBOT.inserisciDatiCitta in a single call. It takes the same helper as the readers but
     * opens no connection itself.
     */
    public static void generaCittaRegioni(int numeroatto, Context ctx){
        DataBaseBOT db;
        MainActivity mainActivity = MainActivity.getInstance();
        if(mainActivity!=null){
            db=MainActivity.getInstance().getDb();
        }else {
            db=  new DataBaseBOT(ctx);
        }
        ArrayList<String> listaNomiCitta = new ArrayList<>();
        // Draws names from Generatore for tipoNome.gestionale_citta until 122 distinct ones are
        // collected. A duplicate is thrown away and another is drawn, so the loop ends only after
        // the generator has produced 122 different names.
        while (listaNomiCitta.size()<122) {
            String nome = Generatore.generaNome(tipoNome.gestionale_citta, ctx);
            if (!listaNomiCitta.contains(nome)) {
                listaNomiCitta.add(nome);
            }
        }

        // numeroatto picks which act's cities are built: 13 for act 1, 18 for act 2, 28 for act 3,
        // 23 for act 4 and 29 for act 5. Any other number leaves the list empty, and
        // inserisciDatiCitta receives an empty list.
        ArrayList<DatiCitta> cittaDaInserire = new ArrayList<>();
        switch(numeroatto){
            // Argument order of every seed entry: act, name, region, faction, livello, ordine,
            // sindaco, type, influenza, difese_integrita, difese_livello, stato, pianoaccumulo,
            // storica, obiettivo. So Rome is act 1, region 1, faction 0, livello 1, influenza 100
            // and storica 1, while the other act 1 cities have influenza 0 and storica 0.
            case 1:
                //Romani
                cittaDaInserire.add(new DatiCitta(
                        1, "Rome", 1, 0, 1, 100,0,String.valueOf(tipoCitta.costiera),
                        100,100,1,0,0,1, 0));
                cittaDaInserire.add(new DatiCitta(
                        1, "Capua", 1, 2, 1, 100,0,String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        1, "Asculum", 1, 2, 1, 100,0,String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        1, "Neapolis", 1, 4, 1, 100,0,String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        1, "Brundisium", 2, 4, 1, 100,0,String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        1, "Tarentum", 2, 4, 1, 100,0, String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        1, "Panormus", 2, 3, 1, 100,0,String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        1, "Syracusae", 2, 7, 1, 100,0,String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        1, "Mediolanum", 3, 8, 1, 100,0,String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        1, "Patavium", 3, 5, 1, 100,0,String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        1, "Genua", 3, 6, 1, 100,0,String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                // Caralis and Aleria in region 4 are the only act 1 cities typed tipoCitta.isola.
                // All the others in this act are typed costiera.
                cittaDaInserire.add(new DatiCitta(
                        1, "Caralis", 4, 3, 1, 100,0,String.valueOf(tipoCitta.isola),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        1, "Aleria", 4, 2, 1, 100,0, String.valueOf(tipoCitta.isola),
                        0,100,1,0,0,0, 0));

            break;
            // Act 2 is the only act whose seeded livello varies: Carthago, Thessalonica and
            // Athenae start at 5, while Aquae Sextiae and Valentia start at 1. Its regions run
            // from 5 to 12.
            case 2:
                //Cartagine
                cittaDaInserire.add(new DatiCitta(
                        2, "Narbo", 5, 8, 3, 100,0,String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        2, "Aquae Sextiae", 5, 8, 1, 100,0,String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                //Spagna
                cittaDaInserire.add(new DatiCitta(
                        2, "Tarraco", 6, 3, 2, 100,0,String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        2, "Valentia", 6, 3, 1, 100,0,String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        2, "Gades", 7, 3, 2, 100,0,String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        2, "Malaca", 7, 3, 1, 100,0, String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        2, "Carthago Nova", 7, 3, 3, 100,0,String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                //Africa
                cittaDaInserire.add(new DatiCitta(
                        2, "Carthago", 8, 3, 5, 100,0,String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        2, "Saldae", 8, 3, 1, 100,0,String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                //Illiria
                cittaDaInserire.add(new DatiCitta(
                        2, "Tarsatica", 9, 10, 1, 100,0,String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        2, "Salona", 9, 10, 2, 100,0,String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        2, "Domavia", 9, 10, 4, 100,0, String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                //Grecia
                cittaDaInserire.add(new DatiCitta(
                        2, "Buthrotum", 10, 9, 2, 100,0,String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        2, "Nicopolis", 10, 9, 4, 100,0, String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        2, "Thessalonica", 11, 11, 5, 100,0,String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        2, "Dyrrachium", 11, 11, 2, 100,0,String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        2, "Athenae", 12, 1, 5, 100,0, String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        2, "Corinthus", 12, 1, 4, 100,0, String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
            break;
            // Act 3 covers regions 13 to 23. Every city starts at livello 1 with ordine 100 and
            // difese_integrita 100. Cnossos, Pahpus, Laodicea, Palmyra and Tripolis are typed
            // isola.
            case 3:
                //Gruppo A inizio guerra contro Mitridate
                cittaDaInserire.add(new DatiCitta(
                        3, "Burdigala", 13, 8, 1, 100,0,String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        3, "Tolosa", 13, 8, 1, 100,0,String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        3, "Augustoritum", 13, 8, 1, 100,0,String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        3, "Gesocribate", 14, 8, 1, 100,0,String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        3, "Caesarodunum", 14, 8, 1, 100,0,String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        3, "Rotomagus", 14, 8, 1, 100,0,String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        3, "Singidunum", 15, 12, 1, 100,0, String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        3, "Naissus", 15, 12, 1, 100,0, String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        3, "Phillippopolis", 16, 12, 1, 100,0,String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        3, "Hadrinopolis", 16, 12, 1, 100,0,String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        3, "Cnossos", 17, 13, 1, 100,0,String.valueOf(tipoCitta.isola),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        3, "Cyrene", 17, 13, 1, 100,0, String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        3, "Paraetonium", 17, 13, 1, 100,0,String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        3, "Miletus", 18, 14, 1, 100,0,String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        3, "Apamea", 18, 14, 1, 100,0,String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        3, "Pargamum", 18, 14, 1, 100,0,String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                //Regno Popontico
                cittaDaInserire.add(new DatiCitta(
                        3, "Heraclea", 19, 15, 1, 100,0,String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        3, "Sinope", 19, 15, 1, 100,0,String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        3, "Iconium", 20, 15, 1, 100,0, String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        3, "Ancyra", 20, 15, 1, 100,0, String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        3, "Attalia", 21, 14, 1, 100,0,String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        3, "Myra", 21, 14, 1, 100,0, String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                //Siria
                cittaDaInserire.add(new DatiCitta(
                        3, "Tarsus", 22, 19, 1, 100,0,String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        3, "Antiochia", 22, 19, 1, 100,0,String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        3, "Pahpus", 22, 19, 1, 100,0, String.valueOf(tipoCitta.isola),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        3, "Laodicea", 23, 16, 1, 100,0, String.valueOf(tipoCitta.isola),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        3, "Palmyra", 23, 16, 1, 100,0, String.valueOf(tipoCitta.isola),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        3, "Tripolis", 23, 16, 1, 100,0, String.valueOf(tipoCitta.isola),
                        0,100,1,0,0,0, 0));
            break;
            // Act 4 covers regions 24 to 33. Region 30 mixes factions: Samosata and Arsamosata get
            // 19 and Satala gets 15, so code grouping by region must not assume one faction per
            // region.
            case 4:
                //Gruppo A inizio guerra contro Pompeo
                cittaDaInserire.add(new DatiCitta(
                        4, "Salamanta", 24, 17, 1, 100,0,String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        4, "Felicitas Iulia", 24, 17, 1, 100,0,String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        4, "Brigantium", 25, 17, 1, 100,0,String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        4, "Castra Legionis", 25, 17, 1, 100,0,String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        4, "Gesoriacum", 26, 18, 1, 100,0,String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        4, "Bagacum", 26, 18, 1, 100,0,String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        4, "Iuvavum", 27, 18, 1, 100,0, String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        4, "Virunum", 27, 18, 1, 100,0, String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        4, "Brigetio", 28, 18, 1, 100,0,String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        4, "Poetovio", 28, 18, 1, 100,0,String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        4, "Amasea", 29, 15, 1, 100,0, String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        4, "Melitene", 29, 15, 1, 100,0,String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        4, "Samosata", 30, 19, 1, 100,0,String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        4, "Arsamosata", 30, 19, 1, 100,0, String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        4, "Satala", 30, 15, 1, 100,0,String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        4, "Alexandria", 31, 20, 1, 100,0,String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        4, "Memphis", 31, 20, 1, 100,0, String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        4, "Thebae", 31, 20, 1, 100,0, String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        4, "Pelusium", 31, 20, 1, 100,0, String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                //Regno dei nabatei
                cittaDaInserire.add(new DatiCitta(
                        4, "Bostra", 32, 21, 1, 100,0, String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        4, "Aelana", 32, 21, 1, 100,0, String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                //Regno di Giudea
                cittaDaInserire.add(new DatiCitta(
                        4, "Caesarea", 33, 21, 1, 100,0, String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        4, "Gaza", 33, 21, 1, 100,0, String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));

            break;
            // Act 5 covers regions 34 to 44. It has the most cities (29), all at livello 1 and all
            // with faction values already used in earlier acts or new ones from 22 to 24.
            case 5:
                //Provincia di Mauretania
                cittaDaInserire.add(new DatiCitta(
                        5, "Tingis", 34, 22, 1, 100,0,String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        5, "Volubilis", 34, 22, 1, 100,0, String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        5, "Rusaddir", 34, 22, 1, 100,0, String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        5, "Siga", 35, 22, 1, 100,0, String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        5, "Cartenna", 35, 22, 1, 100,0, String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        5, "Casarea", 35, 22, 1, 100,0, String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                //Provincia di Britannia
                cittaDaInserire.add(new DatiCitta(
                        5, "Londinium", 36, 8, 1, 100,0,String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        5, "Eboracum", 36, 8, 1, 100,0, String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        5, "Viroconium", 36, 8, 1, 100,0, String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                //Provincia di Germania Superior
                cittaDaInserire.add(new DatiCitta(
                        5, "Noviomagus", 37, 18, 1, 100,0, String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        5, "Mogontiacum", 37, 18, 1, 100,0, String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        5, "Vindelicorum", 38, 18, 1, 100,0,String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        5, "Curia", 38, 18, 1, 100,0,String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                //Provincia di Germania Inferior
                cittaDaInserire.add(new DatiCitta(
                        5, "Acquincum", 39, 18, 1, 100,0,String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        5, "Sirmium", 39, 18, 1, 100,0,String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                //Provincia di Dacia
                cittaDaInserire.add(new DatiCitta(
                        5, "Sarmizegetusa", 40, 23, 1, 100,0, String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        5, "Romulamalva", 40, 23, 1, 100,0, String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        5, "Napoca", 40, 23, 1, 100,0, String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                //Provincia di Mesia
                cittaDaInserire.add(new DatiCitta(
                        5, "Tomis", 41, 23, 1, 100,0,String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        5, "Odessus", 41, 23, 1, 100,0, String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        5, "Tyras", 41, 23, 1, 100,0, String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                //Provincia di Scizia
                cittaDaInserire.add(new DatiCitta(
                        5, "Chersonnesos", 42, 1, 1, 100,0, String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        5, "Tanais", 42, 1, 1, 100,0, String.valueOf(tipoCitta.costiera),
                        0,100,1,0,0,0, 0));
                //Provincia di Mesopotamia
                cittaDaInserire.add(new DatiCitta(
                        5, "Nisibis", 43, 24, 1, 100,0,String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        5, "Singara", 43, 24, 1, 100,0, String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        5, "Nicephorum", 43, 24, 1, 100,0,String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        5, "Circensum", 43, 24, 1, 100,0,String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        5, "Arbela", 44, 24, 1, 100,0, String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
                cittaDaInserire.add(new DatiCitta(
                        5, "Tigranocerta", 44, 24, 1, 100,0,String.valueOf(tipoCitta.entroterra),
                        0,100,1,0,0,0, 0));
            break;
        }
        // The whole list is inserted in one call. This method does not check whether the act's
        // cities already exist before handing them over.
        db.inserisciDatiCitta(cittaDaInserire);
    }

    /**
     * Looks up one city by its id column. It returns the first matching row, or null when nothing
     * matches or the query throws.
     */
    public static DatiCitta getCittaByID(int citta, Context ctx){
        DataBaseBOT db;
        MainActivity mainActivity = MainActivity.getInstance();
        if(mainActivity!=null){
            db=MainActivity.getInstance().getDb();
        }else {
            db=  new DataBaseBOT(ctx);
        }

        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        ArrayList<DatiCitta> arrayListCitta = new ArrayList<>();
        try {
            // The id is formatted from an int, so only a number reaches the SQL text.
            String query = " SELECT *  FROM TB_Dati_Citta WHERE id="+String.valueOf(citta);
            Log.e("DATABASEBOT_LOG", query);
            Cursor cursor = sqLiteDatabase.rawQuery(query,null);
            if (cursor.moveToFirst()) {
                do {
                    DatiCitta datiCitta = new DatiCitta(
                            cursor.getInt(cursor.getColumnIndex("id")),
                            cursor.getInt(cursor.getColumnIndex("num_atto")),
                            cursor.getString(cursor.getColumnIndex("nome")),
                            cursor.getInt(cursor.getColumnIndex("regione")),
                            cursor.getInt(cursor.getColumnIndex("fazione")),
                            cursor.getInt(cursor.getColumnIndex("livello")),
                            cursor.getInt(cursor.getColumnIndex("ordine")),
                            cursor.getInt(cursor.getColumnIndex("sindaco")),
                            cursor.getString(cursor.getColumnIndex("tipo_citta")),
                            cursor.getInt(cursor.getColumnIndex("influenza")),
                            cursor.getInt(cursor.getColumnIndex("difese_integrita")),
                            cursor.getInt(cursor.getColumnIndex("difese_livello")),
                            cursor.getInt(cursor.getColumnIndex("stato")),
                            cursor.getInt(cursor.getColumnIndex("piano_accumulo")),
                            cursor.getInt(cursor.getColumnIndex("storica")),
                            cursor.getInt(cursor.getColumnIndex("obiettivo")),
                            cursor.getInt(cursor.getColumnIndex("spia")),
                            cursor.getInt(cursor.getColumnIndex("danni_assedio_per_turno")),
                            cursor.getInt(cursor.getColumnIndex("parametro_1")),
                            cursor.getInt(cursor.getColumnIndex("parametro_2")),
                            cursor.getInt(cursor.getColumnIndex("parametro_3"))
                    );

                    arrayListCitta.add(datiCitta);

                } while (cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception ex){
            ex.getMessage();
        }finally {
            if(mainActivity==null){
                sqLiteDatabase.close();
            }
        }
        //al massimo deve restituirmi 1 città!
        if(arrayListCitta.size()>0){
            return arrayListCitta.get(0);
        }else{
            return null;
        }

    }

    /**
     * Returns a two-slot array: slot 0 is the number of cities the faction holds, and slot 1 is
     * their mean influenza truncated toward zero. A regione of 0 means all regions. Example: three
     * cities with influenza 10, 20 and 35 give {3, 21}, since 65 / 3 = 21.67.
     */
    public static int[] getDatiCittaByFazione(int idfazione, int regione, Context ctx){
        DataBaseBOT db;
        MainActivity mainActivity = MainActivity.getInstance();
        if(mainActivity!=null){
            db=MainActivity.getInstance().getDb();
        }else {
            db=  new DataBaseBOT(ctx);
        }

        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        int[] ritorno = new int[2];
        try {
            String query = " SELECT COUNT(*) as numCittaControllate, SUM(influenza) as conversioneCulturale FROM TB_Dati_Citta WHERE fazione="+String.valueOf(idfazione);
            // A non-zero regione only adds a condition to the query, so the counting and averaging
            // logic is the same in both cases.
            if(regione!=0){
                query = query + " AND regione="+String.valueOf(regione);
            }
            Log.e("DATABASEBOT_LOG", query);
            Cursor cursor = sqLiteDatabase.rawQuery(query,null);
            if (cursor.moveToFirst()) {
                do {
                    int cittaControllate = cursor.getInt(cursor.getColumnIndex("numCittaControllate"));
                    int conversioneTot = cursor.getInt(cursor.getColumnIndex("conversioneCulturale"));
                    ritorno[0]=cittaControllate;
                    // The division is done in doubles, so a zero count does not throw. If the sum
                    // is also 0, the result is NaN, and casting NaN to int gives 0.
                    ritorno[1]= (int)((double)conversioneTot/cittaControllate);


                } while (cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception ex){
            ex.getMessage();
        }finally {
            // The connection is closed whatever the helper's origin, unlike the readers that close
            // only a helper they created themselves.
            sqLiteDatabase.close();
        }
        return ritorno;
    }

    /**
     * Lists the cities of the act that are held by any non-zero faction and have obiettivo set to
     * 1, highest influenza first.
     */
    public static ArrayList<DatiCitta> getListaCittaAvversariePerObiettivoEInfluenzaAlta(int idatto, Context ctx){
        DataBaseBOT db;
        MainActivity mainActivity = MainActivity.getInstance();
        if(mainActivity!=null){
            db=MainActivity.getInstance().getDb();
        }else {
            db=  new DataBaseBOT(ctx);
        }

        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        ArrayList<DatiCitta> arrayListCitta = new ArrayList<>();

        try {
            // Faction 0 is excluded by fazione <> 0, so this list never contains faction-0 cities.
            String query = " SELECT *  FROM TB_Dati_Citta WHERE num_atto="+String.valueOf(idatto)+" AND fazione <>0 AND  obiettivo=1 ORDER BY influenza DESC";

            Log.e("DATABASEBOT_LOG", query);
            Cursor cursor = sqLiteDatabase.rawQuery(query,null);
            if (cursor.moveToFirst()) {
                do {

                    DatiCitta citta = new DatiCitta(
                            cursor.getInt(cursor.getColumnIndex("id")),
                            cursor.getInt(cursor.getColumnIndex("num_atto")),
                            cursor.getString(cursor.getColumnIndex("nome")),
                            cursor.getInt(cursor.getColumnIndex("regione")),
                            cursor.getInt(cursor.getColumnIndex("fazione")),
                            cursor.getInt(cursor.getColumnIndex("livello")),
                            cursor.getInt(cursor.getColumnIndex("ordine")),
                            cursor.getInt(cursor.getColumnIndex("sindaco")),
                            cursor.getString(cursor.getColumnIndex("tipo_citta")),
                            cursor.getInt(cursor.getColumnIndex("influenza")),
                            cursor.getInt(cursor.getColumnIndex("difese_integrita")),
                            cursor.getInt(cursor.getColumnIndex("difese_livello")),
                            cursor.getInt(cursor.getColumnIndex("stato")),
                            cursor.getInt(cursor.getColumnIndex("piano_accumulo")),
                            cursor.getInt(cursor.getColumnIndex("storica")),
                            cursor.getInt(cursor.getColumnIndex("obiettivo")),
                            cursor.getInt(cursor.getColumnIndex("spia")),
                            cursor.getInt(cursor.getColumnIndex("danni_assedio_per_turno")),
                            cursor.getInt(cursor.getColumnIndex("parametro_1")),
                            cursor.getInt(cursor.getColumnIndex("parametro_2")),
                            cursor.getInt(cursor.getColumnIndex("parametro_3"))
                    );

                    arrayListCitta.add(citta);

                } while (cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception ex){
            ex.getMessage();
        }finally {
            sqLiteDatabase.close();
        }

        return arrayListCitta;
    }

    /**
     * Lists every city of one faction across all acts, highest livello first.
     */
    public static ArrayList<DatiCitta> getListaCittaByFazione(int idfazione, Context ctx){
        DataBaseBOT db;
        MainActivity mainActivity = MainActivity.getInstance();
        if(mainActivity!=null){
            db=MainActivity.getInstance().getDb();
        }else {
            db=  new DataBaseBOT(ctx);
        }

        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        ArrayList<DatiCitta> arrayListCitta = new ArrayList<>();

        try {
            // No act filter is applied, so cities left over from earlier acts appear here too.
            String query = " SELECT *  FROM TB_Dati_Citta WHERE fazione="+String.valueOf(idfazione)+" ORDER BY livello DESC";

            Log.e("DATABASEBOT_LOG", query);
            Cursor cursor = sqLiteDatabase.rawQuery(query,null);
            if (cursor.moveToFirst()) {
                do {

                    DatiCitta citta = new DatiCitta(
                            cursor.getInt(cursor.getColumnIndex("id")),
                            cursor.getInt(cursor.getColumnIndex("num_atto")),
                            cursor.getString(cursor.getColumnIndex("nome")),
                            cursor.getInt(cursor.getColumnIndex("regione")),
                            cursor.getInt(cursor.getColumnIndex("fazione")),
                            cursor.getInt(cursor.getColumnIndex("livello")),
                            cursor.getInt(cursor.getColumnIndex("ordine")),
                            cursor.getInt(cursor.getColumnIndex("sindaco")),
                            cursor.getString(cursor.getColumnIndex("tipo_citta")),
                            cursor.getInt(cursor.getColumnIndex("influenza")),
                            cursor.getInt(cursor.getColumnIndex("difese_integrita")),
                            cursor.getInt(cursor.getColumnIndex("difese_livello")),
                            cursor.getInt(cursor.getColumnIndex("stato")),
                            cursor.getInt(cursor.getColumnIndex("piano_accumulo")),
                            cursor.getInt(cursor.getColumnIndex("storica")),
                            cursor.getInt(cursor.getColumnIndex("obiettivo")),
                            cursor.getInt(cursor.getColumnIndex("spia")),
                            cursor.getInt(cursor.getColumnIndex("danni_assedio_per_turno")),
                            cursor.getInt(cursor.getColumnIndex("parametro_1")),
                            cursor.getInt(cursor.getColumnIndex("parametro_2")),
                            cursor.getInt(cursor.getColumnIndex("parametro_3"))
                    );

                    arrayListCitta.add(citta);

                } while (cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception ex){
            ex.getMessage();
        }finally {
            if(mainActivity==null){
                sqLiteDatabase.close();
            }
        }

        return arrayListCitta;
    }

    /**
     * Lists the faction's cities whose stato equals Parametri.CITTA_STATO_PROD_VUOTA, across all
     * acts and with no ordering.
     */
    public static ArrayList<DatiCitta> getListaCittaNonProduttive(int idfazione, Context ctx){
        DataBaseBOT db;
        MainActivity mainActivity = MainActivity.getInstance();
        if(mainActivity!=null){
            db=MainActivity.getInstance().getDb();
        }else {
            db=  new DataBaseBOT(ctx);
        }

        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        ArrayList<DatiCitta> arrayListCitta = new ArrayList<>();

        try {
            String query = " SELECT *  FROM TB_Dati_Citta WHERE fazione="+String.valueOf(idfazione)+" AND stato = "+String.valueOf(Parametri.CITTA_STATO_PROD_VUOTA());

            Log.e("DATABASEBOT_LOG", query);
            Cursor cursor = sqLiteDatabase.rawQuery(query,null);
            if (cursor.moveToFirst()) {
                do {

                    DatiCitta citta = new DatiCitta(
                            cursor.getInt(cursor.getColumnIndex("id")),
                            cursor.getInt(cursor.getColumnIndex("num_atto")),
                            cursor.getString(cursor.getColumnIndex("nome")),
                            cursor.getInt(cursor.getColumnIndex("regione")),
                            cursor.getInt(cursor.getColumnIndex("fazione")),
                            cursor.getInt(cursor.getColumnIndex("livello")),
                            cursor.getInt(cursor.getColumnIndex("ordine")),
                            cursor.getInt(cursor.getColumnIndex("sindaco")),
                            cursor.getString(cursor.getColumnIndex("tipo_citta")),
                            cursor.getInt(cursor.getColumnIndex("influenza")),
                            cursor.getInt(cursor.getColumnIndex("difese_integrita")),
                            cursor.getInt(cursor.getColumnIndex("difese_livello")),
                            cursor.getInt(cursor.getColumnIndex("stato")),
                            cursor.getInt(cursor.getColumnIndex("piano_accumulo")),
                            cursor.getInt(cursor.getColumnIndex("storica")),
                            cursor.getInt(cursor.getColumnIndex("obiettivo")),
                            cursor.getInt(cursor.getColumnIndex("spia")),
                            cursor.getInt(cursor.getColumnIndex("danni_assedio_per_turno")),
                            cursor.getInt(cursor.getColumnIndex("parametro_1")),
                            cursor.getInt(cursor.getColumnIndex("parametro_2")),
                            cursor.getInt(cursor.getColumnIndex("parametro_3"))
                    );

                    arrayListCitta.add(citta);

                } while (cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception ex){
            ex.getMessage();
        }finally {
            sqLiteDatabase.close();
        }

        return arrayListCitta;
    }

    /**
     * Returns the ids of the faction's cities where no army of that faction has citta equal to the
     * city id, whatever the army's state. This differs from getCittaSenzaDifesaEsercitoByFazione,
     * which counts only armies in the city-defence state.
     */
    public static ArrayList<Integer> getlistaCittaIndifeseFazione(int idfazione, Context ctx){
        DataBaseBOT db;
        MainActivity mainActivity = MainActivity.getInstance();
        if(mainActivity!=null){
            db=MainActivity.getInstance().getDb();
        }else {
            db=  new DataBaseBOT(ctx);
        }

        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        ArrayList<Integer> arrayListCitta = new ArrayList<>();

        try {
            // The army's faction test sits in the ON clause, so other factions' armies never match
            // and cannot hide a city. The IS NULL test in WHERE then keeps only cities with no
            // match. Example: city 12 with one own army at citta 12 is dropped, while city 13 with
            // only a foreign army there is kept.
            String query = " SELECT cit.id as citta, ese.id as esercito"+
                    " FROM TB_Dati_Citta as cit " +
                    "LEFT JOIN TB_Dati_Esercito as ese " +
                    "ON cit.id = ese.citta AND ese.fazione = "+String.valueOf(idfazione)+
                    " WHERE ese.id IS NULL AND cit.fazione = "+String.valueOf(idfazione);

            Log.e("DATABASEBOT_LOG", query);
            Cursor cursor = sqLiteDatabase.rawQuery(query,null);
            if (cursor.moveToFirst()) {
                do {

                    // Only the city id is read from each row; the joined army id is always null
                    // here because of the IS NULL filter.
                    int citta = cursor.getInt(cursor.getColumnIndex("citta"));

                    arrayListCitta.add(citta);

                } while (cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception ex){
            ex.getMessage();
        }finally {
            if(mainActivity==null){
                sqLiteDatabase.close();
            }
        }

        return arrayListCitta;
    }



    /**
     * Returns the ids of the regions where the faction has cities and none of its armies with
     * citta = 0 stands.
     */
    public static ArrayList<Integer> getlistaIDRegioniIndifeseFazione(int idfazione, Context ctx){
        DataBaseBOT db;
        MainActivity mainActivity = MainActivity.getInstance();
        if(mainActivity!=null){
            db=MainActivity.getInstance().getDb();
        }else {
            db=  new DataBaseBOT(ctx);
        }

        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        ArrayList<Integer> listaIDRegioniIndifese = new ArrayList<>();

        try {
            // The LEFT JOIN keeps every city even when no army matches, and the IS NULL test then
            // keeps only regions with no such army, each region once. Example: two cities in
            // region 4 and no matching army there give [4].
            String query = " SELECT DISTINCT cit.regione, ese.id as esercito"+
                    " FROM TB_Dati_Citta as cit " +
                    "LEFT JOIN TB_Dati_Esercito as ese " +
                    "ON cit.regione = ese.regione AND ese.citta = 0 AND ese.fazione = "+String.valueOf(idfazione)+
                    " WHERE ese.id IS NULL AND cit.fazione = "+String.valueOf(idfazione);

            Log.e("DATABASEBOT_LOG", query);
            Cursor cursor = sqLiteDatabase.rawQuery(query,null);
            if (cursor.moveToFirst()) {
                do {

                    int regione = cursor.getInt(cursor.getColumnIndex("regione"));

                    listaIDRegioniIndifese.add(regione);

                } while (cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception ex){
            ex.getMessage();
        }finally {
            if(mainActivity==null){
                sqLiteDatabase.close();
            }
        }

        return listaIDRegioniIndifese;
    }

    /**
     * Returns the regions where the faction has cities and armies with citta = 0, each once,
     * the region with the fewest such armies first.
     */
    public static ArrayList<Integer> getlistaIDRegioniConMenoEserciti(int idfazione, Context ctx){
        DataBaseBOT db;
        MainActivity mainActivity = MainActivity.getInstance();
        if(mainActivity!=null){
            db=MainActivity.getInstance().getDb();
        }else {
            db=  new DataBaseBOT(ctx);
        }

        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        ArrayList<Integer> listaIDRegioniConMenoEserciti = new ArrayList<>();

        try {
            // The INNER JOIN keeps only cities whose region holds at least one army of the faction
            // with citta = 0. Regions with no such army never appear.
            String query = " SELECT cit.regione, COUNT(DISTINCT ese.id) as num_eserciti"+
                    " FROM TB_Dati_Citta as cit " +
                    "INNER JOIN TB_Dati_Esercito as ese " +
                    "ON cit.regione = ese.regione AND ese.citta = 0 AND ese.fazione = "+String.valueOf(idfazione)+
                    " WHERE cit.fazione = "+String.valueOf(idfazione)+" GROUP BY cit.regione ORDER BY num_eserciti ASC";

            Log.e("DATABASEBOT_LOG", query);
            Cursor cursor = sqLiteDatabase.rawQuery(query,null);
            if (cursor.moveToFirst()) {
                do {
                    int regione = cursor.getInt(cursor.getColumnIndex("regione"));
                    listaIDRegioniConMenoEserciti.add(regione);

                } while (cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception ex){
            ex.getMessage();
        }finally {
            if(mainActivity==null){
                sqLiteDatabase.close();
            }
        }

        return listaIDRegioniConMenoEserciti;
    }

    /**
     * Lists the faction's cities whose ordine is at or below the low threshold, leaving out cities
     * under siege or rebelled.
     */
    public static ArrayList<DatiCitta> getListaCittaOrdineBasso(int idfazione, Context ctx){
        DataBaseBOT db;
        MainActivity mainActivity = MainActivity.getInstance();
        if(mainActivity!=null){
            db=MainActivity.getInstance().getDb();
        }else {
            db=  new DataBaseBOT(ctx);
        }

        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        ArrayList<DatiCitta> arrayListCitta = new ArrayList<>();

        try {
            // The same Parametri.CONSIGLI_AVVISO_VARIABILE_BASSA_CITTA threshold is used by
            // getListaCittaInfluenzaBassa and getListaCittaDifeseBasse, so changing it moves all
            // three lists together.
            String query = " SELECT *  FROM TB_Dati_Citta WHERE fazione="+String.valueOf(idfazione)+" AND ordine <= "+String.valueOf(Parametri.CONSIGLI_AVVISO_VARIABILE_BASSA_CITTA())+" AND stato <> " + String.valueOf(Parametri.CITTA_STATO_SOTTO_ASSEDIO())+" AND stato <> " +String.valueOf(Parametri.CITTA_STATO_RIBELLATA());

            Log.e("DATABASEBOT_LOG", query);
            Cursor cursor = sqLiteDatabase.rawQuery(query,null);
            if (cursor.moveToFirst()) {
                do {

                    DatiCitta citta = new DatiCitta(
                            cursor.getInt(cursor.getColumnIndex("id")),
                            cursor.getInt(cursor.getColumnIndex("num_atto")),
                            cursor.getString(cursor.getColumnIndex("nome")),
                            cursor.getInt(cursor.getColumnIndex("regione")),
                            cursor.getInt(cursor.getColumnIndex("fazione")),
                            cursor.getInt(cursor.getColumnIndex("livello")),
                            cursor.getInt(cursor.getColumnIndex("ordine")),
                            cursor.getInt(cursor.getColumnIndex("sindaco")),
                            cursor.getString(cursor.getColumnIndex("tipo_citta")),
                            cursor.getInt(cursor.getColumnIndex("influenza")),
                            cursor.getInt(cursor.getColumnIndex("difese_integrita")),
                            cursor.getInt(cursor.getColumnIndex("difese_livello")),
                            cursor.getInt(cursor.getColumnIndex("stato")),
                            cursor.getInt(cursor.getColumnIndex("piano_accumulo")),
                            cursor.getInt(cursor.getColumnIndex("storica")),
                            cursor.getInt(cursor.getColumnIndex("obiettivo")),
                            cursor.getInt(cursor.getColumnIndex("spia")),
                            cursor.getInt(cursor.getColumnIndex("danni_assedio_per_turno")),
                            cursor.getInt(cursor.getColumnIndex("parametro_1")),
                            cursor.getInt(cursor.getColumnIndex("parametro_2")),
                            cursor.getInt(cursor.getColumnIndex("parametro_3"))
                    );

                    arrayListCitta.add(citta);

                } while (cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception ex){
            ex.getMessage();
        }finally {
            sqLiteDatabase.close();
        }

        return arrayListCitta;
    }
    /**
     * Lists every city of the faction across all acts, highest influenza first.
     */
    public static ArrayList<DatiCitta> getListaCittaPerInfluenza(int idfazione, Context ctx){
        DataBaseBOT db;
        MainActivity mainActivity = MainActivity.getInstance();
        if(mainActivity!=null){
            db=MainActivity.getInstance().getDb();
        }else {
            db=  new DataBaseBOT(ctx);
        }

        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        ArrayList<DatiCitta> arrayListCitta = new ArrayList<>();

        try {
            String query = " SELECT *  FROM TB_Dati_Citta WHERE fazione="+String.valueOf(idfazione)+" ORDER BY influenza DESC";

            Log.e("DATABASEBOT_LOG", query);
            Cursor cursor = sqLiteDatabase.rawQuery(query,null);
            if (cursor.moveToFirst()) {
                do {

                    DatiCitta citta = new DatiCitta(
                            cursor.getInt(cursor.getColumnIndex("id")),
                            cursor.getInt(cursor.getColumnIndex("num_atto")),
                            cursor.getString(cursor.getColumnIndex("nome")),
                            cursor.getInt(cursor.getColumnIndex("regione")),
                            cursor.getInt(cursor.getColumnIndex("fazione")),
                            cursor.getInt(cursor.getColumnIndex("livello")),
                            cursor.getInt(cursor.getColumnIndex("ordine")),
                            cursor.getInt(cursor.getColumnIndex("sindaco")),
                            cursor.getString(cursor.getColumnIndex("tipo_citta")),
                            cursor.getInt(cursor.getColumnIndex("influenza")),
                            cursor.getInt(cursor.getColumnIndex("difese_integrita")),
                            cursor.getInt(cursor.getColumnIndex("difese_livello")),
                            cursor.getInt(cursor.getColumnIndex("stato")),
                            cursor.getInt(cursor.getColumnIndex("piano_accumulo")),
                            cursor.getInt(cursor.getColumnIndex("storica")),
                            cursor.getInt(cursor.getColumnIndex("obiettivo")),
                            cursor.getInt(cursor.getColumnIndex("spia")),
                            cursor.getInt(cursor.getColumnIndex("danni_assedio_per_turno")),
                            cursor.getInt(cursor.getColumnIndex("parametro_1")),
                            cursor.getInt(cursor.getColumnIndex("parametro_2")),
                            cursor.getInt(cursor.getColumnIndex("parametro_3"))
                    );

                    arrayListCitta.add(citta);

                } while (cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception ex){
            ex.getMessage();
        }finally {
            if(mainActivity==null){
                sqLiteDatabase.close();
            }
        }

        return arrayListCitta;
    }
    /**
     * Lists the faction's cities whose influenza is at or below the shared low threshold, leaving
     * out besieged and rebelled cities.
     */
    public static ArrayList<DatiCitta> getListaCittaInfluenzaBassa(int idfazione, Context ctx){
        DataBaseBOT db;
        MainActivity mainActivity = MainActivity.getInstance();
        if(mainActivity!=null){
            db=MainActivity.getInstance().getDb();
        }else {
            db=  new DataBaseBOT(ctx);
        }

        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        ArrayList<DatiCitta> arrayListCitta = new ArrayList<>();

        try {
            String query = " SELECT *  FROM TB_Dati_Citta WHERE fazione="+String.valueOf(idfazione)+" AND influenza <= "+String.valueOf(Parametri.CONSIGLI_AVVISO_VARIABILE_BASSA_CITTA())+" AND stato <> " + String.valueOf(Parametri.CITTA_STATO_SOTTO_ASSEDIO())+" AND stato <> " +String.valueOf(Parametri.CITTA_STATO_RIBELLATA());

            Log.e("DATABASEBOT_LOG", query);
            Cursor cursor = sqLiteDatabase.rawQuery(query,null);
            if (cursor.moveToFirst()) {
                do {

                    DatiCitta citta = new DatiCitta(
                            cursor.getInt(cursor.getColumnIndex("id")),
                            cursor.getInt(cursor.getColumnIndex("num_atto")),
                            cursor.getString(cursor.getColumnIndex("nome")),
                            cursor.getInt(cursor.getColumnIndex("regione")),
                            cursor.getInt(cursor.getColumnIndex("fazione")),
                            cursor.getInt(cursor.getColumnIndex("livello")),
                            cursor.getInt(cursor.getColumnIndex("ordine")),
                            cursor.getInt(cursor.getColumnIndex("sindaco")),
                            cursor.getString(cursor.getColumnIndex("tipo_citta")),
                            cursor.getInt(cursor.getColumnIndex("influenza")),
                            cursor.getInt(cursor.getColumnIndex("difese_integrita")),
                            cursor.getInt(cursor.getColumnIndex("difese_livello")),
                            cursor.getInt(cursor.getColumnIndex("stato")),
                            cursor.getInt(cursor.getColumnIndex("piano_accumulo")),
                            cursor.getInt(cursor.getColumnIndex("storica")),
                            cursor.getInt(cursor.getColumnIndex("obiettivo")),
                            cursor.getInt(cursor.getColumnIndex("spia")),
                            cursor.getInt(cursor.getColumnIndex("danni_assedio_per_turno")),
                            cursor.getInt(cursor.getColumnIndex("parametro_1")),
                            cursor.getInt(cursor.getColumnIndex("parametro_2")),
                            cursor.getInt(cursor.getColumnIndex("parametro_3"))
                    );

                    arrayListCitta.add(citta);

                } while (cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception ex){
            ex.getMessage();
        }finally {
            sqLiteDatabase.close();
        }

        return arrayListCitta;
    }

    /**
     * Lists the faction's cities whose difese_integrita is at or below the shared low threshold.
     * Besieged and rebelled cities are left out, so a city whose walls are falling under siege
     * does not appear here.
     */
    public static ArrayList<DatiCitta> getListaCittaDifeseBasse(int idfazione, Context ctx){
        DataBaseBOT db;
        MainActivity mainActivity = MainActivity.getInstance();
        if(mainActivity!=null){
            db=MainActivity.getInstance().getDb();
        }else {
            db=  new DataBaseBOT(ctx);
        }

        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        ArrayList<DatiCitta> arrayListCitta = new ArrayList<>();

        try {
            String query = " SELECT *  FROM TB_Dati_Citta WHERE fazione="+String.valueOf(idfazione)+" AND difese_integrita <= "+String.valueOf(Parametri.CONSIGLI_AVVISO_VARIABILE_BASSA_CITTA())+" AND stato <> " + String.valueOf(Parametri.CITTA_STATO_SOTTO_ASSEDIO())+" AND stato <> " +String.valueOf(Parametri.CITTA_STATO_RIBELLATA());

            Log.e("DATABASEBOT_LOG", query);
            Cursor cursor = sqLiteDatabase.rawQuery(query,null);
            if (cursor.moveToFirst()) {
                do {

                    DatiCitta citta = new DatiCitta(
                            cursor.getInt(cursor.getColumnIndex("id")),
                            cursor.getInt(cursor.getColumnIndex("num_atto")),
                            cursor.getString(cursor.getColumnIndex("nome")),
                            cursor.getInt(cursor.getColumnIndex("regione")),
                            cursor.getInt(cursor.getColumnIndex("fazione")),
                            cursor.getInt(cursor.getColumnIndex("livello")),
                            cursor.getInt(cursor.getColumnIndex("ordine")),
                            cursor.getInt(cursor.getColumnIndex("sindaco")),
                            cursor.getString(cursor.getColumnIndex("tipo_citta")),
                            cursor.getInt(cursor.getColumnIndex("influenza")),
                            cursor.getInt(cursor.getColumnIndex("difese_integrita")),
                            cursor.getInt(cursor.getColumnIndex("difese_livello")),
                            cursor.getInt(cursor.getColumnIndex("stato")),
                            cursor.getInt(cursor.getColumnIndex("piano_accumulo")),
                            cursor.getInt(cursor.getColumnIndex("storica")),
                            cursor.getInt(cursor.getColumnIndex("obiettivo")),
                            cursor.getInt(cursor.getColumnIndex("spia")),
                            cursor.getInt(cursor.getColumnIndex("danni_assedio_per_turno")),
                            cursor.getInt(cursor.getColumnIndex("parametro_1")),
                            cursor.getInt(cursor.getColumnIndex("parametro_2")),
                            cursor.getInt(cursor.getColumnIndex("parametro_3"))
                    );

                    arrayListCitta.add(citta);

                } while (cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception ex){
            ex.getMessage();
        }finally {
            sqLiteDatabase.close();
        }

        return arrayListCitta;
    }

    /**
     * Counts the cities in one region. With idregione 0 it counts every row of the table, across
     * all acts and factions.
     */
    public static int getNumCittaByRegione(int idregione, Context ctx){
        DataBaseBOT db;
        MainActivity mainActivity = MainActivity.getInstance();
        if(mainActivity!=null){
            db=MainActivity.getInstance().getDb();
        }else {
            db=  new DataBaseBOT(ctx);
        }

        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        int ritorno = 0;
        try {
            // COUNT always returns one row, so ritorno ends at the count, or at 0 if the query
            // throws.
            String query = " SELECT COUNT(*) as numCitta FROM TB_Dati_Citta";
            if(idregione !=0){
                query = " SELECT COUNT(*) as numCitta FROM TB_Dati_Citta WHERE regione="+String.valueOf(idregione);
            }

            Log.e("DATABASEBOT_LOG", query);
            Cursor cursor = sqLiteDatabase.rawQuery(query,null);
            if (cursor.moveToFirst()) {
                do {
                    ritorno = cursor.getInt(cursor.getColumnIndex("numCitta"));


                } while (cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception ex){
            ex.getMessage();
        }finally {
            sqLiteDatabase.close();
        }

        return ritorno;

    }

    /**
     * Lists cities in the siege state or taking siege damage per turn, highest livello first.
     * idfazione -1 widens the list to every faction.
     */
    public static ArrayList<DatiCitta> getListaCittaSottoAssedio(int idfazione, Context ctx){
        DataBaseBOT db;
        MainActivity mainActivity = MainActivity.getInstance();
        if(mainActivity!=null){
            db=MainActivity.getInstance().getDb();
        }else {
            db=  new DataBaseBOT(ctx);
        }

        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        ArrayList<DatiCitta> arrayListCitta = new ArrayList<>();

        try {
            // The parentheses keep the OR inside the faction filter. Without them AND would bind
            // first, and damaged cities of any faction would match.
            String query = " SELECT * FROM TB_Dati_Citta WHERE fazione="+String.valueOf(idfazione)+" AND (stato = " + String.valueOf(Parametri.CITTA_STATO_SOTTO_ASSEDIO())+" OR danni_assedio_per_turno>0 ) ORDER BY livello DESC ";
            // -1 is the wildcard because 0 is a real faction value in this table.
            if(idfazione ==-1){
                query = " SELECT * FROM TB_Dati_Citta WHERE stato = " + String.valueOf(Parametri.CITTA_STATO_SOTTO_ASSEDIO())+" OR danni_assedio_per_turno>0  ORDER BY livello DESC ";

            }

            Log.e("DATABASEBOT_LOG", query);
            Cursor cursor = sqLiteDatabase.rawQuery(query,null);
            if (cursor.moveToFirst()) {
                do {

                    DatiCitta citta = new DatiCitta(
                            cursor.getInt(cursor.getColumnIndex("id")),
                            cursor.getInt(cursor.getColumnIndex("num_atto")),
                            cursor.getString(cursor.getColumnIndex("nome")),
                            cursor.getInt(cursor.getColumnIndex("regione")),
                            cursor.getInt(cursor.getColumnIndex("fazione")),
                            cursor.getInt(cursor.getColumnIndex("livello")),
                            cursor.getInt(cursor.getColumnIndex("ordine")),
                            cursor.getInt(cursor.getColumnIndex("sindaco")),
                            cursor.getString(cursor.getColumnIndex("tipo_citta")),
                            cursor.getInt(cursor.getColumnIndex("influenza")),
                            cursor.getInt(cursor.getColumnIndex("difese_integrita")),
                            cursor.getInt(cursor.getColumnIndex("difese_livello")),
                            cursor.getInt(cursor.getColumnIndex("stato")),
                            cursor.getInt(cursor.getColumnIndex("piano_accumulo")),
                            cursor.getInt(cursor.getColumnIndex("storica")),
                            cursor.getInt(cursor.getColumnIndex("obiettivo")),
                            cursor.getInt(cursor.getColumnIndex("spia")),
                            cursor.getInt(cursor.getColumnIndex("danni_assedio_per_turno")),
                            cursor.getInt(cursor.getColumnIndex("parametro_1")),
                            cursor.getInt(cursor.getColumnIndex("parametro_2")),
                            cursor.getInt(cursor.getColumnIndex("parametro_3"))
                    );

                    arrayListCitta.add(citta);

                } while (cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception ex){
            ex.getMessage();
        }finally {
            sqLiteDatabase.close();
        }

        return arrayListCitta;
    }

    /**
     * Lists a region's cities in one act, where idregione 0 means the whole act, ordered by the
     * ordinamento code.
     */
    public static ArrayList<DatiCitta> getListaCittaByRegione(int idregione, int idatto, int ordinamento, Context ctx){
        DataBaseBOT db;
        MainActivity mainActivity = MainActivity.getInstance();
        if(mainActivity!=null){
            db=MainActivity.getInstance().getDb();
        }else {
            db=  new DataBaseBOT(ctx);
        }

        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        ArrayList<DatiCitta> arrayListCitta = new ArrayList<>();

        try {
            String query = " SELECT * FROM TB_Dati_Citta WHERE regione="+String.valueOf(idregione)+" AND num_atto = "+String.valueOf(idatto);
            if(idregione ==0){
                query = " SELECT * FROM TB_Dati_Citta WHERE num_atto = "+String.valueOf(idatto);

            }

            // Ordering codes: 1 sorts by nome ascending, 2 by influenza descending, 3 by ordine
            // ascending, 4 by difese_integrita ascending and 5 by fazione ascending. Any other
            // value, 0 included, sorts by livello descending. Example: idregione 0, idatto 2 and
            // ordinamento 4 give "… WHERE num_atto = 2 ORDER BY difese_integrita ASC".
            String ordine = " ORDER BY livello DESC ";
            if(ordinamento== 1){
                ordine =  " ORDER BY nome ASC ";
            }else if(ordinamento== 2){
                ordine =  " ORDER BY influenza DESC ";
            }else if(ordinamento== 3){
                ordine =  " ORDER BY ordine ASC ";
            }else if(ordinamento== 4){
                ordine =  " ORDER BY difese_integrita ASC ";
            }else if(ordinamento== 5){
                ordine =  " ORDER BY fazione ASC ";
            }

            // The ORDER BY clause is appended after the region choice so both query forms share
            // it. Its leading space keeps it separate from the WHERE clause.
            query = query+ordine;

            Log.e("DATABASEBOT_LOG", query);
            Cursor cursor = sqLiteDatabase.rawQuery(query,null);
            if (cursor.moveToFirst()) {
                do {

                    DatiCitta citta = new DatiCitta(
                            cursor.getInt(cursor.getColumnIndex("id")),
                            cursor.getInt(cursor.getColumnIndex("num_atto")),
                            cursor.getString(cursor.getColumnIndex("nome")),
                            cursor.getInt(cursor.getColumnIndex("regione")),
                            cursor.getInt(cursor.getColumnIndex("fazione")),
                            cursor.getInt(cursor.getColumnIndex("livello")),
                            cursor.getInt(cursor.getColumnIndex("ordine")),
                            cursor.getInt(cursor.getColumnIndex("sindaco")),
                            cursor.getString(cursor.getColumnIndex("tipo_citta")),
                            cursor.getInt(cursor.getColumnIndex("influenza")),
                            cursor.getInt(cursor.getColumnIndex("difese_integrita")),
                            cursor.getInt(cursor.getColumnIndex("difese_livello")),
                            cursor.getInt(cursor.getColumnIndex("stato")),
                            cursor.getInt(cursor.getColumnIndex("piano_accumulo")),
                            cursor.getInt(cursor.getColumnIndex("storica")),
                            cursor.getInt(cursor.getColumnIndex("obiettivo")),
                            cursor.getInt(cursor.getColumnIndex("spia")),
                            cursor.getInt(cursor.getColumnIndex("danni_assedio_per_turno")),
                            cursor.getInt(cursor.getColumnIndex("parametro_1")),
                            cursor.getInt(cursor.getColumnIndex("parametro_2")),
                            cursor.getInt(cursor.getColumnIndex("parametro_3"))
                    );

                    arrayListCitta.add(citta);

                } while (cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception ex){
            ex.getMessage();
        }finally {
            sqLiteDatabase.close();
        }

        return arrayListCitta;
    }


    /**
     * Lists faction-0 cities whose sindaco is 0, across all acts, with storica cities first.
     */
    public static ArrayList<DatiCitta> getListaCittaGiocatoreSenzaSindaco(Context ctx){
        DataBaseBOT db;
        MainActivity mainActivity = MainActivity.getInstance();
        if(mainActivity!=null){
            db=MainActivity.getInstance().getDb();
        }else {
            db=  new DataBaseBOT(ctx);
        }

        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        ArrayList<DatiCitta> arrayListCitta = new ArrayList<>();

        try {
            String query = " SELECT *  FROM TB_Dati_Citta WHERE fazione=0 AND sindaco =0 ORDER BY storica DESC";

            Log.e("DATABASEBOT_LOG", query);
            Cursor cursor = sqLiteDatabase.rawQuery(query,null);
            if (cursor.moveToFirst()) {
                do {

                    DatiCitta datiCitta = new DatiCitta(
                            cursor.getInt(cursor.getColumnIndex("id")),
                            cursor.getInt(cursor.getColumnIndex("num_atto")),
                            cursor.getString(cursor.getColumnIndex("nome")),
                            cursor.getInt(cursor.getColumnIndex("regione")),
                            cursor.getInt(cursor.getColumnIndex("fazione")),
                            cursor.getInt(cursor.getColumnIndex("livello")),
                            cursor.getInt(cursor.getColumnIndex("ordine")),
                            cursor.getInt(cursor.getColumnIndex("sindaco")),
                            cursor.getString(cursor.getColumnIndex("tipo_citta")),
                            cursor.getInt(cursor.getColumnIndex("influenza")),
                            cursor.getInt(cursor.getColumnIndex("difese_integrita")),
                            cursor.getInt(cursor.getColumnIndex("difese_livello")),
                            cursor.getInt(cursor.getColumnIndex("stato")),
                            cursor.getInt(cursor.getColumnIndex("piano_accumulo")),
                            cursor.getInt(cursor.getColumnIndex("storica")),
                            cursor.getInt(cursor.getColumnIndex("obiettivo")),
                            cursor.getInt(cursor.getColumnIndex("spia")),
                            cursor.getInt(cursor.getColumnIndex("danni_assedio_per_turno")),
                            cursor.getInt(cursor.getColumnIndex("parametro_1")),
                            cursor.getInt(cursor.getColumnIndex("parametro_2")),
                            cursor.getInt(cursor.getColumnIndex("parametro_3"))
                    );

                    arrayListCitta.add(datiCitta);

                } while (cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception ex){
            ex.getMessage();
        }finally {
            sqLiteDatabase.close();
        }

        return arrayListCitta;
    }

    /**
     * Lists every city with storica set to 1, across all acts and factions, with no ordering.
     */
    public static ArrayList<DatiCitta> getListaCittaStoriche(Context ctx){
        DataBaseBOT db;
        MainActivity mainActivity = MainActivity.getInstance();
        if(mainActivity!=null){
            db=MainActivity.getInstance().getDb();
        }else {
            db=  new DataBaseBOT(ctx);
        }

        // This reader obtains its connection through getReadableDb rather than
        // getReadableDatabase. The close in finally still depends only on whether this call built
        // its own helper.
        SQLiteDatabase sqLiteDatabase = db.getReadableDb();
        ArrayList<DatiCitta> arrayListCitta = new ArrayList<>();

        try {
            String query = " SELECT *  FROM TB_Dati_Citta WHERE storica=1";

            Log.e("DATABASEBOT_LOG", query);
            Cursor cursor = sqLiteDatabase.rawQuery(query,null);
            if (cursor.moveToFirst()) {
                do {

                    DatiCitta datiCitta = new DatiCitta(
                            cursor.getInt(cursor.getColumnIndex("id")),
                            cursor.getInt(cursor.getColumnIndex("num_atto")),
                            cursor.getString(cursor.getColumnIndex("nome")),
                            cursor.getInt(cursor.getColumnIndex("regione")),
                            cursor.getInt(cursor.getColumnIndex("fazione")),
                            cursor.getInt(cursor.getColumnIndex("livello")),
                            cursor.getInt(cursor.getColumnIndex("ordine")),
                            cursor.getInt(cursor.getColumnIndex("sindaco")),
                            cursor.getString(cursor.getColumnIndex("tipo_citta")),
                            cursor.getInt(cursor.getColumnIndex("influenza")),
                            cursor.getInt(cursor.getColumnIndex("difese_integrita")),
                            cursor.getInt(cursor.getColumnIndex("difese_livello")),
                            cursor.getInt(cursor.getColumnIndex("stato")),
                            cursor.getInt(cursor.getColumnIndex("piano_accumulo")),
                            cursor.getInt(cursor.getColumnIndex("storica")),
                            cursor.getInt(cursor.getColumnIndex("obiettivo")),
                            cursor.getInt(cursor.getColumnIndex("spia")),
                            cursor.getInt(cursor.getColumnIndex("danni_assedio_per_turno")),
                            cursor.getInt(cursor.getColumnIndex("parametro_1")),
                            cursor.getInt(cursor.getColumnIndex("parametro_2")),
                            cursor.getInt(cursor.getColumnIndex("parametro_3"))
                    );

                    arrayListCitta.add(datiCitta);

                } while (cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception ex){
            ex.getMessage();
        }finally {
            if(mainActivity==null){
                sqLiteDatabase.close();
            }
        }

        return arrayListCitta;
    }

    /**
     * Lists every city with obiettivo set to 1, across all acts and factions.
     * getListaCittaAvversariePerObiettivoEInfluenzaAlta narrows the same flag to one act and to
     * non-zero factions.
     */
    public static ArrayList<DatiCitta> getListaCittaObiettivo(Context ctx){
        DataBaseBOT db;
        MainActivity mainActivity = MainActivity.getInstance();
        if(mainActivity!=null){
            db=MainActivity.getInstance().getDb();
        }else {
            db=  new DataBaseBOT(ctx);
        }

        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        ArrayList<DatiCitta> arrayListCitta = new ArrayList<>();

        try {
            String query = " SELECT *  FROM TB_Dati_Citta WHERE obiettivo=1";

            Log.e("DATABASEBOT_LOG", query);
            Cursor cursor = sqLiteDatabase.rawQuery(query,null);
            if (cursor.moveToFirst()) {
                do {

                    DatiCitta datiCitta = new DatiCitta(
                            cursor.getInt(cursor.getColumnIndex("id")),
                            cursor.getInt(cursor.getColumnIndex("num_atto")),
                            cursor.getString(cursor.getColumnIndex("nome")),
                            cursor.getInt(cursor.getColumnIndex("regione")),
                            cursor.getInt(cursor.getColumnIndex("fazione")),
                            cursor.getInt(cursor.getColumnIndex("livello")),
                            cursor.getInt(cursor.getColumnIndex("ordine")),
                            cursor.getInt(cursor.getColumnIndex("sindaco")),
                            cursor.getString(cursor.getColumnIndex("tipo_citta")),
                            cursor.getInt(cursor.getColumnIndex("influenza")),
                            cursor.getInt(cursor.getColumnIndex("difese_integrita")),
                            cursor.getInt(cursor.getColumnIndex("difese_livello")),
                            cursor.getInt(cursor.getColumnIndex("stato")),
                            cursor.getInt(cursor.getColumnIndex("piano_accumulo")),
                            cursor.getInt(cursor.getColumnIndex("storica")),
                            cursor.getInt(cursor.getColumnIndex("obiettivo")),
                            cursor.getInt(cursor.getColumnIndex("spia")),
                            cursor.getInt(cursor.getColumnIndex("danni_assedio_per_turno")),
                            cursor.getInt(cursor.getColumnIndex("parametro_1")),
                            cursor.getInt(cursor.getColumnIndex("parametro_2")),
                            cursor.getInt(cursor.getColumnIndex("parametro_3"))
                    );

                    arrayListCitta.add(datiCitta);

                } while (cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception ex){
            ex.getMessage();
        }finally {
            if(mainActivity==null){
                sqLiteDatabase.close();
            }
        }

        return arrayListCitta;
    }

    /**
     * Returns the distinct non-zero sindaco values of faction-0 cities, in order of first
     * appearance when cities are sorted by livello descending. Example: rows with sindaco 5, 3, 5
     * give [5, 3].
     */
    public static ArrayList<Integer> getListaIDSindaciAttuali(Context ctx){
        MainActivity mainActivity = MainActivity.getInstance();
        ArrayList<Integer> listaIdSindaci = new ArrayList<>();
        DataBaseBOT db;

        if(mainActivity!=null){
            db=MainActivity.getInstance().getDb();
        }else {
            db=  new DataBaseBOT(ctx);
        }

        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        ArrayList<DatiCitta> arrayListCitta = new ArrayList<>();

        try {
            String query = " SELECT *  FROM TB_Dati_Citta WHERE fazione=0 AND sindaco<>0 ORDER BY livello DESC";

            Log.e("DATABASEBOT_LOG", query);
            Cursor cursor = sqLiteDatabase.rawQuery(query,null);
            if (cursor.moveToFirst()) {
                do {

                    DatiCitta datiCitta = new DatiCitta(
                            cursor.getInt(cursor.getColumnIndex("id")),
                            cursor.getInt(cursor.getColumnIndex("num_atto")),
                            cursor.getString(cursor.getColumnIndex("nome")),
                            cursor.getInt(cursor.getColumnIndex("regione")),
                            cursor.getInt(cursor.getColumnIndex("fazione")),
                            cursor.getInt(cursor.getColumnIndex("livello")),
                            cursor.getInt(cursor.getColumnIndex("ordine")),
                            cursor.getInt(cursor.getColumnIndex("sindaco")),
                            cursor.getString(cursor.getColumnIndex("tipo_citta")),
                            cursor.getInt(cursor.getColumnIndex("influenza")),
                            cursor.getInt(cursor.getColumnIndex("difese_integrita")),
                            cursor.getInt(cursor.getColumnIndex("difese_livello")),
                            cursor.getInt(cursor.getColumnIndex("stato")),
                            cursor.getInt(cursor.getColumnIndex("piano_accumulo")),
                            cursor.getInt(cursor.getColumnIndex("storica")),
                            cursor.getInt(cursor.getColumnIndex("obiettivo")),
                            cursor.getInt(cursor.getColumnIndex("spia")),
                            cursor.getInt(cursor.getColumnIndex("danni_assedio_per_turno")),
                            cursor.getInt(cursor.getColumnIndex("parametro_1")),
                            cursor.getInt(cursor.getColumnIndex("parametro_2")),
                            cursor.getInt(cursor.getColumnIndex("parametro_3"))
                    );

                    arrayListCitta.add(datiCitta);

                } while (cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception ex){
            ex.getMessage();
        }finally {
            if(mainActivity==null){
                sqLiteDatabase.close();
            }
        }
        for(DatiCitta citta: arrayListCitta){
            if(citta.sindaco!=0){
                // contains() on an Integer list uses equals, so ids are compared by value and each
                // one enters the list once.
                if(!listaIdSindaci.contains(citta.sindaco)){
                    listaIdSindaci.add(citta.sindaco);
                }
            }
        }

        return listaIdSindaci;
    }

    /**
     * Returns the distinct non-zero spia values of cities held by non-zero factions, in first-seen
     * order by livello descending.
     */
    public static ArrayList<Integer> getListaIDSpieAttuali(Context ctx){
        MainActivity mainActivity = MainActivity.getInstance();
        ArrayList<Integer> listaIdSpie = new ArrayList<>();
        DataBaseBOT db;

        if(mainActivity!=null){
            db=MainActivity.getInstance().getDb();
        }else {
            db=  new DataBaseBOT(ctx);
        }

        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        ArrayList<DatiCitta> arrayListCitta = new ArrayList<>();

        try {
            String query = " SELECT *  FROM TB_Dati_Citta WHERE fazione<>0 AND spia<>0 ORDER BY livello DESC";

            Log.e("DATABASEBOT_LOG", query);
            Cursor cursor = sqLiteDatabase.rawQuery(query,null);
            if (cursor.moveToFirst()) {
                do {

                    DatiCitta datiCitta = new DatiCitta(
                            cursor.getInt(cursor.getColumnIndex("id")),
                            cursor.getInt(cursor.getColumnIndex("num_atto")),
                            cursor.getString(cursor.getColumnIndex("nome")),
                            cursor.getInt(cursor.getColumnIndex("regione")),
                            cursor.getInt(cursor.getColumnIndex("fazione")),
                            cursor.getInt(cursor.getColumnIndex("livello")),
                            cursor.getInt(cursor.getColumnIndex("ordine")),
                            cursor.getInt(cursor.getColumnIndex("sindaco")),
                            cursor.getString(cursor.getColumnIndex("tipo_citta")),
                            cursor.getInt(cursor.getColumnIndex("influenza")),
                            cursor.getInt(cursor.getColumnIndex("difese_integrita")),
                            cursor.getInt(cursor.getColumnIndex("difese_livello")),
                            cursor.getInt(cursor.getColumnIndex("stato")),
                            cursor.getInt(cursor.getColumnIndex("piano_accumulo")),
                            cursor.getInt(cursor.getColumnIndex("storica")),
                            cursor.getInt(cursor.getColumnIndex("obiettivo")),
                            cursor.getInt(cursor.getColumnIndex("spia")),
                            cursor.getInt(cursor.getColumnIndex("danni_assedio_per_turno")),
                            cursor.getInt(cursor.getColumnIndex("parametro_1")),
                            cursor.getInt(cursor.getColumnIndex("parametro_2")),
                            cursor.getInt(cursor.getColumnIndex("parametro_3"))
                    );

                    arrayListCitta.add(datiCitta);

                } while (cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception ex){
            ex.getMessage();
        }finally {
            if(mainActivity==null){
                sqLiteDatabase.close();
            }
        }
        for(DatiCitta citta: arrayListCitta){
            if(citta.spia!=0){
                // Same de-duplication as for mayors: a spy id set on several cities is listed
                // once, at the position of its highest-level city.
                if(!listaIdSpie.contains(citta.spia)){
                    listaIdSpie.add(citta.spia);
                }
            }
        }

        return listaIdSpie;
    }

    /**
     * Lists the faction's cities that are not in the siege state, across all acts. Rebelled cities
     * are kept, unlike in the low-value lists.
     */
    public static ArrayList<DatiCitta> getListaCittaNonAssediateByFazione(int idfazione, Context ctx){
        DataBaseBOT db;
        MainActivity mainActivity = MainActivity.getInstance();
        if(mainActivity!=null){
            db=MainActivity.getInstance().getDb();
        }else {
            db=  new DataBaseBOT(ctx);
        }

        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        ArrayList<DatiCitta> arrayListCitta = new ArrayList<>();

        try {
            String query = " SELECT *  FROM TB_Dati_Citta WHERE fazione="+String.valueOf(idfazione)+" AND stato <> "+String.valueOf(Parametri.CITTA_STATO_SOTTO_ASSEDIO());

            Log.e("DATABASEBOT_LOG", query);
            Cursor cursor = sqLiteDatabase.rawQuery(query,null);
            if (cursor.moveToFirst()) {
                do {

                    DatiCitta datiCitta = new DatiCitta(
                            cursor.getInt(cursor.getColumnIndex("id")),
                            cursor.getInt(cursor.getColumnIndex("num_atto")),
                            cursor.getString(cursor.getColumnIndex("nome")),
                            cursor.getInt(cursor.getColumnIndex("regione")),
                            cursor.getInt(cursor.getColumnIndex("fazione")),
                            cursor.getInt(cursor.getColumnIndex("livello")),
                            cursor.getInt(cursor.getColumnIndex("ordine")),
                            cursor.getInt(cursor.getColumnIndex("sindaco")),
                            cursor.getString(cursor.getColumnIndex("tipo_citta")),
                            cursor.getInt(cursor.getColumnIndex("influenza")),
                            cursor.getInt(cursor.getColumnIndex("difese_integrita")),
                            cursor.getInt(cursor.getColumnIndex("difese_livello")),
                            cursor.getInt(cursor.getColumnIndex("stato")),
                            cursor.getInt(cursor.getColumnIndex("piano_accumulo")),
                            cursor.getInt(cursor.getColumnIndex("storica")),
                            cursor.getInt(cursor.getColumnIndex("obiettivo")),
                            cursor.getInt(cursor.getColumnIndex("spia")),
                            cursor.getInt(cursor.getColumnIndex("danni_assedio_per_turno")),
                            cursor.getInt(cursor.getColumnIndex("parametro_1")),
                            cursor.getInt(cursor.getColumnIndex("parametro_2")),
                            cursor.getInt(cursor.getColumnIndex("parametro_3"))
                    );

                    arrayListCitta.add(datiCitta);

                } while (cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception ex){
            ex.getMessage();
        }finally {
            if(mainActivity==null){
                sqLiteDatabase.close();
            }
        }

        return arrayListCitta;
    }

    /**
     * Lists the cities of one act, not under siege, that the defection rule selects, highest
     * livello first.
     */
    public static ArrayList<DatiCitta> getListaCittaNonAssediateCheDefezionano(boolean filofazione, int idatto, Context ctx){
        DataBaseBOT db;
        MainActivity mainActivity = MainActivity.getInstance();
        if(mainActivity!=null){
            db=MainActivity.getInstance().getDb();
        }else {
            db=  new DataBaseBOT(ctx);
        }

        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        ArrayList<DatiCitta> arrayListCitta = new ArrayList<>();
        String query = "";

        try {
            //tutte le citta influenzabili, in base al filo fazione
            query = " SELECT * FROM TB_Dati_Citta WHERE influenza<=0 "+" AND stato <> "+String.valueOf(Parametri.CITTA_STATO_SOTTO_ASSEDIO()) + " AND num_atto = "+String.valueOf(idatto)+" AND fazione = 0 ORDER BY livello DESC";
            if(filofazione){
                query = " SELECT * FROM TB_Dati_Citta WHERE influenza>=100 "+" AND stato <> "+String.valueOf(Parametri.CITTA_STATO_SOTTO_ASSEDIO()) + " AND num_atto = "+String.valueOf(idatto)+" AND fazione <> 0 ORDER BY livello DESC";
            }

            Log.e("DATABASEBOT_LOG", query);
            Cursor cursor = sqLiteDatabase.rawQuery(query,null);
            if (cursor.moveToFirst()) {
                do {

                    DatiCitta datiCitta = new DatiCitta(
                            cursor.getInt(cursor.getColumnIndex("id")),
                            cursor.getInt(cursor.getColumnIndex("num_atto")),
                            cursor.getString(cursor.getColumnIndex("nome")),
                            cursor.getInt(cursor.getColumnIndex("regione")),
                            cursor.getInt(cursor.getColumnIndex("fazione")),
                            cursor.getInt(cursor.getColumnIndex("livello")),
                            cursor.getInt(cursor.getColumnIndex("ordine")),
                            cursor.getInt(cursor.getColumnIndex("sindaco")),
                            cursor.getString(cursor.getColumnIndex("tipo_citta")),
                            cursor.getInt(cursor.getColumnIndex("influenza")),
                            cursor.getInt(cursor.getColumnIndex("difese_integrita")),
                            cursor.getInt(cursor.getColumnIndex("difese_livello")),
                            cursor.getInt(cursor.getColumnIndex("stato")),
                            cursor.getInt(cursor.getColumnIndex("piano_accumulo")),
                            cursor.getInt(cursor.getColumnIndex("storica")),
                            cursor.getInt(cursor.getColumnIndex("obiettivo")),
                            cursor.getInt(cursor.getColumnIndex("spia")),
                            cursor.getInt(cursor.getColumnIndex("danni_assedio_per_turno")),
                            cursor.getInt(cursor.getColumnIndex("parametro_1")),
                            cursor.getInt(cursor.getColumnIndex("parametro_2")),
                            cursor.getInt(cursor.getColumnIndex("parametro_3"))
                    );

                    arrayListCitta.add(datiCitta);

                } while (cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception ex){
            ex.getMessage();
        }finally {
            sqLiteDatabase.close();
        }

        return arrayListCitta;
    }
    /**
     * Loads the cities of one region in an act (idregione 0 means the whole act). Each city is
     * kept or dropped according to the state of the faction that holds it, and the result is
     * sorted by name.
     */
    public static ArrayList<DatiCitta> getListaCittaByRelazioneConFazione(int idregione, int idatto, boolean ostili, Context ctx){  //se ostili = false, mi vengono restituite anche le piu amiche
        DataBaseBOT db;
        MainActivity mainActivity = MainActivity.getInstance();
        if(mainActivity!=null){
            db=MainActivity.getInstance().getDb();
        }else {
            db=  new DataBaseBOT(ctx);
        }

        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        ArrayList<DatiCitta> arrayListCitta = new ArrayList<>();
        ArrayList<DatiCitta> arrayListCittaRiordinate = new ArrayList<>();

        try {
            String query = " SELECT * FROM TB_Dati_Citta WHERE regione="+String.valueOf(idregione)+" AND num_atto = "+String.valueOf(idatto)+" ORDER BY livello DESC ";
            if(idregione == 0){
                query =  " SELECT * FROM TB_Dati_Citta WHERE num_atto = "+String.valueOf(idatto)+" ORDER BY livello DESC ";
            }

            Log.e("DATABASEBOT_LOG", query);
            Cursor cursor = sqLiteDatabase.rawQuery(query,null);
            if (cursor.moveToFirst()) {
                do {

                    DatiCitta datiCitta = new DatiCitta(
                            cursor.getInt(cursor.getColumnIndex("id")),
                            cursor.getInt(cursor.getColumnIndex("num_atto")),
                            cursor.getString(cursor.getColumnIndex("nome")),
                            cursor.getInt(cursor.getColumnIndex("regione")),
                            cursor.getInt(cursor.getColumnIndex("fazione")),
                            cursor.getInt(cursor.getColumnIndex("livello")),
                            cursor.getInt(cursor.getColumnIndex("ordine")),
                            cursor.getInt(cursor.getColumnIndex("sindaco")),
                            cursor.getString(cursor.getColumnIndex("tipo_citta")),
                            cursor.getInt(cursor.getColumnIndex("influenza")),
                            cursor.getInt(cursor.getColumnIndex("difese_integrita")),
                            cursor.getInt(cursor.getColumnIndex("difese_livello")),
                            cursor.getInt(cursor.getColumnIndex("stato")),
                            cursor.getInt(cursor.getColumnIndex("piano_accumulo")),
                            cursor.getInt(cursor.getColumnIndex("storica")),
                            cursor.getInt(cursor.getColumnIndex("obiettivo")),
                            cursor.getInt(cursor.getColumnIndex("spia")),
                            cursor.getInt(cursor.getColumnIndex("danni_assedio_per_turno")),
                            cursor.getInt(cursor.getColumnIndex("parametro_1")),
                            cursor.getInt(cursor.getColumnIndex("parametro_2")),
                            cursor.getInt(cursor.getColumnIndex("parametro_3"))
                    );

                    arrayListCitta.add(datiCitta);

                } while (cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception ex){
            ex.getMessage();
        }finally {
            sqLiteDatabase.close();
        }
        for(DatiCitta citta: arrayListCitta){
            // Each city triggers its own DatiFazione lookup, so N cities cost N further reads
            // after the connection here has been closed.
            DatiFazione fazione = DatiFazione.getFazioneByID(citta.fazione, ctx);
            boolean aggiungere = false;
            if(ostili){
                // In hostile mode a city is kept only when its faction's stato equals
                // Parametri.STATO_GUERRA.
                if(fazione.stato==Parametri.STATO_GUERRA()){
                    aggiungere = true;
                }
            }else{
                // Otherwise a city is kept when its faction is in the defeat state or the
                // looked-up faction's Id is 0, so faction-0 cities are kept whatever their state.
                if(fazione.stato==Parametri.STATO_SCONFITTA() ||  fazione.Id==0){
                    //se è ribelle, o rivale, la aggiungo
                    aggiungere = true;
                }
            }
            if(aggiungere){
                arrayListCittaRiordinate.add(citta);
            }

        }
        // This sort replaces the SQL livello ordering, so callers get the cities in alphabetical
        // order.
        Collections.sort(arrayListCittaRiordinate, new DatiCitta.cittaComparator_NOME()); //ordino per nome citta
        return arrayListCittaRiordinate;
    }
    /**
     * Lists the cities of one act that are in the rebelled state, highest livello first.
     */
    public static ArrayList<DatiCitta> getListaCittaRibellate(int idatto, Context ctx){
        DataBaseBOT db;
        MainActivity mainActivity = MainActivity.getInstance();
        if(mainActivity!=null){
            db=MainActivity.getInstance().getDb();
        }else {
            db=  new DataBaseBOT(ctx);
        }

        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        ArrayList<DatiCitta> arrayListCitta = new ArrayList<>();

        try {
            String query = " SELECT *  FROM TB_Dati_Citta WHERE stato="+String.valueOf(Parametri.CITTA_STATO_RIBELLATA())+" AND num_atto = "+String.valueOf(idatto)+" ORDER BY livello DESC";

            Log.e("DATABASEBOT_LOG", query);
            Cursor cursor = sqLiteDatabase.rawQuery(query,null);
            if (cursor.moveToFirst()) {
                do {

                    DatiCitta datiCitta = new DatiCitta(
                            cursor.getInt(cursor.getColumnIndex("id")),
                            cursor.getInt(cursor.getColumnIndex("num_atto")),
                            cursor.getString(cursor.getColumnIndex("nome")),
                            cursor.getInt(cursor.getColumnIndex("regione")),
                            cursor.getInt(cursor.getColumnIndex("fazione")),
                            cursor.getInt(cursor.getColumnIndex("livello")),
                            cursor.getInt(cursor.getColumnIndex("ordine")),
                            cursor.getInt(cursor.getColumnIndex("sindaco")),
                            cursor.getString(cursor.getColumnIndex("tipo_citta")),
                            cursor.getInt(cursor.getColumnIndex("influenza")),
                            cursor.getInt(cursor.getColumnIndex("difese_integrita")),
                            cursor.getInt(cursor.getColumnIndex("difese_livello")),
                            cursor.getInt(cursor.getColumnIndex("stato")),
                            cursor.getInt(cursor.getColumnIndex("piano_accumulo")),
                            cursor.getInt(cursor.getColumnIndex("storica")),
                            cursor.getInt(cursor.getColumnIndex("obiettivo")),
                            cursor.getInt(cursor.getColumnIndex("spia")),
                            cursor.getInt(cursor.getColumnIndex("danni_assedio_per_turno")),
                            cursor.getInt(cursor.getColumnIndex("parametro_1")),
                            cursor.getInt(cursor.getColumnIndex("parametro_2")),
                            cursor.getInt(cursor.getColumnIndex("parametro_3"))
                    );

                    arrayListCitta.add(datiCitta);

                } while (cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception ex){
            ex.getMessage();
        }finally {
            // The connection is closed whatever the helper's origin, the same as in the other
            // readers that close unconditionally.
            sqLiteDatabase.close();
        }

        return arrayListCitta;
    }
}
