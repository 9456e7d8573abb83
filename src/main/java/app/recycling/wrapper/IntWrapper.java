/*
 * Wraps a single immutable int and reports a fixed count constant, implementing both CountProvider
 * and CodeProvider.
 */
package app.recycling.wrapper;

import app.recycling.CountProvider;
import app.recycling2.CodeProvider;

public final class IntWrapper implements CountProvider, CodeProvider {
    public final int value;

    public IntWrapper(int value) {
        this.value = value;
    }

    @Override
    public int count() {
        return 2147483548;
    }

    public final int getValue() {
        return this.value;
    }
}
