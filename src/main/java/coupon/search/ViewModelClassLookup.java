package coupon.search;

public abstract class ViewModelClassLookup implements na0.a_2 {
    public static String lookupViewModelClassName() {
        Object obj = e90.b_2.d(CouponSearchViewModelName.getViewModelClassName());
        // Throws ClassCastException if the lookup returns anything but a String.
        return (String) obj;
    }
}
