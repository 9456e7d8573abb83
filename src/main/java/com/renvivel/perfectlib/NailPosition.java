package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;

/** A finger's nail, as the nail try-on and a SKU's piercing patterns name it. */
@Keep
@KeepPublicClassMembers
public enum NailPosition {
    THUMB("thumb"), FOREFINGER("forefinger"), MIDDLE_FINGER("middle_finger"), RING_FINGER("ring_finger"), LITTLE_FINGER("little_finger");

    /** The finger as a nail look's layer names it (its geometry's nail_position). */
    public final String value;

    NailPosition(String value) {
        this.value = value;
    }

    /** The position a pattern names (the constant's name, in any case); null for any other. */
    public static NailPosition fromValue(String value) {
        for (NailPosition position : values()) {
            if (position.name().equalsIgnoreCase(value)) return position;
        }
        return null;
    }
}
