/*
 * Plot chapters declared in numeric order, so each constant's ordinal() is its chapter number
 * minus one.
 */
package com.talbeto.romedynasty.model.droid;

// capitoli della trama
public enum tipoTrama {
    capitolo1, capitolo2, capitolo3, capitolo4, capitolo5, capitolo6, capitolo7, capitolo8, capitolo9,
    capitolo10, capitolo11, capitolo12, capitolo13, capitolo14, capitolo15, capitolo16
}
