package app.di;

import app.core.IntPreference;

public abstract class OkCacheProvider implements na0.a_2 {

    /**
     * UiModule's tracker, exposed to callers as an IntPreference.
     */
    public static IntPreference provideOkCache() {
        return (IntPreference) e90.b_2.d(UiModule.INSTANCE.provideTracker());
    }
}
