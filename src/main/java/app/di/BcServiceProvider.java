package app.di;

public abstract class BcServiceProvider implements na0.a_2 {

    /**
     * HTTP client from ApiServiceModule; API service providers receive it as itemCallbacks.
     */
    public static bc0.z_2 provideBcService() {
        return (bc0.z_2) e90.b_2.d(ApiServiceModule.INSTANCE.provideHttpClient());
    }
}
