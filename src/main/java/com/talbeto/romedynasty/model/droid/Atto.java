package com.talbeto.romedynasty.model.droid;

import android.content.Context;

// atto della partita in corso
public class Atto {
    public int num_atto;

    public Atto(int num_atto, Context context) {
        this.num_atto = num_atto;
    }
}
