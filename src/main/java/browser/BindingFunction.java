/*
 * Wraps a ViewBindingBinder as a Kotlin one-argument function, so calling it with a Fragment
 * returns that binder's ViewBinding for the fragment.
 */
package browser;

import androidx.fragment.app.Fragment;

import app.ui2.ViewBindingBinder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

import androidx.viewbinding.ViewBinding;

public final class BindingFunction extends FunctionReferenceImpl implements Function1 {
    public BindingFunction(Object viewBindingBinder) {
        // Passes arity 1, the binder as receiver, and the name and JVM signature of
        // ViewBindingBinder.bind.
        super(1, viewBindingBinder, ViewBindingBinder.class, "bind", "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;", 0);
    }

    public final ViewBinding bind(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "p0");
        return ((ViewBindingBinder) this.receiver).bind(fragment);
    }

    @Override
    public Object invoke(Object fragment) {
        // An argument that is not a Fragment fails the cast with ClassCastException.
        return bind((Fragment) fragment);
    }
}
