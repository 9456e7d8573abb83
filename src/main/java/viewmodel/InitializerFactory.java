/*
 * Picks the model for a requested class by running every initializer registered for that class
 * with the given extras.
 */
package viewmodel;

import androidx.lifecycle.c1_2;
import androidx.lifecycle.z0_2;

import cb0.q_2;

/**
 * Factory that creates models from registered initializers; the last initializer registered
 * for the requested class is used.
 */
public final class InitializerFactory implements c1_2.b_2 {

    public final Initializer[] initializers;

    public InitializerFactory(Initializer... initializers) {
        q_2.h(initializers, "initializers");
        this.initializers = initializers;
    }


    @Override
    public z0_2 a(Class modelClass, ExtrasBase extras) {
        q_2.h(modelClass, "modelClass");
        q_2.h(extras, "extras");
        z0_2 initializer = null;
        for (Initializer initializer1 :
                initializers) {
            // The loop does not stop at the first match, so each matching initializer runs and
            // overwrites the previous result.
            if (q_2.c(initializer1.getClazz(), modelClass)) {
                final Object iM = initializer1.getInitializer().invoke(extras);
                // A result that is not a z0_2 becomes null and replaces any earlier valid result.
                // For example, if two initializers match and the second returns a different type,
                // the method throws.
                initializer = iM instanceof z0_2 ? (z0_2) iM : null;
            }
        }
        if (initializer != null) {
            return initializer;
        }
        // This is reached when no initializer matches or the last match returned null or a
        // non-z0_2 value.
        throw new IllegalArgumentException(
                "No initializer set for given class " + modelClass.getName()
        );
    }


}
