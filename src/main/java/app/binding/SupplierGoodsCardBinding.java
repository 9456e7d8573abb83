/*
 * Binds a supplier goods card: a ConstraintLayout with a logo, a message time and a CardView with
 * an image, price and title. inflate builds the tree, adds it to the parent when asked and passes
 * the root to bind. bind looks up six children in order and keeps the root twice, as root and as
 * container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SupplierGoodsCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Same object as root; bind sets both from the one root view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final CardView ogCard;

  @NonNull
  public final ImageView ogImage;

  @NonNull
  public final TextView ogPrice;

  @NonNull
  public final TextView ogTitle;

  /**
   * container is the last parameter although it is declared second. bind passes the root in both
   * the first and the last place.
   */
  public SupplierGoodsCardBinding(@NonNull ConstraintLayout root, @NonNull ImageView logo,
      @NonNull TextView messageTime, @NonNull CardView ogCard, @NonNull ImageView ogImage,
      @NonNull TextView ogPrice, @NonNull TextView ogTitle,
      @NonNull ConstraintLayout container) {
    this.root = root;
    this.logo = logo;
    this.messageTime = messageTime;
    this.ogCard = ogCard;
    this.ogImage = ogImage;
    this.ogPrice = ogPrice;
    this.ogTitle = ogTitle;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SupplierGoodsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_zenrarel_supplier_goods_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplierGoodsCardBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run logo, message_time, ogCard, ogImage, ogPrice, ogTitle, and the first null
    // ends the block with id naming that view. For example, the message ends with id/ogPrice when
    // the card and image exist but the price does not.
    missingId: {
      id = R.id.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.ogCard;
      CardView ogCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (ogCard == null) {
        break missingId;
      }

      id = R.id.ogImage;
      ImageView ogImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ogImage == null) {
        break missingId;
      }

      id = R.id.ogPrice;
      TextView ogPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ogPrice == null) {
        break missingId;
      }

      id = R.id.ogTitle;
      TextView ogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ogTitle == null) {
        break missingId;
      }

      // Cast after every child was found, so a root that is not a ConstraintLayout surfaces as
      // ClassCastException here rather than as a missing id.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new SupplierGoodsCardBinding((ConstraintLayout) rootView, logo, messageTime, ogCard,
          ogImage, ogPrice, ogTitle, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
