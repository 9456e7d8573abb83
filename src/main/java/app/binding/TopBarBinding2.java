/*
 * Binds an inflated top bar: a ConstraintLayout root holding a required ComposeView with id
 * cymeTor. There is no inflate, so callers supply the view. bind casts the root, finds the
 * ComposeView and throws a NullPointerException naming its resource if it is absent.
 */
package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TopBarBinding2 implements ViewBinding {
   public final ConstraintLayout rootView;
   public final ConstraintLayout rootLayout;
   public final ComposeView cymeTor;

   public TopBarBinding2(ConstraintLayout rootView, ConstraintLayout rootLayout, ComposeView cymeTor) {
      this.rootView = rootView;
      this.rootLayout = rootLayout;
      this.cymeTor = cymeTor;
   }

   public static TopBarBinding2 bind(View view) {
      // The cast runs before the child lookup. A root that is not a ConstraintLayout therefore
      // fails with ClassCastException even when cymeTor exists.
      ConstraintLayout layout = (ConstraintLayout)view;
      ComposeView cymeTor = (ComposeView)ViewBindings.findChildViewById(view, R.id.cymeTor);
      if(cymeTor == null) {
         // With no cymeTor child, the message ends in id/cymeTor.
         String resourceName = view.getResources().getResourceName(R.id.cymeTor);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
         // The single cast root fills both rootView and rootLayout, so they are the same object.
         return new TopBarBinding2(layout, layout, cymeTor);
      }
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
