// Stand-in for the makeup SDK's palette (com.renvivel.perfectlib; the tree's VtoPalette reads the SDK's template model): the colours of one SKU.
package com.renvivel.perfectlib;

import java.util.List;

public final class VtoPalette extends VtoObject {
    public final List<Integer> colors;

    public VtoPalette(String guid, String name, List<Integer> colors) {
        super(guid, name, "");
        this.colors = colors;
    }

    public List<Integer> getColors() {
        return colors;
    }
}
