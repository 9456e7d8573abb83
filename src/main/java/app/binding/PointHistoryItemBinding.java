/*
 * Binds one point history row, either by inflating the row layout and optionally attaching it, or
 * by wrapping a given root. The root fills both rootView and contentLayout. The amount, date,
 * title, background and divider children are required, and the first one missing ends bind with a
 * NullPointerException naming its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PointHistoryItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  public final TextView amountText;

  public final TextView dateText;

  public final TextView titleText;

  public final View background;

  public final View divider;

  public PointHistoryItemBinding(ConstraintLayout rootView, ConstraintLayout contentLayout,
      TextView amountText, TextView dateText, TextView titleText, View background, View divider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.amountText = amountText;
    this.dateText = dateText;
    this.titleText = titleText;
    this.background = background;
    this.divider = divider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PointHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater does not attach the row itself; parent must be
    // non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_point_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PointHistoryItemBinding bind(View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of another class fails with ClassCastException even when
      // every child is present, and without going through the missing-ID message.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tvAmount;
      TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tvDatetime;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // contentLayout is passed twice, so rootView and contentLayout hold the same object.
      return new PointHistoryItemBinding(contentLayout, contentLayout, amountText,
          dateText, titleText, background, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
