package app.di;

import app.prefs2.PreferenceStore;

public abstract class QmBillingProvider implements na0.a_2 {

    /**
     * UiModule's recommendation loader, exposed to callers as PreferenceStore.
     */
    public static PreferenceStore provideQmBilling() {
        return (PreferenceStore) e90.b_2.d(UiModule.INSTANCE.provideRecommendationLoader());
    }
}
