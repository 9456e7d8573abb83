/*
 * Binds a card whose root is a MaterialCardView, exposing eleven of its child views through final
 * fields. inflate creates the card from its layout and passes it to bind, and bind also accepts a
 * card inflated elsewhere. Lookups run in a fixed order and stop at the first missing id, so a
 * layout lacking several views reports only the earliest one. Some field names differ from their
 * ids; for example, itemPic comes from double_item_vod_pic and promoPrice from
 * txtPromoOptionalPrice.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.tagImage.ResizeTagImageLayer;
import com.dorviria.momobannerlibrary.MoMoBanner;

/**
 * The root card and rowLayout are distinct views: rowLayout is a child found by id, not the root.
 */
public final class OptionalDoubleRowItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MoMoBanner banner;

  @NonNull
  public final ImageView selectBuyButton;

  @NonNull
  public final ImageView itemPic;

  @NonNull
  public final ConstraintLayout rowLayout;

  @NonNull
  public final ResizeTagImageLayer tagLayer;

  @NonNull
  public final TextView soldStatus;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final FrameLayout selectedFrame;

  @NonNull
  public final TextView promoPrice;

  /**
   * Parameter order follows the lookup order in bind, so a new view has to be added to the fields,
   * the constructor and bind together.
   */
  public OptionalDoubleRowItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MoMoBanner banner, @NonNull ImageView selectBuyButton, @NonNull ImageView itemPic,
      @NonNull ConstraintLayout rowLayout, @NonNull ResizeTagImageLayer tagLayer,
      @NonNull TextView soldStatus, @NonNull TextView itemName, @NonNull TextView itemPrice,
      @NonNull ImageView selectedIcon, @NonNull FrameLayout selectedFrame,
      @NonNull TextView promoPrice) {
    this.rootView = rootView;
    this.banner = banner;
    this.selectBuyButton = selectBuyButton;
    this.itemPic = itemPic;
    this.rowLayout = rowLayout;
    this.tagLayer = tagLayer;
    this.soldStatus = soldStatus;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.selectedIcon = selectedIcon;
    this.selectedFrame = selectedFrame;
    this.promoPrice = promoPrice;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionalDoubleRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater compute layout params for the card without attaching it;
   * attachToParent then adds it explicitly, and a null parent with true throws on addView.
   */
  @NonNull
  public static OptionalDoubleRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.optional_double_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionalDoubleRowItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Every lookup sets id first, so a break leaves id on exactly the view that failed; for
    // example, a missing item_price stops the search before ivSelected, selected_frame and
    // txtPromoOptionalPrice are looked up.
    missingId: {
      id = R.id.banner;
      MoMoBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btnSelectBuy;
      ImageView selectBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (selectBuyButton == null) {
        break missingId;
      }

      id = R.id.double_item_vod_pic;
      ImageView itemPic = ViewBindings.findChildViewById(rootView, id);
      if (itemPic == null) {
        break missingId;
      }

      id = R.id.double_row_item;
      ConstraintLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = R.id.frame_tag;
      // tagLayer is typed as ResizeTagImageLayer, so the view with id frame_tag must be of that
      // class or the assignment fails with ClassCastException.
      ResizeTagImageLayer tagLayer = ViewBindings.findChildViewById(rootView, id);
      if (tagLayer == null) {
        break missingId;
      }

      id = R.id.item_goods_sold_status;
      TextView soldStatus = ViewBindings.findChildViewById(rootView, id);
      if (soldStatus == null) {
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

      id = R.id.ivSelected;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.selected_frame;
      FrameLayout selectedFrame = ViewBindings.findChildViewById(rootView, id);
      if (selectedFrame == null) {
        break missingId;
      }

      id = R.id.txtPromoOptionalPrice;
      TextView promoPrice = ViewBindings.findChildViewById(rootView, id);
      if (promoPrice == null) {
        break missingId;
      }

      // The cast requires a MaterialCardView root and runs only once all eleven children are
      // found.
      return new OptionalDoubleRowItemBinding((MaterialCardView) rootView, banner, selectBuyButton,
          itemPic, rowLayout, tagLayer, soldStatus, itemName, itemPrice, selectedIcon,
          selectedFrame, promoPrice);
    }
    // The resource name has the package:type/entry form, so the message ends in, for example,
    // :id/item_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
