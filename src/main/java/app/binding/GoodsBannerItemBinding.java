/*
 * Gives typed access to a goods item whose root is a ConstraintLayout. The item holds a
 * GoodsSingleRowBanner with a Space, two images, and five text views for name, price, type,
 * subtitle and total sale amount. No inflate is offered, so callers hand an existing root to bind.
 * bind resolves nine ids in order. It returns a holder with fixed references or throws a
 * NullPointerException for the first absent id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.GoodsSingleRowBanner;

public final class GoodsBannerItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final GoodsSingleRowBanner banner;

  @androidx.annotation.NonNull
  public final Space bannerBottomSpace;

  @androidx.annotation.NonNull
  public final ImageView buyPic;

  @androidx.annotation.NonNull
  public final TextView itemName;

  @androidx.annotation.NonNull
  public final TextView itemPrice;

  @androidx.annotation.NonNull
  public final ImageView itemTopPic;

  @androidx.annotation.NonNull
  public final TextView itemType;

  @androidx.annotation.NonNull
  public final TextView subTitle;

  /**
   * The field keeps the tv prefix, while the constructor parameter and bind's local variable drop
   * it; all of them name the same view.
   */
  @androidx.annotation.NonNull
  public final TextView tvTotalSaleAmount;

  /**
   * Parameters are stored without checks. The last one, totalSaleAmount, lands in
   * tvTotalSaleAmount, so argument order matters when building this by hand.
   */
  public GoodsBannerItemBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull GoodsSingleRowBanner banner,
      @androidx.annotation.NonNull Space bannerBottomSpace,
      @androidx.annotation.NonNull ImageView buyPic, @androidx.annotation.NonNull TextView itemName,
      @androidx.annotation.NonNull TextView itemPrice, @androidx.annotation.NonNull ImageView itemTopPic,
      @androidx.annotation.NonNull TextView itemType, @androidx.annotation.NonNull TextView subTitle,
      @androidx.annotation.NonNull TextView totalSaleAmount) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerBottomSpace = bannerBottomSpace;
    this.buyPic = buyPic;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.itemTopPic = itemTopPic;
    this.itemType = itemType;
    this.subTitle = subTitle;
    this.tvTotalSaleAmount = totalSaleAmount;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static GoodsBannerItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    // id holds the last id attempted. If itemType is missing, banner through item_top_pic have
    // been found, and the message names itemType.
    missingId: {
      id = R.id.banner;
      // The generic lookup assigns with an implicit cast, so a view of another class under banner
      // throws ClassCastException rather than reporting it missing.
      GoodsSingleRowBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The ids mix snake_case (banner_bottom_space, item_top_pic) with camelCase, while every
      // field is camelCase. Renaming an id in the layout needs the matching change here.
      id = R.id.banner_bottom_space;
      Space bannerBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bannerBottomSpace == null) {
        break missingId;
      }

      id = R.id.buyPic;
      ImageView buyPic = ViewBindings.findChildViewById(rootView, id);
      if (buyPic == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemPrice;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.item_top_pic;
      ImageView itemTopPic = ViewBindings.findChildViewById(rootView, id);
      if (itemTopPic == null) {
        break missingId;
      }

      id = R.id.itemType;
      TextView itemType = ViewBindings.findChildViewById(rootView, id);
      if (itemType == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalSaleAmount;
      TextView totalSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalSaleAmount == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups succeed. A missing child is therefore
      // reported before a wrong root type would be.
      return new GoodsBannerItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          banner, bannerBottomSpace, buyPic, itemName, itemPrice, itemTopPic, itemType, subTitle,
          totalSaleAmount);
    }
    // Reached only by a break; getResourceName converts the numeric id into readable text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
