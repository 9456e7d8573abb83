package app.text;

import android.content.Context;
import android.graphics.Typeface;

import cb0.h_2;
import cb0.q_2;

/**
 * 從assets載入擴展造字字型
 */
public abstract class EudcFont {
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

        public FontLoader(h_2 defaultConstructorMarker) {
            this();
        }

        /**
         * 載入造字字型
         */
        public final Typeface loadTypeface(Context context) {
            q_2.h(context, "context");
            try {
                // Any exception while loading, such as a missing asset, yields Typeface.DEFAULT
                // instead. Each call reads the asset again.
                return Typeface.createFromAsset(context.getAssets(), "fonts/eudc.ttf");
            } catch (Exception e) {
                return Typeface.DEFAULT;
            }
        }
    }
}
