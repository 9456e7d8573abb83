package app.viewmodel.names;

public abstract class SelectServicesViewModelLookup implements na0.a_2 {
    public static String getViewModel() {
        // The result of e90.b_2.d is cast to String, and any other type throws ClassCastException.
        return (String) e90.b_2.d(SelectServicesViewModelKey.getViewModelClassName());
    }
}
