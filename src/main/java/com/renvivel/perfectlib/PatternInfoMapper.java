/*
 * Turns each PatternInfo emitted in an RxJava stream into the result of
 * VtoDetail.PaletteMajorDetail.createPattern, passing the PaletteMajorDetail captured at creation
 * as the first argument.
 */
package com.renvivel.perfectlib;

public final class PatternInfoMapper implements io.reactivex.functions.Function {
    /**
     * There is one detail per mapper, so every mapped item goes through the same instance.
     */
    public final VtoDetail.PaletteMajorDetail patternResolver;

    public PatternInfoMapper(VtoDetail.PaletteMajorDetail patternResolver) {
        this.patternResolver = patternResolver;
    }

    public static io.reactivex.functions.Function create(VtoDetail.PaletteMajorDetail patternResolver) {
        return new PatternInfoMapper(patternResolver);
    }

    @Override
    public Object apply(Object obj) {
        // A non-PatternInfo input fails here with ClassCastException, not inside the
        // detail.
        return VtoDetail.PaletteMajorDetail.createPattern(this.patternResolver, (PatternInfo) obj);
    }
}
