/*
 * Returns the view model name, failing fast with an exception if it is null.
 */
package app.fivehours;

import javax.inject.Provider;

public abstract class GalveRiaViewModelLookup implements Provider {

    public static String lookupName() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(GalveRiaViewModelName.get());
    }
}
