/*
 * Adapts ViewBindingBinder.bind into a one-argument Kotlin function, so that a view binding can be
 * made from the fragment itself; LiveStreamingSimpleFragment hands it to ViewBindingDelegate.
 */
package app.hotsale2;

import androidx.fragment.app.Fragment;

import app.ui2.ViewBindingBinder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class BindingFunctionReference extends FunctionReferenceImpl implements Function1 {

    public BindingFunctionReference(Object receiver) {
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
        // The argument must be a Fragment, and any other type fails the cast.
        return bindFragment((Fragment) p1);
    }

    public final androidx.viewbinding.ViewBinding bindFragment(Fragment fragment) {
        // A null fragment throws here, before the binder is reached.
        Intrinsics.checkNotNullParameter(fragment, "p0");
        return ((ViewBindingBinder) receiver).bind(fragment);
    }
}
