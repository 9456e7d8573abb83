package com.renvivel.perfectlib;

/** The SDK's licensed functions: what its start reports as available (PerfectLib.init's callback). */
public enum Functionality {
    MAKEUP,
    HAIR_COLOR,
    FUN_STICKER,
    RESHAPE,
    EYEWEAR,
    EYEWEAR_3D,
    EARRINGS,
    BACKGROUND,
    SHADE_FINDER,
    SKIN_CARE,
    FACE_ATTRIBUTE,
    NAIL,
    RING,
    WATCH,
    BRACELET
}
