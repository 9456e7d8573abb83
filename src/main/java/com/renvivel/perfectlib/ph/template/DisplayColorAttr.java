package com.renvivel.perfectlib.ph.template;

/** The display colours of a SKU item in the makeup SDK's metadata, as one list in text. */
public final class DisplayColorAttr {
    public final String attr_color_list;

    private DisplayColorAttr() {
        attr_color_list = "";
    }
}
