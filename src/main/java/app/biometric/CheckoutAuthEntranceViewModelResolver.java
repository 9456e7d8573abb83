package app.biometric;

import na0.a_2;

public abstract class CheckoutAuthEntranceViewModelResolver implements a_2 {
    public static String resolveViewModelName() {
        // The name from CheckoutAuthEntranceViewModelRef goes through e90.b_2.d, and the result is
        // cast back to String.
        return (String) e90.b_2.d(CheckoutAuthEntranceViewModelRef.className());
    }
}
