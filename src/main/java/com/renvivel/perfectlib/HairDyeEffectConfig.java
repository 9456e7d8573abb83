package com.renvivel.perfectlib;

/**
 * A hair dye shade's options as the photo applier carries them in an EffectConfig: how strongly the
 * dye blends (a percentage) and how much of the hair it covers (a ratio).
 */
public final class HairDyeEffectConfig {
    private final int blendStrength;
    private final float coverageRatio;

    private HairDyeEffectConfig(Builder builder) {
        blendStrength = builder.blendStrength;
        coverageRatio = builder.coverageRatio;
    }

    public static Builder builder() {
        return new Builder();
    }

    public int getBlendStrength() {
        return blendStrength;
    }

    public float getCoverageRatio() {
        return coverageRatio;
    }

    public static final class Builder {
        private int blendStrength;
        private float coverageRatio;

        public Builder setBlendStrength(int blendStrength) {
            this.blendStrength = blendStrength;
            return this;
        }

        public Builder setCoverageRatio(float coverageRatio) {
            this.coverageRatio = coverageRatio;
            return this;
        }

        public HairDyeEffectConfig build() {
            return new HairDyeEffectConfig(this);
        }
    }
}
