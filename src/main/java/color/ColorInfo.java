package color;

import android.text.TextUtils;

import com.renvivel.perfectlib.ph.template.TemplateUtil;

import app.pattern.PatternPaletteInfo;

/** A palette's colour as one pattern takes it. */
public final class ColorInfo {
    private ColorInfo() {
    }

    /**
     * The palette's first colour and the pattern's settings for the palette (its PatternPaletteInfo
     * row's extra settings: liner thickness and smoothness, shimmer, transparency).
     */
    public static final class Entry {
        private final String color;
        private final PatternPaletteInfo.ExtraSettings settings;

        public Entry(String color, PatternPaletteInfo.ExtraSettings settings) {
            this.color = color;
            this.settings = settings;
        }

        /** The colour; 0 (none) where the palette holds no colour. */
        public int getColor() {
            return TextUtils.isEmpty(color) ? 0 : TemplateUtil.parseColor(color);
        }

        public int getLinerThickness() {
            return settings.getThickness();
        }

        public int getLinerSmoothness() {
            return settings.getSmoothness();
        }

        public int getShimmerColor() {
            return settings.getShimmerColor();
        }

        public int getShimmerIntensity() {
            return settings.getShimmerIntensity();
        }

        public int getShimmerGranularity() {
            return settings.getShimmerGranularity();
        }

        public int getShimmerDensity() {
            return settings.getShimmerDensity();
        }

        public int getTransparency() {
            return settings.getTransparency();
        }
    }
}
