package com.renvivel.perfectlib.ph.template;

/** The room settings of a SKU in the makeup SDK's metadata; DEFAULT stands for a SKU that gives none. */
public final class RoomInfo {
    public static final RoomInfo DEFAULT = new RoomInfo();

    private RoomInfo() {
    }
}
