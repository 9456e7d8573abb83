/*
 * Holds typed references to the views of the base_double_row_item layout, whose root is a card
 * view. The inflate overloads build the view tree from that layout and pass its root to bind. bind
 * looks up each of the eighteen child views by id, in the same order as the fields, and builds the
 * holder; it throws as soon as one lookup comes back null. Callers then reach views through the
 * public final fields, and getRoot returns the card for adding to a list or a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.components.animateicon.AnimationIcon;
import com.dorviria.mobile.shoppingv2.android.customviews.tagImage.ResizeTagImageLayer;
import com.dorviria.momobannerlibrary.MoMoBanner;

public final class BaseDoubleRowItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to this card type, so the
   * layout's top element must be one.
   */
  @NonNull
  public final MaterialCardView rootView;

  /**
   * bind finds this view by R.id.barrier_tag, not by an id that matches the field name.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView connorImage;

  @NonNull
  public final MoMoBanner doubleItemBanner;

  @NonNull
  public final ImageView doubleItemVodPic;

  @NonNull
  public final ConstraintLayout doubleRowItem;

  @NonNull
  public final ComposeView doubleRowStars;

  @NonNull
  public final ResizeTagImageLayer frameTag;

  @NonNull
  public final ImageView itemBuyPic;

  @NonNull
  public final AnimationIcon itemFavPic;

  @NonNull
  public final TextView itemGoodsSoldStatus;

  @NonNull
  public final ImageView itemLimitPic;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemStatusIcon;

  @NonNull
  public final TextView itemSubTitle;

  @NonNull
  public final TextView tvAdTag;

  @NonNull
  public final TextView tvTotalSaleAmount;

  /**
   * bind finds this view by R.id.view30; the field name is set by this class, not by the id.
   */
  @NonNull
  public final View spacer;

  /**
   * Stores the given views as they are. bind is the path that checks each one was found, so
   * calling this constructor directly skips those checks.
   */
  public BaseDoubleRowItemBinding(@NonNull MaterialCardView rootView, @NonNull Barrier barrier,
      @NonNull ImageView connorImage, @NonNull MoMoBanner doubleItemBanner,
      @NonNull ImageView doubleItemVodPic, @NonNull ConstraintLayout doubleRowItem,
      @NonNull ComposeView doubleRowStars, @NonNull ResizeTagImageLayer frameTag,
      @NonNull ImageView itemBuyPic, @NonNull AnimationIcon itemFavPic,
      @NonNull TextView itemGoodsSoldStatus, @NonNull ImageView itemLimitPic,
      @NonNull TextView itemName, @NonNull TextView itemPrice, @NonNull TextView itemStatusIcon,
      @NonNull TextView itemSubTitle, @NonNull TextView tvAdTag, @NonNull TextView tvTotalSaleAmount,
      @NonNull View spacer) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.connorImage = connorImage;
    this.doubleItemBanner = doubleItemBanner;
    this.doubleItemVodPic = doubleItemVodPic;
    this.doubleRowItem = doubleRowItem;
    this.doubleRowStars = doubleRowStars;
    this.frameTag = frameTag;
    this.itemBuyPic = itemBuyPic;
    this.itemFavPic = itemFavPic;
    this.itemGoodsSoldStatus = itemGoodsSoldStatus;
    this.itemLimitPic = itemLimitPic;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.itemStatusIcon = itemStatusIcon;
    this.itemSubTitle = itemSubTitle;
    this.tvAdTag = tvAdTag;
    this.tvTotalSaleAmount = tvTotalSaleAmount;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until it is added
   * to one.
   */
  @NonNull
  public static BaseDoubleRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is then
   * called on it.
   */
  @NonNull
  public static BaseDoubleRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. With true, LayoutInflater returns the parent instead of
    // the new root, and bind would search the wrong view. Passing parent still lets the root take
    // its layout params from it.
    View root = inflater.inflate(R.layout.base_double_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, or ClassCastException if rootView is
   * not a card view.
   */
  @NonNull
  public static BaseDoubleRowItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so breaking out of this labeled block
    // leaves id holding the view that was not found. The code after the block reports that id. For
    // example, if item_price is absent, the lookups pass item_name and id equals R.id.item_price
    // when the break runs.
    missingId: {
      id = R.id.barrier_tag;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // return type takes the type of the variable it is assigned to.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.connor_image;
      ImageView connorImage = ViewBindings.findChildViewById(rootView, id);
      if (connorImage == null) {
        break missingId;
      }

      id = R.id.double_item_banner;
      MoMoBanner doubleItemBanner = ViewBindings.findChildViewById(rootView, id);
      if (doubleItemBanner == null) {
        break missingId;
      }

      id = R.id.double_item_vod_pic;
      ImageView doubleItemVodPic = ViewBindings.findChildViewById(rootView, id);
      if (doubleItemVodPic == null) {
        break missingId;
      }

      id = R.id.double_row_item;
      ConstraintLayout doubleRowItem = ViewBindings.findChildViewById(rootView, id);
      if (doubleRowItem == null) {
        break missingId;
      }

      id = R.id.double_row_stars;
      ComposeView doubleRowStars = ViewBindings.findChildViewById(rootView, id);
      if (doubleRowStars == null) {
        break missingId;
      }

      id = R.id.frame_tag;
      ResizeTagImageLayer frameTag = ViewBindings.findChildViewById(rootView, id);
      if (frameTag == null) {
        break missingId;
      }

      id = R.id.item_buy_pic;
      ImageView itemBuyPic = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyPic == null) {
        break missingId;
      }

      id = R.id.item_fav_pic;
      AnimationIcon itemFavPic = ViewBindings.findChildViewById(rootView, id);
      if (itemFavPic == null) {
        break missingId;
      }

      id = R.id.item_goods_sold_status;
      TextView itemGoodsSoldStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemGoodsSoldStatus == null) {
        break missingId;
      }

      id = R.id.item_limit_pic;
      ImageView itemLimitPic = ViewBindings.findChildViewById(rootView, id);
      if (itemLimitPic == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_price;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.item_status_icon;
      TextView itemStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusIcon == null) {
        break missingId;
      }

      id = R.id.item_sub_title;
      TextView itemSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_ad_tag;
      TextView tvAdTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTag == null) {
        break missingId;
      }

      id = R.id.tvTotalSaleAmount;
      TextView tvTotalSaleAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSaleAmount == null) {
        break missingId;
      }

      id = R.id.view30;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // Only reached when all eighteen lookups succeeded; this cast is the only type check on the
      // root.
      return new BaseDoubleRowItemBinding((MaterialCardView) rootView, barrier, connorImage,
          doubleItemBanner, doubleItemVodPic, doubleRowItem, doubleRowStars, frameTag, itemBuyPic,
          itemFavPic, itemGoodsSoldStatus, itemLimitPic, itemName, itemPrice, itemStatusIcon,
          itemSubTitle, tvAdTag, tvTotalSaleAmount, spacer);
    }
    // getResourceName gives the full resource name of the failing id, in the form
    // package:id/entry, so the message tells which layout element is absent. The local shares its
    // name with the label, which Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
