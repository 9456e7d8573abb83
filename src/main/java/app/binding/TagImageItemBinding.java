/*
 * Binds an inflated view whose ConstraintLayout root holds a tag image layer, two images, two
 * shimmer layouts and four texts. bind is the only factory; callers inflate the layout themselves.
 * It looks up the children by id in a fixed order. It either returns a binding holding them or
 * throws, naming the first id it could not find. The container field is the root itself rather
 * than a looked-up child.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.tagImage.ResizeTagImageLayer;

public final class TagImageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ResizeTagImageLayer frameTag;

  /**
   * Same object as rootView; it is kept as its own field but is found by no id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView playIcon;

  /**
   * marketPriceShimmer comes from shimmerMarketPrice and priceShimmer from shimmerPrice. They are
   * two separate views.
   */
  @NonNull
  public final ShimmerFrameLayout marketPriceShimmer;

  @NonNull
  public final ShimmerFrameLayout priceShimmer;

  @NonNull
  public final TextView marketPrice;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView soldOut;

  public TagImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ResizeTagImageLayer frameTag, @NonNull ConstraintLayout container,
      @NonNull ImageView image, @NonNull ImageView playIcon,
      @NonNull ShimmerFrameLayout marketPriceShimmer, @NonNull ShimmerFrameLayout priceShimmer,
      @NonNull TextView marketPrice, @NonNull TextView name, @NonNull TextView price,
      @NonNull TextView soldOut) {
    this.rootView = rootView;
    this.frameTag = frameTag;
    this.container = container;
    this.image = image;
    this.playIcon = playIcon;
    this.marketPriceShimmer = marketPriceShimmer;
    this.priceShimmer = priceShimmer;
    this.marketPrice = marketPrice;
    this.name = name;
    this.price = price;
    this.soldOut = soldOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagImageItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.frame_tag;
      ResizeTagImageLayer frameTag = ViewBindings.findChildViewById(rootView, id);
      if (frameTag == null) {
        break missingId;
      }

      // The root is cast before the remaining lookups. If frame_tag is found but the root is not a
      // ConstraintLayout, ClassCastException is thrown before the images and texts are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The ids drop their type prefixes in the fields: ivImage gives image, ivPlay gives
      // playIcon, tvName gives name, and so on.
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

      id = R.id.shimmerMarketPrice;
      ShimmerFrameLayout marketPriceShimmer = ViewBindings.findChildViewById(rootView, id);
      if (marketPriceShimmer == null) {
        break missingId;
      }

      id = R.id.shimmerPrice;
      ShimmerFrameLayout priceShimmer = ViewBindings.findChildViewById(rootView, id);
      if (priceShimmer == null) {
        break missingId;
      }

      id = R.id.tvMarketPrice;
      TextView marketPrice = ViewBindings.findChildViewById(rootView, id);
      if (marketPrice == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tvSoldOut;
      TextView soldOut = ViewBindings.findChildViewById(rootView, id);
      if (soldOut == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as container.
      return new TagImageItemBinding((ConstraintLayout) rootView, frameTag, container, image,
          playIcon, marketPriceShimmer, priceShimmer, marketPrice, name, price, soldOut);
    }
    // A missing price text, for example, yields a message ending in id/tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
