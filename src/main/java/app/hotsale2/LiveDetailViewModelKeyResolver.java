package app.hotsale2;

public abstract class LiveDetailViewModelKeyResolver implements na0.a_2 {
    public static String resolveViewModelKey() {
        // The key is derived from the literal class name, not from the class object.
        return (String) e90.b_2.d(LiveDetailViewModelClassName.getClassName());
    }
}
