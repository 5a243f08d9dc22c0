package com.talbeto.romedynasty.model.droid;

// tipi di personaggio: il sovrano, i parenti, i funzionari e i personaggi minori
public enum tipoPersonaggio {
    sovrano, parente, f_sindaco, f_generale, f_spia, f_ambasciatore, popolano, cavaliere, esercito, re, spia,
    barbaro, chiesa, nobile, mercante, vassallo
}
