/*
 * Returns the JaldaLiaViewModelClassName string after Dagger's provides-method null check, then
 * casts it back to String.
 */
package app.common;

import javax.inject.Provider;

public abstract class JaldaLiaViewModelResolver implements Provider {
    public static String resolveViewModelName() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(JaldaLiaViewModelClassName.viewModelClassName());
    }
}
