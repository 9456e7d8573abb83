/*
 * Binds a book purchase panel: a page image, name, price, promo and page texts, a buy label, three
 * bottom status texts and three spacer views, each exposed as a final public field. inflate builds
 * the tree from its layout resource and hands the root to bind. bind looks up each child by id in
 * a fixed order and throws as soon as one is absent, so a returned binding has every field set.
 * The container field and rootView refer to the same FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class BookTrailPurchaseBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView bottomCanOrderNotice;

  @NonNull
  public final TextView bottomComingSoon;

  @NonNull
  public final TextView bottomSoldOut;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView bookPrice;

  @NonNull
  public final TextView bookPromoText;

  @NonNull
  public final TextView buyNow;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imgPageView;

  @NonNull
  public final TextView pageInfo;

  @NonNull
  public final FrameLayout singleBottomLayout;

  @NonNull
  public final View viewCenter;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  /**
   * Arguments follow the order in which bind finds the views, not the order in which the fields
   * are declared. Each position must match the field it feeds.
   */
  public BookTrailPurchaseBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bottomCanOrderNotice, @NonNull TextView bottomComingSoon,
      @NonNull TextView bottomSoldOut, @NonNull ImageView imgPageView,
      @NonNull FrameLayout container, @NonNull FrameLayout singleBottomLayout,
      @NonNull TextView bookName, @NonNull TextView bookPrice, @NonNull TextView bookPromoText,
      @NonNull TextView buyNow, @NonNull TextView pageInfo, @NonNull View viewCenter,
      @NonNull View viewLeft, @NonNull View viewRight) {
    this.rootView = rootView;
    this.bottomCanOrderNotice = bottomCanOrderNotice;
    this.bottomComingSoon = bottomComingSoon;
    this.bottomSoldOut = bottomSoldOut;
    this.imgPageView = imgPageView;
    this.container = container;
    this.singleBottomLayout = singleBottomLayout;
    this.bookName = bookName;
    this.bookPrice = bookPrice;
    this.bookPromoText = bookPromoText;
    this.buyNow = buyNow;
    this.pageInfo = pageInfo;
    this.viewCenter = viewCenter;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root carries no parent-derived
   * layout params until a caller adds it somewhere.
   */
  @NonNull
  public static BookTrailPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookTrailPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is fixed to false here so that inflate returns the inflated root, which bind
    // needs, rather than the parent it would return if asked to attach.
    View root = inflater.inflate(R.layout.layout_book_trail_purchase_view, parent, false);
    if (attachToParent) {
      // With attachToParent true the nullable parent must be supplied, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookTrailPurchaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in a fixed sequence. For example, if the first three views exist but
    // img_page_view does not, id holds R.id.img_page_view when the block exits, and the message
    // names that resource.
    missingId: {
      id = R.id.bottomCanOrderNotice;
      TextView bottomCanOrderNotice = ViewBindings.findChildViewById(rootView, id);
      if (bottomCanOrderNotice == null) {
        break missingId;
      }

      id = R.id.bottomComingSoon;
      TextView bottomComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (bottomComingSoon == null) {
        break missingId;
      }

      id = R.id.bottomSoldOut;
      TextView bottomSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (bottomSoldOut == null) {
        break missingId;
      }

      id = R.id.img_page_view;
      ImageView imgPageView = ViewBindings.findChildViewById(rootView, id);
      if (imgPageView == null) {
        break missingId;
      }

      // The root itself serves as the container. This cast runs after the first four lookups, so a
      // non-FrameLayout root throws ClassCastException only if those four views were found.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.singleBottomLayout;
      FrameLayout singleBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleBottomLayout == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView bookName = ViewBindings.findChildViewById(rootView, id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.tv_book_price;
      TextView bookPrice = ViewBindings.findChildViewById(rootView, id);
      if (bookPrice == null) {
        break missingId;
      }

      id = R.id.tv_book_promo_text;
      TextView bookPromoText = ViewBindings.findChildViewById(rootView, id);
      if (bookPromoText == null) {
        break missingId;
      }

      id = R.id.tv_buy_now;
      TextView buyNow = ViewBindings.findChildViewById(rootView, id);
      if (buyNow == null) {
        break missingId;
      }

      id = R.id.tv_page_info;
      TextView pageInfo = ViewBindings.findChildViewById(rootView, id);
      if (pageInfo == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.view_left;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.view_right;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      return new BookTrailPurchaseBinding((FrameLayout) rootView, bottomCanOrderNotice,
          bottomComingSoon, bottomSoldOut, imgPageView, container, singleBottomLayout, bookName,
          bookPrice, bookPromoText, buyNow, pageInfo, viewCenter, viewLeft, viewRight);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The
    // failure is thrown rather than returned, so callers never receive a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
