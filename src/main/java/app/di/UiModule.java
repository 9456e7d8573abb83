/*
 * Supplies UI-side dependencies. A new InstallReferrerFetcher is created per call from the
 * Context. The preference stores are the existing static AppPrefs.instance and
 * IntPreferenceStore.instance, so every injection point shares them.
 */
package app.di;

import alarm.InstallReferrerFetcher;
import alarm.ReferrerSource;
import android.content.Context;

import app.core.IntPreference;
import app.core.IntPreferenceStore;
import kotlin.jvm.internal.Intrinsics;
import app.prefs2.AppPrefs;
import app.prefs2.PreferenceStore;

public final class UiModule {
    public static final UiModule INSTANCE = new UiModule();

    public final ReferrerSource provideNavigator(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new InstallReferrerFetcher(context);
    }

    public final PreferenceStore provideRecommendationLoader() {
        return AppPrefs.instance;
    }

    public final IntPreference provideTracker() {
        return IntPreferenceStore.instance;
    }
}
