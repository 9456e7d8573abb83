package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

/** A finger's nail, as the nail try-on and a SKU's piercing patterns name it. */
@Keep
@KeepPublicClassMembers
public enum NailPosition {
    THUMB, FOREFINGER, MIDDLE_FINGER, RING_FINGER, LITTLE_FINGER;

    /** The position a pattern names (the constant's name, in any case); null for any other. */
    public static NailPosition fromValue(String value) {
        for (NailPosition position : values()) {
            if (position.name().equalsIgnoreCase(value)) return position;
        }
        return null;
    }
}
