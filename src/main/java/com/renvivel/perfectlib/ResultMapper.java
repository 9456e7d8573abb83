package com.renvivel.perfectlib;

import io.reactivex.functions.Function;
import app.download3.RequestTask;

/**
 * Shared stateless instance that turns each response into a result through
 * DordeNixHandler.parseResponse.
 */
public final class ResultMapper implements Function<RequestTask.Response, Object> {

    public static final ResultMapper INSTANCE = new ResultMapper();

    public static Function<RequestTask.Response, Object> getInstance() {
        return INSTANCE;
    }


    @Override
    public Object apply(RequestTask.Response response) {
        return DordeNixHandler.parseResponse(response);
    }
}
