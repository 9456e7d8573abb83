package app.di;

import android.content.Context;

import alarm.ReferrerSource;

public abstract class NzServiceProvider implements na0.a_2 {

    /**
     * The navigator UiModule builds for this context, exposed as ReferrerSource.
     */
    public static ReferrerSource provideNzService(Context context) {
        return (ReferrerSource) e90.b_2.d(UiModule.INSTANCE.provideNavigator(context));
    }
}
