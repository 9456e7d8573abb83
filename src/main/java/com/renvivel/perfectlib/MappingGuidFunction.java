/*
 * Maps each ConditionalInfo to the value of ShadeFinderRecommendationHandler.getMappingGuid, as a
 * Guava Function that can be passed to list or iterable transforms.
 */
package com.renvivel.perfectlib;

public final class MappingGuidFunction implements com.google.common.base.Function {
    /**
     * Stateless and shared. This implements com.google.common.base.Function.
     */
    public static final MappingGuidFunction instance = new MappingGuidFunction();

    public static com.google.common.base.Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        return ShadeFinderRecommendationHandler.getMappingGuid((app.conditioninfo.ConditionalInfo) obj);
    }
}
