package app.makeup.effect;

import android.net.Uri;
import android.text.TextUtils;

import com.renvivel.perfectlib.Configuration;
import com.renvivel.perfectlib.ph.YMKDatabase;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;

import java.io.File;
import java.util.List;

import app.cache.Logger;
import app.download2.DownloadImage;
import app.download2.DownloadImageDao;
import app.storage.PathProvider;

/**
 * Turns the thumbnail paths the makeup SDK's templates hold into URIs an image view loads: a URI
 * (http, file, content …) stays as it is, an absolute path becomes a file URI, and a path relative
 * to the templates is taken under the SDK's template folder. An image of the SDK's server is read
 * from its downloaded copy where the database holds one (resolveImageUri).
 */
public final class ThumbnailUrls {
    private ThumbnailUrls() {
    }

    public static String resolve(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        if (Uri.parse(path).getScheme() != null) {
            return path;
        }
        File file = path.startsWith("/") ? new File(path) : new File(PathProvider.getRootPath() + "/makeup", path);
        return Uri.fromFile(file).toString();
    }

    /** A pattern's thumbnail, which its category's templates hold as any other template path. */
    public static String resolveForCategory(String path, ProductCategory category) {
        return resolve(path);
    }

    /**
     * URL source always maps to the network URL. Otherwise the first stored record for the
     * reference id is used as a file URI, falling back to the network URL when nothing is stored.
     * Empty input yields "".
     */
    public static String resolveImageUri(final Configuration.ImageSource imagesource, final String s)
    {
        if (TextUtils.isEmpty(s)) {
            return "";
        }

        if (imagesource == Configuration.ImageSource.URL) {
            return NetworkManager.getUrl(s);
        }

        final List list = DownloadImageDao.INSTANCE.findByReferenceId(YMKDatabase.getWritableDatabase(), s);
        if (list.isEmpty() || TextUtils.isEmpty(((DownloadImage) list.get(0)).getPath())) {
            return NetworkManager.getUrl(s);
        }

        final String path = ((DownloadImage) list.get(0)).getPath();
        if (TextUtils.isEmpty(path)) {
            return path;
        }

        // If the file URI cannot be built, the plain path is returned instead.
        try {
            return Uri.fromFile(new File(path)).toString();
        }
        catch (final Throwable throwable) {
            Logger.warn("DownloadImageHelper", (new StringBuilder()).append("append file scheme failed with path=").append(path).toString(), throwable);
            return path;
        }
    }
}
