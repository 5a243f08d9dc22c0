package com.talbeto.romedynasty.model.droid;

// legami di parentela con il sovrano
public enum tipoParente {
    padre, madre, figlio, figlio_illegittimo, partner, fratello, fratellastro, parente, nipote, cugino, zio,
    nipotino, pronipotino, prozio
}
