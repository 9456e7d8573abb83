/*
 * Maps PerfectEffect ordinals to switch case numbers: RING gives 1, BRACELET 2, WATCH 3, and every
 * other constant 0.
 */
package com.renvivel.perfectlib;

public abstract class PerfectEffectSwitchMap {
    public static final int[] $SwitchMap$com$renvivel$perfectlib$PerfectEffect = new int[PerfectEffect.values().length];

    static {
        // Separate try blocks stop one missing constant from skipping the assignments after it.
        try {
            $SwitchMap$com$renvivel$perfectlib$PerfectEffect[PerfectEffect.RING.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$renvivel$perfectlib$PerfectEffect[PerfectEffect.BRACELET.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$renvivel$perfectlib$PerfectEffect[PerfectEffect.WATCH.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
