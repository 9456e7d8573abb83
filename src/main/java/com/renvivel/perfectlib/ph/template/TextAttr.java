package com.renvivel.perfectlib.ph.template;

/** A text attribute of a SKU item's content in the makeup SDK's metadata (its name, long name …). */
public final class TextAttr {
    public final String attr_name;
    public final String attr_value;

    private TextAttr() {
        attr_name = "";
        attr_value = "";
    }
}
