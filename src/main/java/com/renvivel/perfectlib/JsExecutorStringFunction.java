/*
 * Maps each script string to the result of SkinCareRecommendationHandler.executeScript on the
 * executor bound at construction, so script execution can sit inside a reactive chain.
 */
package com.renvivel.perfectlib;

import io.reactivex.functions.Function;

public final class JsExecutorStringFunction implements Function {

    public final JsExecutor executor;

    public JsExecutorStringFunction(JsExecutor executor) {
        this.executor = executor;
    }

    public static Function create(JsExecutor executor) {
        return new JsExecutorStringFunction(executor);
    }

    @Override
    public Object apply(Object script) {
        return SkinCareRecommendationHandler.executeScript(this.executor, (String)script);
    }
}
