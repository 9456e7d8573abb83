package app.di;

public abstract class DeConfigProvider implements na0.a_2 {

    /**
     * Gson converter factory, handed to API providers as converterFactory.
     */
    public static de0.a_2 provideDeConfig() {
        return (de0.a_2) e90.b_2.d(ApiServiceModule.INSTANCE.provideGsonConverterFactory());
    }
}
