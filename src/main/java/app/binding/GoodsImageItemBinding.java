package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.tagImage.ResizeTagImageLayer;

public final class GoodsImageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ResizeTagImageLayer tagFrame;

  /**
   * A Guideline is a layout helper, but it is bound like any other child and must exist, or bind
   * fails.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * This is the same object as rootView, because both come from casting the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView soldOutText;

  /**
   * Assigns the views unchecked; only bind verifies that they were found.
   */
  public GoodsImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ResizeTagImageLayer tagFrame, @NonNull Guideline guideline,
      @NonNull ConstraintLayout container, @NonNull ImageView image, @NonNull ImageView playIcon,
      @NonNull TextView nameText, @NonNull TextView originalPriceText,
      @NonNull TextView priceText, @NonNull TextView soldOutText) {
    this.rootView = rootView;
    this.tagFrame = tagFrame;
    this.guideline = guideline;
    this.container = container;
    this.image = image;
    this.playIcon = playIcon;
    this.nameText = nameText;
    this.originalPriceText = originalPriceText;
    this.priceText = priceText;
    this.soldOutText = soldOutText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsImageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order written. For example, with ivPlay absent, frame_tag, guideline5 and
    // ivImage pass, id is left at R.id.ivPlay, and the four later views are never searched.
    missingId: {
      id = R.id.frame_tag;
      ResizeTagImageLayer tagFrame = ViewBindings.findChildViewById(rootView, id);
      if (tagFrame == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast here. If the root is not a
      // ConstraintLayout, this throws ClassCastException before ivImage is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tvSoldOut;
      TextView soldOutText = ViewBindings.findChildViewById(rootView, id);
      if (soldOutText == null) {
        break missingId;
      }

      // Casts the root again for the rootView field, so container and rootView hold the same
      // reference.
      return new GoodsImageItemBinding((ConstraintLayout) rootView, tagFrame, guideline, container,
          image, playIcon, nameText, originalPriceText, priceText, soldOutText);
    }
    // Reached only through a break; the message carries the resource name of the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
