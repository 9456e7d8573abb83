package com.renvivel.perfectlib.ph.template;

import java.util.Collections;
import java.util.List;

/** A room entry of a SKU's metadata (info.room.skus): the room's SKUs, each with its images. */
public final class RoomSkuList {
    public final List<RoomSku> sku = Collections.emptyList();
}
