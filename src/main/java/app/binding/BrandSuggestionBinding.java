/*
 * Binds one brand suggestion row: inflate builds the row, and bind finds the keyword text and
 * thumbnail image beneath the root, throwing a NullPointerException that names the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrandSuggestionBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final TextView keyword;
   public final ImageView thumbnail;

   public BrandSuggestionBinding(ConstraintLayout rootView, TextView keyword, ImageView thumbnail) {
      this.rootView = rootView;
      this.keyword = keyword;
      this.thumbnail = thumbnail;
   }

   public static BrandSuggestionBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
      // The inflater never attaches; addView adds the row only when attachToParent is true, so a
      // null group is accepted only with false.
      View view = inflater.inflate(R.layout.item_brand_suggestion, group, false);
      if(attachToParent) {
         group.addView(view);
      }

      return bind(view);
   }

   public static BrandSuggestionBinding bind(View view) {
      TextView keyword = (TextView)ViewBindings.findChildViewById(view, R.id.keyword);
      int id;
      if(keyword != null) {
         ImageView thumbnail = (ImageView)ViewBindings.findChildViewById(view, R.id.thumbnail);
         if(thumbnail != null) {
            // The root must be a ConstraintLayout, or this cast throws ClassCastException even
            // though both children were found.
            return new BrandSuggestionBinding((ConstraintLayout)view, keyword, thumbnail);
         }

         id = R.id.thumbnail;
      } else {
         // keyword is checked first, so when both are missing only keyword is reported.
         id = R.id.keyword;
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
