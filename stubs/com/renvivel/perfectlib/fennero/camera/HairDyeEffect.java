// Stand-in for the live engine's hair dye effect (com.renvivel.perfectlib.fennero.camera; the engine is not rebuilt): the hair colours (each with its item and SKU) and the blend, shine, range and ombre direction.
package com.renvivel.perfectlib.fennero.camera;

import java.util.ArrayList;
import java.util.List;

public final class HairDyeEffect {
    public final List<HairColor> colors;
    public final int blendStrength;
    public final int shine;
    public final int range;
    public final boolean fromTop;

    HairDyeEffect(Builder builder) {
        this.colors = builder.colors;
        this.blendStrength = builder.blendStrength;
        this.shine = builder.shine;
        this.range = builder.range;
        this.fromTop = builder.fromTop;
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

        public HairDyeEffect build() {
            return new HairDyeEffect(this);
        }
    }
}
