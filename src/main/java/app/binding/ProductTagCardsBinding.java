/*
 * Binds a ConstraintLayout holding eighteen child views in three numbered sets. Each set has a
 * ResizeTagImageLayer, an ImageView, TextViews for original price, price and sold-out, and a plain
 * View. bind resolves the children grouped by kind rather than by number: all tag layers first,
 * then images, original prices, prices, sold-out texts and card views. It throws on the first
 * absent id. No inflate method exists, so the root must come from a hierarchy the caller already
 * has.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.tagImage.ResizeTagImageLayer;

public final class ProductTagCardsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ResizeTagImageLayer frameTag1;

  @NonNull
  public final ResizeTagImageLayer frameTag2;

  @NonNull
  public final ResizeTagImageLayer frameTag3;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final TextView tvOriginalPrice1;

  @NonNull
  public final TextView tvOriginalPrice2;

  @NonNull
  public final TextView tvOriginalPrice3;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvPrice3;

  @NonNull
  public final TextView tvSoldOut1;

  @NonNull
  public final TextView tvSoldOut2;

  @NonNull
  public final TextView tvSoldOut3;

  @NonNull
  public final View viewCard1;

  @NonNull
  public final View viewCard2;

  @NonNull
  public final View viewCard3;

  /**
   * Nineteen parameters, many of the same type, are matched purely by position. The three TextView
   * groups (original price, price, sold out) would still compile if swapped, so edits here and at
   * the return in bind must change together.
   */
  public ProductTagCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ResizeTagImageLayer frameTag1, @NonNull ResizeTagImageLayer frameTag2,
      @NonNull ResizeTagImageLayer frameTag3, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull TextView tvOriginalPrice1,
      @NonNull TextView tvOriginalPrice2, @NonNull TextView tvOriginalPrice3,
      @NonNull TextView tvPrice1, @NonNull TextView tvPrice2, @NonNull TextView tvPrice3,
      @NonNull TextView tvSoldOut1, @NonNull TextView tvSoldOut2, @NonNull TextView tvSoldOut3,
      @NonNull View viewCard1, @NonNull View viewCard2, @NonNull View viewCard3) {
    this.rootView = rootView;
    this.frameTag1 = frameTag1;
    this.frameTag2 = frameTag2;
    this.frameTag3 = frameTag3;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.tvOriginalPrice1 = tvOriginalPrice1;
    this.tvOriginalPrice2 = tvOriginalPrice2;
    this.tvOriginalPrice3 = tvOriginalPrice3;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvPrice3 = tvPrice3;
    this.tvSoldOut1 = tvSoldOut1;
    this.tvSoldOut2 = tvSoldOut2;
    this.tvSoldOut3 = tvSoldOut3;
    this.viewCard1 = viewCard1;
    this.viewCard2 = viewCard2;
    this.viewCard3 = viewCard3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the ConstraintLayout whose descendants carry all eighteen ids. It is cast
   * only at the return, after every lookup has succeeded, so a wrong root type is reported only
   * after the missing-id checks pass.
   */
  @NonNull
  public static ProductTagCardsBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds the resource id that is reported.
    int id;
    missingId: {
      // The frame_tag ids use underscores while the other ids here do not; each lookup must use
      // the id exactly as the layout declares it.
      id = R.id.frame_tag1;
      // The generic lookup is cast to the declared type, so a view with this id that is not a
      // ResizeTagImageLayer fails with ClassCastException here instead of reaching the
      // missing-view message.
      ResizeTagImageLayer frameTag1 = ViewBindings.findChildViewById(rootView, id);
      if (frameTag1 == null) {
        break missingId;
      }

      id = R.id.frame_tag2;
      ResizeTagImageLayer frameTag2 = ViewBindings.findChildViewById(rootView, id);
      if (frameTag2 == null) {
        break missingId;
      }

      id = R.id.frame_tag3;
      ResizeTagImageLayer frameTag3 = ViewBindings.findChildViewById(rootView, id);
      if (frameTag3 == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      // All original prices are checked before any price, so a layout missing both
      // tvOriginalPrice3 and tvPrice1 reports tvOriginalPrice3.
      id = R.id.tvOriginalPrice1;
      TextView tvOriginalPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice1 == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice2;
      TextView tvOriginalPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice2 == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice3;
      TextView tvOriginalPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice3 == null) {
        break missingId;
      }

      id = R.id.tvPrice1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tvPrice2;
      TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tvPrice3;
      TextView tvPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice3 == null) {
        break missingId;
      }

      id = R.id.tvSoldOut1;
      TextView tvSoldOut1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOut1 == null) {
        break missingId;
      }

      id = R.id.tvSoldOut2;
      TextView tvSoldOut2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOut2 == null) {
        break missingId;
      }

      id = R.id.tvSoldOut3;
      TextView tvSoldOut3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOut3 == null) {
        break missingId;
      }

      // The card views are plain Views and are checked last, so a layout missing only these passes
      // every earlier check before failing.
      id = R.id.viewCard1;
      View viewCard1 = ViewBindings.findChildViewById(rootView, id);
      if (viewCard1 == null) {
        break missingId;
      }

      id = R.id.viewCard2;
      View viewCard2 = ViewBindings.findChildViewById(rootView, id);
      if (viewCard2 == null) {
        break missingId;
      }

      id = R.id.viewCard3;
      View viewCard3 = ViewBindings.findChildViewById(rootView, id);
      if (viewCard3 == null) {
        break missingId;
      }

      // Argument order here must match the constructor: tags, images, original prices, prices,
      // sold-out texts, then cards, each numbered 1 to 3.
      return new ProductTagCardsBinding((ConstraintLayout) rootView, frameTag1, frameTag2,
          frameTag3, image1, image2, image3, tvOriginalPrice1, tvOriginalPrice2, tvOriginalPrice3,
          tvPrice1, tvPrice2, tvPrice3, tvSoldOut1, tvSoldOut2, tvSoldOut3, viewCard1, viewCard2,
          viewCard3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
