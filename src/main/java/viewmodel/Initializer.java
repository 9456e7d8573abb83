package viewmodel;

import bb0.l_2;

import cb0.q_2;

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
    public final l_2 initializer;


    /**
     * Both arguments are required. The fields cannot change after construction.
     */
    public Initializer(Class clazz, l_2 initializer) {
        q_2.h(clazz, "clazz");
        q_2.h(initializer, "initializer");
        this.clazz = clazz;
        this.initializer = initializer;
    }

    public final Class getClazz() {
        return this.clazz;
    }

    public final l_2 getInitializer() {
        return this.initializer;
    }


}
