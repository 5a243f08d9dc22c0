/*
 * The program's start. onCreate opens the shared DataBaseBOT that every reader of model.droid takes
 * through getInstance().getDb(); onDestroy closes it and clears the instance.
 */
package com.talbeto.romedynasty;

import android.app.Activity;
import android.os.Bundle;

import com.talbeto.romedynasty.model.droid.DataBaseBOT;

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
