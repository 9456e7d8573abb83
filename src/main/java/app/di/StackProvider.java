/*
 * Static factory returning a new empty Stack from AppModule, checked non-null.
 */
package app.di;

import dagger.internal.Preconditions;

import java.util.Stack;

public abstract class StackProvider implements javax.inject.Provider {
    public static Stack provide() {
        return (Stack) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideStack());
    }
}
