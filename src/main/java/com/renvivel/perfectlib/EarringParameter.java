package com.renvivel.perfectlib;

/**
 * Where an earring's pattern goes, as a setting names it: a pattern embedded in the SKU's wearing
 * style (true) or a pattern worn on its own (false). The photo applier puts the first kind on the
 * right-hand list of the earrings payload and the second on the left.
 */
public final class EarringParameter implements VtoSetting.Parameter {
    public final boolean embeddedPattern;

    public EarringParameter(boolean embeddedPattern) {
        this.embeddedPattern = embeddedPattern;
    }
}
