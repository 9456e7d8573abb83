/*
 * Wraps an already inflated layout; there is no inflate, so the caller supplies the view. bind
 * requires an image and three text views beneath a ConstraintLayout root, checks them in
 * declaration order and reports the first missing one through a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DiagramInfoBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final ImageView diagramImageView;
   public final TextView tvInfo;
   public final TextView tvMessage;
   public final TextView tvNext;

   public DiagramInfoBinding(ConstraintLayout rootView, ImageView diagramImageView, TextView tvInfo, TextView tvMessage, TextView tvNext) {
      this.rootView = rootView;
      this.diagramImageView = diagramImageView;
      this.tvInfo = tvInfo;
      this.tvMessage = tvMessage;
      this.tvNext = tvNext;
   }

   public static DiagramInfoBinding bind(View view) {
      ImageView diagramImageView = (ImageView)ViewBindings.findChildViewById(view, R.id.diagramImageView);
      int id;
      if(diagramImageView != null) {
         TextView tvInfo = (TextView)ViewBindings.findChildViewById(view, R.id.tvInfo);
         if(tvInfo != null) {
            TextView tvMessage = (TextView)ViewBindings.findChildViewById(view, R.id.tvMessage);
            if(tvMessage != null) {
               TextView tvNext = (TextView)ViewBindings.findChildViewById(view, R.id.tvNext);
               if(tvNext != null) {
                  // The root is cast only here, after all four children are found, so a wrong root
                  // type gives ClassCastException instead of the missing-view error.
                  return new DiagramInfoBinding((ConstraintLayout)view, diagramImageView, tvInfo, tvMessage, tvNext);
               }

               id = R.id.tvNext;
            } else {
               id = R.id.tvMessage;
            }
         } else {
            id = R.id.tvInfo;
         }
      } else {
         id = R.id.diagramImageView;
      }

      // id names the first failed lookup: a missing tvMessage is reported even if tvNext is also
      // absent, since tvNext was never searched.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
