/*
 * Supplies PreferenceStore from UiModule.provideRecommendationLoader, which takes no inputs, and
 * throws rather than inject a null result.
 */
package app.di;

import app.prefs2.PreferenceStore;

public abstract class QmBillingProvider implements javax.inject.Provider {

    public static PreferenceStore provideQmBilling() {
        return (PreferenceStore) dagger.internal.Preconditions.checkNotNullFromProvides(UiModule.INSTANCE.provideRecommendationLoader());
    }
}
