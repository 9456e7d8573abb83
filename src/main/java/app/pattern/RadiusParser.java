/*
 * Guava Function singleton that turns one string into an Integer through
 * PatternPaletteInfo.parseRadius. PatternPaletteInfo.parseIndices maps each comma-split part
 * through it.
 */
package app.pattern;

import com.google.common.base.Function;

public final class RadiusParser implements Function {
    public static final RadiusParser instance = new RadiusParser();

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object radius) {
        return PatternPaletteInfo.parseRadius((String) radius);
    }

}
