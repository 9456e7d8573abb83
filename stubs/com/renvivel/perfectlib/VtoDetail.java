// Stand-in for the makeup SDK's try-on detail of a SKU (com.renvivel.perfectlib; the tree's VtoDetail reads the SDK's template model): the SKU's palettes as its product answer gave them.
package com.renvivel.perfectlib;

import java.util.Collections;
import java.util.List;

public class VtoDetail {
    public static final VtoDetail EMPTY = new VtoDetail(Collections.emptyList());

    private final List<VtoPalette> palettes;

    public VtoDetail(List<VtoPalette> palettes) {
        this.palettes = palettes;
    }

    public void getPalettes(VtoObject.Callback<VtoPalette> callback) {
        callback.onSuccess(palettes);
    }
}
