/*
 * Binds a ConstraintLayout whose children item0, item1 and item2 are each wrapped in their own
 * GoodsShimmerBinding. bind finds each child and binds it right away before moving on to the next.
 * The result holds three nested bindings and the root, stored both as root and as container.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThreeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Holds the result of GoodsShimmerBinding.bind on the child with id item0, not the view itself.
   */
  @NonNull
  public final GoodsShimmerBinding item0;

  @NonNull
  public final GoodsShimmerBinding item1;

  @NonNull
  public final GoodsShimmerBinding item2;

  @NonNull
  public final ConstraintLayout container;

  public ThreeItemBinding(@NonNull ConstraintLayout root, @NonNull GoodsShimmerBinding item0,
      @NonNull GoodsShimmerBinding item1, @NonNull GoodsShimmerBinding item2,
      @NonNull ConstraintLayout container) {
    this.root = root;
    this.item0 = item0;
    this.item1 = item1;
    this.item2 = item2;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ThreeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item0;
      View item0 = ViewBindings.findChildViewById(rootView, id);
      if (item0 == null) {
        break missingId;
      }
      // Each child is bound as soon as it is found, so any failure inside GoodsShimmerBinding.bind
      // for item0 happens before item1 is looked up.
      GoodsShimmerBinding binding_item0 = GoodsShimmerBinding.bind(item0);

      id = R.id.item1;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      GoodsShimmerBinding binding_item1 = GoodsShimmerBinding.bind(item1);

      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      GoodsShimmerBinding binding_item2 = GoodsShimmerBinding.bind(item2);

      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ThreeItemBinding((ConstraintLayout) rootView, binding_item0, binding_item1,
          binding_item2, container);
    }
    // Reached only through a break, so id names the first of item0, item1 and item2 that is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
