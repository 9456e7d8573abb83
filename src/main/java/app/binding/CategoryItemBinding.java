/*
 * Connects a category item layout to typed fields for its picture and name. inflate builds the
 * layout from R.layout.categories_v2_category_item and hands the result to bind. bind casts the
 * root to ConstraintLayout, looks up the image first and then the name, and throws if either is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 分類頁
 * */
public final class CategoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView categoryPicture;

  @NonNull
  public final TextView categoryName;

  public CategoryItemBinding(ConstraintLayout root, ConstraintLayout container,
      ImageView categoryPicture, TextView categoryName) {
    this.root = root;
    this.container = container;
    this.categoryPicture = categoryPicture;
    this.categoryName = categoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the inflater take layout params from parent.
    // Attaching is done by hand afterwards, so when attachToParent is true parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.categories_v2_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    ConstraintLayout container = (ConstraintLayout) rootView;
    int id = R.id.imgCategoryPicture;
    ImageView categoryPicture = ViewBindings.findChildViewById(rootView, id);
    if (categoryPicture != null) {
      // The name lookup runs only once the picture was found, so with both missing the error names
      // imgCategoryPicture.
      id = R.id.txtCategoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName != null) {
        return new CategoryItemBinding(container, container, categoryPicture, categoryName);
      }
    }
    // id holds the first child that could not be found
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
