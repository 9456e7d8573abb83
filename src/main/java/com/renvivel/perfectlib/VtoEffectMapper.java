/*
 * RxJava mapping step that passes each emitted EffectTypes.EffectResult, together with the engine,
 * flag and two ints fixed at construction, to FenneRoInternal.mapVtoEffectResult and emits its
 * result.
 */
package com.renvivel.perfectlib;

public final class VtoEffectMapper implements io.reactivex.functions.Function {
    public final FenneRoInternal engine;
    /**
     * flag, first and second are passed through unchanged in that order; this class does not
     * interpret them.
     */
    public final boolean flag;
    public final int first;
    public final int second;

    public VtoEffectMapper(final FenneRoInternal engine, final boolean flag, final int first, final int second) {
        this.engine = engine;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    public static io.reactivex.functions.Function create(final FenneRoInternal fenneRoInternal, final boolean flag, final int first, final int second) {
        return new VtoEffectMapper(fenneRoInternal, flag, first, second);
    }

    @Override
    public Object apply(final Object o) {
        return FenneRoInternal.mapVtoEffectResult(this.engine, this.flag, this.first, this.second, (EffectTypes.EffectResult)o);
    }
}
