package app.search.presenter;

import androidx.fragment.app.Fragment;

import app.ui2.ViewBindingBinder;

import cb0.q_2;

/**
 * A function wrapper that casts its argument to Fragment and forwards it to ViewBindingBinder.bind
 * on the receiver.
 */
public final class BindingBinder extends cb0.n_2 implements bb0.l_2 {
   public BindingBinder(Object receiver) {
      super(1, receiver, ViewBindingBinder.class, "bind", "bind(Landroidx/fragment/app/Fragment;)Landroidx/viewbinding/ViewBinding;", 0);
   }

   public final w5.a_2 bind(Fragment p0) {
      q_2.h(p0, "p0");
      return ((ViewBindingBinder)this.b).bind(p0);
   }

   @Override
   public Object invoke(Object p1) {
      return this.bind((Fragment)p1);
   }
}
