package app.main;

/**
 * The name is a plain string, so it must match the class's real package and name.
 */
public abstract class MainViewModelNames {

    /**
     * Returns the fully qualified class name of MainViewModel.
     */
    public static String viewModelClassName() {
        return "com.dorviria.mobile.shoppingv2.android.modules.main.MainViewModel";
    }
}
