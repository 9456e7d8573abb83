/*
 * Binds a title bar made of an arrow image, a plain shadow view and a RecyclerView, all required
 * beneath a ConstraintLayout root. inflate builds the layout and defers to bind. bind checks the
 * three children in order and throws a NullPointerException naming the first absent one; otherwise
 * it wraps them with the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CategoryTitleBinding2 implements ViewBinding {
   public final ConstraintLayout rootView;
   public final ImageView ivCategoryArrow;
   /**
    * Typed only as View, so bind applies no cast and accepts any view type with this id.
    */
   public final View ivCategoryShadow;
   public final RecyclerView recyclerCategoryTitle;
   public final ConstraintLayout rootLayout;

   public CategoryTitleBinding2(ConstraintLayout rootView, ImageView ivCategoryArrow, View ivCategoryShadow, RecyclerView recyclerCategoryTitle, ConstraintLayout rootLayout) {
      this.rootView = rootView;
      this.ivCategoryArrow = ivCategoryArrow;
      this.ivCategoryShadow = ivCategoryShadow;
      this.recyclerCategoryTitle = recyclerCategoryTitle;
      this.rootLayout = rootLayout;
   }

   public static CategoryTitleBinding2 inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
      // Attachment is done by hand after inflation, only when attachToParent is true; a null group
      // must be paired with false.
      View view = inflater.inflate(R.layout.categories_v2_category_title_item, group, false);
      if(attachToParent) {
         group.addView(view);
      }

      return bind(view);
   }

   public static CategoryTitleBinding2 bind(View view) {
      ImageView ivCategoryArrow = (ImageView)ViewBindings.findChildViewById(view, R.id.ivCategoryArrow);
      int id;
      if(ivCategoryArrow != null) {
         View ivCategoryShadow = ViewBindings.findChildViewById(view, R.id.ivCategoryShadow);
         if(ivCategoryShadow != null) {
            RecyclerView recyclerCategoryTitle = (RecyclerView)ViewBindings.findChildViewById(view, R.id.recyclerCategoryTitle);
            if(recyclerCategoryTitle != null) {
               // rootLayout is the same object as rootView; this cast throws ClassCastException if
               // the root is another layout type.
               ConstraintLayout rootLayout = (ConstraintLayout)view;
               return new CategoryTitleBinding2((ConstraintLayout)view, ivCategoryArrow, ivCategoryShadow, recyclerCategoryTitle, rootLayout);
            }

            // A missing RecyclerView throws here directly, while the other two misses reach the
            // shared throw below with the same message format.
            id = R.id.recyclerCategoryTitle;
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }

         id = R.id.ivCategoryShadow;
      } else {
         id = R.id.ivCategoryArrow;
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
