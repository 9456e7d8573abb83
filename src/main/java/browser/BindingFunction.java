package browser;

import androidx.fragment.app.Fragment;

import app.ui2.ViewBindingBinder;

import bb0.Function1;

import cb0.Intrinsics;
import cb0.n_2;

import w5.ViewBinding;

/**
 * Adapts ViewBindingBinder.bind to a Function1 for ViewBindingDelegate. The object passed in must
 * be a ViewBindingBinder, or bind throws ClassCastException.
 */
public final class BindingFunction extends n_2 implements Function1 {
    public BindingFunction(Object viewBindingBinder) {
        super(1, viewBindingBinder, ViewBindingBinder.class, "bind", "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;", 0);
    }

    public final ViewBinding bind(Fragment fragment) {
        Intrinsics.h(fragment, "p0");
        return ((ViewBindingBinder) this.b).bind(fragment);
    }

    @Override
    public Object invoke(Object fragment) {
        return bind((Fragment) fragment);
    }
}
