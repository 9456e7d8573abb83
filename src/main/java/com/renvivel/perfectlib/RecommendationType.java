package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;

/** The recommendations RecommendationHandler serves, each behind the licensed functionality of its name. */
@Keep
public enum RecommendationType {
    SKIN_CARE(Functionality.SKIN_CARE),
    SHADE_FINDER(Functionality.SHADE_FINDER);

    public final Functionality functionality;

    RecommendationType(Functionality functionality) {
        this.functionality = functionality;
    }

    /** True while the SDK's licence (its init) doesn't grant this type's functionality. */
    public boolean isRestricted() {
        return !PerfectLib.availableFunctionalities.contains(functionality);
    }
}
