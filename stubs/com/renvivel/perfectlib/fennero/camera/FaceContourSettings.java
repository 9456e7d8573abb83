// Stand-in for the live engine's face contour settings (com.renvivel.perfectlib.fennero.camera; the engine is not rebuilt): the highlight and contour (shade) layers (each with the product, SKU, palette and colour it came from) and their intensity.
package com.renvivel.perfectlib.fennero.camera;

import makeup.ColorSetting;
import makeup.SubType;

import java.util.Collections;
import java.util.List;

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

    /**
     * One layer of the contour: its pattern, palette and colour settings; as the SDK builds it, also
     * the product, SKU and sub-palette it came from, the palette's colours, the item's subtype, the
     * layer's slot (0 or 1) and the index of its colour.
     */
    public static final class Layer {
        private final String patternGuid;
        private final String paletteGuid;
        private final ColorSetting colorSetting;
        public final String productGuid;
        public final String skuGuid;
        public final String subPaletteGuid;
        public final List colors;
        public final SubType subType;
        public final int slot;
        public final int colorIndex;

        public Layer(String patternGuid, String paletteGuid, ColorSetting colorSetting) {
            this(null, null, patternGuid, paletteGuid, null, Collections.emptyList(), SubType.NONE, 0, 0, colorSetting);
        }

        public Layer(String productGuid, String skuGuid, String patternGuid, String paletteGuid, String subPaletteGuid,
                List colors, SubType subType, int slot, int colorIndex) {
            this(productGuid, skuGuid, patternGuid, paletteGuid, subPaletteGuid, colors, subType, slot, colorIndex, null);
        }

        private Layer(String productGuid, String skuGuid, String patternGuid, String paletteGuid, String subPaletteGuid,
                List colors, SubType subType, int slot, int colorIndex, ColorSetting colorSetting) {
            this.productGuid = productGuid;
            this.skuGuid = skuGuid;
            this.patternGuid = patternGuid;
            this.paletteGuid = paletteGuid;
            this.subPaletteGuid = subPaletteGuid;
            this.colors = colors;
            this.subType = subType;
            this.slot = slot;
            this.colorIndex = colorIndex;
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

        /** Takes the given contour's intensity and each of its parts that it has, keeping the parts it lacks. */
        public Builder merge(FaceContourSettings settings) {
            if (settings.highlight != null) highlight = settings.highlight;
            if (settings.contour != null) shade = settings.contour;
            intensity = settings.intensity;
            return this;
        }

        public FaceContourSettings build() {
            return new FaceContourSettings(this);
        }
    }
}
