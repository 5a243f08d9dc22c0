/*
 * Generates the game's numbers and names: the size of a choice's benefit or cost and the modifier
 * an effect puts on a characteristic, both following the sign of their level, and the names of
 * kingdoms and cities, composed from two fixed lists.
 */
package com.talbeto.romedynasty.model.droid;

import android.content.Context;

import java.util.ArrayList;

public class Generatore {

    // beneficio (livello positivo) o costo (livello negativo) di una scelta; livello 0 vale 0
    public static int getValore(int livello) {
        return livello * 10;
    }

    // modificatore di un effetto su una caratteristica al livello indicato
    public static int getModificatoreTratto(int livello) {
        return livello * 5;
    }

    // nome di un regno o di una citta, composto da una radice e da un aggettivo scelti a caso
    public static String generaNome(tipoNome tipo, Context context) {
        ArrayList<String> radici = new ArrayList<>();
        radici.add("Alba");
        radici.add("Aquae");
        radici.add("Castra");
        radici.add("Colonia");
        radici.add("Forum");
        radici.add("Portus");
        radici.add("Villa");
        radici.add("Vicus");
        radici.add("Pons");
        radici.add("Fanum");
        radici.add("Lucus");
        radici.add("Mons");

        ArrayList<String> aggettivi = new ArrayList<>();
        aggettivi.add("Nova");
        aggettivi.add("Vetus");
        aggettivi.add("Magna");
        aggettivi.add("Alta");
        aggettivi.add("Augusta");
        aggettivi.add("Iulia");
        aggettivi.add("Flavia");
        aggettivi.add("Aurea");
        aggettivi.add("Regia");
        aggettivi.add("Silvana");
        aggettivi.add("Felix");
        aggettivi.add("Maritima");

        String nome = radici.get(Utility.getNumero(0, radici.size())) + " " + aggettivi.get(Utility.getNumero(0, aggettivi.size()));
        if (tipo == tipoNome.regno) {
            return "Regnum " + nome;
        }
        return nome;
    }
}
