// Stand-in for the live engine's eyebrow settings (com.renvivel.perfectlib.fennero.camera; the engine is not rebuilt): the values an eyebrow is drawn with.
package com.renvivel.perfectlib.fennero.camera;

public final class EyebrowSettings {
    public final int intensity;
    public final int thickness;
    public final int curvature;
    public final int definition;
    public final int headPosition;
    public final int tailPosition;
    public final String shape;

    EyebrowSettings(Builder builder) {
        this.intensity = builder.intensity;
        this.thickness = builder.thickness;
        this.curvature = builder.curvature;
        this.definition = builder.definition;
        this.headPosition = builder.headPosition;
        this.tailPosition = builder.tailPosition;
        this.shape = builder.shape;
    }

    public static final class Builder {
        private int intensity;
        private int thickness;
        private int curvature;
        private int definition;
        private int headPosition;
        private int tailPosition;
        private String shape;

        public Builder setIntensity(int intensity) {
            this.intensity = intensity;
            return this;
        }

        public Builder setThickness(int thickness) {
            this.thickness = thickness;
            return this;
        }

        public Builder setCurvature(int curvature) {
            this.curvature = curvature;
            return this;
        }

        public Builder setDefinition(int definition) {
            this.definition = definition;
            return this;
        }

        public Builder setHeadPosition(int headPosition) {
            this.headPosition = headPosition;
            return this;
        }

        public Builder setTailPosition(int tailPosition) {
            this.tailPosition = tailPosition;
            return this;
        }

        public Builder setShape(String shape) {
            this.shape = shape;
            return this;
        }

        public EyebrowSettings build() {
            return new EyebrowSettings(this);
        }
    }
}
