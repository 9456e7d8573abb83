/*
 * Function capturing a featureType string; each ProductRevisionResponse item is passed with it to
 * ProductMaskHelper.checkNeedToUpdateFromDb, and that method's result is returned.
 */
package com.renvivel.perfectlib;

import app.store.ProductRevisionResponse;

public final class StyleNameFunction implements io.reactivex.functions.Function {
    /**
     * Fixed at creation, so every response is checked against the same string.
     */
    public final String text;

    public static io.reactivex.functions.Function create(String featureType) {
        return new StyleNameFunction(featureType);
    }

    public StyleNameFunction(String featureType) {
        this.text = featureType;
    }

    @Override
    public Object apply(Object response) {
        return ProductMaskHelper.checkNeedToUpdateFromDb(this.text, (ProductRevisionResponse) response);
    }
}
