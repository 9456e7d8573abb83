/*
 * Supplies the classification view model's class name as a key, passing it through Dagger's
 * non-null check for provided values.
 */
package search.goods;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class ClassificationViewModelKey implements Provider {
    public static String getViewModelKey() {
        return (String) Preconditions.checkNotNullFromProvides(ClassificationViewModelNames.getViewModelName());
    }
}
