// Stand-in for the live engine's eye shadow settings (com.renvivel.perfectlib.fennero.camera; the engine is not rebuilt): the colours of the shadow's layers and, as the SDK puts it on a photo, the layers themselves (each a pattern and palette slot).
package com.renvivel.perfectlib.fennero.camera;

import java.util.List;

public final class EyeShadowSettings {
    public final List<Integer> colors;
    public final List<LipLinerEffect.Layer> layers;

    EyeShadowSettings(List<Integer> colors, List<LipLinerEffect.Layer> layers) {
        this.colors = colors;
        this.layers = layers;
    }

    public List<LipLinerEffect.Layer> getLayers() {
        return layers;
    }

    public static final class Builder {
        private List<Integer> colors;
        private List<LipLinerEffect.Layer> layers = java.util.Collections.emptyList();

        public Builder setColors(List<Integer> colors) {
            this.colors = colors;
            return this;
        }

        public Builder setLayers(List<LipLinerEffect.Layer> layers) {
            this.layers = layers;
            return this;
        }

        public EyeShadowSettings build() {
            return new EyeShadowSettings(colors, layers);
        }
    }
}
