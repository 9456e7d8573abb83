package assets;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/** Opens a file that the application ships in its assets. */
public final class AssetLoader {
    private AssetLoader() {
    }

    /** The asset at this path under the assets folder, to be read and closed by the caller. */
    public static InputStream open(Context context, String path) throws IOException {
        return context.getAssets().open(path);
    }
}
