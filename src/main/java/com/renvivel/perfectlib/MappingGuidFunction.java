package com.renvivel.perfectlib;

public final class MappingGuidFunction implements BaseTypes.Function {
    /**
     * Stateless and shared. This implements BaseTypes.Function.
     */
    public static final MappingGuidFunction instance = new MappingGuidFunction();

    public static BaseTypes.Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) {
        // The input must be a ConditionalInfo.
        return ShadeFinderRecommendationHandler.getMappingGuid((ConditionInfos.ConditionalInfo) obj);
    }
}
