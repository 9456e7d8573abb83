package app.storage;

import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupRequest;
import java.io.File;
import java.net.URI;

import app.AppContext;
import app.downloadtask.DownloadItem;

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

    /** Where a downloaded item is kept once committed: its category's folder under the root, its name and suffix. */
    public static String getTargetPath(DownloadItem item) {
        return getRootPath() + "/content/" + item.getCategory() + "/" + item.getFileName() + item.getSuffix();
    }

    /** Where the download of an item lands before it is committed: the cache's downloads folder. */
    public static String getDownloadFilePath(DownloadItem item) {
        return getCacheDir() + "/downloads/" + item.getCategory() + "/" + item.getFileName() + item.getSuffix();
    }

    /** Where the ID-system components (the templates and files that SKUs and looks refer to by id) are unpacked. */
    public static String getIdSystemFolder() {
        return getRootPath() + "/idsystem";
    }

    /** Where downloaded content (a pattern's content zip, unpacked) is kept: the root's content folder. */
    public static String getContentDir() {
        return getRootPath() + "/content";
    }

    /** Where downloaded images (thumbnails, room and background images) are kept: the cache's images folder. */
    public static String getImageCacheDir() {
        return getCacheDir() + "/images";
    }

    /** The root folder as a prefix of the relative paths that templates name (ending in "/"). */
    public static String getBasePath() {
        return getRootPath() + "/";
    }

    public static String getRootPath() {
        return new File(AppContext.getContext().getFilesDir(), "perfectlib").getPath();
    }

    /** Where the SDK's backgrounds are unpacked, one folder a guid. */
    public static String getBackgroundFolder() {
        return getRootPath() + "/background";
    }

    /** Where a background's download lands before it is unpacked (its folder made): the cache's downloads folder, by guid and the URL's file name. */
    public static File getDownloadFile(String guid, URI uri) {
        File folder = new File(getCacheDir() + "/downloads/background/" + guid);
        folder.mkdirs();
        return new File(folder, new File(uri.getPath()).getName());
    }

    /** Where a look is unpacked: the root's looks folder, by the look's guid. */
    public static String getLookFolderPath(MakeupRequest metadata) {
        return getRootPath() + "/looks/" + metadata.getGuid();
    }

    /** Where a look's zip lands before it is unpacked (its folder made): the cache's downloads folder, by look id and the URL's file name. */
    public static File getZipFile(String lookId, URI uri) {
        File folder = new File(getCacheDir() + "/downloads/look/" + lookId);
        folder.mkdirs();
        return new File(folder, new File(uri.getPath()).getName());
    }

    /** The folder the SDK's id-system downloads (patterns, palettes, textures) are kept under. */
    public static String getBaseDir() {
        return getRootPath();
    }
}
