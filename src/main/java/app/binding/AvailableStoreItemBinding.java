/*
 * Wraps one inflated store-entry row so callers reach its six child views through final fields
 * instead of repeated lookups. Either inflate overload builds the view tree from the layout and
 * hands it to bind, or a caller passes an existing tree straight to bind. bind looks up each child
 * by id in a fixed order and either builds the holder or throws naming the first id it could not
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * Every field is final and set once by the constructor, and bind calls the constructor only after
 * all six lookups succeed, so no field of a bound instance is null.
 */
public final class AvailableStoreItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView availableTime;

  @NonNull
  public final LinearLayout suitableGoodsSpecLayout;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView storeTitle;

  @NonNull
  public final TextView suitableGoodsSpec;

  public AvailableStoreItemBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView availableTime, @NonNull LinearLayout suitableGoodsSpecLayout,
      @NonNull TextView phone, @NonNull TextView storeTitle, @NonNull TextView suitableGoodsSpec) {
    this.rootView = rootView;
    this.address = address;
    this.availableTime = availableTime;
    this.suitableGoodsSpecLayout = suitableGoodsSpecLayout;
    this.phone = phone;
    this.storeTitle = storeTitle;
    this.suitableGoodsSpec = suitableGoodsSpec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvailableStoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static AvailableStoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, and the false
    // flag keeps it from attaching, so the addView below is the only attach and the view is not
    // added twice.
    View root = inflater.inflate(R.layout.limit_buy_detail_available_store_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvailableStoreItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A break skips the remaining lookups and the constructor and lands on the throw below.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.available_time;
      TextView availableTime = ViewBindings.findChildViewById(rootView, id);
      if (availableTime == null) {
        break missingId;
      }

      id = R.id.layout_suitable_goods_spec;
      LinearLayout suitableGoodsSpecLayout = ViewBindings.findChildViewById(rootView, id);
      if (suitableGoodsSpecLayout == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.store_title;
      TextView storeTitle = ViewBindings.findChildViewById(rootView, id);
      if (storeTitle == null) {
        break missingId;
      }

      id = R.id.tv_suitable_goods_spec;
      TextView suitableGoodsSpec = ViewBindings.findChildViewById(rootView, id);
      if (suitableGoodsSpec == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException even though every child was found.
      return new AvailableStoreItemBinding((LinearLayout) rootView, address, availableTime,
          suitableGoodsSpecLayout, phone, storeTitle, suitableGoodsSpec);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing phone view
    // yields a message ending in :id/phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
