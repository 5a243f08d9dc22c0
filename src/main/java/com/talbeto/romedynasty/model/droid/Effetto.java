/*
 * Holds a lasting effect produced by an event: its texts, image, duration in durata and the lists
 * of characteristic and structure modifiers it applies.
 */
package com.talbeto.romedynasty.model.droid;

import java.util.ArrayList;

// effetto duraturo prodotto da un evento, con i modificatori che applica
public class Effetto {
    public String tipo;
    public String titolo;
    public String descrizione;
    public String url_immagine;
    /**
     * How long the effect lasts; the code here neither counts it down nor checks its range.
     */
    public int durata;
    /**
     * The constructor stores the caller's lists as they are, so later changes to those lists show
     * through this object.
     */
    public ArrayList<InfluenzaCaratteristiche> listaInfluenzaCaratteristiche;
    public ArrayList<InfluenzaStrutture> listaInfluenzaStrutture;
    public tipoEffetto tipoEffetto;

    public Effetto(String tipo, String titolo, String descrizione, String url_immagine, int durata,
                   ArrayList<InfluenzaCaratteristiche> listaInfluenzaCaratteristiche,
                   ArrayList<InfluenzaStrutture> listaInfluenzaStrutture, tipoEffetto tipoEffetto) {
        this.tipo = tipo;
        this.titolo = titolo;
        this.descrizione = descrizione;
        this.url_immagine = url_immagine;
        this.durata = durata;
        this.listaInfluenzaCaratteristiche = listaInfluenzaCaratteristiche;
        this.listaInfluenzaStrutture = listaInfluenzaStrutture;
        this.tipoEffetto = tipoEffetto;
    }
}
