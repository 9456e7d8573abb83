/*
 * Holds typed references for an order row: an image and five text views under a ConstraintLayout
 * root. bind first takes the root itself as the layout field, then resolves ivImg, tvContactTime,
 * tvCount, tvDeliveryTime, tvExpireTime and tvItemName in that order. It stops at the first
 * missing one and throws a NullPointerException that names it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView contactTime;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView deliveryTime;

  @NonNull
  public final TextView expireTime;

  @NonNull
  public final TextView itemName;

  public OrderItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull ImageView image, @NonNull TextView contactTime, @NonNull TextView count,
      @NonNull TextView deliveryTime, @NonNull TextView expireTime, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.layout = layout;
    this.image = image;
    this.contactTime = contactTime;
    this.count = count;
    this.deliveryTime = deliveryTime;
    this.expireTime = expireTime;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      // layout is the root cast to ConstraintLayout, not a looked-up child. This cast runs before
      // any lookup, so a root of another type throws ClassCastException before any id is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.ivImg;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvContactTime;
      TextView contactTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactTime == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView count = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.tvDeliveryTime;
      TextView deliveryTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deliveryTime == null) {
        break missingId;
      }

      id = R.id.tvExpireTime;
      TextView expireTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expireTime == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView itemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and layout hold the same object.
      return new OrderItemBinding((ConstraintLayout) rootView, layout, image, contactTime, count,
          deliveryTime, expireTime, itemName);
    }
    // id is the value set just before the break. For example, a row that lacks tvExpireTime
    // reports that id, and tvItemName is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
