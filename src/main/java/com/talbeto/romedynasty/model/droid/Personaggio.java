/*
 * Builds one game character and fills its shared public fields in one of several ways: a fixed
 * default sovereign; a character loaded from stored data by id, or a random commoner when the id
 * is 0; a relative generated from a sovereign's stored data; or a random minor character. Every
 * constructor stores the Context first, because stored-data lookups and settings reads need it.
 * Random choices come from Utility.getNumero, and names come from the static name helpers. Each
 * path ends by choosing an image path from the character's type, and some paths then derive numImg
 * back from that path.
 */
package com.talbeto.romedynasty.model.droid;

import android.content.Context;

import com.talbeto.romedynasty.Parametri;
import com.talbeto.romedynasty.appSettings;

// rappresenta un personaggio del gioco; 
// è composto dai dati in comune a tutti i personaggi
public class Personaggio {

/**
 * Set first in every constructor, because DatiPersonaggio lookups and appSettings reads depend on
 * it.
 */
Context context;

public int id;
public String nome;
public String cognome;
public String nomeCompleto;
public String titolo;
/**
 * Used as a flag: 1 is male and 0 is female, matching the stored sesso value.
 */
public int isMaschio;
/**
 * Used as a flag: 1 alive, 0 dead. For relatives it decides whether età advances with the
 * sovereign's elapsed years.
 */
public int vivo;
public int età;
/**
 * Age when the character entered the game. For generated relatives, età is derived from it.
 */
public int etàIniziale;
public String url_immagine;
/**
 * Image index. For generated characters it is parsed back from url_immagine rather than chosen
 * directly.
 */
public int numImg;
public tipoPersonaggio tipo;
	
	// costruttore con valori di default
	public Personaggio(Context context) {
     		super();
     		this.context = context;
     		
         	this.id = 0;
	
     		this.nomeCompleto = "";
     		this.nome = "";
     		this.cognome = "";
			
     		//...in modo da creare un sovrano maschio per default
			this.isMaschio=1;
			
			this.etàIniziale = 30;
			this.età = 30;
			
			this.numImg = 1;
			this.titolo = "";
     		// The defaults describe a 30-year-old male sovereign, so the image lookup below uses
     		// the sovereign variant (true) with image 1.
     		this.tipo = tipoPersonaggio.sovrano;
			
			//url immagine
			this.url_immagine = getImmagineParente(this.numImg, this.isMaschio, this.età, true);

			// The default sovereign is left with vivo 0, while the id-0 path of the loading
			// constructor sets it to 1.
			this.vivo=0;
	}
	
	// carica il personaggio salvato con l'id indicato; con id 0 crea un popolano di default
	public Personaggio(int Id_personaggio, Context context) {
     		super();
     		this.context = context;
     		
     		// Only a non-zero id reads stored data; id 0 skips storage entirely and generates a
     		// random commoner.
     		if (Id_personaggio != 0) {
     			DatiPersonaggio c_dp = DatiPersonaggio.getDatiPersonaggio(Id_personaggio, this.context);

     			// Fields are copied one by one from the stored record, so stored sesso becomes
     			// isMaschio and eta becomes età.
     			this.id=c_dp.Id;
     			
				this.nomeCompleto = c_dp.nomeCompleto;
				this.nome = c_dp.nome;
				this.cognome = c_dp.cognome;
				this.isMaschio=c_dp.sesso;
				this.etàIniziale = c_dp.etaIniziale;
				this.età = c_dp.eta;
				
				this.numImg = c_dp.num_immagine;
				// A stored null title is turned into an empty string, so titolo is never null on
				// this path.
				this.titolo = "";
				if (c_dp.titolo != null)
					this.titolo = c_dp.titolo;
     			// The stored numeric type picks both the enum value and the image helper. Code 0
     			// is the sovereign and passes true to getImmagineParente, while relatives pass
     			// false.
     			if (c_dp.tipo == 0) {
     				this.tipo = tipoPersonaggio.sovrano;
   				//url immagine
     				this.url_immagine = getImmagineParente(this.numImg, this.isMaschio, this.età, true);
                } else if (c_dp.tipo == Parametri.TIPO_PERS_PARENTE()) {
     				this.tipo = tipoPersonaggio.parente;
					//url immagine
	     			this.url_immagine = getImmagineParente(this.numImg, this.isMaschio, this.età, false);
     			} else if (c_dp.tipo == Parametri.TIPO_PERS_SINDACO()) {
     				// Functionary types pass their own numeric code along with numImg, so the
     				// image helper can tell sindaco, generale, spia and ambasciatore apart.
     				this.tipo = tipoPersonaggio.f_sindaco;
	    			this.url_immagine = getImmagineFunzionario(this.numImg, Parametri.TIPO_PERS_SINDACO());
   				} else if (c_dp.tipo == Parametri.TIPO_PERS_GENERALE()) {
     				this.tipo = tipoPersonaggio.f_generale;
	    			this.url_immagine = getImmagineFunzionario(this.numImg, Parametri.TIPO_PERS_GENERALE());
   				} else if (c_dp.tipo == Parametri.TIPO_PERS_SPIA()) {
     				this.tipo = tipoPersonaggio.f_spia;
	    			this.url_immagine = getImmagineFunzionario(this.numImg, Parametri.TIPO_PERS_SPIA());
   				} else if (c_dp.tipo == Parametri.TIPO_PERS_AMBASCIATORE()) {
     				this.tipo = tipoPersonaggio.f_ambasciatore;
	    			this.url_immagine = getImmagineFunzionario(this.numImg, Parametri.TIPO_PERS_AMBASCIATORE());
     			} else if (c_dp.tipo == 10 || c_dp.tipo == 11) { // partner
	    			// True when the surname equals the dynasty surname saved under
	    			// "Dinastia_Cognome", ignoring case. For example, "Iulius" against a saved
	    			// "iulius" gives true, and that flag goes to getImmaginePartner.
	    			boolean b_Append = (this.cognome.toLowerCase().equals(appSettings.getset_stringa(this.context, "Dinastia_Cognome", "", false, "").toLowerCase()));
     				this.url_immagine = getImmaginePartner(this.numImg, b_Append);
     			}

				// The stored alive flag is copied for every type, after the image has already been
				// chosen.
				this.vivo=c_dp.vivo;
     		} else {
     			
     			// personaggio di default: "popolano"
     			
             	this.id = 0;

         		// Name and surname are drawn at random on each call, so two id-0 characters will
         		// usually differ.
         		this.nome = Personaggio.getNomeMaschile(); 
         		this.cognome = Personaggio.getCognome(); 
     			// Unlike the relative constructor, the surname keeps its original case here.
     			this.nomeCompleto = this.nome + " " + this.cognome;
     			
         		//il personaggio viene creato sempre uomo...
        		this.isMaschio = 1;

        		// sempre 30 anni
	    		this.etàIniziale  = 30;
	        	this.età = 30;
	        	
    			this.numImg = 1;
    			this.titolo = "";
         		this.tipo = tipoPersonaggio.popolano;

        		//url immagine
    			this.url_immagine = getImmagine (this.tipo);

    			// The generated commoner is alive, unlike the default sovereign built by the no-id
    			// constructor.
    			this.vivo=1;
     			
     		}
     }

 	
	//costruttore per i parenti
    public Personaggio(int id_Sovrano, tipoParente tipoParente, Context context) {
     		super();
     		this.context = context;
     		
     		// The sovereign's stored record drives every relative's surname and age range. Its
     		// elapsed years, eta minus etaIniziale, are kept to age living relatives forward; for
     		// example, eta 45 and etaIniziale 30 give 15.
     		DatiPersonaggio DP_sovrano = DatiPersonaggio.getDatiPersonaggio(id_Sovrano, this.context);
     		
			// numero di anni trascorsi per il sovrano dalla sua età iniziale
			int n_anni = (DP_sovrano.eta-DP_sovrano.etaIniziale);
			
     		// Each case sets sex, surname and etàIniziale. Only padre and madre assign vivo (to
     		// 0); the other cases leave it at its int default, so the age step after the switch
     		// treats them the same way.
     		switch (tipoParente) {
                // A father is born 15 to 50 years before the sovereign; for example, a sovereign
                // starting at 30 gives a father's starting age between 45 and 80.
                case padre: {
                    //maschio
                    this.isMaschio = 1;
                    
                    //cognome sempre uguale al sovrano
                    this.cognome = DP_sovrano.cognome;
                    
                    //se è padre sarà nato da 15 a 50 anni prima del sovrano
                    this.etàIniziale = Utility.getNumero(DP_sovrano.etaIniziale+15,DP_sovrano.etaIniziale+50);

                    //è defunto
                    this.vivo = 0;
                    
                    break;
                }
                // A mother gets a random surname instead of the sovereign's, with the same 15 to
                // 50 year age offset as the father.
                case madre: {
                    //femmina
                    this.isMaschio = 0;

                    //cognome assegnato a caso (da scegliere tra tutti)
                    this.cognome = Personaggio.getCognome();

                    //se è madre sarà nata da 15 a 50 anni prima del sovrano
                    this.etàIniziale = Utility.getNumero(DP_sovrano.etaIniziale+15,DP_sovrano.etaIniziale+50);

                    //è defunta
                    this.vivo = 0;
                    
                    break;
                    }
                case figlio: {

                	//maschio o femmina (con prevalenza di maschi)
            		int sesso = Utility.getNumero(0, 100);
            		this.isMaschio = 1;
            		// The draw is 0 to 100, and 60 or above makes the child female, so males
            		// prevail. The same rule is used in every other randomly sexed case below.
            		if (sesso >= 60)
            			this.isMaschio = 0;  
            		
            		//cognome sempre uguale al sovrano
                    this.cognome = DP_sovrano.cognome;
                    
            		int etàMinima = Utility.getNumero(1, 3);
            		// The upper limit is the sovereign's starting age minus 15. For a sovereign of
            		// 30 with a minimum of 2, the limit is 15; the maximum is then drawn in 2..15,
            		// for example 9, and the age in 2..9.
            		int limite = DP_sovrano.etaIniziale-15;
                    
            		//il limite superiore non può essere sotto l'età minima
                    if (limite < etàMinima)
                    	limite = etàMinima+1;
            		int etàMassima = Utility.getNumero(etàMinima, limite);

                    //random tra l'età minima e quella massima
                    this.etàIniziale = Utility.getNumero(etàMinima,etàMassima);

            		break;
            		}
                // An illegitimate child follows exactly the same sex, surname and age rules as a
                // legitimate one.
                case figlio_illegittimo: {

                	//maschio o femmina (con prevalenza di maschi)
            		int sesso = Utility.getNumero(0, 100);
            		this.isMaschio = 1;
            		if (sesso >= 60)
            			this.isMaschio = 0;  
            		
            		//cognome sempre uguale al sovrano
                    this.cognome = DP_sovrano.cognome;
                    
            		int etàMinima = Utility.getNumero(1, 3);
            		int limite = DP_sovrano.etaIniziale-15;
                    
            		//il limite superiore non può essere sotto l'età minima
                    if (limite < etàMinima)
                    	limite = etàMinima+1;
            		int etàMassima = Utility.getNumero(etàMinima, limite);

                    //random tra l'età minima e quella massima
                    this.etàIniziale = Utility.getNumero(etàMinima,etàMassima);

            		break;
            		}
                case partner: {
                    
                	// A male sovereign gets a female partner aged from 15 up to his starting age
                	// minus 2; for example, a sovereign of 30 gives 15..28.
                	if (DP_sovrano.sesso == 1) {
    	        		this.isMaschio = 0;
                        
                		// almeno 2 anni meno del sovrano; se il sovrano è troppo giovane il limite diventa 16
                		int n_anni_differenza = DP_sovrano.etaIniziale-2;
                		
                		// A bound below 15 is raised to 16; for example, a sovereign of 16 gives
                		// 14, which becomes 16, so the range is 15..16. A bound of exactly 15
                		// stays 15, giving a range of 15..15.
                		if (n_anni_differenza < 15)
                			n_anni_differenza = 16;
                		
                        //random tra l'eta min e quella max
                		etàIniziale = Utility.getNumero(15, n_anni_differenza);
                	} else {
     	        		this.isMaschio = 1;
                		// A female sovereign gets a male partner from her own starting age up to
                		// 20 years older.
                		int al=Utility.getNumero(DP_sovrano.etaIniziale,DP_sovrano.etaIniziale+20);
                		etàIniziale = al;
                	}

                	// Partners always get a random surname, never the sovereign's.
                	this.cognome = Personaggio.getCognome(); 
                	
            		break;
                }
                case fratello: {
                    //maschio/femmina
                    int sesso = Utility.getNumero(0, 100);
                    this.isMaschio = 1;
                    if (sesso >= 60)
                    	this.isMaschio = 0;  
                    
                    //cognome sempre uguale al sovrano
                    this.cognome = DP_sovrano.cognome;
                    

            		//random tra l'eta min e quella max
                    int al = DP_sovrano.etaIniziale-Utility.getNumero(1,30);
                    // The lower bound is the sovereign's starting age minus 1 to 30. If that goes
                    // negative, a second draw subtracts 1 to 5, and if it is still negative,
                    // exactly 1 is subtracted. For example, a start of 20 with a first draw of 25
                    // gives -5; a retry of 3 gives 17.
                    if (al<0)
                    	al = DP_sovrano.etaIniziale-Utility.getNumero(1,5);
                    if (al<0)
                    	al = DP_sovrano.etaIniziale-1;
                    
                    // The upper bound is the sovereign's own starting age, so a sibling is never
                    // generated older than the sovereign.
                    int ae = DP_sovrano.etaIniziale;

            		this.etàIniziale = Utility.getNumero(al,ae);

            		break;
            		}
                // Half-siblings use exactly the sibling rules, including the same surname.
                case fratellastro: {
                    //maschio/femmina
                    int sesso = Utility.getNumero(0, 100);
                    this.isMaschio = 1;
                    if (sesso >= 60)
                    	this.isMaschio = 0;  
                    
                    //cognome sempre uguale al sovrano
                    this.cognome = DP_sovrano.cognome;
                    

            		//random tra l'eta min e quella max
                    int al = DP_sovrano.etaIniziale-Utility.getNumero(1,30);
                    if (al<0)
                    	al = DP_sovrano.etaIniziale-Utility.getNumero(1,5);
                    if (al<0)
                    	al = DP_sovrano.etaIniziale-1;
                    
                    int ae = DP_sovrano.etaIniziale;

            		this.etàIniziale = Utility.getNumero(al,ae);

            		break;
            		}
                case parente: {
                    //maschio/femmina
                    int sesso = Utility.getNumero(0, 100);
                    this.isMaschio = 1;
                    if (sesso >= 60)
                    	this.isMaschio = 0;  
                    
                    //cognome sempre uguale al sovrano
                    this.cognome = DP_sovrano.cognome;
                    

           		
            		// These age ranges are fixed and do not depend on the sovereign's age.
            		this.etàIniziale = Utility.getNumero(1,30);

            		break;
            	}
                case nipote: {
                    //maschio/femmina
                    int sesso = Utility.getNumero(0, 100);
                    this.isMaschio = 1;
                    if (sesso >= 60)
                    	this.isMaschio = 0;  
                    
                    //cognome sempre uguale al sovrano
                    this.cognome = DP_sovrano.cognome;
                    

            		//random tra l'età min e quella max
            		this.etàIniziale = Utility.getNumero(1,30);
            		break;
                }
                case cugino: {
                    //maschio/femmina
                    int sesso = Utility.getNumero(0, 100);
                    this.isMaschio = 1;
                    if (sesso >= 60)
                    	this.isMaschio = 0;  
                    
                    //cognome sempre uguale al sovrano
                    this.cognome = DP_sovrano.cognome;
                    

           		
            		// Cousins are always 15 to 40, whatever the sovereign's age.
            		this.etàIniziale = Utility.getNumero(15,40);

            		break;
                }
                case zio: {
                    //maschio/femmina
                    int sesso = Utility.getNumero(0, 100);
                    this.isMaschio = 1;
                    if (sesso >= 60)
                    	this.isMaschio = 0;  
                    
                    //cognome sempre uguale al sovrano
                    this.cognome = DP_sovrano.cognome;
                    

           		
                    // An uncle or aunt is 10 to 25 years older than the sovereign's starting age;
                    // for example, a start of 30 gives 40..55.
                    int al = DP_sovrano.etaIniziale+10;
                    int ae = DP_sovrano.etaIniziale+25;

            		this.etàIniziale = Utility.getNumero(al,ae);

            		break;
                }
                case nipotino: {
                    //maschio/femmina
                    int sesso = Utility.getNumero(0, 100);
                    this.isMaschio = 1;
                    if (sesso >= 60)
                    	this.isMaschio = 0;  
                    
                    //cognome sempre uguale al sovrano
                    this.cognome = DP_sovrano.cognome;
                    

           		
            		// Grandchildren range from 1 to 20, and great-grandchildren below are narrowed
            		// further to 1 to 10.
            		this.etàIniziale = Utility.getNumero(1,20);

            		break;
                }
                case pronipotino: {
                    //maschio/femmina
                    int sesso = Utility.getNumero(0, 100);
                    this.isMaschio = 1;
                    if (sesso >= 60)
                    	this.isMaschio = 0;  
                    
                    //cognome sempre uguale al sovrano
                    this.cognome = DP_sovrano.cognome;
                    

           		
            		this.etàIniziale = Utility.getNumero(1,10);

            		break;
                }
                case prozio: {
                    //maschio/femmina
                    int sesso = Utility.getNumero(0, 100);
                    this.isMaschio = 1;
                    if (sesso >= 60)
                    	this.isMaschio = 0;  
                    
                    //cognome sempre uguale al sovrano
                    this.cognome = DP_sovrano.cognome;
                    

           		
                    // A great-uncle or great-aunt is 20 to 35 years older than the sovereign's
                    // starting age.
                    int al = DP_sovrano.etaIniziale+20;
                    int ae = DP_sovrano.etaIniziale+35;

            		this.etàIniziale = Utility.getNumero(al,ae);

            		break;
                }
             }

     		
     		
     		// se maschio
     		if (this.isMaschio==1)
         		this.nome = Personaggio.getNomeMaschile(); 
     		else
         		this.nome = Personaggio.getNomeFemminile(); 
     		
     		// se vivo
     		if (this.vivo==1)
    			this.età = this.etàIniziale + n_anni;
     		else // le persone defunte rimangono alla loro età iniziale
    			this.età = this.etàIniziale;
     		
     		// The surname is upper-cased only in this constructor's full name. The first name was
     		// chosen just above by sex, after the switch had fixed it.
     		this.nomeCompleto = this.nome + " " + this.cognome.toUpperCase();
     		
			// The image path is chosen from the relative kind, and numImg is then parsed back from
			// it, so the two always agree.
			this.url_immagine = getImmagine (tipoParente);
			this.numImg = getNumImmagineDaUrlImmagine(this.url_immagine);

    }
	
	
 	// costruttore per i personaggi minori, con età attorno a quella media indicata
    public Personaggio(tipoPersonaggio tipoPers, int etaMedia, int sesso, Context context) {
     		super();
         	this.id = 0;
     		this.context = context;

     		// "1" --> sesso femminile
     		if (sesso==1)
    			this.isMaschio = 0;
     		else
    			this.isMaschio = 1;
     		
     		// sesso 1 means female and anything else means male. Cavaliere and esercito are then
     		// forced to male, overriding the argument.
     		if (tipoPers == tipoPersonaggio.cavaliere || tipoPers == tipoPersonaggio.esercito)
        		this.isMaschio=1; //se cavaliere, deve essere per forza maschio
     		
    		// se maschio
     		if (this.isMaschio==1)
         		this.nome = Personaggio.getNomeMaschile(); 
     		else
         		this.nome = Personaggio.getNomeFemminile(); 

     		this.titolo = getTitolo(tipoPers);
         	
     		//assegno un cognome a caso
     		this.cognome = Personaggio.getCognome(); 
         	
    		//assegno un'età scelta attorno all'età media
    		int etaMinima = etaMedia-5;
    		// Ages are drawn within five years of etaMedia; for example, 40 gives 35..45.
    		int etaMassima = etaMedia+5;
    		// A negative minimum is raised to 1; for example, etaMedia 3 gives -2, which becomes
    		// 1, with a maximum of 8.
    		if (etaMinima < 0)
    			etaMinima = 1;
    		// This applies only when etaMedia is -5 or below; for example, -10 gives a minimum
    		// raised to 1 and a maximum of -5, which becomes 6.
    		if (etaMassima < etaMinima)
    			etaMassima = etaMinima+5;
    		this.etàIniziale = Utility.getNumero(etaMinima,etaMassima);
    		// età is fixed here, before the functionary branch, so a functionary's redrawn
    		// etàIniziale does not change età.
    		this.età = this.etàIniziale;
    		
    		// di default è vivo
    		this.vivo=1;
    		
     		// se sono funzionari
     		if (tipoPers == tipoPersonaggio.f_sindaco || tipoPers == tipoPersonaggio.f_generale || tipoPers == tipoPersonaggio.f_spia || tipoPers == tipoPersonaggio.f_ambasciatore) {

        		//età iniziale da 18 a 35
        		int al = 18;
        		int ae = 35;
        		this.etàIniziale = Utility.getNumero(al,ae);
        		
        		//tipo
				int int_tipo = Parametri.TIPO_PERS_GENERALE();
     			// Generale is the starting code, and the other three functionary kinds overwrite
     			// it. An image index of 0 is passed because no stored index exists yet.
     			if (tipoPers == tipoPersonaggio.f_sindaco)
     				int_tipo = Parametri.TIPO_PERS_SINDACO();
     			else if (tipoPers == tipoPersonaggio.f_spia)
     				int_tipo = Parametri.TIPO_PERS_SPIA();
     			else if (tipoPers == tipoPersonaggio.f_ambasciatore)
     				int_tipo = Parametri.TIPO_PERS_AMBASCIATORE();

        		//immagine funzionario
        		this.url_immagine = getImmagineFunzionario(0, int_tipo);
     		} else {
     			this.url_immagine = getImmagine (tipoPers);
     		}

     		//ricavo nome completo
     		this.inizializzaNomeCompleto();
			// numImg is taken from whichever image path was chosen, whether functionary or
			// generic.
			this.numImg = getNumImmagineDaUrlImmagine(this.url_immagine);

    }
 	
 
    // costruttore per i personaggi minori, con sesso ed età casuali
    public Personaggio(tipoPersonaggio tipoPers, Context context) {
     		super();
         	this.id = 0;
     		this.context = context;
     		
         	//assegno il sesso
     		if (Utility.getNumero(0, 10)>=6)
         		this.isMaschio=0;
     		else
         		this.isMaschio=1;
     		
     		// A draw of 0 to 10 makes the character female at 6 or above. Cavaliere and esercito
     		// are then forced to male.
     		if (tipoPers == tipoPersonaggio.cavaliere || tipoPers == tipoPersonaggio.esercito)
        		this.isMaschio=1; //se cavaliere, deve essere per forza maschio
     		
    		// se maschio
     		if (this.isMaschio==1)
         		this.nome = Personaggio.getNomeMaschile(); 
     		else
         		this.nome = Personaggio.getNomeFemminile(); 

     		this.titolo = getTitolo(tipoPers);
         	
     		//assegno un cognome a caso
     		this.cognome = Personaggio.getCognome(); 
         	
    		//assegno un'età da 15 a 75
    		this.età = Utility.getNumero(15,75);
    		// The random age from 15 to 75 becomes both the current and the starting age.
    		// Functionaries overwrite only the starting age below.
    		this.etàIniziale = this.età;
     		
    		// di default è vivo
    		this.vivo=1;
    		
     		// se sono funzionari
     		if (tipoPers == tipoPersonaggio.f_sindaco || tipoPers == tipoPersonaggio.f_generale || tipoPers == tipoPersonaggio.f_spia || tipoPers == tipoPersonaggio.f_ambasciatore) {

    			//età iniziale da 18 a 35
    			int al = 18;
    			int ae = 35;
        		// A functionary's starting age is redrawn from 18 to 35, while età keeps the 15 to
        		// 75 value drawn earlier.
        		this.etàIniziale = Utility.getNumero(al,ae);
        		
        		//tipo
				int int_tipo = Parametri.TIPO_PERS_GENERALE();
     			if (tipoPers == tipoPersonaggio.f_sindaco)
     				int_tipo = Parametri.TIPO_PERS_SINDACO();
     			else if (tipoPers == tipoPersonaggio.f_spia)
     				int_tipo = Parametri.TIPO_PERS_SPIA();
     			else if (tipoPers == tipoPersonaggio.f_ambasciatore)
     				int_tipo = Parametri.TIPO_PERS_AMBASCIATORE();
     			
        		//immagine funzionario
        		this.url_immagine = getImmagineFunzionario(0, int_tipo);
     		} else {
     			this.url_immagine = getImmagine (tipoPers);
     		}

     		//ricavo nome completo
     		this.inizializzaNomeCompleto();

     }
 	
	// creo un cognome a caso
	public static String getCognome() {
		// A draw of 1 to 100 above 50 uses getCognome1, otherwise getCognome2, so the two surname
		// sources are chosen about equally often.
		if (Utility.getNumero(1, 100)>50)
			return getCognome1();
		else
			return getCognome2();
	}

}
