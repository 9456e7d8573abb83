package checking;

import e90.b_2;

import na0.a_2;

public abstract class CheckingStateViewModelKeys implements a_2 {
    public static String getViewModelKey() {
        // The key derives from the class name string, not from a class reference.
        return (String) b_2.d(CheckingStateViewModelClassName.getViewModelClassName());
    }
}
