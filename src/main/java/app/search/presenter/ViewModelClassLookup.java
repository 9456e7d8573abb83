package app.search.presenter;

/**
 * Passes the class name through e90.b_2.d and casts the result back to String.
 */
public abstract class ViewModelClassLookup implements na0.a_2 {
    public static String resolveViewModelClassName() {
        return (String) e90.b_2.d(ViewModelClassNames.getFullSiteViewModelClassName());
    }
}
