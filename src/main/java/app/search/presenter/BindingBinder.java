/*
 * Function reference that turns ViewBindingBinder.bind into a one-argument Kotlin function. A
 * ViewBindingDelegate can then call it with a Fragment and get a ViewBinding back.
 */
package app.search.presenter;

import androidx.fragment.app.Fragment;

import app.ui2.ViewBindingBinder;

import kotlin.jvm.internal.Intrinsics;

public final class BindingBinder extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
   public BindingBinder(Object receiver) {
      super(1, receiver, ViewBindingBinder.class, "bind", "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;", 0);
   }

   public final androidx.viewbinding.ViewBinding bind(Fragment fragment) {
      // A null fragment is rejected here, before the call reaches the stored receiver.
      Intrinsics.checkNotNullParameter(fragment, "p0");
      return ((ViewBindingBinder)this.receiver).bind(fragment);
   }

   @Override
   public Object invoke(Object p1) {
      return this.bind((Fragment)p1);
   }
}
