/*
 * Binds a list screen made of an error view, a RecyclerView, a shimmer placeholder, a timer row
 * and a floating button that is an included layout with its own binding. Bind walks the ids in
 * field order. For the floating button it finds the included root and passes it to
 * RootConstraintBinding.bind, so the result holds a nested binding rather than a raw view. A
 * missing id stops the walk and is reported in a NullPointerException naming that resource. There
 * is no inflate method, so the caller supplies the inflated root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.limitbuy.list.custom.MomoTimer;
import com.dorviria.module.base.ui.MoMoErrorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LimitBuyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MoMoErrorView errorView;

  /**
   * A nested binding for the included layout whose root carries the floatingButton id; the
   * included layout's children are reached through this object.
   */
  @NonNull
  public final RootConstraintBinding floatingButton;

  @NonNull
  public final RecyclerView rvLimitBuy;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final MomoTimer timer;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final ConstraintLayout timerView;

  public LimitBuyBinding(@NonNull ConstraintLayout rootView, @NonNull MoMoErrorView errorView,
      @NonNull RootConstraintBinding floatingButton, @NonNull RecyclerView rvLimitBuy,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull MomoTimer timer,
      @NonNull TextView timerText, @NonNull ConstraintLayout timerView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.floatingButton = floatingButton;
    this.rvLimitBuy = rvLimitBuy;
    this.shimmerLayout = shimmerLayout;
    this.timer = timer;
    this.timerText = timerText;
    this.timerView = timerView;
  }

  // Returns the root view of this binding.
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitBuyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.errorView;
      MoMoErrorView errorView = (MoMoErrorView) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.floatingButton;
      // Fetched as a plain View because the nested binding does the typed lookups beneath it.
      View floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception thrown inside the nested bind surfaces
      // ahead of any missing id further down, such as rvLimitBuy.
      RootConstraintBinding binding_floatingButton = RootConstraintBinding.bind(floatingButton);

      id = R.id.rvLimitBuy;
      RecyclerView rvLimitBuy = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvLimitBuy == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.timer;
      MomoTimer timer = (MomoTimer) ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.timerText;
      TextView timerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.timerView;
      // A ConstraintLayout child separate from the root; the root gets its own cast in the
      // constructor call below.
      ConstraintLayout timerView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      // The nested binding, not the raw floatingButton view, is what gets stored.
      return new LimitBuyBinding((ConstraintLayout) rootView, errorView, binding_floatingButton,
          rvLimitBuy, shimmerLayout, timer, timerText, timerView);
    }
    // id holds the last id assigned before the break, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
