/*
 * Loads the EUDC typeface from the app's assets through a shared FontLoader. If loading throws any
 * exception, the default typeface is returned instead.
 */
package app.text;

import android.content.Context;
import android.graphics.Typeface;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 從assets載入擴展造字字型
 */
public abstract class EudcFont {
    /**
     * The single loader behind loadEudcTypeface; it holds no state.
     */
    public static final FontLoader instance = new FontLoader(null);

    /**
     * 載入造字字型
     */
    public static final Typeface loadEudcTypeface(Context context) {
        return instance.loadTypeface(context);
    }

    /**
     * 載入造字字型，失敗時使用預設字型
     */
    public static final class FontLoader {
        public FontLoader() {
        }

        public FontLoader(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * 載入造字字型
         */
        public final Typeface loadTypeface(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            try {
                // Each call creates a new Typeface from the asset; nothing is cached.
                return Typeface.createFromAsset(context.getAssets(), "fonts/eudc.ttf");
            } catch (Exception e) {
                // Any exception, such as a missing or unreadable asset, falls back to
                // Typeface.DEFAULT, so callers always get a typeface.
                return Typeface.DEFAULT;
            }
        }
    }
}
