// Stand-in for the live engine's lip liner effect (com.renvivel.perfectlib.fennero.camera; the engine is not rebuilt): the values a lip liner is drawn with.
package com.renvivel.perfectlib.fennero.camera;

public final class LipLinerEffect {
    public final int intensity;
    public final int thickness;
    public final int smoothness;
    public final int upperOffset;
    public final int lowerOffset;
    public final int color;
    public final String texture;

    LipLinerEffect(Builder builder) {
        this.intensity = builder.intensity;
        this.thickness = builder.thickness;
        this.smoothness = builder.smoothness;
        this.upperOffset = builder.upperOffset;
        this.lowerOffset = builder.lowerOffset;
        this.color = builder.color;
        this.texture = builder.texture;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private int intensity;
        private int thickness;
        private int smoothness;
        private int upperOffset;
        private int lowerOffset;
        private int color;
        private String texture;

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

        public LipLinerEffect build() {
            return new LipLinerEffect(this);
        }
    }
}
