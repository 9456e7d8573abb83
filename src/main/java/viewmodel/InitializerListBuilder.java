/*
 * Collects initializers in the order they are added and turns them into an InitializerFactory.
 * Because the factory keeps the last match, a later addInitializer for the same class wins.
 */
package viewmodel;

import androidx.lifecycle.c1_2;

import bb0.l_2;

import cb0.q_2;

import java.util.ArrayList;
import java.util.List;

public final class InitializerListBuilder {

    public final List<Initializer> initializers = new ArrayList<>();

    @SuppressWarnings("all")
    public final void addInitializer(jb0.b_2 clazz, l_2 initializer) {
        q_2.h(clazz, "clazz");
        q_2.h(initializer, "initializer");
        initializers.add(new Initializer(ab0.a_2.a(clazz), initializer));
    }

    public final c1_2.b_2 build() {
        // toArray copies the list, so initializers added after build() do not affect the factory
        // already returned.
        return new InitializerFactory(initializers.toArray(new Initializer[0]));
    }
}
