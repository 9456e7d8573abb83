package com.renvivel.perfectlib;

import java.util.List;

/** ProductMaskHelper's sync: asks the server for the masks of one batch of product GUIDs (fetchProductList). */
public final class MaskListFunction implements io.reactivex.functions.Function {
    public static final MaskListFunction INSTANCE = new MaskListFunction();

    public static io.reactivex.functions.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object guids) {
        return ProductMaskHelper.fetchProductList((List<String>) guids);
    }
}
