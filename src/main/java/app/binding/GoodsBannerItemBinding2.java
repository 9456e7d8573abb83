/*
 * Binds an inflated goods banner item: a custom single-row banner, a decoration view, several
 * AppCompatTextViews for name, description, prices, discount and notice, and one plain TextView.
 * No inflate method is given, so a caller passes an existing root to bind. bind resolves nine
 * child ids in a fixed order and reuses the root as container. It then builds the binding or
 * throws an exception naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.GoodsSingleRowBanner;

public final class GoodsBannerItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GoodsSingleRowBanner banner;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as a plain View, so the lookup accepts any view class under the decoration id.
   */
  @NonNull
  public final View decoration;

  @NonNull
  public final AppCompatTextView discountLabel;

  @NonNull
  public final AppCompatTextView goodsDescribe;

  @NonNull
  public final AppCompatTextView goodsName;

  @NonNull
  public final AppCompatTextView noticeClick;

  @NonNull
  public final AppCompatTextView originalPrice;

  /**
   * Typed as TextView rather than AppCompatTextView, so the layout may use either class here.
   */
  @NonNull
  public final TextView remainingText;

  @NonNull
  public final AppCompatTextView salePrice;

  public GoodsBannerItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull GoodsSingleRowBanner banner, @NonNull ConstraintLayout container,
      @NonNull View decoration, @NonNull AppCompatTextView discountLabel,
      @NonNull AppCompatTextView goodsDescribe, @NonNull AppCompatTextView goodsName,
      @NonNull AppCompatTextView noticeClick, @NonNull AppCompatTextView originalPrice,
      @NonNull TextView remainingText, @NonNull AppCompatTextView salePrice) {
    this.rootView = rootView;
    this.banner = banner;
    this.container = container;
    this.decoration = decoration;
    this.discountLabel = discountLabel;
    this.goodsDescribe = goodsDescribe;
    this.goodsName = goodsName;
    this.noticeClick = noticeClick;
    this.originalPrice = originalPrice;
    this.remainingText = remainingText;
    this.salePrice = salePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsBannerItemBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Nine ids are checked in the order banner, decoration, discountLabel, goodsDescribe,
    // goodsName, noticeClick, originalPrice, remainingText, salePrice. Only the first missing one
    // is reported.
    missingId: {
      id = R.id.banner;
      GoodsSingleRowBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // container is the root itself, so this step needs no lookup and cannot fail. container and
      // rootView are the same object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // If decoration is absent, banner has already been found, id now holds R.id.decoration, and
      // the exception names decoration.
      id = R.id.decoration;
      View decoration = ViewBindings.findChildViewById(rootView, id);
      if (decoration == null) {
        break missingId;
      }

      id = R.id.discountLabel;
      AppCompatTextView discountLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.goodsDescribe;
      AppCompatTextView goodsDescribe = ViewBindings.findChildViewById(rootView, id);
      if (goodsDescribe == null) {
        break missingId;
      }

      id = R.id.goodsName;
      AppCompatTextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.noticeClick;
      AppCompatTextView noticeClick = ViewBindings.findChildViewById(rootView, id);
      if (noticeClick == null) {
        break missingId;
      }

      id = R.id.originalPrice;
      AppCompatTextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.remainingText;
      TextView remainingText = ViewBindings.findChildViewById(rootView, id);
      if (remainingText == null) {
        break missingId;
      }

      id = R.id.salePrice;
      AppCompatTextView salePrice = ViewBindings.findChildViewById(rootView, id);
      if (salePrice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup succeeded.
      return new GoodsBannerItemBinding2((ConstraintLayout) rootView, banner, container, decoration,
          discountLabel, goodsDescribe, goodsName, noticeClick, originalPrice, remainingText,
          salePrice);
    }
    // getResourceName turns the int left in id into its resource name, so the message shows a
    // readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
