/*
 * Returns the view model class name from CheckoutAuthEntranceViewModelRef, passed through Dagger's
 * provides null check, which throws on null.
 */
package app.biometric;

import javax.inject.Provider;

public abstract class CheckoutAuthEntranceViewModelResolver implements Provider {
    public static String resolveViewModelName() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(CheckoutAuthEntranceViewModelRef.className());
    }
}
