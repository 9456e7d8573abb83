package viewmodel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a model class with the function that creates it. InitializerFactory uses it to choose by
 * class.
 */
public final class Initializer {
    /**
     * Class of the model this [Initializer] creates; used to find the initializer for a requested class.
     */
    public final Class clazz;


    /**
     * Function which creates the model from the given [ExtrasBase]
     */
    public final Function1 initializer;


    /**
     * Both arguments are required. The fields cannot change after construction.
     */
    public Initializer(Class clazz, Function1 initializer) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.clazz = clazz;
        this.initializer = initializer;
    }

    public final Class getClazz() {
        return this.clazz;
    }

    public final Function1 getInitializer() {
        return this.initializer;
    }


}
