package com.renvivel.perfectlib.ph.template;

/** An image attribute of a SKU item's content in the makeup SDK's metadata: its name, its path and the item it belongs to. */
public final class ImageAttr {
    public final String attr_name;
    public final String attr_path;
    public final String attr_item_guid;

    private ImageAttr() {
        attr_name = "";
        attr_path = "";
        attr_item_guid = "";
    }
}
