/*
 * Shared stateless mapper that unwraps a ProductMaskResponse into its products by calling
 * getProducts.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;
import app.store.ProductMaskResponse;

public final class ResultValueFunction implements Function {
    public static final ResultValueFunction INSTANCE = new ResultValueFunction();

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        // Any input that is not a ProductMaskResponse fails at this cast.
        ProductMaskResponse response = (ProductMaskResponse) obj;
        return response.getProducts();
    }
}
