// Stand-in for the live engine's lip liner effect (com.renvivel.perfectlib.fennero.camera; the engine is not rebuilt): the values a lip liner is drawn with, one palette layer (a lip liner's, an eye shadow slot's) as the SDK puts it on, and its colour of a palette.
package com.renvivel.perfectlib.fennero.camera;

import com.google.common.base.Function;
import com.renvivel.perfectlib.ph.template.TemplateUtil;

import java.util.List;

public final class LipLinerEffect {
    public final int intensity;
    public final int thickness;
    public final int smoothness;
    public final int upperOffset;
    public final int lowerOffset;
    public final int color;
    public final String texture;
    /** The lip liner layers as the SDK put them on (their pattern, palette and sub-palette). */
    public final List<Layer> layers;

    LipLinerEffect(Builder builder) {
        this.intensity = builder.intensity;
        this.thickness = builder.thickness;
        this.smoothness = builder.smoothness;
        this.upperOffset = builder.upperOffset;
        this.lowerOffset = builder.lowerOffset;
        this.color = builder.color;
        this.texture = builder.texture;
        this.layers = builder.layers;
    }

    public List<Layer> getLayers() {
        return layers;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The colour of a palette's colours as the given function picks it (its hex text); 0 for no colours. */
    public static int colorOf(List paletteColors, Function<List, String> firstColor) {
        return paletteColors.isEmpty() ? 0 : TemplateUtil.parseColor(firstColor.apply(paletteColors));
    }

    /** One lip liner as the SDK puts it on: its pattern, palette and sub-palette, colour index, the pattern's positions and the colours. */
    public static final class Layer {
        public final String patternGuid;
        public final String paletteGuid;
        public final String subPaletteGuid;
        public final int colorIndex;
        public final int positions;
        public final List colors;

        public Layer(String patternGuid, String paletteGuid, String subPaletteGuid, int colorIndex, int positions, List colors) {
            this.patternGuid = patternGuid;
            this.paletteGuid = paletteGuid;
            this.subPaletteGuid = subPaletteGuid;
            this.colorIndex = colorIndex;
            this.positions = positions;
            this.colors = colors;
        }
    }

    public static final class Builder {
        private int intensity;
        private int thickness;
        private int smoothness;
        private int upperOffset;
        private int lowerOffset;
        private int color;
        private String texture;
        private List<Layer> layers = java.util.Collections.emptyList();

        public Builder setIntensity(int intensity) {
            this.intensity = intensity;
            return this;
        }

        public Builder setThickness(int thickness) {
            this.thickness = thickness;
            return this;
        }

        public Builder setSmoothness(int smoothness) {
            this.smoothness = smoothness;
            return this;
        }

        public Builder setUpperOffset(int upperOffset) {
            this.upperOffset = upperOffset;
            return this;
        }

        public Builder setLowerOffset(int lowerOffset) {
            this.lowerOffset = lowerOffset;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setTexture(String texture) {
            this.texture = texture;
            return this;
        }

        public Builder setLayers(List<Layer> layers) {
            this.layers = layers;
            return this;
        }

        public LipLinerEffect build() {
            return new LipLinerEffect(this);
        }
    }
}
