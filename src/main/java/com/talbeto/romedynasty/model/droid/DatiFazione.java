/*
 * Holds one row of TB_Dati_Fazione as a mutable record and provides the static routines that seed,
 * read, rank and retire those rows. Every database reader follows the same pattern: it borrows the
 * DataBaseBOT owned by MainActivity when one exists, otherwise opens its own and closes it in
 * finally, runs a concatenated SELECT, and copies each cursor row into a DatiFazione built with
 * the computing constructor before overwriting the derived scores with the stored ones. The
 * ranking readers then replace the stored city, culture, accord and military figures with fresh
 * values from DatiCitta, FazioneIntesaDiplomatica and DatiEsercito, and sort with the nested
 * comparators. Id 0 is the player's faction and id 99 is the fallback faction that several queries
 * exclude. soggiogaFazione reads a faction through getFazioneByID, clears its cities, armies and
 * ambassador, and only then marks it defeated.
 */
package com.talbeto.romedynasty.model.droid;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.talbeto.romedynasty.MainActivity;
import com.talbeto.romedynasty.Parametri;
import com.talbeto.romedynasty.R;
import com.talbeto.romedynasty.appSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

public class DatiFazione {    
	/**
	 * Row key. 0 is the player's faction and 99 the fallback faction built by the Context
	 * constructor; most queries below filter on exactly these two values.
	 */
	public int		Id;
	public String	dinastia;
	public String	nome;
	/**
	 * A faction counts as active in act n when atto_attivazione <= n < atto_disattivazione, so the
	 * values 1 and 2 make it active in act 1 only.
	 */
	public int		atto_attivazione;
	public int		atto_disattivazione;
	/**
	 * Kept as the comma-separated text that generaFazioni stores, for example "4, 6, 7, 8";
	 * nothing in this class splits or parses it.
	 */
	public String		regioni_attivita;
	public int		politica_estera;
	public int		temperamento;
	/**
	 * Derived from the traits by the 12-argument constructor, but every reader overwrites it with
	 * the stored column, so the stored value wins over the formula.
	 */
	public int		punti_conquista;
	public int		punti_influenza;	
	public int		mod_conquista;
	public int		mod_influenza;		
	public int		liv_sfida;
	/**
	 * Compared with Parametri.STATO_SCONFITTA, STATO_GUERRA and STATO_ALLEANZA by the queries;
	 * generaFazioni seeds 1 for every faction except 99, which gets 0.
	 */
	public int		stato;
	/**
	 * Filled from FazioneIntesaDiplomatica.punteggio by getFazioneByID and getFazioneByRegione;
	 * the other readers return the stored punteggio_intesa column unchanged.
	 */
	public int		punteggioIntesa;
	/**
	 * Truncated integer percentage of this faction's total army size over the total of all armies
	 * in the chosen region, while dimensione_esercito holds the raw total.
	 */
	public int  	presenza_militare;	
	public int  	dimensione_esercito;
	public int  	stemma;
	public int  	colore;	
	public int  	missione;
	/**
	 * 0 means no ambassador. A nonzero value is an id that getListaIDAmbasciatoriAttuali collects
	 * and that soggiogaFazione releases.
	 */
	public int  	ambasciatore;
    /**
     * This field and conversioneCulturale are elements 0 and 1 of the array returned by
     * DatiCitta.getDatiCittaByFazione, and percCittaControllate is this count over the region's
     * total, truncated.
     */
    public int  	numCittaControllate;
    public int  	percCittaControllate;
    public int  	conversioneCulturale; 
    
	/**
	 * The three generic parameters start at 0 in both constructors and are otherwise only copied
	 * to and from the parametro_1..3 columns.
	 */
	public int  parametro1;
	public int  parametro2;
	public int  parametro3;

	/**
	 * The parameter order is level, temperament, foreign policy, which is not the field order.
	 * Every reader passes liv_sfida, temperamento, politica_estera in that order, and
	 * generaFazioni's header comment lists them the same way, so swapping two arguments would
	 * change the derived scores.
	 */
	public DatiFazione(int id,String dina,String nom,int attoAtt,int attoDis,String reg, int liv_sfi,int temp,int pol_est,int sta,int stemm, int colo){
		this.Id=id;
		this.dinastia=dina;
		this.nome=nom;
		this.atto_attivazione=attoAtt;
		this.atto_disattivazione=attoDis;
		this.regioni_attivita=reg;
		this.politica_estera=pol_est;
		this.temperamento=temp;
		this.liv_sfida=liv_sfi;
		this.stato=sta;	
		this.stemma=stemm;	
		this.colore=colo;		
		this.missione=0;		
		this.ambasciatore=0;		
		this.parametro1=0;
		this.parametro2=0;	
		this.parametro3=0;				
		// Conquest grows with all three traits: Barca, seeded with 3,3,3, gets 100*3 + 100*3 +
		// 100*3 = 900.
		this.punti_conquista=(100*this.politica_estera)+(100*this.temperamento)+(100*this.liv_sfida);
		// Temperament and foreign policy are mirrored around 4, so high values raise conquest but
		// lower influence; for the seeded range 1..3 the mirrored values also lie in 1..3.
		int inversioneTemperamento=4-this.temperamento;
		int inversioneEsteri=4-this.politica_estera;		
		// Barca gets 100*1 + 100*1 + 100*3 = 500 influence. A 1,1,1 faction such as Pentri gets
		// 300 conquest and 300 + 300 + 100 = 700 influence.
		this.punti_influenza=(100*inversioneEsteri)+(100*inversioneTemperamento)+(100*this.liv_sfida);	
		// The modifiers are the same sums scaled by 10 instead of 100, so Barca gets 90 for
		// conquest and 50 for influence.
		this.mod_conquista=(10*this.politica_estera)+(10*this.temperamento)+(10*this.liv_sfida);
		this.mod_influenza=(10*inversioneEsteri)+(10*inversioneTemperamento)+(10*this.liv_sfida);		
	}

	/**
	 * Builds the fallback faction 99 from string resources without touching the database;
	 * getFazioneByID returns it when no row matches. Its traits are 2,2,2, but the scores are
	 * fixed at 450 and 45, whereas the other constructor, which generaFazioni uses for the stored
	 * row 99, computes 600 and 60 for the same traits.
	 */
	public DatiFazione(Context context){
		this.Id=99;
		this.dinastia=context.getString(R.string.mng_loc_fazione_dinastia_nome_99);
		this.nome=context.getString(R.string.mng_loc_fazione_nome_99);
		this.atto_attivazione=1;
		this.atto_disattivazione=100;
		this.regioni_attivita="1";
		this.politica_estera=2;
		this.temperamento=2;
		this.liv_sfida=2;
		this.stato=Parametri.STATO_GUERRA();	
		this.stemma=99;	
		this.colore=9;		
		this.missione=0;		
		this.ambasciatore=0;		
		this.parametro1=0;
		this.parametro2=0;	
		this.parametro3=0;				
		this.punti_conquista=450;
		this.punti_influenza=450;	
		this.mod_conquista=45;
		this.mod_influenza=45;		
	}

	/**
	 * Shuffles the list in place and returns the same list object. Walking n down from the size,
	 * it picks k in 0..n-1 and swaps that element into slot n-1, which is then never touched
	 * again. Lists of size 0 or 1 skip the loop and come back unchanged.
	 */
	public static ArrayList<DatiFazione> ShuffleListFazioni(ArrayList<DatiFazione> list) {
		int n = list.size();		
		Random random = new Random();
		while (n > 1) {
			// nextInt(n) already lies in 0..n-1, so the modulo leaves k as it is. k is picked
			// before n is decremented, so it can equal the slot being filled, and the element may
			// then stay where it is.
			int k = (random.nextInt(n)) % n;
			n--;
			DatiFazione temp = list.get(k);
			list.set(k,list.get(n));
			list.set(n, temp);

		}
		return list;
	}	

	/**
	 * Returns {min, max}. max is fixed at 6 and min is liv_sfida - 1 + temperamento, so level 3
	 * with temperament 3 gives {5, 6} and level 1 with temperament 1 gives {1, 6}. With the seeded
	 * traits of at most 3, min never exceeds 5.
	 */
	public static int[] calcolaLivelloMinMaxEsercito(DatiFazione fazione){
		int min=fazione.liv_sfida-1+fazione.temperamento;
		int max=6;
		int[] risultato={min,max};
		return risultato;
	}

	/**
	 * Returns {min, max} for a number of armies. min is the sum of the three traits minus 2, and
	 * max is that sum plus a third of the city levels totalled by
	 * DatiCitta.getTotaleLivelliCittaByFazione, using integer division.
	 */
	public static int[] calcolaMinMaxNumEserciti(DatiFazione fazione,Context context) {
		int min=0;
		int max=0;
		int totLivelliCittaControllate=DatiCitta.getTotaleLivelliCittaByFazione(fazione.Id, context);		
		int contLivelli=fazione.politica_estera+ fazione.temperamento+fazione.liv_sfida;
		min=contLivelli-2;
		// Worked example: traits 2,2,2 and 10 city levels give min 4 and max 6 + 10/3 = 9; with 2
		// levels max stays 6, because 2/3 is 0.
		max=contLivelli+(totLivelliCittaControllate/3);
		int[] risultato={min,max};
		return risultato;
	}	

	//Controlla se la fazione del giocatore (id=0) esiste nella tabella di database
	public static boolean checkEsistenzaFazioneGiocatore(Context context){
		// The DataBaseBOT held by MainActivity is shared and left open. Only when no activity
		// instance exists is a separate helper created, and only in that case is its database
		// closed in finally. Every reader in this class repeats this rule.
		MainActivity mainActivity = MainActivity.getInstance();
		DataBaseBOT db;	
		if (mainActivity != null)
			db = mainActivity.getDb();
		else
			db = new DataBaseBOT(context);	
		SQLiteDatabase database = db.getReadableDb();		

		boolean risultato=false;		  		
		int IDGiocatore=0;		

		try {
			// Looks up the player's row, id 0. The loop only confirms the id returned, so the
			// result is true exactly when such a row exists, and any exception during the query
			// leaves it false.
			String MY_QUERY = " SELECT *  FROM TB_Dati_Fazione WHERE id="+String.valueOf(IDGiocatore);
			Log.e("DATABASEBOT_LOG", MY_QUERY);
			Cursor cursor = database.rawQuery(MY_QUERY, null);
			if (cursor.moveToFirst()) {
				do {
					int id = cursor.getInt(cursor.getColumnIndex("id"));
					if(id==IDGiocatore){
						risultato=true;
					}		  			  

				} while (cursor.moveToNext());
			}
			cursor.close();			
		}catch (Exception e) {e.getMessage();}
		finally {	
			if (mainActivity == null)
				database.close();			
		}
		return risultato;		
	}	

	//Genera le fazioni a seconda del numero passato (1-5): ogni valore inserisce un gruppo diverso di fazioni
	public static void generaFazioni(int tipoPartita,Context context){		
		// tipoPartita selects one batch of rows, and each call inserts only that batch, so all
		// five groups are present only after a call for each value. The heraldry and surname the
		// player chose are read from appSettings first; the surname becomes the player's dynasty
		// in batch 1.
		MainActivity mainActivity = MainActivity.getInstance();
		DataBaseBOT db;	
		if (mainActivity != null)
			db = mainActivity.getDb();
		else
			db = new DataBaseBOT(context);

		int giocatore_araldica= appSettings.getset_integer(context,"Dinastia_Araldica",0,false,0);
		String giocatore_cognome= appSettings.getset_stringa(context,"Dinastia_Cognome","",false,"");
		//genero 28 araldiche casuali diverse da quella del giocatore
		int numeroDinastie=28;
		ArrayList<Integer> idRandom= new ArrayList<Integer>();	
		int maxAraldicaPossibile=30;
		while (idRandom.size()<numeroDinastie) {
			int valoreRandom=Utility.getNumero(1, maxAraldicaPossibile);		         
			if (!idRandom.contains(valoreRandom)&&valoreRandom!=giocatore_araldica) {				
				idRandom.add(valoreRandom);
			}				         
		}	

		// Each batch gives its factions the act in which they appear: 1 for batch 1, 2 for batch
		// 2, 3 for batch 3 and 4 for batches 4 and 5. The act filters in the readers therefore
		// show them only from that act on.
		switch (tipoPartita) {
		case 1:		
			// Id, dinastia, nome, Atto, FineAtto, Regioni, Liv., Temperamento, PoliticaEst, Stato, Stemma, Colore
			db.inserisciDatiFazione(new DatiFazione(99,context.getString(R.string.mng_loc_fazione_dinastia_nome_99),context.getString(R.string.mng_loc_fazione_nome_99),1,100,"1",2,2,2,0,99,9));
			// The player's row takes id 0, stemma 0 and colore 0, level 3 and traits 2,2, giving
			// 100*2 + 100*2 + 100*3 = 700 for both conquest and influence. Only batch 1 inserts
			// this row and the id-99 row, which other methods here look up or filter out by id.
			db.inserisciDatiFazione(new DatiFazione(0,giocatore_cognome,context.getString(R.string.mng_loc_fazione_nome_0),1,100,"1",3,2,2,1,0,0));
			// Tarquinius has atto_disattivazione 2, so it is active only in act 1. From act 2 on
			// it comes back only through the second branch of getListaFazioniDaSconfiggereByAtto.
			db.inserisciDatiFazione(new DatiFazione(2,"Tarquinius",context.getString(R.string.mng_loc_fazione_nome_2),1,2,"1",2,2,2,1,2,2));
			// Barca is active in acts 1 and 2, and its region list holds four entries. Its 3,3,3
			// traits produce the largest conquest score of the batch.
			db.inserisciDatiFazione(new DatiFazione(3,"Barca",context.getString(R.string.mng_loc_fazione_nome_3),1,3,"4, 6, 7, 8",3,3,3,1,3,3));
			db.inserisciDatiFazione(new DatiFazione(4,"Pentri",context.getString(R.string.mng_loc_fazione_nome_4),1,2,"1",1,1,1,1,4,4));
			db.inserisciDatiFazione(new DatiFazione(5,"Ueneti",context.getString(R.string.mng_loc_fazione_nome_5),1,2,"1",1,1,1,1,5,5));
			db.inserisciDatiFazione(new DatiFazione(6,"Luni",context.getString(R.string.mng_loc_fazione_nome_6),1,2,"1",1,1,1,1,6,6));
			db.inserisciDatiFazione(new DatiFazione(7,"Dionysius",context.getString(R.string.mng_loc_fazione_nome_7),1,2,"1",1,1,2,1,7,1));
			db.inserisciDatiFazione(new DatiFazione(8,"Arverni",context.getString(R.string.mng_loc_fazione_nome_8),1,6,"5, 13, 14, 36",3,3,3,1,8,7));
			break;
		case 2:	
			db.inserisciDatiFazione(new DatiFazione(1,"Alcmaeonidae",context.getString(R.string.mng_loc_fazione_nome_1),2,6,"2, 12, 42",1,2,2,1,1,1));
			db.inserisciDatiFazione(new DatiFazione(9,"Aeacidae",context.getString(R.string.mng_loc_fazione_nome_9),2,3,"10",2,2,3,1,9,5));
			db.inserisciDatiFazione(new DatiFazione(11,"Antigonid",context.getString(R.string.mng_loc_fazione_nome_11),2,3,"11",3,2,3,1,11,2));
			db.inserisciDatiFazione(new DatiFazione(10,"Hallstatt",context.getString(R.string.mng_loc_fazione_nome_10),2,3,"9, 39",2,2,1,1,10,6));
			break;	
		case 3:	
			db.inserisciDatiFazione(new DatiFazione(12,"Seuthes",context.getString(R.string.mng_loc_fazione_nome_12),3,4,"15, 16",2,2,2,1,12,3));
			db.inserisciDatiFazione(new DatiFazione(13,"Apion",context.getString(R.string.mng_loc_fazione_nome_13),3,4,"17",1,1,1,1,13,5));
			db.inserisciDatiFazione(new DatiFazione(14,"Attalid",context.getString(R.string.mng_loc_fazione_nome_14),3,4,"18, 20, 21",3,3,3,1,14,6));
			db.inserisciDatiFazione(new DatiFazione(15,"Mithridatic",context.getString(R.string.mng_loc_fazione_nome_15),3,5,"19, 20, 22, 29",3,3,3,1,15,2));
			db.inserisciDatiFazione(new DatiFazione(16,"Seleucidae",context.getString(R.string.mng_loc_fazione_nome_16),3,4,"23",1,1,1,1,16,4));
			break;	

		case 4:	
			db.inserisciDatiFazione(new DatiFazione(19,"Eruandid",context.getString(R.string.mng_loc_fazione_nome_19),4,5,"30",2,1,1,1,19,1));
			db.inserisciDatiFazione(new DatiFazione(17,"Pellendones",context.getString(R.string.mng_loc_fazione_nome_17),4,5,"24, 25",2,2,2,1,17,3));
			db.inserisciDatiFazione(new DatiFazione(20,"Ptolemaic",context.getString(R.string.mng_loc_fazione_nome_20),4,5,"31",1,2,2,1,20,6));
			db.inserisciDatiFazione(new DatiFazione(21,"Nabateans",context.getString(R.string.mng_loc_fazione_nome_21),4,5,"32, 33",2,2,1,1,21,7));
			db.inserisciDatiFazione(new DatiFazione(18,"Cimbri",context.getString(R.string.mng_loc_fazione_nome_18),4,6,"26, 27, 28, 37, 38",3,3,3,1,18,5));
			break;
			
		case 5:	
			db.inserisciDatiFazione(new DatiFazione(22,"Bocco",context.getString(R.string.mng_loc_fazione_nome_22),4,6,"34, 35",3,2,2,1,22,3));
			db.inserisciDatiFazione(new DatiFazione(23,"Bessi",context.getString(R.string.mng_loc_fazione_nome_23),4,6,"40, 41",3,2,2,1,23,2));
			db.inserisciDatiFazione(new DatiFazione(24,"Arsacid",context.getString(R.string.mng_loc_fazione_nome_24),4,6,"43, 44",2,2,3,1,24,4));
			break;
		// Any other value inserts nothing and raises no error.
		default:
			break;
		}
	}

	/**
	 * Reads the row with the given id, then overwrites its city, culture, percentage, accord and
	 * military figures with values recomputed over region 0. Without a matching row it returns the
	 * in-memory faction 99 from the Context constructor, which is never written to the table by
	 * this call.
	 */
	public static DatiFazione getFazioneByID(int ID_Fazione,Context context){

		MainActivity mainActivity = MainActivity.getInstance();
		DataBaseBOT db;	
		if (mainActivity != null)
			db = mainActivity.getDb();
		else
			db = new DataBaseBOT(context);		
		SQLiteDatabase database = db.getReadableDb();
		ArrayList<DatiFazione> lista=new ArrayList<DatiFazione>();		    		

		try {
			// The id is concatenated as an int, so the query text is always a single numeric
			// comparison.
			String MY_QUERY = " SELECT *  FROM TB_Dati_Fazione WHERE id="+String.valueOf(ID_Fazione);
			Log.e("DATABASEBOT_LOG", MY_QUERY);
			Cursor cursor = database.rawQuery(MY_QUERY, null);
			if (cursor.moveToFirst()) {
				do {

					int Id = cursor.getInt(cursor.getColumnIndex("id"));
					String nome = cursor.getString(cursor.getColumnIndex("nome"));
					int atto_attivazione = cursor.getInt(cursor.getColumnIndex("atto_attivazione"));
					int atto_disattivazione = cursor.getInt(cursor.getColumnIndex("atto_disattivazione"));
					String regioni_attivita = cursor.getString(cursor.getColumnIndex("regioni_attivita"));
					int stato = cursor.getInt(cursor.getColumnIndex("stato"));
					int presenza_militare=cursor.getInt(cursor.getColumnIndex("presenza_militare"));
					int dimensione_esercito = cursor.getInt(cursor.getColumnIndex("dimensione_esercito"));
					int stemma=cursor.getInt(cursor.getColumnIndex("stemma"));
					int colore= cursor.getInt(cursor.getColumnIndex("colore"));
					int missione= cursor.getInt(cursor.getColumnIndex("missione"));
					int ambasciatore= cursor.getInt(cursor.getColumnIndex("ambasciatore"));		
					int politica_estera= cursor.getInt(cursor.getColumnIndex("politica_estera"));	
					int temperamento= cursor.getInt(cursor.getColumnIndex("temperamento"));	
					int punti_conquista= cursor.getInt(cursor.getColumnIndex("punti_conquista"));	
					int punti_influenza= cursor.getInt(cursor.getColumnIndex("punti_influenza"));	
					int mod_conquista= cursor.getInt(cursor.getColumnIndex("mod_conquista"));	
					int mod_influenza= cursor.getInt(cursor.getColumnIndex("mod_influenza"));	
					int liv_sfida= cursor.getInt(cursor.getColumnIndex("liv_sfida"));
					int punteggio_intesa= cursor.getInt(cursor.getColumnIndex("punteggio_intesa"));
					int num_citta_controllate= cursor.getInt(cursor.getColumnIndex("num_citta_controllate"));
					int perc_citta_controllate= cursor.getInt(cursor.getColumnIndex("perc_citta_controllate"));
					int conversione_culturale= cursor.getInt(cursor.getColumnIndex("conversione_culturale"));
					String dinastia = cursor.getString(cursor.getColumnIndex("dinastia"));
					int parametro_1= cursor.getInt(cursor.getColumnIndex("parametro_1"));
					int parametro_2= cursor.getInt(cursor.getColumnIndex("parametro_2"));
					int parametro_3= cursor.getInt(cursor.getColumnIndex("parametro_3"));

					//dichiaro il nuovo oggetto
					DatiFazione item=new DatiFazione(Id,dinastia,nome,atto_attivazione,atto_disattivazione,regioni_attivita,liv_sfida,temperamento,politica_estera, stato,stemma,colore);	
					//lo incremento con i dati mancanti facendo in modo di restituire tutti i dati relativi all'oggetto richiesto
					item.presenza_militare=presenza_militare;
					item.dimensione_esercito=dimensione_esercito;
					item.missione=missione;
					item.ambasciatore=ambasciatore;
					// These assignments replace the scores the constructor just computed from the
					// traits, so the returned object carries the stored values.
					item.punti_conquista=punti_conquista;
					item.punti_influenza=punti_influenza;
					item.mod_conquista=mod_conquista;
					item.mod_influenza=mod_influenza;	
					item.punteggioIntesa=punteggio_intesa;	
					item.numCittaControllate=num_citta_controllate;	
					item.percCittaControllate=perc_citta_controllate;					
					item.conversioneCulturale=conversione_culturale;
					item.parametro1=parametro_1;
					item.parametro2=parametro_2;
					item.parametro3=parametro_3;

					// Every matching row is collected, but only the first one is used afterwards.
					lista.add(item);

				} while (cursor.moveToNext());
			}
			cursor.close();			
		} catch (Exception e) { e.getMessage(); } finally {
			if (mainActivity == null)
				database.close();
		}


		// When several rows share the id, only the first returned by the cursor is enriched and
		// returned.
		if (lista.size()>0) {
			DatiFazione fazione=lista.get(0);
			// Element 0 of the DatiCitta array is taken as the city count and element 1 as the
			// culture value, both over region 0.
			int[] datiCittaControllate=DatiCitta.getDatiCittaByFazione(lista.get(0).Id,0,context);
			fazione.numCittaControllate=datiCittaControllate[0];
			fazione.conversioneCulturale=datiCittaControllate[1];
			int numTotaleCitta=DatiCitta.getNumCittaByRegione(0,context);
			// The percentage is truncated by the int cast: 7 cities out of 30 give 23.33 and store
			// 23. With a total of 0 and a count of 0 the double division yields NaN, which the
			// cast turns into 0.
			double datoPercFazioneControllate =((double)datiCittaControllate[0]/numTotaleCitta)*100;	
			fazione.percCittaControllate=(int)datoPercFazioneControllate;
			// The accord score comes from a FazioneIntesaDiplomatica built for faction 0 and this
			// faction with its current stato, and it replaces the stored punteggio_intesa.
			FazioneIntesaDiplomatica intesa = new FazioneIntesaDiplomatica(0, fazione.Id, fazione.stato,context);  	
			fazione.punteggioIntesa = intesa.punteggio;
			//aggiungo i dati militari alla fazione
        	int presenzaTotaleMilitare=DatiEsercito.calcolaDimensioneTotaleEsercitoByFazione(lista.get(0).Id,0,context);
        	int presenzaTotaleMilitareGioco= DatiEsercito.calcolaDimensioneTotaleEserciti(0,context);
        	// The military share of all armies is truncated: an army size of 12 out of 80 gives
        	// 15.0 and stores 15, while dimensione_esercito keeps the raw 12.
        	double datoPercFazioneMilitare =  ((double)presenzaTotaleMilitare/presenzaTotaleMilitareGioco)*100;	
        	fazione.presenza_militare=(int)datoPercFazioneMilitare;	          	
        	fazione.dimensione_esercito=presenzaTotaleMilitare;    	   			    	
			return fazione;	
		}
		else
			return new DatiFazione(context);		  		 
	}	

	//restituisce l'id della prima fazione attiva ordinata per conversione culturale (99 se non ce ne sono)
	public static int getFazioneByPiuBassaInfluenzaCulturale(Atto attoCorrente,Context context) {		
		// Loads the active, non-defeated factions other than 0 and 99, recomputes their city
		// count, culture value and city percentage over region 0, and sorts them with
		// fazioneComparator_CONVERSIONECULTURALE. That comparator orders from largest to smallest
		// conversioneCulturale, so the id returned belongs to the faction with the largest value
		// from DatiCitta. Ties keep the query's row order because Collections.sort is stable.
		MainActivity mainActivity = MainActivity.getInstance();
		DataBaseBOT db;	
		if (mainActivity != null)
			db = mainActivity.getDb();
		else
			db = new DataBaseBOT(context);
		
		SQLiteDatabase database = db.getReadableDb();			
		ArrayList<DatiFazione> lista=new ArrayList<DatiFazione>();		    		

		try {
			// The upper bound is exclusive: a row with atto_attivazione 3 and atto_disattivazione
			// 4 matches act 3 only.
			String MY_QUERY = " SELECT *  FROM TB_Dati_Fazione WHERE atto_attivazione<="+String.valueOf(attoCorrente.num_atto)+" AND atto_disattivazione>"+String.valueOf(attoCorrente.num_atto)+" AND id<> 0 AND id<> 99 AND stato<> "+String.valueOf(Parametri.STATO_SCONFITTA());
			Log.e("DATABASEBOT_LOG", MY_QUERY);
			Cursor cursor = database.rawQuery(MY_QUERY, null);
			if (cursor.moveToFirst()) {
				do {					
					int Id = cursor.getInt(cursor.getColumnIndex("id"));
					String nome = cursor.getString(cursor.getColumnIndex("nome"));
					int atto_attivazione = cursor.getInt(cursor.getColumnIndex("atto_attivazione"));
					int atto_disattivazione = cursor.getInt(cursor.getColumnIndex("atto_disattivazione"));
					String regioni_attivita = cursor.getString(cursor.getColumnIndex("regioni_attivita"));
					int stato = cursor.getInt(cursor.getColumnIndex("stato"));
					int presenza_militare=cursor.getInt(cursor.getColumnIndex("presenza_militare"));
					int dimensione_esercito = cursor.getInt(cursor.getColumnIndex("dimensione_esercito"));
					int stemma=cursor.getInt(cursor.getColumnIndex("stemma"));
					int colore= cursor.getInt(cursor.getColumnIndex("colore"));
					int missione= cursor.getInt(cursor.getColumnIndex("missione"));
					int ambasciatore= cursor.getInt(cursor.getColumnIndex("ambasciatore"));		
					int politica_estera= cursor.getInt(cursor.getColumnIndex("politica_estera"));	
					int temperamento= cursor.getInt(cursor.getColumnIndex("temperamento"));	
					int punti_conquista= cursor.getInt(cursor.getColumnIndex("punti_conquista"));	
					int punti_influenza= cursor.getInt(cursor.getColumnIndex("punti_influenza"));	
					int mod_conquista= cursor.getInt(cursor.getColumnIndex("mod_conquista"));	
					int mod_influenza= cursor.getInt(cursor.getColumnIndex("mod_influenza"));	
					int liv_sfida= cursor.getInt(cursor.getColumnIndex("liv_sfida"));
					int punteggio_intesa= cursor.getInt(cursor.getColumnIndex("punteggio_intesa"));
					int num_citta_controllate= cursor.getInt(cursor.getColumnIndex("num_citta_controllate"));
					int perc_citta_controllate= cursor.getInt(cursor.getColumnIndex("perc_citta_controllate"));
					int conversione_culturale= cursor.getInt(cursor.getColumnIndex("conversione_culturale"));
					String dinastia = cursor.getString(cursor.getColumnIndex("dinastia"));
					int parametro_1= cursor.getInt(cursor.getColumnIndex("parametro_1"));
					int parametro_2= cursor.getInt(cursor.getColumnIndex("parametro_2"));
					int parametro_3= cursor.getInt(cursor.getColumnIndex("parametro_3"));
										
					DatiFazione fazione = new DatiFazione(Id,dinastia,nome,atto_attivazione,atto_disattivazione,regioni_attivita,liv_sfida,temperamento,politica_estera, stato,stemma,colore);						
					fazione.presenza_militare=presenza_militare;
					fazione.dimensione_esercito=dimensione_esercito;
					fazione.missione=missione;
					fazione.ambasciatore=ambasciatore;
					fazione.punti_conquista=punti_conquista;
					fazione.punti_influenza=punti_influenza;
					fazione.mod_conquista=mod_conquista;
					fazione.mod_influenza=mod_influenza;	
					fazione.punteggioIntesa=punteggio_intesa;	
					fazione.numCittaControllate=num_citta_controllate;	
					fazione.percCittaControllate=perc_citta_controllate;					
					fazione.conversioneCulturale=conversione_culturale;	
					fazione.parametro1=parametro_1;	
					fazione.parametro2=parametro_2;	
					fazione.parametro3=parametro_3;	

					lista.add(fazione);

				} while (cursor.moveToNext());
			}
			cursor.close();			
		} catch (Exception e) { e.getMessage();
		} finally {
			if (mainActivity == null)
				database.close();
		}
		//ricalcolo i dati delle citta controllate
		int numTotaleCitta=DatiCitta.getNumCittaByRegione(0,context);
		for (DatiFazione item : lista) {
			int[] datiCittaControllate=DatiCitta.getDatiCittaByFazione(item.Id,0,context);
			item.numCittaControllate=datiCittaControllate[0];
			item.conversioneCulturale=datiCittaControllate[1];	
			double datoPercFazioneControllate =  ((double)datiCittaControllate[0]/numTotaleCitta)*100;	
			item.percCittaControllate=(int)datoPercFazioneControllate;	
		}
		Collections.sort(lista,new fazioneComparator_CONVERSIONECULTURALE());
    	//se trova elementi restituisco la prima fazione in cima	   	    	
    	if (lista.size()>0) {    		    		    		    		 
    		// An empty list, for example when every candidate is defeated or none is active in
    		// this act, makes the method return 99.
    		return lista.get(0).Id;
    	}    		
    	else
    		return 99;  	    		    		  
	}	

	//restituisce le fazioni attive ordinate per percentuale di citta controllate
	public static ArrayList<DatiFazione> getFazioneByPiuBassaPercentualeControllo(Atto attoCorrente,Context context) {		
		// Uses the same selection and recomputation as getFazioneByPiuBassaInfluenzaCulturale but
		// returns the whole list, sorted by percCittaControllate from largest to smallest. An
		// empty result is an empty list, never null.
		MainActivity mainActivity = MainActivity.getInstance();
		DataBaseBOT db;	
		if (mainActivity != null)
			db = mainActivity.getDb();
		else
			db = new DataBaseBOT(context);
		
		SQLiteDatabase database = db.getReadableDb();			
		ArrayList<DatiFazione> lista=new ArrayList<DatiFazione>();		    		

		try {

			// Rows 0 and 99 and defeated factions never appear, whatever their stored percentage.
			String MY_QUERY = " SELECT *  FROM TB_Dati_Fazione WHERE atto_attivazione<="+String.valueOf(attoCorrente.num_atto)+" AND atto_disattivazione>"+String.valueOf(attoCorrente.num_atto)+" AND id<> 0 AND id<> 99 AND stato <> "+String.valueOf(Parametri.STATO_SCONFITTA());
			Log.e("DATABASEBOT_LOG", MY_QUERY);
			Cursor cursor = database.rawQuery(MY_QUERY, null); 				
			if (cursor.moveToFirst()) {
				do {					
					int Id = cursor.getInt(cursor.getColumnIndex("id"));
					String nome = cursor.getString(cursor.getColumnIndex("nome"));
					int atto_attivazione = cursor.getInt(cursor.getColumnIndex("atto_attivazione"));
					int atto_disattivazione = cursor.getInt(cursor.getColumnIndex("atto_disattivazione"));
					String regioni_attivita = cursor.getString(cursor.getColumnIndex("regioni_attivita"));
					int stato = cursor.getInt(cursor.getColumnIndex("stato"));
					int presenza_militare=cursor.getInt(cursor.getColumnIndex("presenza_militare"));
					int dimensione_esercito = cursor.getInt(cursor.getColumnIndex("dimensione_esercito"));
					int stemma=cursor.getInt(cursor.getColumnIndex("stemma"));
					int colore= cursor.getInt(cursor.getColumnIndex("colore"));
					int missione= cursor.getInt(cursor.getColumnIndex("missione"));
					int ambasciatore= cursor.getInt(cursor.getColumnIndex("ambasciatore"));		
					int politica_estera= cursor.getInt(cursor.getColumnIndex("politica_estera"));	
					int temperamento= cursor.getInt(cursor.getColumnIndex("temperamento"));	
					int punti_conquista= cursor.getInt(cursor.getColumnIndex("punti_conquista"));	
					int punti_influenza= cursor.getInt(cursor.getColumnIndex("punti_influenza"));	
					int mod_conquista= cursor.getInt(cursor.getColumnIndex("mod_conquista"));	
					int mod_influenza= cursor.getInt(cursor.getColumnIndex("mod_influenza"));	
					int liv_sfida= cursor.getInt(cursor.getColumnIndex("liv_sfida"));
					int punteggio_intesa= cursor.getInt(cursor.getColumnIndex("punteggio_intesa"));
					int num_citta_controllate= cursor.getInt(cursor.getColumnIndex("num_citta_controllate"));
					int perc_citta_controllate= cursor.getInt(cursor.getColumnIndex("perc_citta_controllate"));
					int conversione_culturale= cursor.getInt(cursor.getColumnIndex("conversione_culturale"));	
					String dinastia = cursor.getString(cursor.getColumnIndex("dinastia"));
					int parametro_1= cursor.getInt(cursor.getColumnIndex("parametro_1"));
					int parametro_2= cursor.getInt(cursor.getColumnIndex("parametro_2"));
					int parametro_3= cursor.getInt(cursor.getColumnIndex("parametro_3"));
										
					DatiFazione fazione = new DatiFazione(Id,dinastia,nome,atto_attivazione,atto_disattivazione,regioni_attivita,liv_sfida,temperamento,politica_estera, stato,stemma,colore);						
					fazione.presenza_militare=presenza_militare;
					fazione.dimensione_esercito=dimensione_esercito;
					fazione.missione=missione;
					fazione.ambasciatore=ambasciatore;
					fazione.punti_conquista=punti_conquista;
					fazione.punti_influenza=punti_influenza;
					fazione.mod_conquista=mod_conquista;
					fazione.mod_influenza=mod_influenza;	
					fazione.punteggioIntesa=punteggio_intesa;	
					fazione.numCittaControllate=num_citta_controllate;	
					fazione.percCittaControllate=perc_citta_controllate;					
					fazione.conversioneCulturale=conversione_culturale;
					fazione.parametro1=parametro_1;	
					fazione.parametro2=parametro_2;	
					fazione.parametro3=parametro_3;	


					lista.add(fazione);

				} while (cursor.moveToNext());
			}
			cursor.close();			
		} catch (Exception e) {
			e.getMessage();
		}
		finally {	
			
			if (mainActivity == null)
				database.close();			
		}
		//ricalcolo i dati delle citta controllate
		int numTotaleCitta=DatiCitta.getNumCittaByRegione(0,context);
		for (DatiFazione item : lista) {
			int[] datiCittaControllate=DatiCitta.getDatiCittaByFazione(item.Id,0,context);
			item.numCittaControllate=datiCittaControllate[0];
			item.conversioneCulturale=datiCittaControllate[1];	
			double datoPercFazioneControllate =  ((double)datiCittaControllate[0]/numTotaleCitta)*100;	
			item.percCittaControllate=(int)datoPercFazioneControllate;	
		}
		// Because of truncation, 23.9 and 23.1 both become 23, and such ties keep the query's row
		// order.
		Collections.sort(lista,new fazioneComparator_PERCCITTACONTROLLATE());

		return lista;    		
	 	    		    		  
	}	

	//restituisce le fazioni attive con i dati ricalcolati sulla regione indicata (0 = tutte), filtrate e ordinate
	public static ArrayList<DatiFazione> getFazioneByRegione(Atto attoCorrente,int regione_spec,int ordinamento,boolean risultatoFazionePopolare,boolean risultatoFazioneVinta,Context context) {		
		// The two booleans pick one of four WHERE clauses. The figures are then recomputed for
		// regione_spec, rows are filtered, and an ordinamento from 0 to 5 picks a comparator. The
		// other methods in this class pass region 0, ordering 0 and both flags false to get every
		// active, non-defeated faction except 99, the player included.
		MainActivity mainActivity = MainActivity.getInstance();
		DataBaseBOT db;	
		if (mainActivity != null)
			db = mainActivity.getDb();
		else
			db = new DataBaseBOT(context);
		
		SQLiteDatabase database = db.getReadableDb();		    		
		ArrayList<DatiFazione> lista=new ArrayList<DatiFazione>();		    		

		try {
			String MY_QUERY;
			//risultatoFazionePopolare include la fazione 99, risultatoFazioneVinta include le fazioni sconfitte
			if(risultatoFazionePopolare) {
				if(risultatoFazioneVinta) {
					// Both flags true: only the act window applies, so row 99 and defeated
					// factions are both returned.
					MY_QUERY = " SELECT * FROM TB_Dati_Fazione WHERE atto_attivazione<="+String.valueOf(attoCorrente.num_atto)+" AND atto_disattivazione>"+String.valueOf(attoCorrente.num_atto)+" ORDER BY perc_citta_controllate DESC";
				}
				else {
					// Row 99 allowed, defeated factions excluded.
					MY_QUERY = " SELECT * FROM TB_Dati_Fazione WHERE atto_attivazione<="+String.valueOf(attoCorrente.num_atto)+" AND atto_disattivazione>"+String.valueOf(attoCorrente.num_atto)+" AND stato<> "+String.valueOf(Parametri.STATO_SCONFITTA())+" ORDER BY perc_citta_controllate DESC";
				}
			}
			else {
				if(risultatoFazioneVinta) {
					// Defeated factions allowed, row 99 excluded; the doubled space before ORDER
					// BY has no effect on the query.
					MY_QUERY = " SELECT * FROM TB_Dati_Fazione WHERE atto_attivazione<="+String.valueOf(attoCorrente.num_atto)+" AND atto_disattivazione>"+String.valueOf(attoCorrente.num_atto)+" AND id<> 99  ORDER BY perc_citta_controllate DESC";
				}
				else {
					// Neither allowed. This is the clause the helpers getListaFazioniAlleate and
					// getListaFazioniNemiche rely on.
					MY_QUERY = " SELECT * FROM TB_Dati_Fazione WHERE atto_attivazione<="+String.valueOf(attoCorrente.num_atto)+" AND atto_disattivazione>"+String.valueOf(attoCorrente.num_atto)+" AND id<> 99 AND stato<> "+String.valueOf(Parametri.STATO_SCONFITTA())+" ORDER BY perc_citta_controllate DESC";
				}
			}
			// The SQL ORDER BY uses the stored perc_citta_controllate. It survives only when
			// ordinamento lies outside 0..5, because every value in that range re-sorts the list
			// below.
			Log.e("DATABASEBOT_LOG", MY_QUERY);
			Cursor cursor = database.rawQuery(MY_QUERY, null);
			if (cursor.moveToFirst()) {
				do {					
					int Id = cursor.getInt(cursor.getColumnIndex("id"));
					String nome = cursor.getString(cursor.getColumnIndex("nome"));
					int atto_attivazione = cursor.getInt(cursor.getColumnIndex("atto_attivazione"));
					int atto_disattivazione = cursor.getInt(cursor.getColumnIndex("atto_disattivazione"));
					String regioni_attivita = cursor.getString(cursor.getColumnIndex("regioni_attivita"));
					int stato = cursor.getInt(cursor.getColumnIndex("stato"));
					int presenza_militare=cursor.getInt(cursor.getColumnIndex("presenza_militare"));
					int dimensione_esercito = cursor.getInt(cursor.getColumnIndex("dimensione_esercito"));
					int stemma=cursor.getInt(cursor.getColumnIndex("stemma"));
					int colore= cursor.getInt(cursor.getColumnIndex("colore"));
					int missione= cursor.getInt(cursor.getColumnIndex("missione"));
					int ambasciatore= cursor.getInt(cursor.getColumnIndex("ambasciatore"));		
					int politica_estera= cursor.getInt(cursor.getColumnIndex("politica_estera"));	
					int temperamento= cursor.getInt(cursor.getColumnIndex("temperamento"));	
					int punti_conquista= cursor.getInt(cursor.getColumnIndex("punti_conquista"));	
					int punti_influenza= cursor.getInt(cursor.getColumnIndex("punti_influenza"));	
					int mod_conquista= cursor.getInt(cursor.getColumnIndex("mod_conquista"));	
					int mod_influenza= cursor.getInt(cursor.getColumnIndex("mod_influenza"));	
					int liv_sfida= cursor.getInt(cursor.getColumnIndex("liv_sfida"));
					int punteggio_intesa= cursor.getInt(cursor.getColumnIndex("punteggio_intesa"));
					int num_citta_controllate= cursor.getInt(cursor.getColumnIndex("num_citta_controllate"));
					int perc_citta_controllate= cursor.getInt(cursor.getColumnIndex("perc_citta_controllate"));
					int conversione_culturale= cursor.getInt(cursor.getColumnIndex("conversione_culturale"));	
					String dinastia = cursor.getString(cursor.getColumnIndex("dinastia"));
					int parametro_1= cursor.getInt(cursor.getColumnIndex("parametro_1"));
					int parametro_2= cursor.getInt(cursor.getColumnIndex("parametro_2"));
					int parametro_3= cursor.getInt(cursor.getColumnIndex("parametro_3"));
							

					DatiFazione item = new DatiFazione(Id,dinastia,nome,atto_attivazione,atto_disattivazione,regioni_attivita,liv_sfida,temperamento,politica_estera, stato,stemma,colore);						
					item.presenza_militare=presenza_militare;
					item.dimensione_esercito=dimensione_esercito;
					item.missione=missione;
					item.ambasciatore=ambasciatore;
					item.punti_conquista=punti_conquista;
					item.punti_influenza=punti_influenza;
					item.mod_conquista=mod_conquista;
					item.mod_influenza=mod_influenza;	
					item.punteggioIntesa=punteggio_intesa;	
					item.numCittaControllate=num_citta_controllate;	
					item.percCittaControllate=perc_citta_controllate;					
					item.conversioneCulturale=conversione_culturale;
					item.parametro1=parametro_1;
					item.parametro2=parametro_2;
					item.parametro3=parametro_3;


					lista.add(item);	    				    					

				} while (cursor.moveToNext());
			}
			cursor.close(); 
		}catch (Exception e) {
			e.getMessage();
		}
		finally {	
			
			if (mainActivity == null)
				database.close();			
		}
		    	
		//ricalcolo i dati della fazione sulla regione richiesta
		int numTotaleCitta=DatiCitta.getNumCittaByRegione(regione_spec,context);
		// Unlike the two ranking readers above, this loop also recomputes the accord score and the
		// military share, all restricted to regione_spec, so each faction costs several further
		// lookups.
		for (DatiFazione fazione : lista) {
			int[] datiCittaControllate=DatiCitta.getDatiCittaByFazione(fazione.Id,regione_spec,context);
			fazione.numCittaControllate=datiCittaControllate[0];
			fazione.conversioneCulturale=datiCittaControllate[1];	
			// Regional share: 2 of the 8 cities in the region give 25.
			double datoPercFazioneControllate =  ((double)datiCittaControllate[0]/numTotaleCitta)*100;	
			fazione.percCittaControllate=(int)datoPercFazioneControllate;	
			FazioneIntesaDiplomatica intesa = new FazioneIntesaDiplomatica(0, fazione.Id, fazione.stato,context);  	
			fazione.punteggioIntesa = intesa.punteggio;
			//aggiungo i dati militari alla fazione
	    	int presenzaTotaleMilitare=DatiEsercito.calcolaDimensioneTotaleEsercitoByFazione(fazione.Id,regione_spec,context);
	    	int presenzaTotaleMilitareGioco= DatiEsercito.calcolaDimensioneTotaleEserciti(regione_spec,context);
	    	// A small army is truncated away: 5 out of 1000 gives 0.5 and stores 0, which matters
	    	// to the filter below.
	    	double datoPercFazioneMilitare =  ((double)presenzaTotaleMilitare/presenzaTotaleMilitareGioco)*100;	
	    	fazione.presenza_militare=(int)datoPercFazioneMilitare;	          	
	    	fazione.dimensione_esercito=presenzaTotaleMilitare;		
		}
		//cancello i risultati che verrebbero restituiti come vuoti
		ArrayList<DatiFazione> listaFiltrata=new ArrayList<DatiFazione>();		    		
		// For a specific region (regione_spec != 0), a faction is dropped when it holds no city
		// there and its truncated military share is 0, so a faction with a 0.5% army and no cities
		// is removed. The player, id 0, is dropped for every ordinamento except 0, 4 and 5,
		// whatever the region.
		for (DatiFazione fazione : lista) {
			//se non ho trovato dati su una regione specifica allora non rendo questo risultato
				if((fazione.numCittaControllate<=0&&fazione.presenza_militare<=0)&&regione_spec!=0) { 
					
				} else {
					
					if((ordinamento!=0&&ordinamento!=4&&ordinamento!=5)&&fazione.Id==0) {
						// VIENE SALTATO NON RITENTO NELLA LISTA LA FAZIONE DEL GIOCATORE
				    	
						
				    	
					} else {
						//deve essere inserita nella vera lista
						listaFiltrata.add(fazione);
					}
				}
		}
		
		//esegue l'ordinamento richiesto
			if(ordinamento==0)
				Collections.sort(listaFiltrata,new fazioneComparator_PERCCITTACONTROLLATE());
			else if(ordinamento==1)
				Collections.sort(listaFiltrata,new fazioneComparator_STATODIPLOMATICO());
			else if(ordinamento==2)
				Collections.sort(listaFiltrata,new fazioneComparator_NOME());	
			else if(ordinamento==3)
				Collections.sort(listaFiltrata,new fazioneComparator_INTESA());		
			else if(ordinamento==4)
				Collections.sort(listaFiltrata,new fazioneComparator_PRESENZAMILITARE());	
			else if(ordinamento==5)
				Collections.sort(listaFiltrata,new fazioneComparator_CONVERSIONECULTURALE());	
		
		    	    			  		    
		// Ordering 0 sorts by descending percentage, 1 by descending stato, 2 by name from A to Z,
		// 3 by descending accord, 4 by descending military share and 5 by descending culture
		// value. Any other value keeps the SQL order from the query.
		return listaFiltrata;  
	}

	/**
	 * Descending, because b is compared with a: a faction with 40 sorts before one with 25.
	 */
	public static class fazioneComparator_PERCCITTACONTROLLATE implements Comparator<DatiFazione> {
		@Override
		public int compare(DatiFazione a, DatiFazione b) {
			return Integer.valueOf(b.percCittaControllate).compareTo(a.percCittaControllate);
		}
	}		

	/**
	 * Descending by the raw numeric stato codes from Parametri, not by any meaning attached to
	 * them.
	 */
	public static class fazioneComparator_STATODIPLOMATICO implements Comparator<DatiFazione> {
		@Override
		public int compare(DatiFazione a, DatiFazione b) {
			return Integer.valueOf(b.stato).compareTo(a.stato);
		}
	}		

	/**
	 * The only ascending comparator. String.valueOf turns a null nome into the text "null", so a
	 * missing name sorts as that word instead of throwing. compareTo is case-sensitive, so
	 * uppercase initials sort before lowercase ones.
	 */
	public static class fazioneComparator_NOME implements Comparator<DatiFazione> {
		@Override
		public int compare(DatiFazione a, DatiFazione b) {
			return String.valueOf(a.nome).compareTo(String.valueOf(b.nome));
		}
	}		

	/**
	 * Descending by accord score, so the faction with the highest punteggioIntesa comes first.
	 */
	public static class fazioneComparator_INTESA implements Comparator<DatiFazione> {
		@Override
		public int compare(DatiFazione a, DatiFazione b) {
			return Integer.valueOf(b.punteggioIntesa).compareTo(a.punteggioIntesa);
		}
	}	

	/**
	 * Descending by military share; factions whose shares truncate to the same integer keep their
	 * earlier order.
	 */
	public static class fazioneComparator_PRESENZAMILITARE implements Comparator<DatiFazione> {
		@Override
		public int compare(DatiFazione a, DatiFazione b) {
			return Integer.valueOf(b.presenza_militare).compareTo(a.presenza_militare);
		}
	}	

	/**
	 * Descending culture value, which is why getFazioneByPiuBassaInfluenzaCulturale ends up taking
	 * the largest one.
	 */
	public static class fazioneComparator_CONVERSIONECULTURALE implements Comparator<DatiFazione> {
		@Override
		public int compare(DatiFazione a, DatiFazione b) {
			return Integer.valueOf(b.conversioneCulturale).compareTo(a.conversioneCulturale);
		}
	}	

	// restituisce le fazioni attive nell'atto tranne quella esclusa, la 99 e quelle sconfitte
	public static ArrayList<DatiFazione> getListaFazioneByAtto(int attoCorrente,int idFazioneEsclusa,Context context){
		// Unlike the ranking readers, this returns the stored columns as they are, without
		// recomputing cities, accord or military figures. idFazioneEsclusa is removed along with
		// 99 and defeated factions, so passing 0 removes the player.
		ArrayList<DatiFazione> risultato=new ArrayList<DatiFazione>();

		MainActivity mainActivity = MainActivity.getInstance();
		DataBaseBOT db;	
		if (mainActivity != null)
			db = mainActivity.getDb();
		else
			db = new DataBaseBOT(context);
		
		SQLiteDatabase database = db.getReadableDb();		  		

		try {

			// Rows arrive ordered by descending stato code, and that order is returned unchanged.
			String MY_QUERY = " SELECT *  FROM TB_Dati_Fazione WHERE atto_attivazione<="+String.valueOf(attoCorrente) +" AND atto_disattivazione>"+String.valueOf(attoCorrente)+" AND id<> "+String.valueOf(idFazioneEsclusa)+" AND id<> 99 AND stato<> "+String.valueOf(Parametri.STATO_SCONFITTA())+" ORDER BY stato DESC"; 					
			Log.e("DATABASEBOT_LOG", MY_QUERY);
			Cursor cursor = database.rawQuery(MY_QUERY, null);
			if (cursor.moveToFirst()) {
				do {

						int Id = cursor.getInt(cursor.getColumnIndex("id"));
						String nome = cursor.getString(cursor.getColumnIndex("nome"));
						int atto_attivazione = cursor.getInt(cursor.getColumnIndex("atto_attivazione"));
						int atto_disattivazione = cursor.getInt(cursor.getColumnIndex("atto_disattivazione"));
						String regioni_attivita = cursor.getString(cursor.getColumnIndex("regioni_attivita"));
						int stato = cursor.getInt(cursor.getColumnIndex("stato"));
						int presenza_militare=cursor.getInt(cursor.getColumnIndex("presenza_militare"));
						int dimensione_esercito = cursor.getInt(cursor.getColumnIndex("dimensione_esercito"));
						int stemma=cursor.getInt(cursor.getColumnIndex("stemma"));
						int colore= cursor.getInt(cursor.getColumnIndex("colore"));
						int missione= cursor.getInt(cursor.getColumnIndex("missione"));
						int ambasciatore= cursor.getInt(cursor.getColumnIndex("ambasciatore"));	
						int politica_estera= cursor.getInt(cursor.getColumnIndex("politica_estera"));	
						int temperamento= cursor.getInt(cursor.getColumnIndex("temperamento"));	
						int punti_conquista= cursor.getInt(cursor.getColumnIndex("punti_conquista"));	
						int punti_influenza= cursor.getInt(cursor.getColumnIndex("punti_influenza"));	
						int mod_conquista= cursor.getInt(cursor.getColumnIndex("mod_conquista"));	
						int mod_influenza= cursor.getInt(cursor.getColumnIndex("mod_influenza"));	
						int liv_sfida= cursor.getInt(cursor.getColumnIndex("liv_sfida"));
						int punteggio_intesa= cursor.getInt(cursor.getColumnIndex("punteggio_intesa"));
						int num_citta_controllate= cursor.getInt(cursor.getColumnIndex("num_citta_controllate"));
						int perc_citta_controllate= cursor.getInt(cursor.getColumnIndex("perc_citta_controllate"));
						int conversione_culturale= cursor.getInt(cursor.getColumnIndex("conversione_culturale"));
						String dinastia = cursor.getString(cursor.getColumnIndex("dinastia"));
						int parametro_1= cursor.getInt(cursor.getColumnIndex("parametro_1"));
						int parametro_2= cursor.getInt(cursor.getColumnIndex("parametro_2"));
						int parametro_3= cursor.getInt(cursor.getColumnIndex("parametro_3"));
												

						DatiFazione item=new DatiFazione(Id,dinastia,nome,atto_attivazione,atto_disattivazione,regioni_attivita,liv_sfida,temperamento,politica_estera, stato,stemma,colore);	
						item.presenza_militare=presenza_militare;
						item.dimensione_esercito=dimensione_esercito;
						item.missione=missione;
						item.ambasciatore=ambasciatore;
						item.punti_conquista=punti_conquista;
						item.punti_influenza=punti_influenza;
						item.mod_conquista=mod_conquista;
						item.mod_influenza=mod_influenza;	
						item.punteggioIntesa=punteggio_intesa;	
						item.numCittaControllate=num_citta_controllate;	
						item.percCittaControllate=perc_citta_controllate;					
						item.conversioneCulturale=conversione_culturale;	
						item.parametro1=parametro_1;	
						item.parametro2=parametro_2;	
						item.parametro3=parametro_3;	

						risultato.add(item);						
					} while (cursor.moveToNext());
				}
				cursor.close();			
			} catch (Exception e) { e.getMessage();} finally {	
				
				if (mainActivity == null)
					database.close();			
			}
			return risultato;		  		   		  
		}


	// restituisce le fazioni attive in guerra (escluso il giocatore)
	public static ArrayList<DatiFazione> getListaFazioneNemicheGiocatore(int attoCorrente,boolean comprendiFazione99,Context context){
		// Keeps only factions whose stored stato equals STATO_GUERRA in the current act. The
		// player row is always excluded, and comprendiFazione99 decides whether row 99 may appear.
		// The test uses the per-faction stato column, not the pairwise states of
		// DatiFazioneRelazioni.
		ArrayList<DatiFazione> risultato=new ArrayList<DatiFazione>();

		MainActivity mainActivity = MainActivity.getInstance();
		DataBaseBOT db;	
		if (mainActivity != null)
			db = mainActivity.getDb();
		else
			db = new DataBaseBOT(context);
		
		SQLiteDatabase database = db.getReadableDb();		  		

		try {
			String MY_QUERY;
			// Including row 99 only drops the id<> 99 condition; the act window and the war test
			// still apply to it.
			if(comprendiFazione99)
				 MY_QUERY = " SELECT *  FROM TB_Dati_Fazione WHERE atto_attivazione<="+String.valueOf(attoCorrente) +" AND atto_disattivazione>"+String.valueOf(attoCorrente)+" AND id<> 0  AND stato= "+String.valueOf(Parametri.STATO_GUERRA())+" ORDER BY stato DESC"; 					
			else
				MY_QUERY = " SELECT *  FROM TB_Dati_Fazione WHERE atto_attivazione<="+String.valueOf(attoCorrente) +" AND atto_disattivazione>"+String.valueOf(attoCorrente)+" AND id<> 0  AND id<> 99 AND stato= "+String.valueOf(Parametri.STATO_GUERRA())+" ORDER BY stato DESC"; 					
			Log.e("DATABASEBOT_LOG", MY_QUERY);
			Cursor cursor = database.rawQuery(MY_QUERY, null);
			if (cursor.moveToFirst()) {
				do {
						
						int Id = cursor.getInt(cursor.getColumnIndex("id"));
						String nome = cursor.getString(cursor.getColumnIndex("nome"));
						int atto_attivazione = cursor.getInt(cursor.getColumnIndex("atto_attivazione"));
						int atto_disattivazione = cursor.getInt(cursor.getColumnIndex("atto_disattivazione"));
						String regioni_attivita = cursor.getString(cursor.getColumnIndex("regioni_attivita"));
						int stato = cursor.getInt(cursor.getColumnIndex("stato"));
						int presenza_militare=cursor.getInt(cursor.getColumnIndex("presenza_militare"));
						int dimensione_esercito = cursor.getInt(cursor.getColumnIndex("dimensione_esercito"));
						int stemma=cursor.getInt(cursor.getColumnIndex("stemma"));
						int colore= cursor.getInt(cursor.getColumnIndex("colore"));
						int missione= cursor.getInt(cursor.getColumnIndex("missione"));
						int ambasciatore= cursor.getInt(cursor.getColumnIndex("ambasciatore"));				
						int politica_estera= cursor.getInt(cursor.getColumnIndex("politica_estera"));	
						int temperamento= cursor.getInt(cursor.getColumnIndex("temperamento"));	
						int punti_conquista= cursor.getInt(cursor.getColumnIndex("punti_conquista"));	
						int punti_influenza= cursor.getInt(cursor.getColumnIndex("punti_influenza"));	
						int mod_conquista= cursor.getInt(cursor.getColumnIndex("mod_conquista"));	
						int mod_influenza= cursor.getInt(cursor.getColumnIndex("mod_influenza"));	
						int liv_sfida= cursor.getInt(cursor.getColumnIndex("liv_sfida"));
						int punteggio_intesa= cursor.getInt(cursor.getColumnIndex("punteggio_intesa"));
						int num_citta_controllate= cursor.getInt(cursor.getColumnIndex("num_citta_controllate"));
						int perc_citta_controllate= cursor.getInt(cursor.getColumnIndex("perc_citta_controllate"));
						int conversione_culturale= cursor.getInt(cursor.getColumnIndex("conversione_culturale"));
						String dinastia = cursor.getString(cursor.getColumnIndex("dinastia"));
						int parametro_1= cursor.getInt(cursor.getColumnIndex("parametro_1"));
						int parametro_2= cursor.getInt(cursor.getColumnIndex("parametro_2"));
						int parametro_3= cursor.getInt(cursor.getColumnIndex("parametro_3"));
												

						DatiFazione item=new DatiFazione(Id,dinastia,nome,atto_attivazione,atto_disattivazione,regioni_attivita,liv_sfida,temperamento,politica_estera, stato,stemma,colore);	
						item.presenza_militare=presenza_militare;
						item.dimensione_esercito=dimensione_esercito;
						item.missione=missione;
						item.ambasciatore=ambasciatore;
						item.punti_conquista=punti_conquista;
						item.punti_influenza=punti_influenza;
						item.mod_conquista=mod_conquista;
						item.mod_influenza=mod_influenza;	
						item.punteggioIntesa=punteggio_intesa;	
						item.numCittaControllate=num_citta_controllate;	
						item.percCittaControllate=perc_citta_controllate;					
						item.conversioneCulturale=conversione_culturale;	
						item.parametro1=parametro_1;	
						item.parametro2=parametro_2;	
						item.parametro3=parametro_3;	

						risultato.add(item);						
					} while (cursor.moveToNext());
				}
				cursor.close();			
			} catch (Exception e) { e.getMessage();} finally {
				
				if (mainActivity == null)
					database.close();			
			}
			return risultato;		  		   		  
		}

	/**
	 * Mirrors getListaFazioneByAtto for defeated factions: the same act window and exclusions of
	 * idFazioneEsclusa and 99 apply, but stato must equal STATO_SCONFITTA. Stored values are
	 * returned unchanged.
	 */
	public static ArrayList<DatiFazione> getListaFazioneSconfitteByAtto(int attoCorrente,int idFazioneEsclusa,Context context){
		ArrayList<DatiFazione> risultato=new ArrayList<DatiFazione>();

		MainActivity mainActivity = MainActivity.getInstance();
		DataBaseBOT db;	
		if (mainActivity != null)
			db = mainActivity.getDb();
		else
			db = new DataBaseBOT(context);
		
		SQLiteDatabase database = db.getReadableDb();		  		

		try {
			String MY_QUERY = " SELECT *  FROM TB_Dati_Fazione WHERE atto_attivazione<="+String.valueOf(attoCorrente) +" AND atto_disattivazione>"+String.valueOf(attoCorrente)+" AND id<> "+String.valueOf(idFazioneEsclusa)+" AND id<> 99 AND stato= "+String.valueOf(Parametri.STATO_SCONFITTA())+" ORDER BY stato DESC"; 					
			Log.e("DATABASEBOT_LOG", MY_QUERY);
			Cursor cursor = database.rawQuery(MY_QUERY, null);
			if (cursor.moveToFirst()) {
				do {
						//LETTURA database
						int Id = cursor.getInt(cursor.getColumnIndex("id"));
						String nome = cursor.getString(cursor.getColumnIndex("nome"));
						int atto_attivazione = cursor.getInt(cursor.getColumnIndex("atto_attivazione"));
						int atto_disattivazione = cursor.getInt(cursor.getColumnIndex("atto_disattivazione"));
						String regioni_attivita = cursor.getString(cursor.getColumnIndex("regioni_attivita"));
						int stato = cursor.getInt(cursor.getColumnIndex("stato"));
						int presenza_militare=cursor.getInt(cursor.getColumnIndex("presenza_militare"));
						int dimensione_esercito = cursor.getInt(cursor.getColumnIndex("dimensione_esercito"));
						int stemma=cursor.getInt(cursor.getColumnIndex("stemma"));
						int colore= cursor.getInt(cursor.getColumnIndex("colore"));
						int missione= cursor.getInt(cursor.getColumnIndex("missione"));
						int ambasciatore= cursor.getInt(cursor.getColumnIndex("ambasciatore"));				
						int politica_estera= cursor.getInt(cursor.getColumnIndex("politica_estera"));	
						int temperamento= cursor.getInt(cursor.getColumnIndex("temperamento"));	
						int punti_conquista= cursor.getInt(cursor.getColumnIndex("punti_conquista"));	
						int punti_influenza= cursor.getInt(cursor.getColumnIndex("punti_influenza"));	
						int mod_conquista= cursor.getInt(cursor.getColumnIndex("mod_conquista"));	
						int mod_influenza= cursor.getInt(cursor.getColumnIndex("mod_influenza"));	
						int liv_sfida= cursor.getInt(cursor.getColumnIndex("liv_sfida"));
						int punteggio_intesa= cursor.getInt(cursor.getColumnIndex("punteggio_intesa"));
						int num_citta_controllate= cursor.getInt(cursor.getColumnIndex("num_citta_controllate"));
						int perc_citta_controllate= cursor.getInt(cursor.getColumnIndex("perc_citta_controllate"));
						int conversione_culturale= cursor.getInt(cursor.getColumnIndex("conversione_culturale"));
						String dinastia = cursor.getString(cursor.getColumnIndex("dinastia"));
						int parametro_1= cursor.getInt(cursor.getColumnIndex("parametro_1"));
						int parametro_2= cursor.getInt(cursor.getColumnIndex("parametro_2"));
						int parametro_3= cursor.getInt(cursor.getColumnIndex("parametro_3"));
												

						DatiFazione item=new DatiFazione(Id,dinastia,nome,atto_attivazione,atto_disattivazione,regioni_attivita,liv_sfida,temperamento,politica_estera, stato,stemma,colore);	
						item.presenza_militare=presenza_militare;
						item.dimensione_esercito=dimensione_esercito;
						item.missione=missione;
						item.ambasciatore=ambasciatore;
						item.punti_conquista=punti_conquista;
						item.punti_influenza=punti_influenza;
						item.mod_conquista=mod_conquista;
						item.mod_influenza=mod_influenza;	
						item.punteggioIntesa=punteggio_intesa;	
						item.numCittaControllate=num_citta_controllate;	
						item.percCittaControllate=perc_citta_controllate;					
						item.conversioneCulturale=conversione_culturale;
						item.parametro1=parametro_1;
						item.parametro2=parametro_2;
						item.parametro3=parametro_3;

						risultato.add(item);						
					} while (cursor.moveToNext());
				}
				cursor.close();			
			} catch (Exception e) { e.getMessage();} finally {	
				
				if (mainActivity == null)
					database.close();			
			}
			return risultato;		  		   		  
		}

	/**
	 * The WHERE has two branches joined by OR: the active, non-excluded, non-99 factions of the
	 * current act, or any faction whose window has already closed. Rows from the second branch
	 * skip the id filters, and neither branch looks at stato, so defeated factions are included.
	 */
	public static ArrayList<DatiFazione> getListaFazioniDaSconfiggereByAtto(int attoCorrente,int idFazioneEsclusa,Context context){
		ArrayList<DatiFazione> risultato=new ArrayList<DatiFazione>();

		MainActivity mainActivity = MainActivity.getInstance();
		DataBaseBOT db;	
		if (mainActivity != null)
			db = mainActivity.getDb();
		else
			db = new DataBaseBOT(context);
		
		SQLiteDatabase database = db.getReadableDb();		  		

		try {
			// Worked example for act 3: Tarquinius (window 1 to 2) and Barca (atto_disattivazione
			// 3) both come back through the second branch, and Seuthes (window 3 to 4) through the
			// first.
			String MY_QUERY = " SELECT *  FROM TB_Dati_Fazione WHERE (atto_attivazione<="+String.valueOf(attoCorrente) +" AND atto_disattivazione>"+String.valueOf(attoCorrente)+" AND id<> "+String.valueOf(idFazioneEsclusa)+" AND id<> 99 )  OR atto_disattivazione<="+String.valueOf(attoCorrente); 					
			Log.e("DATABASEBOT_LOG", MY_QUERY);
			Cursor cursor = database.rawQuery(MY_QUERY, null);
			if (cursor.moveToFirst()) {
				do {
						//LETTURA database
						int Id = cursor.getInt(cursor.getColumnIndex("id"));
						String nome = cursor.getString(cursor.getColumnIndex("nome"));
						int atto_attivazione = cursor.getInt(cursor.getColumnIndex("atto_attivazione"));
						int atto_disattivazione = cursor.getInt(cursor.getColumnIndex("atto_disattivazione"));
						String regioni_attivita = cursor.getString(cursor.getColumnIndex("regioni_attivita"));
						int stato = cursor.getInt(cursor.getColumnIndex("stato"));
						int presenza_militare=cursor.getInt(cursor.getColumnIndex("presenza_militare"));
						int dimensione_esercito = cursor.getInt(cursor.getColumnIndex("dimensione_esercito"));
						int stemma=cursor.getInt(cursor.getColumnIndex("stemma"));
						int colore= cursor.getInt(cursor.getColumnIndex("colore"));
						int missione= cursor.getInt(cursor.getColumnIndex("missione"));
						int ambasciatore= cursor.getInt(cursor.getColumnIndex("ambasciatore"));				
						int politica_estera= cursor.getInt(cursor.getColumnIndex("politica_estera"));	
						int temperamento= cursor.getInt(cursor.getColumnIndex("temperamento"));	
						int punti_conquista= cursor.getInt(cursor.getColumnIndex("punti_conquista"));	
						int punti_influenza= cursor.getInt(cursor.getColumnIndex("punti_influenza"));	
						int mod_conquista= cursor.getInt(cursor.getColumnIndex("mod_conquista"));	
						int mod_influenza= cursor.getInt(cursor.getColumnIndex("mod_influenza"));	
						int liv_sfida= cursor.getInt(cursor.getColumnIndex("liv_sfida"));
						int punteggio_intesa= cursor.getInt(cursor.getColumnIndex("punteggio_intesa"));
						int num_citta_controllate= cursor.getInt(cursor.getColumnIndex("num_citta_controllate"));
						int perc_citta_controllate= cursor.getInt(cursor.getColumnIndex("perc_citta_controllate"));
						int conversione_culturale= cursor.getInt(cursor.getColumnIndex("conversione_culturale"));
						String dinastia = cursor.getString(cursor.getColumnIndex("dinastia"));
						int parametro_1= cursor.getInt(cursor.getColumnIndex("parametro_1"));
						int parametro_2= cursor.getInt(cursor.getColumnIndex("parametro_2"));
						int parametro_3= cursor.getInt(cursor.getColumnIndex("parametro_3"));
												

						DatiFazione item=new DatiFazione(Id,dinastia,nome,atto_attivazione,atto_disattivazione,regioni_attivita,liv_sfida,temperamento,politica_estera, stato,stemma,colore);	
						item.presenza_militare=presenza_militare;
						item.dimensione_esercito=dimensione_esercito;
						item.missione=missione;
						item.ambasciatore=ambasciatore;
						item.punti_conquista=punti_conquista;
						item.punti_influenza=punti_influenza;
						item.mod_conquista=mod_conquista;
						item.mod_influenza=mod_influenza;	
						item.punteggioIntesa=punteggio_intesa;	
						item.numCittaControllate=num_citta_controllate;	
						item.percCittaControllate=perc_citta_controllate;					
						item.conversioneCulturale=conversione_culturale;
						item.parametro1=parametro_1;
						item.parametro2=parametro_2;
						item.parametro3=parametro_3;

						risultato.add(item);						
					} while (cursor.moveToNext());
				}
				cursor.close();			
			} catch (Exception e) { e.getMessage();} finally {	
				
				if (mainActivity == null)
					database.close();			
			}
			return risultato;		  		   		  
		}


	// restituisce gli id delle fazioni alleate della fazione passata
	public static ArrayList<Integer> getListaFazioniAlleate(int idPrimaFazione,Context context){
		// The current act comes from DatiParametri, and the candidates are the active,
		// non-defeated factions except 99 returned by getFazioneByRegione, which include the
		// player at ordering 0. For every other candidate the latest state with idPrimaFazione is
		// read from DatiFazioneRelazioni, and the ids at STATO_ALLEANZA are collected in candidate
		// order.
		ArrayList<Integer> risultato=new ArrayList<Integer>();
		int atto=DatiParametri.getValoreParametro(tipoParametro.atto, context);

		// Only the Id of each returned faction is used here.
		ArrayList<DatiFazione> fazioni=getFazioneByRegione(new Atto(atto,context),0,0,false,false,context);
		for (DatiFazione fazione : fazioni) {
			int idSecondaFazione=fazione.Id;
			if(idSecondaFazione!=idPrimaFazione) {
				// Each pair costs one lookup, so N candidates mean up to N - 1 calls.
				int stato=DatiFazioneRelazioni.getUltimoStatoDiplomatico(idPrimaFazione, idSecondaFazione, context);
				//se sono alleati
				if(stato==Parametri.STATO_ALLEANZA())
					risultato.add(fazione.Id);
			}    			    		
		}

		return risultato;


	}

	// restituisce la seconda fazione e le sue alleate in guerra con la prima
	public static ArrayList<Integer> getListaFazioniNemiche(int idPrimaFazione,int idSecondaFazione,Context context){
		// Collects idSecondaFazione itself plus every other candidate that is allied to the second
		// faction and at war with the first, judged by the latest states in DatiFazioneRelazioni.
		// The second faction is added only if it is among the candidates (active, not defeated,
		// not 99); otherwise the list holds only its allies. For example, with first 1 and second
		// 3, where 9 is allied to 3 and at war with 1, the result holds 3 and 9 in candidate
		// order.
		ArrayList<Integer> risultato=new ArrayList<Integer>();
		int atto=DatiParametri.getValoreParametro(tipoParametro.atto, context);

		ArrayList<DatiFazione> fazioni=getFazioneByRegione(new Atto(atto,context),0,0,false,false,context);
		for (DatiFazione fazione : fazioni) {
			// idPrimaFazione is skipped by both branches, so the first faction never lists itself,
			// unless it equals idSecondaFazione, in which case the else branch adds it.
			if(fazione.Id!=idPrimaFazione&&fazione.Id!=idSecondaFazione) { 
				int stato=DatiFazioneRelazioni.getUltimoStatoDiplomatico(idPrimaFazione, fazione.Id, context);
				// Both states are read for every third faction, even when the first test would
				// already fail.
				int stato_alleanza=DatiFazioneRelazioni.getUltimoStatoDiplomatico(idSecondaFazione, fazione.Id, context);
				//se e alleata della seconda e in guerra con la prima
				if(stato_alleanza==Parametri.STATO_ALLEANZA()&&stato==Parametri.STATO_GUERRA())
					risultato.add(fazione.Id);
			}   
			else if(fazione.Id==idSecondaFazione) {
				//la seconda fazione viene sempre inclusa
				risultato.add(fazione.Id);
			}    			    		
		}

		return risultato;


	}		

	// restituisce gli id distinti degli ambasciatori assegnati alle fazioni
	public static ArrayList<Integer> getListaIDAmbasciatoriAttuali(Context context){

		// The query keeps every row with a nonzero ambasciatore except the player's, with no act
		// or stato filter. The loop then removes duplicates, so an ambassador assigned to two
		// factions appears once, in the order first met.
		ArrayList<Integer> risultato=new ArrayList<Integer>();

		MainActivity mainActivity = MainActivity.getInstance();
		DataBaseBOT db;	
		if (mainActivity != null)
			db = mainActivity.getDb();
		else
			db = new DataBaseBOT(context);
		
		SQLiteDatabase database = db.getReadableDb();
		ArrayList<DatiFazione> lista=new ArrayList<DatiFazione>();		    	

		try {
			String MY_QUERY = " SELECT *  FROM TB_Dati_Fazione WHERE ambasciatore <> 0  AND id <> 0"; 		    		
			Log.e("DATABASEBOT_LOG", MY_QUERY);
			Cursor cursor = database.rawQuery(MY_QUERY, null);
			if (cursor.moveToFirst()) {
				do {
						int Id = cursor.getInt(cursor.getColumnIndex("id"));
						String nome = cursor.getString(cursor.getColumnIndex("nome"));
						int atto_attivazione = cursor.getInt(cursor.getColumnIndex("atto_attivazione"));
						int atto_disattivazione = cursor.getInt(cursor.getColumnIndex("atto_disattivazione"));
						String regioni_attivita = cursor.getString(cursor.getColumnIndex("regioni_attivita"));
						int stato = cursor.getInt(cursor.getColumnIndex("stato"));
						int presenza_militare=cursor.getInt(cursor.getColumnIndex("presenza_militare"));
						int dimensione_esercito = cursor.getInt(cursor.getColumnIndex("dimensione_esercito"));
						int stemma=cursor.getInt(cursor.getColumnIndex("stemma"));
						int colore= cursor.getInt(cursor.getColumnIndex("colore"));
						int missione= cursor.getInt(cursor.getColumnIndex("missione"));
						int ambasciatore= cursor.getInt(cursor.getColumnIndex("ambasciatore"));		
						int politica_estera= cursor.getInt(cursor.getColumnIndex("politica_estera"));	
						int temperamento= cursor.getInt(cursor.getColumnIndex("temperamento"));	
						int punti_conquista= cursor.getInt(cursor.getColumnIndex("punti_conquista"));	
						int punti_influenza= cursor.getInt(cursor.getColumnIndex("punti_influenza"));	
						int mod_conquista= cursor.getInt(cursor.getColumnIndex("mod_conquista"));	
						int mod_influenza= cursor.getInt(cursor.getColumnIndex("mod_influenza"));	
						int liv_sfida= cursor.getInt(cursor.getColumnIndex("liv_sfida"));
						int punteggio_intesa= cursor.getInt(cursor.getColumnIndex("punteggio_intesa"));
						int num_citta_controllate= cursor.getInt(cursor.getColumnIndex("num_citta_controllate"));
						int perc_citta_controllate= cursor.getInt(cursor.getColumnIndex("perc_citta_controllate"));
						int conversione_culturale= cursor.getInt(cursor.getColumnIndex("conversione_culturale"));
						String dinastia = cursor.getString(cursor.getColumnIndex("dinastia"));
						int parametro_1= cursor.getInt(cursor.getColumnIndex("parametro_1"));
						int parametro_2= cursor.getInt(cursor.getColumnIndex("parametro_2"));
						int parametro_3= cursor.getInt(cursor.getColumnIndex("parametro_3"));																

						DatiFazione fazione = new DatiFazione(Id,dinastia,nome,atto_attivazione,atto_disattivazione,regioni_attivita,liv_sfida,temperamento,politica_estera, stato,stemma,colore);						
						fazione.presenza_militare=presenza_militare;
						fazione.dimensione_esercito=dimensione_esercito;
						fazione.missione=missione;
						fazione.ambasciatore=ambasciatore;
						fazione.punti_conquista=punti_conquista;
						fazione.punti_influenza=punti_influenza;
						fazione.mod_conquista=mod_conquista;
						fazione.mod_influenza=mod_influenza;	
						fazione.punteggioIntesa=punteggio_intesa;	
						fazione.numCittaControllate=num_citta_controllate;	
						fazione.percCittaControllate=perc_citta_controllate;					
						fazione.conversioneCulturale=conversione_culturale;	
						fazione.parametro1=parametro_1;	
						fazione.parametro2=parametro_2;	
						fazione.parametro3=parametro_3;	

						lista.add(fazione);

					} while (cursor.moveToNext());
				}
				cursor.close();			
			} catch (Exception e) { e.getMessage(); }
			finally {	
				
				if (mainActivity == null)
					database.close();			
			}

			//trovo tutti gli id distinti
			for (DatiFazione fazione: lista) {
				// contains on the Integer list boxes the int and compares by equals, so duplicates
				// are detected by value.
				if(fazione.ambasciatore!=0) {			
					if(!risultato.contains(fazione.ambasciatore))
						risultato.add(fazione.ambasciatore);
				}
			}

			return risultato;		  		 

		}

	/**
	 * A name from Generatore.generaNome for tipoNome.regno is the default. It is replaced when at
	 * least one faction other than 0 and 99 has stato STATO_GUERRA in the current act; the chosen
	 * faction's dynasty is shown in upper case with its name in parentheses, so Barca with name X
	 * gives "BARCA (X)".
	 */
	public static String getNomeFazioneInGuerraCasuale(Context context) {
		String nomeRitorno="";
		nomeRitorno = Generatore.generaNome(tipoNome.regno, context);

		int atto=DatiParametri.getValoreParametro(tipoParametro.atto, context);
		ArrayList<DatiFazione> fazioni=DatiFazione.getListaFazioneNemicheGiocatore(atto, false, context);
		if(fazioni.size()>0) {
			// The index comes from Utility.getNumero(0, size) and must stay below size for get to
			// succeed.
			DatiFazione fazioneCasuale=fazioni.get(Utility.getNumero(0,fazioni.size()));
			nomeRitorno=fazioneCasuale.dinastia.toUpperCase()+" ("+fazioneCasuale.nome+")";

		}
		return nomeRitorno;

	}

	/**
	 * Reads only the stemma column. With no matching row, or on any exception, it returns 0; if
	 * several rows matched, the loop would keep the last one.
	 */
	public static int getStemmaFazione(int IdFazione,Context context) {

		int stemma=0;
		MainActivity mainActivity = MainActivity.getInstance();
		DataBaseBOT db;	
		if (mainActivity != null)
			db = mainActivity.getDb();
		else
			db = new DataBaseBOT(context);
		
		SQLiteDatabase database = db.getReadableDb();			

		try {
			String MY_QUERY = " SELECT stemma FROM TB_Dati_Fazione WHERE id="+String.valueOf(IdFazione);
			Log.e("DATABASEBOT_LOG", MY_QUERY);
			Cursor cursor = database.rawQuery(MY_QUERY, null);
			if (cursor.moveToFirst()) {
				do {  				    					
					stemma=cursor.getInt(cursor.getColumnIndex("stemma"));

				} while (cursor.moveToNext());
			}
			cursor.close();			
		} catch (Exception e) { e.getMessage();  } finally {
			
			if (mainActivity == null)
				database.close();			
		}
		return stemma;		  		 		  		 
	}	

	/**
	 * Retires a faction in a fixed order: take a snapshot through getFazioneByID, reset each of
	 * its cities, delete its armies, release its ambassador, and only then set its stato to
	 * STATO_SCONFITTA. The snapshot must come before the updates so that ambasciatore still holds
	 * the id to release.
	 */
	public static void soggiogaFazione(int idFazione,Context context) {

		MainActivity mainActivity = MainActivity.getInstance();
		DataBaseBOT db;	
		if (mainActivity != null)
			db = mainActivity.getDb();
		else
			db = new DataBaseBOT(context);		
		
		DatiFazione fazioneSelezionata=DatiFazione.getFazioneByID(idFazione, context);

		//ripristino tutte le sue citta a vuoto
		ArrayList<DatiCitta> listaCitta=DatiCitta.getListaCittaByFazione(idFazione, context);
		for (DatiCitta citta : listaCitta) {
			// Each city is handed to faction 0, set to Parametri.CITTA_STATO_PROD_VUOTA, given 0
			// defence damage per turn and passed the value 100 through modificaInfluenzaGiocatore.
			db.aggiornaFazione(citta.Id, 0);     		
			db.aggiornaStatoCitta(citta.Id,  Parametri.CITTA_STATO_PROD_VUOTA());     				        						
			db.aggiornaDannoDifesePerTurno(citta.Id, 0);
			db.modificaInfluenzaGiocatore(citta.Id, 100);
			//rimuove la spia assegnata alla citta
			if(citta.spia!=0) {
				// The spy id comes from the DatiCitta object loaded before the loop, so it is
				// still available for aggiornaAttualeIncarico after assegnaSpiaCitta clears the
				// city's link.
				db.assegnaSpiaCitta(citta.Id,0);
				db.aggiornaAttualeIncarico(0, -1,citta.spia);
			}    				
		}

		//scioglie tutti gli eserciti della fazione
		ArrayList<DatiEsercito> lista_esercito=DatiEsercito.getDatiEsercitoByFazione(idFazione, context);
		for (DatiEsercito esercito:lista_esercito) {
			//se sta ancora assediando svuota la riserva
			if(esercito.stato==Parametri.ES_STATO_ASSEDIO_CITTA()&&esercito.citta!=0)  {
				db.aggiornaStatoCitta(esercito.citta,  Parametri.CITTA_STATO_PROD_VUOTA()); 
				db.aggiornaDannoDifesePerTurno(esercito.citta, 0);
			}
			// The army row is deleted whether or not it was besieging, so after this loop the
			// faction has no armies left.
			db.cancellaEsercito(esercito.Id, context);						
		}  				  							

		//ambasciatore perso
		if(fazioneSelezionata.ambasciatore!=0) {
			// Sets the faction's ambassador to 0 and passes the former ambassador's id to
			// aggiornaAttualeIncarico with 0 and -1, the same call used for the spy above.
			db.assegnaAmbasciatoreFazione(idFazione, 0);
			db.aggiornaAttualeIncarico(0, -1,fazioneSelezionata.ambasciatore);
		}

		//aggiorna stato in sconfitta
		db.aggiornaStatoDiplomatico(idFazione, Parametri.STATO_SCONFITTA());

	}



}
