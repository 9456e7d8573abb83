/*
 * Gives typed access to a card item laid out inside a MaterialCardView: an inner ConstraintLayout,
 * two TextViews and two ImageViews. bind resolves the five children from the root by resource ID
 * in a fixed order and builds the binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dorviria.mobile.shoppingv2.android.R;

public final class DoubleRowItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout doubleRowItem;

  @NonNull
  public final TextView edmBtn;

  @NonNull
  public final TextView edmTitle;

  @NonNull
  public final ImageView itemPic;

  @NonNull
  public final ImageView ivBackground;

  public DoubleRowItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout doubleRowItem, @NonNull TextView edmBtn,
      @NonNull TextView edmTitle, @NonNull ImageView itemPic, @NonNull ImageView ivBackground) {
    this.rootView = rootView;
    this.doubleRowItem = doubleRowItem;
    this.edmBtn = edmBtn;
    this.edmTitle = edmTitle;
    this.itemPic = itemPic;
    this.ivBackground = ivBackground;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubleRowItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported.
    int id;
    missingId: {
      // doubleRowItem is found as a child under its own ID rather than taken from the root, so the
      // card must contain that ConstraintLayout somewhere below its root.
      id = R.id.double_row_item;
      ConstraintLayout doubleRowItem = ViewBindings.findChildViewById(rootView, id);
      if (doubleRowItem == null) {
        break missingId;
      }

      id = R.id.edmBtn;
      TextView edmBtn = ViewBindings.findChildViewById(rootView, id);
      if (edmBtn == null) {
        break missingId;
      }

      id = R.id.edm_title;
      TextView edmTitle = ViewBindings.findChildViewById(rootView, id);
      if (edmTitle == null) {
        break missingId;
      }

      id = R.id.item_pic;
      ImageView itemPic = ViewBindings.findChildViewById(rootView, id);
      if (itemPic == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only here, after every lookup has succeeded, so a
      // root of another type gets past the lookups and then fails with ClassCastException.
      return new DoubleRowItemBinding((MaterialCardView) rootView, doubleRowItem, edmBtn, edmTitle,
          itemPic, ivBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
