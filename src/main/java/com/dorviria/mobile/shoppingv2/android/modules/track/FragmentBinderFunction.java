/*
 * Wraps ViewBindingBinder.bind as a one-argument function, so a property delegate can turn a
 * Fragment into its ViewBinding. invoke casts its argument to Fragment and forwards it to the
 * binder given to the constructor.
 */
package com.dorviria.mobile.shoppingv2.android.modules.track;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.ui2.ViewBindingBinder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentBinderFunction extends FunctionReference implements Function1 {
    public FragmentBinderFunction(Object viewBindingBinder) {
        super(1, viewBindingBinder, ViewBindingBinder.class, "bind", "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;", 0);
    }

    public final ViewBinding bindFragment(Fragment fragment) {
        // A null fragment fails here, before the binder sees it.
        Intrinsics.checkNotNullParameter(fragment, "p0");
        return ((ViewBindingBinder) this.receiver).bind(fragment);
    }

    @Override
    public Object invoke(Object obj) {
        return bindFragment((Fragment) obj);
    }
}
