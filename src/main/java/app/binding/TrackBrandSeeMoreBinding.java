/*
 * Binds a see-more tile in which an image and a label sit under a ConstraintLayout root. inflate
 * builds the tile from its layout and calls bind. bind finds the two children in order and throws
 * naming the first one missing.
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

public final class TrackBrandSeeMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSeeMore;

  @NonNull
  public final TextView tvSeeMore;

  public TrackBrandSeeMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSeeMore,
      @NonNull TextView tvSeeMore) {
    this.rootView = rootView;
    this.ivSeeMore = ivSeeMore;
    this.tvSeeMore = tvSeeMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackBrandSeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout params; when attachToParent is
    // true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_track_brand_goods_img_see_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackBrandSeeMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSeeMore;
      ImageView ivSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (ivSeeMore == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      // Both children were found before this point; the root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new TrackBrandSeeMoreBinding((ConstraintLayout) rootView, ivSeeMore, tvSeeMore);
    }
    // If ivSeeMore is absent, tvSeeMore is never searched, id stays R.id.ivSeeMore, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
