/*
 * Holds typed references to a title row inflated from categories_v2_extra_category_title, whose
 * root is a ConstraintLayout with two TextViews. inflate creates the layout and passes its root to
 * bind. bind looks up each required child by id, throws a NullPointerException for the first one
 * absent, and otherwise builds a holder whose fields never change. The container field and
 * rootView refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class CategoryExtraTitleBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final TextView categoryTitle;

  @androidx.annotation.NonNull
  public final TextView more;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  public CategoryExtraTitleBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull TextView categoryTitle, @androidx.annotation.NonNull TextView more,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout container) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.more = more;
    this.container = container;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CategoryExtraTitleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root rather than parent,
    // which bind needs; parent still supplies the layout params, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.categories_v2_extra_category_title, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CategoryExtraTitleBinding bind(@androidx.annotation.NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    // id always holds the last id tried, so after a break it names the view that failed. For
    // example, if txtCategoryTitle is found but txtMore is not, the message carries txtMore's full
    // resource name.
    missingId: {
      id = R.id.txtCategoryTitle;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.txtMore;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // The root itself serves as container, so a root that is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view exception.
      androidx.constraintlayout.widget.ConstraintLayout container = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      return new CategoryExtraTitleBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          categoryTitle, more, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
