package app.storage;

import java.io.File;

/** Where the makeup SDK keeps downloaded contents of one kind under its root folder. */
public final class FileLocations {
    private FileLocations() {
    }

    /** The folder a fun sticker's contents are unpacked into: its guid's folder under the root's fun sticker contents. */
    public static File getFunStickerFolder(String funStickerGuid) {
        return new File(PathProvider.getRootPath() + "/content/fun_sticker", funStickerGuid);
    }
}
