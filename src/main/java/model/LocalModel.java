package model;

import java.io.File;

/** A tracking model file in a folder on the device, named by its version or whole file name. */
public final class LocalModel {
    public final String fileName;

    public LocalModel(String fileName) {
        this.fileName = fileName;
    }

    /** The model's absolute path, or null when the folder holds no such file. */
    public static String locate(String folder, LocalModel model) {
        if (model.fileName == null) return null;
        File file = new File(folder, model.fileName);
        return file.isFile() ? file.getAbsolutePath() : null;
    }
}
