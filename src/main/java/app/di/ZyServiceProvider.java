/*
 * Supplies the CallAdapterFactory from ApiServiceModule.provideResourceCallAdapterFactory, the
 * type that the EvleDorApi and GreenMemberApi providers take, and throws if it is null.
 */
package app.di;

import adapter.CallAdapterFactory;

public abstract class ZyServiceProvider implements javax.inject.Provider {

    public static CallAdapterFactory provideZyService() {
        return (CallAdapterFactory) dagger.internal.Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideResourceCallAdapterFactory());
    }
}
