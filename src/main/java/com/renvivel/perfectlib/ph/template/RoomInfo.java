package com.renvivel.perfectlib.ph.template;

import java.util.Collections;
import java.util.List;

/** The room settings of a SKU in the makeup SDK's metadata; DEFAULT stands for a SKU that gives none. */
public final class RoomInfo {
    public static final RoomInfo DEFAULT = new RoomInfo();

    /** The rooms' SKUs and their images, as the metadata gives them (none when it gives no room). */
    public final List<RoomSkuList> skus = Collections.emptyList();

    private RoomInfo() {
    }
}
