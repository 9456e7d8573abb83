package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

/**
 * Returns the name from PurchaseViewModelKey after Dagger's not-null check, which throws if the
 * value were null.
 */
public abstract class PurchaseViewModelResolver implements javax.inject.Provider {
    public static String resolveViewModelName() {
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(PurchaseViewModelKey.getViewModelName());
    }
}
