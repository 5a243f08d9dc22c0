/*
 * Builds the presentation data of a game character: image names made of a prefix plus a number
 * padded to two digits, the reverse mapping from a name back to its number, a localized title and
 * the full display name. Every image and title choice branches on isMaschio, where 1 selects the
 * male set and any other value the female set; getImmagine for relatives also branches on età.
 * Random picks come from Utility.getNumero. context must be set before getTitolo runs, and before
 * getImmagineParente is called with 0. titolo, nome and cognome must be set before
 * inizializzaNomeCompleto.
 */
package com.talbeto.romedynasty.model.droid;

import android.content.Context;

import com.talbeto.romedynasty.Parametri;
import com.talbeto.romedynasty.R;
import com.talbeto.romedynasty.appSettings;

import java.util.ArrayList;
import java.util.Locale;

public class Personaggio {

	public String nome, cognome, nomeCompleto, titolo;
	/**
	 * isMaschio is compared only with 1, so 0 or any other value selects the female branch. numImg
	 * is overwritten with a random number by every getTitolo call.
	 */
	public int isMaschio, numImg;

	/**
	 * Used for string resources and settings lookup, yet never assigned here, so the caller must
	 * set it before those calls.
	 */
	Context context;

	/**
	 * Returns the candidate names for one officer type, always numbered from 01 upward. A
	 * tipologia that matches none of the four Parametri constants yields an empty list.
	 */
	public static ArrayList<String> getPossibiliImmaginiFunzionario(int tipologia, int isMaschio){
		ArrayList<String> possibili = new ArrayList<>();

		int maxImg;

		if(tipologia == Parametri.TIPO_PERS_SINDACO()){
			// sindaco
			if(isMaschio == 1) {
				// maschio
				maxImg = 80;
				// The bound is exclusive, so maxImg 80 gives 79 names, noble_male_01 to
				// noble_male_79.
				for (int i = 1; i < maxImg; i++) {
					possibili.add("noble_male_" + String.format(Locale.US, "%02d", i));
				}
			}
			else{
				// femmina
				maxImg = 40;
				for (int i = 1; i < maxImg; i++) {
					possibili.add("noble_female_" + String.format(Locale.US, "%02d", i));
				}
			}
		}
		else if(tipologia == Parametri.TIPO_PERS_GENERALE()) {
			// generale
			if(isMaschio == 1) {
				// maschio
				maxImg = 80;
				for (int i = 1; i < maxImg; i++) {
					possibili.add("centurion_" + String.format(Locale.US, "%02d", i));
				}
			}
			else{
				// femmina
				maxImg = 31;
				for (int i = 1; i < maxImg; i++) {
					possibili.add("spy_female_" + String.format(Locale.US, "%02d", i));
				}
			}
		}
		else if(tipologia == Parametri.TIPO_PERS_SPIA()){
			// spia
			if(isMaschio == 1) {
				// maschio
				maxImg = 90;
				for (int i = 1; i < maxImg; i++) {
					possibili.add("spy_male_" + String.format(Locale.US, "%02d", i));
				}
			}
			else{
				// femmina
				maxImg = 31;
				for (int i = 1; i < maxImg; i++) {
					possibili.add("spy_female_" + String.format(Locale.US, "%02d", i));
				}
			}
		}
		else if(tipologia == Parametri.TIPO_PERS_AMBASCIATORE()){
			// ambasciatore
			if(isMaschio == 1) {
				// maschio
				maxImg = 80;
				for (int i = 1; i < maxImg; i++) {
					possibili.add("noble_male_" + String.format(Locale.US, "%02d", i));
				}
			}
			else{
				// femmina
				maxImg = 40;
				for (int i = 1; i < maxImg; i++) {
					possibili.add("noble_female_" + String.format(Locale.US, "%02d", i));
				}
			}
		}

		return possibili;
	}

	/**
	 * Draws a single random number instead of building a list. The age threshold chooses between
	 * the child and adult prefixes, and a partner then overrides both prefix and count whatever
	 * the age. The local list is never read.
	 */
	public String getImmagine(tipoParente tipo){
		ArrayList<String> possibili = new ArrayList<>();

		int maxImg;
		String prefisso;

		if( età < Parametri.IMG_PARENTI_ETA_BAMBINI()){
			// bambino
			if(isMaschio == 1) {
				// maschio
				maxImg = Parametri.NUM_IMG_PARENTI_BAMBINI_MASCHI();
				prefisso = "par_child_male_";
			}
			else{
				// femmina
				maxImg = Parametri.NUM_IMG_PARENTI_BAMBINI_FEMMINE();
				prefisso = "par_child_female_";
			}
		}
		else{
			if(isMaschio == 1) {
				// maschio
				maxImg = Parametri.NUM_IMG_PARENTI_MASCHI();
				prefisso = "par_male_";
			}
			else{
				// femmina
				maxImg = Parametri.NUM_IMG_PARENTI_FEMMINE();
				prefisso = "par_female_";
			}
		}

		if(tipo == tipoParente.partner){

			if(isMaschio == 1) {
				// maschio
				maxImg = Parametri.NUM_IMG_PARTNER_MASCHI();
				prefisso = "noble_male_";
			}
			else{
				// femmina
				maxImg = Parametri.NUM_IMG_PARTNER_FEMMINE();
				prefisso = "villager_female_";
			}
		}

		// "%02d" only sets a minimum width, so a draw of 7 gives "07" and a draw of 123 stays
		// "123".
		int scelta = Utility.getNumero(1, maxImg);

		return  prefisso + String.format(Locale.US,"%02d",scelta);
	}

	/**
	 * The returned index is a random position in the list. Types that add no names, such as re and
	 * vassallo, fall through to the empty-string return.
	 */
	public String getImmagine(tipoPersonaggio tipo){
		ArrayList<String> possibili = new ArrayList<>();

		int maxImg;

		// cavaliere is resolved here and returns early, so the switch below never sees it.
		if(tipo == tipoPersonaggio.cavaliere){
			if(isMaschio == 1){
				// maschio
				maxImg = 80;
				for(int i=1; i<maxImg; i++){
					possibili.add("centurion_" + String.format(Locale.US,"%02d",i));
				}
			}
			else{
				// femmina
				maxImg = 31;
				for(int i=1; i<maxImg; i++){
					possibili.add("spy_female_" + String.format(Locale.US,"%02d",i));
				}
			}

			if(possibili.size()>0) {
				return possibili.get(Utility.getNumero(0, possibili.size()));
			}
			else{
				return "";
			}
		}

		switch (tipo){
			case re:
				break;
			case spia:
				if (isMaschio == 1) {
					// maschio
					maxImg = 91;
					for (int i = 1; i < maxImg; i++) {
						possibili.add("spy_male_" + String.format(Locale.US, "%02d", i));
					}
				} else {
					// femmina
					maxImg = 31;
					for (int i = 1; i < maxImg; i++) {
						possibili.add("spy_female_" + String.format(Locale.US, "%02d", i));
					}
				}
				break;
			case barbaro:
				// Male barbarians draw from a fixed set of twenty names rather than from a
				// numbered range.
				if (isMaschio == 1) {
					// maschio
					possibili.add("soldier_male_01");
					possibili.add("soldier_male_06");
					possibili.add("soldier_male_09");
					possibili.add("soldier_male_12");
					possibili.add("soldier_male_15");
					possibili.add("soldier_male_18");
					possibili.add("soldier_male_21");
					possibili.add("soldier_male_24");
					possibili.add("soldier_male_27");
					possibili.add("soldier_male_30");
					possibili.add("soldier_male_33");
					possibili.add("soldier_male_36");
					possibili.add("soldier_male_39");
					possibili.add("soldier_male_42");
					possibili.add("soldier_male_45");
					possibili.add("soldier_male_48");
					possibili.add("soldier_male_51");
					possibili.add("soldier_male_54");
					possibili.add("soldier_male_57");
					possibili.add("soldier_male_60");
				} else {
					// femmina
					maxImg = 31;
					for (int i = 1; i < maxImg; i++) {
						possibili.add("spy_female_" + String.format(Locale.US, "%02d", i));
					}
				}
				break;

			case esercito:
				if (isMaschio == 1) {
					// maschio
					maxImg = 60;
					for (int i = 1; i < maxImg; i++) {
						possibili.add("soldier_male_" + String.format(Locale.US, "%02d", i));
					}
				} else {
					// femmina
					maxImg = 31;
					for (int i = 1; i < maxImg; i++) {
						possibili.add("spy_female_" + String.format(Locale.US, "%02d", i));
					}
				}
				break;
			case chiesa:
				if (isMaschio == 1) {
					// maschio
					maxImg = 80;
					for (int i = 1; i < maxImg; i++) {
						possibili.add("noble_male_" + String.format(Locale.US, "%02d", i));
					}
				} else {
					// femmina
					maxImg = 40;
					for (int i = 1; i < maxImg; i++) {
						possibili.add("noble_female_" + String.format(Locale.US, "%02d", i));
					}
				}
				break;
			case nobile:
				if (isMaschio == 1) {
					// maschio
					maxImg = 80;
					for (int i = 1; i < maxImg; i++) {
						possibili.add("noble_male_" + String.format(Locale.US, "%02d", i));
					}
				} else {
					// femmina
					maxImg = 40;
					for (int i = 1; i < maxImg; i++) {
						possibili.add("noble_female_" + String.format(Locale.US, "%02d", i));
					}
				}


				break;
			case mercante:
			case popolano:
				if (isMaschio == 1) {
					// maschio
					maxImg = 80;
					for (int i = 1; i < maxImg; i++) {
						possibili.add("villager_male_" + String.format(Locale.US, "%02d", i));
					}
				} else {
					// femmina
					maxImg = 41;
					for (int i = 1; i < maxImg; i++) {
						possibili.add("villager_female_" + String.format(Locale.US, "%02d", i));
					}
				}
				break;
		}

		if(possibili.size()>0) {
			return possibili.get(Utility.getNumero(0, possibili.size()));
		}
		else{
			return "";
		}

	}

	/**
	 * The numImg parameter hides the field. A random pick is always drawn first and then replaced
	 * when a usable index is given. For example, numImg 5 picks list position 5, which holds the
	 * name ending "_06" because the list starts at 01. With numImg 0 the random pick stays.
	 */
	public String getImmagineFunzionario(int numImg, int tipologia){
		ArrayList<String> possibili = getPossibiliImmaginiFunzionario(tipologia, isMaschio);

		String risultato;

		if(possibili.size()>0) {
			risultato = possibili.get(Utility.getNumero(0, possibili.size()));

			if(numImg!=0 && numImg<possibili.size()){
				risultato = possibili.get(numImg);
			}

		}
		else{
			return "";
		}

		return risultato;
	}

	/**
	 * The parameters hide the fields of the same names, so the character's own sex and age are
	 * ignored here.
	 */
	public String getImmagineParente(int numImg, int isMaschio, int età, boolean isPartner){


		String risultato;

		// Number 0 is reserved for the dynasty's heraldry image, whose number is read from the
		// stored "Dinastia_Araldica" setting.
		if(numImg == 0){
			// utilizzo un'immagine di dinastia
			return "araldica_" + String.valueOf(appSettings.getset_integer(context, "Dinastia_Araldica", 0, false, 0));

		}

		String prefisso = "par_";

		if( età < Parametri.IMG_PARENTI_ETA_BAMBINI()){
			prefisso = prefisso + "child_";
		}

		if(isMaschio == 1){
			prefisso = prefisso + "male_";
		}
		else{
			prefisso = prefisso + "female_";
		}

		risultato = prefisso + String.format(Locale.US,"%02d",numImg);

		// For example, number 3 with a female adult partner gives "par_female_03_re".
		risultato += isPartner? "_re": "";

		return  risultato;
	}

	/**
	 * Reads the isMaschio field. The prefixes match the partner and adult-relative prefixes used
	 * by getImmagine, so numbers stored from either method map back to the same set. For example,
	 * a male with usaParente false and number 12 gives "noble_male_12".
	 */
	public String getImmaginePartner(int numImg, boolean usaParente){
		String risultato;



		String prefisso = "villager_female_";

		if(isMaschio == 1){
			if(usaParente){
				prefisso = "par_male_";
			}
			else{
				prefisso = "noble_male_";
			}
		}
		else{
			if(usaParente){
				prefisso = "par_female_";
			}
			else{
				prefisso = "villager_female_";
			}
		}

		risultato = prefisso + String.format(Locale.US,"%02d",numImg);

		return  risultato;
	}

	public int getNumImmagineDaUrlImmagine(String immagine){
		int risultato = 0;

		try{
			// Keeps every digit in the name, so "noble_male_07" gives 7 and "par_female_03_re"
			// gives 3. No digits, a null name, or a number too large for an int all throw, so the
			// method returns 0.
			risultato = Integer.parseInt(immagine.replaceAll("[^0-9]",""));
		}
		catch (Exception ex){}

		return risultato;
	}

	/**
	 * Compared with Parametri.IMG_PARENTI_ETA_BAMBINI() to choose child images.
	 */
	public int età;

	public String getTitolo(tipoPersonaggio tipo){
		String risultato = "";
		// Side effect on every call, including the types that return the empty string.
		numImg = Utility.getNumero(1, 30);
		switch (tipo){
			case cavaliere:
				risultato = context.getResources().getString(R.string.personaggio_capitano);
				break;
			case nobile:
				// A draw below 3 swaps which of the two strings each sex receives, so each sex
				// gets both titles at different odds.
				int scelta = Utility.getNumero(0, 12);

				if(scelta< 3){
					risultato = isMaschio==1 ? context.getResources().getString(R.string.personaggio_abate) : context.getResources().getString(R.string.personaggio_cavaliere);
				}
				else{
					risultato = isMaschio==1 ? context.getResources().getString(R.string.personaggio_cavaliere) : context.getResources().getString(R.string.personaggio_abate);
				}

				break;
			// vassallo and re return directly, so they skip the shared return at the end. chiesa
			// receives the same vassallo string.
			case vassallo:
				return context.getResources().getString(R.string.personaggio_vassallo);

			case re:
				return isMaschio==1? context.getResources().getString(R.string.personaggio_re): context.getResources().getString(R.string.personaggio_regina);

			case esercito:
				int nGenerale = Utility.getNumero(0, 10);

				if (nGenerale < 5){
					risultato = context.getResources().getString(R.string.personaggio_capitano);
				}
				else{
					risultato = context.getResources().getString(R.string.personaggio_generale);
				}

				break;

			case chiesa:
				risultato = context.getResources().getString(R.string.personaggio_vassallo);
				break;

			// Any type not listed above, such as spia or mercante, gets no title.
			default:
				return "";
		}

		return risultato;
	}

	/**
	 * A null part is joined as the text "null", and an empty titolo leaves a leading space.
	 */
	public void inizializzaNomeCompleto(){
		nomeCompleto = titolo + " " + nome + " " + cognome;
	}

}
