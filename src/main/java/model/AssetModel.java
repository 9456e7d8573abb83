package model;

import android.content.Context;

import java.io.IOException;

/**
 * A tracking model file in the app's assets: named by its prefix, version and extension, or by its
 * whole file name.
 */
public final class AssetModel {
    public final String fileName;

    public AssetModel(String prefix, String extension, String version) {
        this.fileName = version != null && version.startsWith(prefix) ? version : prefix + version + extension;
    }

    public AssetModel(String fileName) {
        this.fileName = fileName;
    }

    /** The model's asset path under the folder (which ends with a separator), or null when the assets hold no such file. */
    public static String locate(Context context, String folder, AssetModel model) {
        try {
            String dir = folder.endsWith("/") ? folder.substring(0, folder.length() - 1) : folder;
            String[] names = context.getAssets().list(dir);
            if (names != null) {
                for (String name : names) {
                    if (name.equals(model.fileName)) return folder + name;
                }
            }
        } catch (IOException ignored) {
        }
        return null;
    }
}
