package com.renvivel.perfectlib;

/**
 * Maps each EffectId using two ints fixed at creation.
 * The shared instance, without an engine, classifies it for the photo makeup instead.
 */
public final class EffectIdMapper implements io.reactivex.functions.Function {
    public final int first;
    public final int second;
    public final FenneRoInternal engine;
    /**
     * Stateless and shared.
     */
    public static final EffectIdMapper instance = new EffectIdMapper(null, 0, 0);

    public EffectIdMapper(final FenneRoInternal engine, final int first, final int second) {
        this.engine = engine;
        this.first = first;
        this.second = second;
    }

    public static io.reactivex.functions.Function create(final FenneRoInternal fenneRoInternal, final int first, final int second) {
        return new EffectIdMapper(fenneRoInternal, first, second);
    }

    public static io.reactivex.functions.Function create() {
        return instance;
    }

    @Override
    public Object apply(final Object o) {
        // first and second are both int, so swapping them at create() compiles but reverses their
        // roles.
        if (this.engine == null) {
            return PhotoMakeupInternal.effectTypeOf((EffectId) o);
        }
        return FenneRoInternal.mapEffectId(this.engine, this.first, this.second, (EffectId)o);
    }
}
