package app.fivehours;

public abstract class GalveRiaViewModelName {

    /**
     * Fully qualified class name, used as the key in GalveRiaViewModelLookup.
     */
    public static String get() {
        return "com.dorviria.mobile.shoppingv2.android.modules.fivehours.hotgoods.GalveRiaViewModel";
    }
}
