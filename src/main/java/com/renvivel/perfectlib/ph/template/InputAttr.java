package com.renvivel.perfectlib.ph.template;

/** An input attribute of a SKU item's content in the makeup SDK's metadata: a slider and whether it is hidden. */
public final class InputAttr {
    public final String attr_name;
    public final String attr_hidden;

    private InputAttr() {
        attr_name = "";
        attr_hidden = "";
    }
}
