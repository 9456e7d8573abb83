package com.renvivel.perfectlib;

import app.store.ProductRevisionResponse;

/**
 * Pairs the captured string with each ProductRevisionResponse and forwards both to
 * checkNeedToUpdateFromDb.
 */
public final class StyleNameFunction implements io.reactivex.functions.Function {
    public final String text;

    public static io.reactivex.functions.Function create(String str) {
        return new StyleNameFunction(str);
    }

    public StyleNameFunction(String str) {
        this.text = str;
    }

    @Override
    public Object apply(Object obj) {
        return ProductMaskHelper.checkNeedToUpdateFromDb(this.text, (ProductRevisionResponse) obj);
    }
}
