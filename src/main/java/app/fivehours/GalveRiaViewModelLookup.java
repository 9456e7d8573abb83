package app.fivehours;

import na0.a_2;

public abstract class GalveRiaViewModelLookup implements a_2 {

    public static String lookupName() {
        // The looked-up result is cast to String; any other type throws ClassCastException.
        return (String) e90.b_2.d(GalveRiaViewModelName.get());
    }
}
