package app.coupon;

import dagger.internal.Preconditions;

import na0.a_2;

public abstract class CouponViewModelResolver implements a_2 {
    public static String getViewModelName() {
        return (String) Preconditions.checkNotNullFromProvides(CouponViewModelName.getViewModelName());
    }
}
