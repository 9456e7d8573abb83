// Stand-in for the live engine's multi-layer settings (com.renvivel.perfectlib.fennero.camera; the engine is not rebuilt): the pattern and palette of each primary and secondary layer.
package com.renvivel.perfectlib.fennero.camera;

import java.util.List;

public final class MultiLayerSettings {
    public final List<Layer> primaryLayers;
    public final List<Layer> secondaryLayers;

    public MultiLayerSettings(List<Layer> primaryLayers, List<Layer> secondaryLayers) {
        this.primaryLayers = primaryLayers;
        this.secondaryLayers = secondaryLayers;
    }

    public static final class Layer {
        public final String patternGuid;
        public final String paletteGuid;

        public Layer(String patternGuid, String paletteGuid) {
            this.patternGuid = patternGuid;
            this.paletteGuid = paletteGuid;
        }
    }
}
