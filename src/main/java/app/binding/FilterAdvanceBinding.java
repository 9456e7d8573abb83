/*
 * Binds an already inflated filter layout whose root is a ConstraintLayout; no inflate is offered,
 * so the caller inflates it. bind looks up six required children in a fixed order, from the filter
 * bar through two custom layout types to an arc background view. It stops at the first missing one
 * with a NullPointerException naming its resource. On success every field points into the same
 * view tree.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.v3.ClassificationAdvanceLayout;
import com.dorviria.mobile.shoppingv2.android.modules.goods.v3.ClassificationFilterLayout;
import com.dorviria.module.base.ui.MoMoErrorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterAdvanceBinding implements ViewBinding {
   public final ConstraintLayout rootView;
   public final ConstraintLayout filterAdvanceBar;
   public final MoMoErrorView moMoErrorView;
   public final RecyclerView rvOptional;
   /**
    * Both search layouts are custom view types, and the children with these ids must be those
    * classes or subclasses for the casts in bind to pass.
    */
   public final ClassificationAdvanceLayout searchAdvanceLayout;
   public final ClassificationFilterLayout searchFilterLayout;
   /**
    * Plain View, so any view type with this id satisfies the lookup.
    */
   public final View viewArcBg;

   public FilterAdvanceBinding(ConstraintLayout rootView, ConstraintLayout filterAdvanceBar, MoMoErrorView moMoErrorView, RecyclerView rvOptional, ClassificationAdvanceLayout searchAdvanceLayout, ClassificationFilterLayout searchFilterLayout, View viewArcBg) {
      this.rootView = rootView;
      this.filterAdvanceBar = filterAdvanceBar;
      this.moMoErrorView = moMoErrorView;
      this.rvOptional = rvOptional;
      this.searchAdvanceLayout = searchAdvanceLayout;
      this.searchFilterLayout = searchFilterLayout;
      this.viewArcBg = viewArcBg;
   }

   public static FilterAdvanceBinding bind(View view) {
      // Each cast below is checked only when it runs; a child with the right id but another type
      // throws ClassCastException instead of the missing-view error.
      ConstraintLayout filterAdvanceBar = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.filter_advance_bar);
      int id;
      if(filterAdvanceBar != null) {
         MoMoErrorView moMoErrorView = (MoMoErrorView)ViewBindings.findChildViewById(view, R.id.moMoErrorView);
         if(moMoErrorView != null) {
            RecyclerView rvOptional = (RecyclerView)ViewBindings.findChildViewById(view, R.id.rvOptional);
            if(rvOptional != null) {
               ClassificationAdvanceLayout searchAdvanceLayout = (ClassificationAdvanceLayout)ViewBindings.findChildViewById(view, R.id.search_advance_layout);
               if(searchAdvanceLayout != null) {
                  ClassificationFilterLayout searchFilterLayout = (ClassificationFilterLayout)ViewBindings.findChildViewById(view, R.id.search_filter_layout);
                  if(searchFilterLayout != null) {
                     View viewArcBg = ViewBindings.findChildViewById(view, R.id.viewArcBg);
                     if(viewArcBg != null) {
                        // The root cast happens last, only after all six children are found.
                        return new FilterAdvanceBinding((ConstraintLayout)view, filterAdvanceBar, moMoErrorView, rvOptional, searchAdvanceLayout, searchFilterLayout, viewArcBg);
                     }

                     id = R.id.viewArcBg;
                  } else {
                     id = R.id.search_filter_layout;
                  }
               } else {
                  id = R.id.search_advance_layout;
               }
            } else {
               id = R.id.rvOptional;
            }
         } else {
            id = R.id.moMoErrorView;
         }
      } else {
         id = R.id.filter_advance_bar;
      }

      // If rvOptional is missing, id is rvOptional and the message ends in id/rvOptional;
      // search_advance_layout and the later children are not looked up.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
