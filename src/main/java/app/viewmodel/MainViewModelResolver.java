package app.viewmodel;

public abstract class MainViewModelResolver implements na0.a_2 {
    /**
     * Passes the class name to e90.b_2.d; the String cast throws if anything else is returned.
     */
    public static String resolve() {
        return (String) e90.b_2.d(MainViewModelName.getClassName());
    }

}
