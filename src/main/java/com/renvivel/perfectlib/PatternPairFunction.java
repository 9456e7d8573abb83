/*
 * Maps each android.util.Pair to the result of VtoPattern.PatternBuilder.buildFromPair with the
 * builder bound at construction, so one builder serves every pair in a stream.
 */
package com.renvivel.perfectlib;

import android.util.Pair;
import io.reactivex.functions.Function;

public final class PatternPairFunction implements Function {

    public final VtoPattern.PatternBuilder builder;

    public PatternPairFunction(VtoPattern.PatternBuilder builder) {
        this.builder = builder;
    }

    public static Function create(VtoPattern.PatternBuilder builder) {
        return new PatternPairFunction(builder);
    }

    @Override
    public Object apply(Object pair) {
        return VtoPattern.PatternBuilder.buildFromPair(this.builder, (Pair)pair);
    }
}
