package app.makeup.effect;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

import app.storage.PathProvider;

/**
 * Turns the thumbnail paths the makeup SDK's templates hold into URIs an image view loads: a URI
 * (http, file, content …) stays as it is, an absolute path becomes a file URI, and a path relative
 * to the templates is taken under the SDK's template folder.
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
}
