/*
 * Binds the categories_v2_extra_list_item layout: an image, a title text and the root
 * ConstraintLayout, which is exposed twice. inflate builds the view tree and then calls bind,
 * which resolves the two children by id and throws an exception naming the first one that is
 * missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class CategoryExtraListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgExtraLine;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView txtExtraCategoryTitle;

  public CategoryExtraListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgExtraLine, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView txtExtraCategoryTitle) {
    this.rootView = rootView;
    this.imgExtraLine = imgExtraLine;
    this.contentLayout = contentLayout;
    this.txtExtraCategoryTitle = txtExtraCategoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists. parent supplies LayoutParams for the root and must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static CategoryExtraListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.categories_v2_extra_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryExtraListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.imgExtraLine;
      ImageView imgExtraLine = ViewBindings.findChildViewById(rootView, id);
      if (imgExtraLine == null) {
        break missingId;
      }

      // The root itself serves as contentLayout, so this step needs no lookup and cannot fail.
      // contentLayout and rootView end up as the same object.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.txtExtraCategoryTitle;
      TextView txtExtraCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtExtraCategoryTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new CategoryExtraListItemBinding((ConstraintLayout) rootView, imgExtraLine,
          contentLayout, txtExtraCategoryTitle);
    }
    // id still holds imgExtraLine or txtExtraCategoryTitle, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
