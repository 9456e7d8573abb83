/*
 * Binds the search_brand_flagship_item layout, a ConstraintLayout root that holds a brand picture,
 * a right arrow and three text views. inflate always builds a fresh hierarchy and passes it to
 * bind. bind resolves five ids in order and stops at the first one it cannot find. There is only
 * the three-argument inflate, so every caller must choose a parent and an attach flag explicitly.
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

public final class BrandFlagshipItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView brandPicture;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final TextView brandSubName;

  @NonNull
  public final TextView rightInsideText;

  public BrandFlagshipItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView brandPicture, @NonNull ImageView rightArrow, @NonNull TextView brandName,
      @NonNull TextView brandSubName, @NonNull TextView rightInsideText) {
    this.rootView = rootView;
    this.brandPicture = brandPicture;
    this.rightArrow = rightArrow;
    this.brandName = brandName;
    this.brandSubName = brandSubName;
    this.rightInsideText = rightInsideText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandFlagshipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and attaching happens only through the flag below. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.search_brand_flagship_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandFlagshipItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that lookup's id. A full
    // run returns from inside the block, so the code after the block runs only on failure.
    missingId: {
      id = R.id.img_brand_pic;
      ImageView brandPicture = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (brandPicture == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView rightArrow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.tv_brand_name;
      TextView brandName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.tv_brand_sub_name;
      TextView brandSubName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (brandSubName == null) {
        break missingId;
      }

      id = R.id.tv_right_inside;
      TextView rightInsideText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightInsideText == null) {
        break missingId;
      }

      // The cast comes after all five lookups succeed, so a missing id is reported before a wrong
      // root type would be. A root that is not a ConstraintLayout throws ClassCastException here.
      return new BrandFlagshipItemBinding((ConstraintLayout) rootView, brandPicture, rightArrow,
          brandName, brandSubName, rightInsideText);
    }
    // Example: if only tv_brand_sub_name is absent, the first three lookups succeed and id is
    // R.id.tv_brand_sub_name at the break. getResourceName returns the full package:type/entry
    // name, so the message ends in id/tv_brand_sub_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
