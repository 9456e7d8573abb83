/*
 * Binds a ConstraintLayout root and eleven children found by id: a ResizeTagImageLayer, a
 * guideline, two images, four texts and three views under vDefault1 to vDefault3. There is no
 * inflate, so callers pass a view they already hold. bind casts the root first, then checks the
 * children in a fixed order and throws naming the first missing id.
 */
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

public final class ProductTagItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills both from the one root view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Looked up under frame_tag and cast to ResizeTagImageLayer on assignment, so a view of another
   * class there throws ClassCastException, not the missing-view error.
   */
  @NonNull
  public final ResizeTagImageLayer frameTag;

  /**
   * Bound from the id guideline2, not guideline; renaming that id means changing its lookup in
   * bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView vodPlayIcon;

  @NonNull
  public final TextView marketPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView soldOutText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View defaultView1;

  @NonNull
  public final View defaultView2;

  @NonNull
  public final View defaultView3;

  /**
   * Stores all thirteen references as given without runtime checks; only bind verifies that each
   * child exists.
   */
  public ProductTagItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ResizeTagImageLayer frameTag,
      @NonNull Guideline guideline, @NonNull ImageView imageView,
      @NonNull ImageView vodPlayIcon, @NonNull TextView marketPriceText,
      @NonNull TextView priceText, @NonNull TextView soldOutText, @NonNull TextView titleText,
      @NonNull View defaultView1, @NonNull View defaultView2, @NonNull View defaultView3) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.frameTag = frameTag;
    this.guideline = guideline;
    this.imageView = imageView;
    this.vodPlayIcon = vodPlayIcon;
    this.marketPriceText = marketPriceText;
    this.priceText = priceText;
    this.soldOutText = soldOutText;
    this.titleText = titleText;
    this.defaultView1 = defaultView1;
    this.defaultView2 = defaultView2;
    this.defaultView3 = defaultView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductTagItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error thrown below.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails at once with
      // ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.frame_tag;
      ResizeTagImageLayer frameTag = ViewBindings.findChildViewById(rootView, id);
      if (frameTag == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Every view here is required: a layout without ivVodPlay fails the whole bind rather than
      // leaving vodPlayIcon empty.
      id = R.id.ivVodPlay;
      ImageView vodPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayIcon == null) {
        break missingId;
      }

      id = R.id.tvMarketPrice;
      TextView marketPriceText = ViewBindings.findChildViewById(rootView, id);
      if (marketPriceText == null) {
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

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The three vDefault lookups come last, so they are checked only once every image and text
      // above has been found. For example, a root missing both vDefault1 and tvPrice reports
      // tvPrice.
      id = R.id.vDefault1;
      View defaultView1 = ViewBindings.findChildViewById(rootView, id);
      if (defaultView1 == null) {
        break missingId;
      }

      id = R.id.vDefault2;
      View defaultView2 = ViewBindings.findChildViewById(rootView, id);
      if (defaultView2 == null) {
        break missingId;
      }

      id = R.id.vDefault3;
      View defaultView3 = ViewBindings.findChildViewById(rootView, id);
      if (defaultView3 == null) {
        break missingId;
      }

      return new ProductTagItemBinding((ConstraintLayout) rootView, contentLayout, frameTag,
          guideline, imageView, vodPlayIcon, marketPriceText, priceText, soldOutText, titleText,
          defaultView1, defaultView2, defaultView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
