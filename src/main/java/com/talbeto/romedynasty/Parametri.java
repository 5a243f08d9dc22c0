/*
 * The game's fixed codes: character kinds, diplomatic states, city and army states, the advisor's
 * warning threshold and the sizes of the character image sets.
 */
package com.talbeto.romedynasty;

public class Parametri {

    // tipi di personaggio (0 e il sovrano, 10 e 11 i partner)
    public static int TIPO_PERS_PARENTE() { return 1; }
    public static int TIPO_PERS_SINDACO() { return 2; }
    public static int TIPO_PERS_GENERALE() { return 3; }
    public static int TIPO_PERS_SPIA() { return 4; }
    public static int TIPO_PERS_AMBASCIATORE() { return 5; }

    // stato di una fazione verso il giocatore (1 e la pace)
    public static int STATO_GUERRA() { return 0; }
    public static int STATO_ALLEANZA() { return 2; }
    public static int STATO_SCONFITTA() { return 3; }

    // stato di una citta
    public static int CITTA_STATO_PROD_VUOTA() { return 0; }
    public static int CITTA_STATO_SOTTO_ASSEDIO() { return 1; }
    public static int CITTA_STATO_RIBELLATA() { return 2; }

    // stato e operazione di un esercito
    public static int ES_STATO_INATTESA() { return 0; }
    public static int ES_STATO_ASSEDIO_CITTA() { return 1; }
    public static int ES_STATO_DIFESA_CITTA() { return 2; }
    public static int ES_STATO_DIFESA_REGIONE() { return 3; }
    public static int ES_OPER_INATTESA() { return 0; }

    public static int CONSIGLI_AVVISO_VARIABILE_BASSA_CITTA() { return 30; }

    // immagini dei personaggi
    public static int IMG_PARENTI_ETA_BAMBINI() { return 14; }
    public static int NUM_IMG_PARENTI_BAMBINI_MASCHI() { return 20; }
    public static int NUM_IMG_PARENTI_BAMBINI_FEMMINE() { return 20; }
    public static int NUM_IMG_PARENTI_MASCHI() { return 40; }
    public static int NUM_IMG_PARENTI_FEMMINE() { return 40; }
    public static int NUM_IMG_PARTNER_MASCHI() { return 80; }
    public static int NUM_IMG_PARTNER_FEMMINE() { return 41; }
}
