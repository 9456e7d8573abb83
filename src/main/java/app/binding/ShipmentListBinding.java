/*
 * Binds a layout made of an error view, a RecyclerView and a ShimmerFrameLayout inside a
 * ConstraintLayout root. bind requires emptyView, rvShipment and shimmerLayout, in that order, and
 * throws a NullPointerException naming the first one missing. Otherwise it builds the binding.
 * There is no inflate method, so the caller supplies the already inflated root.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.module.base.ui.MoMoErrorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShipmentListBinding implements ViewBinding {
  public final ConstraintLayout root;

  /**
   * It is declared first among the child fields but passed last to the constructor, and bind never
   * looks it up by id.
   */
  public final ConstraintLayout contentLayout;

  public final MoMoErrorView emptyView;

  public final RecyclerView shipmentList;

  public final ShimmerFrameLayout shimmerLayout;

  /**
   * contentLayout is the last parameter, although it is declared right after root. Both are
   * ConstraintLayout, so swapping root and contentLayout would compile unnoticed.
   */
  public ShipmentListBinding(
      ConstraintLayout root,
      MoMoErrorView emptyView,
      RecyclerView shipmentList,
      ShimmerFrameLayout shimmerLayout,
      ConstraintLayout contentLayout) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.emptyView = emptyView;
    this.shipmentList = shipmentList;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ShipmentListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.emptyView;
      MoMoErrorView emptyView = (MoMoErrorView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rvShipment;
      // The RecyclerView is found under rvShipment but exposed as shipmentList, so search by the
      // id when matching it to the layout.
      RecyclerView rvShipment = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvShipment == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The root view also serves as the content layout.
      return new ShipmentListBinding((ConstraintLayout) rootView, emptyView, rvShipment, shimmerLayout, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
