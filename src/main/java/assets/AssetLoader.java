package assets;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import app.cache.ExceptionUtils;

/** Opens a file of the app's assets (the makeup SDK's bundled database, its preload folder). */
public final class AssetLoader {
    private AssetLoader() {
    }

    /** A missing asset fails unchecked, with the IOException as its cause. */
    public static InputStream open(Context context, String path) {
        try {
            return context.getAssets().open(path);
        } catch (IOException e) {
            throw ExceptionUtils.asRuntimeException(e);
        }
    }
}
