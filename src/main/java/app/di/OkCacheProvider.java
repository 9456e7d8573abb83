/*
 * Supplies IntPreference from UiModule.provideTracker, which takes no inputs, and throws on a null
 * result.
 */
package app.di;

import app.core.IntPreference;

public abstract class OkCacheProvider implements javax.inject.Provider {

    public static IntPreference provideOkCache() {
        return (IntPreference) dagger.internal.Preconditions.checkNotNullFromProvides(UiModule.INSTANCE.provideTracker());
    }
}
