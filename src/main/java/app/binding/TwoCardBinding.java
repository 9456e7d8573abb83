/*
 * Binds a CardView root holding a tag image layer, an image, a play image, and text views for a
 * title, an amount, three prices and a market price. Only bind is offered: it looks up nine ids in
 * order, throws naming the first one absent, and casts the root to CardView last.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.tagImage.ResizeTagImageLayer;

public final class TwoCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ResizeTagImageLayer frameTag;

  @NonNull
  public final TextView marketPrice;

  @NonNull
  public final ImageView twoCardImage;

  @NonNull
  public final TextView priceFirst;

  @NonNull
  public final TextView priceSecond;

  @NonNull
  public final TextView priceThird;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView goodsAmount;

  @NonNull
  public final ImageView vodPlayImage;

  /**
   * Parameter order matches the lookup order in bind, so frameTag precedes marketPrice and
   * vodPlayImage comes last.
   */
  public TwoCardBinding(@NonNull CardView rootView, @NonNull ResizeTagImageLayer frameTag,
      @NonNull TextView marketPrice, @NonNull ImageView twoCardImage,
      @NonNull TextView priceFirst, @NonNull TextView priceSecond,
      @NonNull TextView priceThird, @NonNull TextView titleName, @NonNull TextView goodsAmount,
      @NonNull ImageView vodPlayImage) {
    this.rootView = rootView;
    this.frameTag = frameTag;
    this.marketPrice = marketPrice;
    this.twoCardImage = twoCardImage;
    this.priceFirst = priceFirst;
    this.priceSecond = priceSecond;
    this.priceThird = priceThird;
    this.titleName = titleName;
    this.goodsAmount = goodsAmount;
    this.vodPlayImage = vodPlayImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoCardBinding bind(@NonNull View rootView) {
    // A child that is not found breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.frame_tag;
      ResizeTagImageLayer frameTag = ViewBindings.findChildViewById(rootView, id);
      if (frameTag == null) {
        break missingId;
      }

      // Field names differ from resource names here and below, such as marketPrice for
      // tvMarketPrice and priceFirst for two_card_price_first, and error messages show the
      // resource names.
      id = R.id.tvMarketPrice;
      TextView marketPrice = ViewBindings.findChildViewById(rootView, id);
      if (marketPrice == null) {
        break missingId;
      }

      id = R.id.two_card_image;
      ImageView twoCardImage = ViewBindings.findChildViewById(rootView, id);
      if (twoCardImage == null) {
        break missingId;
      }

      // The three price views are looked up first, second, third, so if both second and third are
      // missing, only two_card_price_second is reported.
      id = R.id.two_card_price_first;
      TextView priceFirst = ViewBindings.findChildViewById(rootView, id);
      if (priceFirst == null) {
        break missingId;
      }

      id = R.id.two_card_price_second;
      TextView priceSecond = ViewBindings.findChildViewById(rootView, id);
      if (priceSecond == null) {
        break missingId;
      }

      id = R.id.two_card_price_third;
      TextView priceThird = ViewBindings.findChildViewById(rootView, id);
      if (priceThird == null) {
        break missingId;
      }

      id = R.id.two_card_title_name;
      TextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.two_card_txt_goods_amount;
      TextView goodsAmount = ViewBindings.findChildViewById(rootView, id);
      if (goodsAmount == null) {
        break missingId;
      }

      id = R.id.two_card_vod_play_image;
      ImageView vodPlayImage = ViewBindings.findChildViewById(rootView, id);
      if (vodPlayImage == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, only after all nine children
      // were found.
      return new TwoCardBinding((CardView) rootView, frameTag, marketPrice, twoCardImage, priceFirst,
          priceSecond, priceThird, titleName, goodsAmount, vodPlayImage);
    }
    // For example, a layout without the play image passes eight lookups and leaves id at
    // R.id.two_card_vod_play_image, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
