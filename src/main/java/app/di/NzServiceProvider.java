/*
 * Supplies ReferrerSource from UiModule.provideNavigator for the injected Context. The result is
 * cast to ReferrerSource, and a null result throws.
 */
package app.di;

import android.content.Context;

import alarm.ReferrerSource;

public abstract class NzServiceProvider implements javax.inject.Provider {

    public static ReferrerSource provideNzService(Context context) {
        return (ReferrerSource) dagger.internal.Preconditions.checkNotNullFromProvides(UiModule.INSTANCE.provideNavigator(context));
    }
}
