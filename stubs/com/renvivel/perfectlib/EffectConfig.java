// Stand-in for the makeup SDK's effect options (com.renvivel.perfectlib, its core not rebuilt): only the default its callers pass.
package com.renvivel.perfectlib;

public final class EffectConfig {
    public static final EffectConfig DEFAULT = new EffectConfig();

    private EffectConfig() {
    }
}
