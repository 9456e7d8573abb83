package app.storage;

import java.io.File;

import app.AppContext;

/**
 * Where the makeup SDK keeps its files: one root folder in the application's own files, under
 * which its templates ("makeup") and downloads go.
 */
public final class PathProvider {
    private PathProvider() {
    }

    /** The SDK's cache folder: what it may drop and fetch again (the preview watermark). */
    public static String getCacheDir() {
        return new File(AppContext.getContext().getCacheDir(), "perfectlib").getPath();
    }

    public static String getRootPath() {
        return new File(AppContext.getContext().getFilesDir(), "perfectlib").getPath();
    }
}
