/*
 * Wraps an asset path as a Callable. Each call opens a fresh stream on that asset through
 * SdkConfig.openAssetFile, so a retry loop can reopen it.
 */
package app.sdk;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class AssetConfigCallable implements Callable {
    public final String path;

    public static Callable forAsset(String path) {
        return new AssetConfigCallable(path);
    }

    public AssetConfigCallable(String path) {
        this.path = path;
    }

    @Override
    public Object call() throws IOException {
        return SdkConfig.openAssetFile(this.path);
    }
}
