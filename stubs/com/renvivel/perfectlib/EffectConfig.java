// Stand-in for the makeup SDK's effect options (com.renvivel.perfectlib, its core not rebuilt): the default its callers pass, and the hair dye's blend and coverage that the photo applier carries with a hair dye shade.
package com.renvivel.perfectlib;

public final class EffectConfig {
    public static final EffectConfig DEFAULT = new EffectConfig(null);

    private final HairDyeEffectConfig hairDye;

    private EffectConfig(HairDyeEffectConfig hairDye) {
        this.hairDye = hairDye;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** The hair dye's options; null for none. */
    public HairDyeEffectConfig getHairDye() {
        return hairDye;
    }

    public static final class Builder {
        private HairDyeEffectConfig hairDye;

        public Builder setHairDye(HairDyeEffectConfig hairDye) {
            this.hairDye = hairDye;
            return this;
        }

        public EffectConfig build() {
            return new EffectConfig(hairDye);
        }
    }
}
