/*
 * Gives typed access to the views of a product item already inflated elsewhere. bind is the only
 * factory, so callers pass in an existing ConstraintLayout root. bind treats the root itself as
 * the container, then looks up a ResizeTagImageLayer, four ImageViews and six TextViews by id in
 * field order. The first id not found ends the search and is named in a NullPointerException;
 * otherwise every view goes to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.tagImage.ResizeTagImageLayer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This holds the same object as rootView, since bind fills both from the root view.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Filled from the view with id frame_tag. The field name does not match the id, so search for
   * frame_tag in the layout.
   */
  @NonNull
  public final ResizeTagImageLayer tagLayer;

  @NonNull
  public final ImageView ivCornerImage;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLove;

  @NonNull
  public final ImageView ivTopRight;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvPrice3;

  @NonNull
  public final TextView tvSoldOut;

  @NonNull
  public final TextView tvTrackNumber;

  public ProductItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ResizeTagImageLayer tagLayer,
      @NonNull ImageView ivCornerImage, @NonNull ImageView ivImage, @NonNull ImageView ivLove,
      @NonNull ImageView ivTopRight, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPrice1, @NonNull TextView tvPrice2, @NonNull TextView tvPrice3,
      @NonNull TextView tvSoldOut, @NonNull TextView tvTrackNumber) {
    this.rootView = rootView;
    this.container = container;
    this.tagLayer = tagLayer;
    this.ivCornerImage = ivCornerImage;
    this.ivImage = ivImage;
    this.ivLove = ivLove;
    this.ivTopRight = ivTopRight;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvPrice3 = tvPrice3;
    this.tvSoldOut = tvSoldOut;
    this.tvTrackNumber = tvTrackNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails here with
      // ClassCastException instead of the missing-id exception.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // From here each lookup stores its id first, so a break leaves the failed id for the
      // message. For instance, if tvPrice2 is missing, all lookups up to tvPrice1 succeeded and
      // the exception names tvPrice2.
      id = R.id.frame_tag;
      ResizeTagImageLayer tagLayer = (ResizeTagImageLayer) ViewBindings.findChildViewById(rootView, id);
      if (tagLayer == null) {
        break missingId;
      }

      id = R.id.ivCornerImage;
      ImageView ivCornerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCornerImage == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivLove;
      ImageView ivLove = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLove == null) {
        break missingId;
      }

      id = R.id.ivTopRight;
      ImageView ivTopRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopRight == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      // The three price TextViews are separate required lookups; if the layout lacks any one of
      // them, bind throws.
      id = R.id.tvPrice1;
      TextView tvPrice1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tvPrice2;
      TextView tvPrice2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tvPrice3;
      TextView tvPrice3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice3 == null) {
        break missingId;
      }

      id = R.id.tvSoldOut;
      TextView tvSoldOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOut == null) {
        break missingId;
      }

      id = R.id.tvTrackNumber;
      TextView tvTrackNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTrackNumber == null) {
        break missingId;
      }

      return new ProductItemBinding2((ConstraintLayout) rootView, container, tagLayer, ivCornerImage,
          ivImage, ivLove, ivTopRight, tvOriginalPrice, tvPrice1, tvPrice2, tvPrice3, tvSoldOut,
          tvTrackNumber);
    }
    // getResourceName gives the id's package:type/entry name for the message, which ends with the
    // id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
