package app.track2;

public abstract class ViewModelNameResolver implements na0.a_2 {
    public static String resolveViewModelName() {
        // Passes the class name through e90.b_2.d and casts the result.
        return (String) e90.b_2.d(ViewModelNames.getViewModelClassName());
    }
}
