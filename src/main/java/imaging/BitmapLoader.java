package imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Decodes a picture file of the SDK's content; null when the file is missing or no picture. */
public final class BitmapLoader {
    /** Full size, ARGB_8888, as the renderer takes its stickers. */
    public static final BitmapFactory.Options DEFAULT_OPTIONS = new BitmapFactory.Options();

    static {
        DEFAULT_OPTIONS.inPreferredConfig = Bitmap.Config.ARGB_8888;
    }

    private BitmapLoader() {
    }

    public static Bitmap load(Context context, String path, BitmapFactory.Options options) {
        return BitmapFactory.decodeFile(path, options);
    }
}
