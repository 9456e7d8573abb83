// Stand-in for the live engine's eye shadow settings (com.renvivel.perfectlib.fennero.camera; the engine is not rebuilt): the colours of the shadow's layers.
package com.renvivel.perfectlib.fennero.camera;

import java.util.List;

public final class EyeShadowSettings {
    public final List<Integer> colors;

    EyeShadowSettings(List<Integer> colors) {
        this.colors = colors;
    }

    public static final class Builder {
        private List<Integer> colors;

        public Builder setColors(List<Integer> colors) {
            this.colors = colors;
            return this;
        }

        public EyeShadowSettings build() {
            return new EyeShadowSettings(colors);
        }
    }
}
