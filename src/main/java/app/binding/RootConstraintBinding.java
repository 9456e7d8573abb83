/*
 * Binds a layout that is nothing but a ConstraintLayout root, with no children to look up. bind
 * rejects null with a NullPointerException and otherwise casts the root, which throws
 * ClassCastException for other view types.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RootConstraintBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   public RootConstraintBinding(ConstraintLayout rootView) {
      this.rootView = rootView;
   }

   public static RootConstraintBinding bind(View view) {
      if(view == null) {
         throw new NullPointerException("rootView");
      } else {
         return new RootConstraintBinding((ConstraintLayout)view);
      }
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
