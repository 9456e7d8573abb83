/*
 * Wraps an inflated layout holding an image and four plain views under a ConstraintLayout root;
 * there is no inflate, so callers pass in the view. bind looks the five children up in a fixed
 * order and throws a NullPointerException naming the first one missing. Each branch throws its own
 * copy of that error, so all failures share one message format.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageOverlayBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final ImageView imageView;
   /**
    * view10 through view17 are typed only as View, so no cast constrains what they are.
    */
   public final View view10;
   public final View view15;
   public final View view16;
   public final View view17;

   public ImageOverlayBinding(ConstraintLayout rootView, ImageView imageView, View view10, View view15, View view16, View view17) {
      this.rootView = rootView;
      this.imageView = imageView;
      this.view10 = view10;
      this.view15 = view15;
      this.view16 = view16;
      this.view17 = view17;
   }

   public static ImageOverlayBinding bind(View view) {
      // Searches descendants of the given view; the root itself is not matched.
      ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.imageView);
      int id;
      if(imageView != null) {
         View view10 = ViewBindings.findChildViewById(view, R.id.view10);
         if(view10 != null) {
            View view15 = ViewBindings.findChildViewById(view, R.id.view15);
            if(view15 != null) {
               View view16 = ViewBindings.findChildViewById(view, R.id.view16);
               if(view16 != null) {
                  View view17 = ViewBindings.findChildViewById(view, R.id.view17);
                  if(view17 != null) {
                     // The root cast comes after all lookups succeed, so a wrong root type
                     // surfaces as ClassCastException only when every child is present.
                     return new ImageOverlayBinding((ConstraintLayout)view, imageView, view10, view15, view16, view17);
                  }

                  id = R.id.view17;
                  String resourceName = view.getResources().getResourceName(id);
                  throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
               } else {
                  id = R.id.view16;
                  String resourceName = view.getResources().getResourceName(id);
                  throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
               }
            } else {
               id = R.id.view15;
               String resourceName = view.getResources().getResourceName(id);
               throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
         } else {
            // A layout lacking both view10 and view16 reports view10, because view15 and the
            // children after it are never searched.
            id = R.id.view10;
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
      } else {
         id = R.id.imageView;
         String resourceName = view.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
