// Stand-in for the live engine's hair dye effect (com.renvivel.perfectlib.fennero.camera; the engine is not rebuilt): the hair colours (each with its item and SKU) and the blend, shine, range, ombre direction and how much of the hair the dye covers.
package com.renvivel.perfectlib.fennero.camera;

import app.makeup.effect.MakeupStyleCatalog;

import java.util.ArrayList;
import java.util.List;

public final class HairDyeEffect {
    public final List<HairColor> colors;
    public final int blendStrength;
    public final int shine;
    public final int range;
    public final boolean fromTop;
    public final float coverageRatio;

    HairDyeEffect(Builder builder) {
        this.colors = builder.colors;
        this.blendStrength = builder.blendStrength;
        this.shine = builder.shine;
        this.range = builder.range;
        this.fromTop = builder.fromTop;
        this.coverageRatio = builder.coverageRatio;
    }

    public List<HairColor> getColors() {
        return colors;
    }

    /** The blend strength as a fraction (45 gives 0.45). */
    public float getBlendRatio() {
        return blendStrength / 100.0f;
    }

    public float getCoverageRatio() {
        return coverageRatio;
    }

    /** One colour a shade of each SKU puts on: the shade's colour, its dye mode and intensity, and the SKU. */
    public static List<HairColor> createColors(List<MakeupStyleCatalog.HairDyeColor> shades, List<String> skuGuids) {
        List<HairColor> result = new ArrayList<>();
        for (int i = 0; i < shades.size(); i++) {
            MakeupStyleCatalog.HairDyeColor shade = shades.get(i);
            HairColor color = new HairColor(shade.colorValue, shade.engineParams.hairDyeMode, shade.intensity);
            color.setSkuGuid(skuGuids.get(i));
            result.add(color);
        }
        return result;
    }

    /** One colour a hair style is dyed with, at its intensity (none past the intensities' end: -1). */
    public static List<HairColor> createColors(List<Integer> colors, String style, List<Integer> intensities) {
        List<HairColor> result = new ArrayList<>();
        for (int i = 0; colors != null && i < colors.size(); i++) {
            result.add(new HairColor(colors.get(i), style, intensities != null && i < intensities.size() ? intensities.get(i) : -1));
        }
        return result;
    }

    public static final class HairColor {
        public final int color;
        public final String style;
        public final int intensity;
        public String itemGuid;
        public String skuGuid;

        public HairColor(int color, String style, int intensity) {
            this.color = color;
            this.style = style;
            this.intensity = intensity;
        }

        public void setItemGuid(String itemGuid) {
            this.itemGuid = itemGuid;
        }

        public void setSkuGuid(String skuGuid) {
            this.skuGuid = skuGuid;
        }
    }

    public static final class Builder {
        private List<HairColor> colors = new ArrayList<>();
        private int blendStrength;
        private int shine;
        private int range;
        private boolean fromTop;
        private float coverageRatio;

        public Builder() {
        }

        /** A builder that starts from the given effect, its colours at the given intensities (a colour past their end keeps its own). */
        public Builder(HairDyeEffect effect, int[] intensities) {
            colors = new ArrayList<>();
            for (int i = 0; i < effect.colors.size(); i++) {
                HairColor color = effect.colors.get(i);
                HairColor copy = new HairColor(color.color, color.style, intensities != null && i < intensities.length ? intensities[i] : color.intensity);
                copy.setItemGuid(color.itemGuid);
                copy.setSkuGuid(color.skuGuid);
                colors.add(copy);
            }
            blendStrength = effect.blendStrength;
            shine = effect.shine;
            range = effect.range;
            fromTop = effect.fromTop;
            coverageRatio = effect.coverageRatio;
        }

        public Builder setColors(List<HairColor> colors) {
            this.colors = colors;
            return this;
        }

        public Builder setBlendStrength(int blendStrength) {
            this.blendStrength = blendStrength;
            return this;
        }

        public Builder setShine(int shine) {
            this.shine = shine;
            return this;
        }

        public Builder setRange(int range) {
            this.range = range;
            return this;
        }

        public Builder setFromTop(boolean fromTop) {
            this.fromTop = fromTop;
            return this;
        }

        /** The blend strength from a fraction (0.45 gives 45). */
        public Builder setBlendRatio(float ratio) {
            this.blendStrength = Math.round(ratio * 100.0f);
            return this;
        }

        public Builder setCoverageRatio(float coverageRatio) {
            this.coverageRatio = coverageRatio;
            return this;
        }

        public HairDyeEffect build() {
            return new HairDyeEffect(this);
        }
    }
}
