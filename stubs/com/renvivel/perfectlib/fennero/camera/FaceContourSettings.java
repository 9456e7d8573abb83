// Stand-in for the live engine's face contour settings (com.renvivel.perfectlib.fennero.camera; the engine is not rebuilt): the highlight and contour (shade) layers and their intensity.
package com.renvivel.perfectlib.fennero.camera;

import makeup.ColorSetting;

public final class FaceContourSettings {
    private final Layer highlight;
    private final Layer contour;
    public final int intensity;

    FaceContourSettings(Builder builder) {
        this.highlight = builder.highlight;
        this.contour = builder.shade;
        this.intensity = builder.intensity;
    }

    public Layer getHighlight() {
        return highlight;
    }

    public Layer getContour() {
        return contour;
    }

    /** One layer of the contour: its pattern, palette and colour settings. */
    public static final class Layer {
        private final String patternGuid;
        private final String paletteGuid;
        private final ColorSetting colorSetting;

        public Layer(String patternGuid, String paletteGuid, ColorSetting colorSetting) {
            this.patternGuid = patternGuid;
            this.paletteGuid = paletteGuid;
            this.colorSetting = colorSetting;
        }

        public String getPatternGuid() {
            return patternGuid;
        }

        public String getPaletteGuid() {
            return paletteGuid;
        }

        public ColorSetting getColorSetting() {
            return colorSetting;
        }
    }

    public static final class Builder {
        private Layer highlight;
        private Layer shade;
        private int intensity;

        public Builder setHighlight(Layer highlight) {
            this.highlight = highlight;
            return this;
        }

        public Builder setShade(Layer shade) {
            this.shade = shade;
            return this;
        }

        public Builder setIntensity(int intensity) {
            this.intensity = intensity;
            return this;
        }

        public FaceContourSettings build() {
            return new FaceContourSettings(this);
        }
    }
}
