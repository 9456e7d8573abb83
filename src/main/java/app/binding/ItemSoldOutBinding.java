/*
 * Holds typed references to a sold-out item row: an image, count, delivery time, name and sold-out
 * text views under a constraint layout root. Callers pass an inflated view to bind. bind exposes
 * that root both as rootView and as layout, then finds the five children by id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class ItemSoldOutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvSoldOut;

  public ItemSoldOutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
      @NonNull ImageView ivImg, @NonNull TextView tvCount, @NonNull TextView tvDeliveryTime,
      @NonNull TextView tvItemName, @NonNull TextView tvSoldOut) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivImg = ivImg;
    this.tvCount = tvCount;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvItemName = tvItemName;
    this.tvSoldOut = tvSoldOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Throws ClassCastException before any lookup if the root is not a ConstraintLayout, or
   * NullPointerException naming the first missing child.
   */
  @NonNull
  public static ItemSoldOutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A cast and not a lookup, because findChildViewById searches only below the root and so
      // would not find it.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // From here each id is stored before its lookup, so a break leaves the failing id behind.
      // For example, if tvDeliveryTime is absent, id equals R.id.tvDeliveryTime when the block
      // ends.
      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDeliveryTime;
      TextView tvDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvSoldOut;
      TextView tvSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOut == null) {
        break missingId;
      }

      return new ItemSoldOutBinding((ConstraintLayout) rootView, layout, ivImg, tvCount,
          tvDeliveryTime, tvItemName, tvSoldOut);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
