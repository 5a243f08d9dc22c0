/*
 * The program's start. onCreate opens the shared DataBaseBOT that every reader of model.droid takes
 * through getInstance().getDb() and, when the player's faction doesn't exist yet, starts a new game
 * in act 1; onDestroy closes the database and clears the instance.
 */
package com.talbeto.romedynasty;

import android.app.Activity;
import android.os.Bundle;

import com.talbeto.romedynasty.model.droid.DataBaseBOT;
import com.talbeto.romedynasty.model.droid.DatiCitta;
import com.talbeto.romedynasty.model.droid.DatiFazione;
import com.talbeto.romedynasty.model.droid.DatiRegione;
import com.talbeto.romedynasty.model.droid.tipoParametro;

public class MainActivity extends Activity {

    private static MainActivity instance;
    private DataBaseBOT db;

    public static MainActivity getInstance() {
        return instance;
    }

    public DataBaseBOT getDb() {
        return db;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        db = new DataBaseBOT(this);
        instance = this;

        // nuova partita: fazioni, regioni e citta del primo atto
        if (!DatiFazione.checkEsistenzaFazioneGiocatore(this)) {
            DatiFazione.generaFazioni(1, this);
            DatiRegione.generaRegioniGioco(1, this);
            DatiCitta.generaCittaRegioni(1, this);
            db.aggiornaParametro(tipoParametro.atto, 1);
        }
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        db.closeDB();
        super.onDestroy();
    }
}
