/*
 * Provides the coupon view model name through Dagger's non-null check for provides methods, which
 * throws if the name is null.
 */
package app.coupon;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class CouponViewModelResolver implements Provider {
    public static String getViewModelName() {
        return (String) Preconditions.checkNotNullFromProvides(CouponViewModelName.getViewModelName());
    }
}
