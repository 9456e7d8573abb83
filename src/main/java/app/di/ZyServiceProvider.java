package app.di;

import adapter.CallAdapterFactory;

public abstract class ZyServiceProvider implements na0.a_2 {

    public static CallAdapterFactory provideZyService() {
        // The call adapter factory that the F and J API providers require.
        return (CallAdapterFactory) e90.b_2.d(ApiServiceModule.INSTANCE.provideResourceCallAdapterFactory());
    }
}
