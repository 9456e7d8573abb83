package com.dorviria.mobile.shoppingv2.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * Typed references for live_promotions (the view binding the build would generate): the live room's promotions
 * sheet's list and close button. LivePromotionsDialogFragment binds it through ViewBindingBinder's bind(View).
 */
public final class LivePromotionsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView promotionList;

  @NonNull
  public final View closeButton;

  private LivePromotionsBinding(@NonNull View rootView, @NonNull RecyclerView promotionList,
      @NonNull View closeButton) {
    this.rootView = rootView;
    this.promotionList = promotionList;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePromotionsBinding bind(@NonNull View rootView) {
    int id = R.id.promotion_list;
    RecyclerView promotionList = ViewBindings.findChildViewById(rootView, id);
    if (promotionList != null) {
      id = R.id.close_button;
      View closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton != null) {
        return new LivePromotionsBinding(rootView, promotionList, closeButton);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
