/*
 * Wraps one history row inflated from living_pay_history_item. The row has a ConstraintLayout root
 * holding an item icon, a pay-bank control with its own image, and text views for title, date,
 * price and failure status. inflate creates the row and passes its root to bind. bind finds seven
 * children by id in order and either builds the holder or throws a NullPointerException naming the
 * first child it could not find. container is the root itself, not a child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class EvleDorHistoryItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * It is typed as plain View, so a view of any class under btnPayBankSelect satisfies the lookup.
   */
  @androidx.annotation.NonNull
  public final View payBankSelect;

  @androidx.annotation.NonNull
  public final ImageView itemIcon;

  /**
   * It is filled from the id imgPayBankSelect; the field name does not follow the id, so search
   * the layout by that id.
   */
  @androidx.annotation.NonNull
  public final ImageView payBankIcon;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @androidx.annotation.NonNull
  public final TextView itemDate;

  @androidx.annotation.NonNull
  public final TextView itemFailStatus;

  @androidx.annotation.NonNull
  public final TextView itemPrice;

  @androidx.annotation.NonNull
  public final TextView itemTitle;

  /**
   * Views are stored as given without checks. Only bind guarantees that all of them came from the
   * same inflated row.
   */
  public EvleDorHistoryItemBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull View payBankSelect, @androidx.annotation.NonNull ImageView itemIcon,
      @androidx.annotation.NonNull ImageView payBankIcon,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout container,
      @androidx.annotation.NonNull TextView itemDate, @androidx.annotation.NonNull TextView itemFailStatus,
      @androidx.annotation.NonNull TextView itemPrice, @androidx.annotation.NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.payBankSelect = payBankSelect;
    this.itemIcon = itemIcon;
    this.payBankIcon = payBankIcon;
    this.container = container;
    this.itemDate = itemDate;
    this.itemFailStatus = itemFailStatus;
    this.itemPrice = itemPrice;
    this.itemTitle = itemTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static EvleDorHistoryItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the row's root rather than parent, which bind
    // needs. parent still provides the layout params for that root.
    View root = inflater.inflate(R.layout.living_pay_history_item, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static EvleDorHistoryItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // The first missing child view breaks out and is reported by its resource name.
    int id;
    // After a break, id still equals the last id tried. If txtItemPrice is absent, the first five
    // lookups and the cast have already succeeded, and the message names txtItemPrice.
    missingId: {
      id = R.id.btnPayBankSelect;
      View payBankSelect = ViewBindings.findChildViewById(rootView, id);
      if (payBankSelect == null) {
        break missingId;
      }

      id = R.id.imgItemIcon;
      // The generic lookup casts implicitly, so a non-ImageView under imgItemIcon throws
      // ClassCastException instead of the missing-view exception.
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.imgPayBankSelect;
      ImageView payBankIcon = ViewBindings.findChildViewById(rootView, id);
      if (payBankIcon == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here even if txtItemDate or a later child is also missing.
      androidx.constraintlayout.widget.ConstraintLayout container = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      id = R.id.txtItemDate;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.txtItemFailStatus;
      TextView itemFailStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemFailStatus == null) {
        break missingId;
      }

      id = R.id.txtItemPrice;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.txtItemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and container end up as one object.
      return new EvleDorHistoryItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          payBankSelect, itemIcon, payBankIcon, container, itemDate, itemFailStatus, itemPrice,
          itemTitle);
    }
    // getResourceName turns id into its full package:type/name form, which is appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
