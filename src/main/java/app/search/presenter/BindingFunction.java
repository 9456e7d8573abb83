/*
 * Exposes the bind method of a ViewBindingBinder as a one-argument Kotlin function, so the
 * fragment's view-binding delegate can call it with a Fragment and receive the ViewBinding it
 * produces.
 */
package app.search.presenter;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.ui2.ViewBindingBinder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class BindingFunction extends FunctionReferenceImpl implements Function1
{
    /**
     * Arity 1, and the binder is kept as the bound receiver that bind later casts and calls.
     */
    public BindingFunction(final Object binder) {
        super(1, binder, ViewBindingBinder.class, "bind", "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;", 0);
    }
    
    public final ViewBinding bind(final Fragment fragment) {
        // A null fragment is rejected with a NullPointerException before the binder is reached.
        Intrinsics.checkNotNullParameter(fragment, "p0");
        return ((ViewBindingBinder)this.receiver).bind(fragment);
    }
    
    @Override
    public Object invoke(final Object fragment) {
        // A non-Fragment argument fails here with a ClassCastException.
        return this.bind((Fragment)fragment);
    }
}
