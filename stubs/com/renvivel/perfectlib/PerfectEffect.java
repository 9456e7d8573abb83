// Stand-in for the makeup SDK's effect kinds (com.renvivel.perfectlib, its core not rebuilt): the look a SKU puts on.
package com.renvivel.perfectlib;

public enum PerfectEffect {
    LIPSTICK, BLUSH, EYE_SHADOW, EYE_LINER, MASCARA, EYEBROW, FOUNDATION, HAIR_DYE
}
