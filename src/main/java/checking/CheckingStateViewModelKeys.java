/*
 * Provides the CheckingStateViewModel key string, passed through Dagger's non-null check so a null
 * name fails at once.
 */
package checking;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class CheckingStateViewModelKeys implements Provider {
    public static String getViewModelKey() {
        return (String) Preconditions.checkNotNullFromProvides(CheckingStateViewModelClassName.getViewModelClassName());
    }
}
