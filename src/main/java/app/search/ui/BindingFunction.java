/*
 * Wraps a ViewBindingBinder as a one-argument Kotlin function, so a delegate that expects
 * Function1 can turn a Fragment into its view binding.
 */
package app.search.ui;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui2.ViewBindingBinder;

public final class BindingFunction extends FunctionReferenceImpl implements Function1 {
    public BindingFunction(Object function) {
        super(1, function, ViewBindingBinder.class, "bind", "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;", 0);
    }

    @Override
    public final Object invoke(Object fragment) {
        // The receiver given to the constructor must be a ViewBindingBinder, or this cast fails
        // when the function is invoked.
        return ((ViewBindingBinder) this.receiver).bind((Fragment) fragment);
    }
}
