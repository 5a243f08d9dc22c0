/*
 * Generates the game's numbers: the size of a choice's benefit or cost and the modifier an effect
 * puts on a characteristic, both following the sign of their level.
 */
package com.talbeto.romedynasty.model.droid;

public class Generatore {

    // beneficio (livello positivo) o costo (livello negativo) di una scelta; livello 0 vale 0
    public static int getValore(int livello) {
        return livello * 10;
    }

    // modificatore di un effetto su una caratteristica al livello indicato
    public static int getModificatoreTratto(int livello) {
        return livello * 5;
    }
}
