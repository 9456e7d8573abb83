package testing;

import java.io.File;

import app.AppContext;

/**
 * The SDK's test configuration: a config.json that a tester puts into the app's external files
 * folder, which the SDK's configuration loader (app.sdk.SdkConfig) takes before its own.
 */
public final class TestConfig {
    private static final TestConfig INSTANCE = new TestConfig();

    private TestConfig() {
    }

    public static TestConfig getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        File folder = AppContext.get().getExternalFilesDir(null);
        return folder != null && new File(folder, "config.json").exists();
    }
}
