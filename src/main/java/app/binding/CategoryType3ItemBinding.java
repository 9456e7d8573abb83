/*
 * Holds three images and a text view from a ConstraintLayout-rooted layout, either inflated by
 * inflate or found under an existing root by bind. bind looks up each child ID in order and stops
 * at the first missing one with a NullPointerException naming it. contentLayout is not looked up
 * but is the root itself, so rootView and contentLayout always refer to the same ConstraintLayout.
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

public final class CategoryType3ItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkedImage;

  @NonNull
  public final ImageView lineImage;

  @NonNull
  public final ImageView brandImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView brandContentText;

  public CategoryType3ItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkedImage, @NonNull ImageView lineImage, @NonNull ImageView brandImage,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView brandContentText) {
    this.rootView = rootView;
    this.checkedImage = checkedImage;
    this.lineImage = lineImage;
    this.brandImage = brandImage;
    this.contentLayout = contentLayout;
    this.brandContentText = brandContentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryType3ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root; with attachToParent
    // true, parent must be non-null for the later addView.
    View root = inflater.inflate(R.layout.categories_v2_category_type3_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryType3ItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_brand_checked;
      ImageView checkedImage = ViewBindings.findChildViewById(rootView, id);
      if (checkedImage == null) {
        break missingId;
      }

      id = R.id.img_line;
      ImageView lineImage = ViewBindings.findChildViewById(rootView, id);
      if (lineImage == null) {
        break missingId;
      }

      id = R.id.iv_brand_pic;
      ImageView brandImage = ViewBindings.findChildViewById(rootView, id);
      if (brandImage == null) {
        break missingId;
      }

      // This cast comes before the tv_brand_content lookup, so a root of another type fails with
      // ClassCastException even when tv_brand_content is missing.
      ConstraintLayout root = (ConstraintLayout) rootView;
      id = R.id.tv_brand_content;
      TextView brandContentText = ViewBindings.findChildViewById(rootView, id);
      if (brandContentText == null) {
        break missingId;
      }

      return new CategoryType3ItemBinding((ConstraintLayout) rootView, checkedImage, lineImage,
          brandImage, root, brandContentText);
    }
    // The message names the last ID assigned, for example id/iv_brand_pic when both earlier images
    // are found but the brand picture is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
