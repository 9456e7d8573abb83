/*
 * Returns the string from CouponSearchViewModelName after Dagger's checkNotNullFromProvides, which
 * throws if the provided value is null.
 */
package coupon.search;

public abstract class ViewModelClassLookup implements javax.inject.Provider {
    public static String lookupViewModelClassName() {
        Object obj = dagger.internal.Preconditions.checkNotNullFromProvides(CouponSearchViewModelName.getViewModelClassName());
        return (String) obj;
    }
}
