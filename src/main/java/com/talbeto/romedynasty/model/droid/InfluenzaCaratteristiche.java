/*
 * Holds the modifier one effect puts on a single characteristic, with a value and the
 * characteristic's type; the constructor only copies its three arguments.
 */
package com.talbeto.romedynasty.model.droid;

// modificatore che un effetto applica a una caratteristica
public class InfluenzaCaratteristiche {
    public int modificatore;
    public int valore;
    public tipoCaratteristica tipoCar;

    public InfluenzaCaratteristiche(int modificatore, int valore, tipoCaratteristica tipoCar) {
        this.modificatore = modificatore;
        this.valore = valore;
        this.tipoCar = tipoCar;
    }
}
