/*
 * Binds the lay_limit_buy_detail_v2 layout, whose root is a DrawerLayout, to typed fields for its
 * error view, recycler list, compose view, detail button with its background frame, and two
 * included sub-layouts. bind looks the children up in a fixed order, wraps each included layout in
 * its own binding, and throws naming the first id it cannot find. inflate builds the tree and then
 * calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.module.base.ui.MoMoErrorView;

public final class DaldeRexBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final MoMoErrorView errorView;

  /**
   * Same object as rootView; bind fills both from the one root.
   */
  @NonNull
  public final DrawerLayout layoutDrawer;

  /**
   * Binding of the view with id includeFrame, built by FloatingLayoutBinding.bind during bind.
   */
  @NonNull
  public final FloatingLayoutBinding includeFrame;

  /** The expected-delivery bar above the buy button (layout expected_delivery). */
  @NonNull
  public final ExpectedDeliveryBinding expectedDelivery;

  @NonNull
  public final FrameLayout layLimitDetailBtnBg;

  @NonNull
  public final TextView limitDetailBtn;

  @NonNull
  public final RecyclerView rvDaldeRex;

  @NonNull
  public final ComposeView stickySpirit;

  /**
   * expectedDelivery is the last parameter although its field is declared before
   * layLimitDetailBtnBg, so callers must follow this parameter order, not the field order.
   */
  public DaldeRexBinding(@NonNull DrawerLayout rootView,
      @NonNull MoMoErrorView errorView, @NonNull DrawerLayout layoutDrawer,
      @NonNull FloatingLayoutBinding includeFrame, @NonNull FrameLayout layLimitDetailBtnBg,
      @NonNull TextView limitDetailBtn, @NonNull RecyclerView rvDaldeRex,
      @NonNull ComposeView stickySpirit, @NonNull ExpectedDeliveryBinding expectedDelivery) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.layoutDrawer = layoutDrawer;
    this.includeFrame = includeFrame;
    this.layLimitDetailBtnBg = layLimitDetailBtnBg;
    this.limitDetailBtn = limitDetailBtn;
    this.rvDaldeRex = rvDaldeRex;
    this.stickySpirit = stickySpirit;
    this.expectedDelivery = expectedDelivery;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaldeRexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaldeRexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root; attachToParent true needs a
    // non-null parent.
    View view = inflater.inflate(R.layout.lay_limit_buy_detail_v2, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static DaldeRexBinding bind(@NonNull View rootView) {
    // A child that is not found breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.errorView;
      MoMoErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // The root is the drawer itself, so it is taken by cast rather than looked up. A root that
      // is not a DrawerLayout throws ClassCastException here, after errorView has already been
      // found.
      DrawerLayout layoutDrawer = (DrawerLayout) rootView;

      id = R.id.includeFrame;
      View includeFrame = ViewBindings.findChildViewById(rootView, id);
      if (includeFrame == null) {
        break missingId;
      }
      // Only the existence of the include's root view is checked here; anything
      // FloatingLayoutBinding.bind throws is not caught, so it leaves this method without reaching
      // the missing-id message.
      FloatingLayoutBinding binding_includeFrame = FloatingLayoutBinding.bind(includeFrame);

      id = R.id.layLimitDetailBtnBg;
      FrameLayout layLimitDetailBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (layLimitDetailBtnBg == null) {
        break missingId;
      }

      id = R.id.limitDetailBtn;
      TextView limitDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (limitDetailBtn == null) {
        break missingId;
      }

      id = R.id.rvDaldeRex;
      RecyclerView rvDaldeRex = ViewBindings.findChildViewById(rootView, id);
      if (rvDaldeRex == null) {
        break missingId;
      }

      id = R.id.stickySpirit;
      ComposeView stickySpirit = ViewBindings.findChildViewById(rootView, id);
      if (stickySpirit == null) {
        break missingId;
      }

      id = R.id.expectedDelivery;
      View expectedDelivery = ViewBindings.findChildViewById(rootView, id);
      if (expectedDelivery == null) {
        break missingId;
      }
      // Same pattern as includeFrame: the expectedDelivery view must exist before
      // ExpectedDeliveryBinding.bind wraps it.
      ExpectedDeliveryBinding binding_expectedDelivery = ExpectedDeliveryBinding.bind(expectedDelivery);

      return new DaldeRexBinding((DrawerLayout) rootView, errorView, layoutDrawer,
          binding_includeFrame, layLimitDetailBtnBg, limitDetailBtn, rvDaldeRex,
          stickySpirit, binding_expectedDelivery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
