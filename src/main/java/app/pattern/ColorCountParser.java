/*
 * Guava Function singleton that turns one string into an Integer through
 * PatternPaletteInfo.parseColorCount. PatternPaletteInfo.parseIntensities maps each comma-split
 * part through it.
 */
package app.pattern;

import com.google.common.base.Function;

public final class ColorCountParser implements Function {
    public static final ColorCountParser instance = new ColorCountParser();

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object value) {
        return PatternPaletteInfo.parseColorCount((String) value);
    }

}
