package app.hotsale2;

import androidx.fragment.app.Fragment;

import app.ui2.ViewBindingBinder;

import bb0.l_2;

import cb0.n_2;
import cb0.q_2;

public final class BindingFunctionReference extends n_2 implements l_2 {

    public BindingFunctionReference(Object receiver) {
        // Arity 1: the function takes the fragment and returns its binding.
        super(
                1,
                receiver,
                ViewBindingBinder.class,
                "bind",
                "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;",
                0);
    }

    @Override
    public Object invoke(Object p1) {
        return bindFragment((Fragment) p1);
    }

    public final w5.a_2 bindFragment(Fragment fragment) {
        q_2.h(fragment, "p0");
        // The receiver passed to the constructor must be a ViewBindingBinder, or this cast throws.
        return ((ViewBindingBinder) b).bind(fragment);
    }
}
