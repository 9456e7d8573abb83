package com.renvivel.perfectlib;

public final class PatternInfoMapper implements io.reactivex.functions.Function {
    public final VtoPattern.PatternResolver patternResolver;

    public PatternInfoMapper(VtoPattern.PatternResolver patternResolver) {
        this.patternResolver = patternResolver;
    }

    public static io.reactivex.functions.Function create(VtoPattern.PatternResolver patternResolver) {
        return new PatternInfoMapper(patternResolver);
    }

    @Override
    public Object apply(Object obj) {
        // A non-PatternPaletteInfo input fails here with ClassCastException, not inside the
        // resolver.
        return VtoPattern.PatternResolver.resolve(this.patternResolver, (PatternModels.PatternPaletteInfo) obj);
    }
}
