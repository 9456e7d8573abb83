/*
 * Binds the limit_buy_detail_timer_item layout: a ConstraintLayout root holding a countdown
 * TextView, a MomoTimer, a title TextView and an included selling-time layout wrapped in
 * SellingTimeBinding. inflate creates the tree and delegates to bind. bind resolves each child by
 * id in field order and throws a NullPointerException naming the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.limitbuy.list.custom.MomoTimer;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LimitBuyTimerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final SellingTimeBinding sellingTime;

  @NonNull
  public final MomoTimer momoTimer;

  @NonNull
  public final TextView sellingTitle;

  public LimitBuyTimerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countdownText, @NonNull SellingTimeBinding sellingTime,
      @NonNull MomoTimer momoTimer, @NonNull TextView sellingTitle) {
    this.rootView = rootView;
    this.countdownText = countdownText;
    this.sellingTime = sellingTime;
    this.momoTimer = momoTimer;
    this.sellingTitle = sellingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitBuyTimerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the item's own root for bind. Attaching happens
    // separately and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.limit_buy_detail_timer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitBuyTimerItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so after a break id holds the id that failed. For
    // example, if momoTimer is missing, countdownText and laySellingTime were found and the
    // message names momoTimer.
    missingId: {
      id = R.id.countdownText;
      TextView countdownText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.laySellingTime;
      View laySellingTime = ViewBindings.findChildViewById(rootView, id);
      if (laySellingTime == null) {
        break missingId;
      }
      // The included layout is wrapped only after its null check. The sellingTime field holds the
      // resulting SellingTimeBinding, not the raw view.
      SellingTimeBinding binding_sellingTime = SellingTimeBinding.bind(laySellingTime);

      id = R.id.momoTimer;
      MomoTimer momoTimer = (MomoTimer) ViewBindings.findChildViewById(rootView, id);
      if (momoTimer == null) {
        break missingId;
      }

      id = R.id.sellingTitle;
      TextView sellingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sellingTitle == null) {
        break missingId;
      }

      return new LimitBuyTimerItemBinding((ConstraintLayout) rootView, countdownText,
          binding_sellingTime, momoTimer, sellingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
