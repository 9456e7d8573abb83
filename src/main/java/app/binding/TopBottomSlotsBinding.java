/*
 * Holds eight nested IconTextBinding holders, four bottom slots and four top slots, for a layout
 * with a constraint layout root. bind finds each slot view by id, in the order bottom1 to bottom4
 * and then top1 to top4, and binds each one with IconTextBinding.bind. It stops with an exception
 * at the first slot view that is absent. Callers pass an already inflated view, and getRoot
 * returns the layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class TopBottomSlotsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each slot field is a holder over that slot's own subtree, not a single view.
   */
  @NonNull
  public final IconTextBinding bottomItem1;

  @NonNull
  public final IconTextBinding bottomItem2;

  @NonNull
  public final IconTextBinding bottomItem3;

  @NonNull
  public final IconTextBinding bottomItem4;

  @NonNull
  public final IconTextBinding topItem1;

  @NonNull
  public final IconTextBinding topItem2;

  @NonNull
  public final IconTextBinding topItem3;

  @NonNull
  public final IconTextBinding topItem4;

  public TopBottomSlotsBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconTextBinding bottomItem1, @NonNull IconTextBinding bottomItem2,
      @NonNull IconTextBinding bottomItem3, @NonNull IconTextBinding bottomItem4,
      @NonNull IconTextBinding topItem1, @NonNull IconTextBinding topItem2,
      @NonNull IconTextBinding topItem3, @NonNull IconTextBinding topItem4) {
    this.rootView = rootView;
    this.bottomItem1 = bottomItem1;
    this.bottomItem2 = bottomItem2;
    this.bottomItem3 = bottomItem3;
    this.bottomItem4 = bottomItem4;
    this.topItem1 = topItem1;
    this.topItem2 = topItem2;
    this.topItem3 = topItem3;
    this.topItem4 = topItem4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first slot id not found, or ClassCastException if the
   * root is not a ConstraintLayout.
   */
  @NonNull
  public static TopBottomSlotsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom1;
      // slotView is reused for every slot. Each holder is built from it right after its lookup,
      // before the next lookup overwrites it.
      View slotView;
      // Only seven holders are declared here; the eighth, for top4, is built inline in the
      // constructor call.
      IconTextBinding bottomItem1;
      IconTextBinding bottomItem2;
      IconTextBinding bottomItem3;
      IconTextBinding bottomItem4;
      IconTextBinding topItem1;
      IconTextBinding topItem2;
      IconTextBinding topItem3;
      // Only the presence of the slot view is checked here; what happens when a view inside the
      // slot is absent depends on IconTextBinding.bind.
      slotView = ViewBindings.findChildViewById(rootView, id);
      if (slotView == null) {
        break missingId;
      }
      // Binding right away matters: the next lookup replaces slotView.
      bottomItem1 = IconTextBinding.bind(slotView);

      id = R.id.bottom2;
      slotView = ViewBindings.findChildViewById(rootView, id);
      if (slotView == null) {
        break missingId;
      }
      bottomItem2 = IconTextBinding.bind(slotView);

      id = R.id.bottom3;
      slotView = ViewBindings.findChildViewById(rootView, id);
      if (slotView == null) {
        break missingId;
      }
      bottomItem3 = IconTextBinding.bind(slotView);

      id = R.id.bottom4;
      slotView = ViewBindings.findChildViewById(rootView, id);
      if (slotView == null) {
        break missingId;
      }
      bottomItem4 = IconTextBinding.bind(slotView);

      id = R.id.top1;
      slotView = ViewBindings.findChildViewById(rootView, id);
      if (slotView == null) {
        break missingId;
      }
      topItem1 = IconTextBinding.bind(slotView);

      id = R.id.top2;
      slotView = ViewBindings.findChildViewById(rootView, id);
      if (slotView == null) {
        break missingId;
      }
      topItem2 = IconTextBinding.bind(slotView);

      id = R.id.top3;
      slotView = ViewBindings.findChildViewById(rootView, id);
      if (slotView == null) {
        break missingId;
      }
      topItem3 = IconTextBinding.bind(slotView);

      // The last lookup; its view stays in slotView and is bound in the return statement.
      id = R.id.top4;
      slotView = ViewBindings.findChildViewById(rootView, id);
      if (slotView == null) {
        break missingId;
      }

      // IconTextBinding.bind(slotView) here binds the top4 slot found just above, so it must stay
      // the last lookup before this call.
      return new TopBottomSlotsBinding((ConstraintLayout) rootView, bottomItem1, bottomItem2,
          bottomItem3, bottomItem4, topItem1, topItem2, topItem3, IconTextBinding.bind(slotView));
    }
    // id holds the slot id whose lookup returned null; for example R.id.top2 if the first five
    // slots were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
