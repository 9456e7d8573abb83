/*
 * Supplies the ViewModel key string from ViewModelClassNames; checkNotNullFromProvides throws if
 * it is null.
 */
package marketing;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class MarketingSearchViewModelKeyProvider implements Provider {
    public static String getViewModelKey() {
        return (String)Preconditions.checkNotNullFromProvides(ViewModelClassNames.viewModelClassName());
    }
}
