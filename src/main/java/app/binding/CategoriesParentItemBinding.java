/*
 * Wraps the categories_v2_parent_item layout: inflate builds the view tree and hands its root to
 * bind, which looks up the one required TextView and returns a holder of final references. The
 * root is exposed twice, as rootView and rootLayout, and both point at the same ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class CategoriesParentItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView txtTooth;

  @NonNull
  public final ConstraintLayout rootLayout;

  public CategoriesParentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtTooth, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.txtTooth = txtTooth;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always done by hand below. When attachToParent is true the parent must be non-null, or
    // addView fails.
    View root = inflater.inflate(R.layout.categories_v2_parent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesParentItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing child reports its own resource name.
    int id;
    missingId: {
      id = R.id.txtTooth;
      TextView txtTooth = ViewBindings.findChildViewById(rootView, id);
      if (txtTooth == null) {
        break missingId;
      }

      // No lookup is needed here because the root is cast directly. A root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new CategoriesParentItemBinding((ConstraintLayout) rootView, txtTooth, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
