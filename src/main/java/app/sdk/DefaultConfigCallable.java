/*
 * A shared, stateless Callable that opens the bundled default config asset through
 * SdkConfig.openDefaultAsset on every call, so a retry loop can reopen it.
 */
package app.sdk;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class DefaultConfigCallable implements Callable {
    public static final DefaultConfigCallable INSTANCE = new DefaultConfigCallable();

    public static Callable getInstance() {
        return INSTANCE;
    }

    public DefaultConfigCallable() {
    }

    @Override
    public Object call() throws IOException {
        return SdkConfig.openDefaultAsset();
    }
}
