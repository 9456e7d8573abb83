package app.search.ui;

public abstract class ViewModelClassNameProvider implements na0.a_2 {
    public static String getViewModelName() {
        // The cast expects e90.b_2.d to return a String. Any other result throws
        // ClassCastException.
        return (String) e90.b_2.d(ViewModelClassNameHolder.getViewModelClassName());
    }
}
