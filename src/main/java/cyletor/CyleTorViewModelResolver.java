/*
 * Passes CyleTorViewModelNames' class name through e90.b_2.d and returns it as String.
 */
package cyletor;

public abstract class CyleTorViewModelResolver implements na0.a_2 {
    public static String resolveViewModelClass() {
        return (String) e90.b_2.d(CyleTorViewModelNames.viewModelClassName());
    }
}
