package com.renvivel.perfectlib.ph.template;

import java.util.Collections;
import java.util.List;

/** One SKU of a room in a SKU's metadata: the images (menu, thumbnails …) the room shows for it. */
public final class RoomSku {
    public final List<ImageAttr> image = Collections.emptyList();
}
