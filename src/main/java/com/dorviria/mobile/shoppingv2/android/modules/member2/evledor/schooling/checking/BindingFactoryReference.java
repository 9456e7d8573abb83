/*
 * Adapts a ViewBindingBinder into a one-argument Kotlin function, so that a view-binding delegate
 * can call it with a Fragment and get back the ViewBinding from the binder's bind method.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.schooling.checking;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.ui2.ViewBindingBinder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BindingFactoryReference extends FunctionReferenceImpl implements Function1 {
  public BindingFactoryReference(Object binder) {
    super(1, binder, ViewBindingBinder.class, "bind", "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;", 0);
  }

  public final ViewBinding invoke(Fragment fragment) {
    return ((ViewBindingBinder) this.receiver).bind(fragment);
  }

  @Override
  public Object invoke(Object fragment) {
    // This untyped entry point is the one that Function1 callers use. It casts the argument and
    // forwards it to the typed overload.
    return this.invoke((Fragment) fragment);
  }
}
