/*
 * Binds the lay_hot_sale_rank layout: a ConstraintLayout root with a title TextView and five
 * ranked slots, each an included layout wrapped in its own GoodsRankItemBinding. inflate builds
 * the tree and passes its root to bind. bind resolves the slots in rank order and then the title,
 * and throws a NullPointerException naming the first id it cannot find.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HotSaleRankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GoodsRankItemBinding firstItem;

  @NonNull
  public final GoodsRankItemBinding secondItem;

  @NonNull
  public final GoodsRankItemBinding thirdItem;

  @NonNull
  public final GoodsRankItemBinding fourthItem;

  @NonNull
  public final GoodsRankItemBinding fifthItem;

  @NonNull
  public final TextView title;

  public HotSaleRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoodsRankItemBinding firstItem, @NonNull GoodsRankItemBinding secondItem,
      @NonNull GoodsRankItemBinding thirdItem, @NonNull GoodsRankItemBinding fourthItem,
      @NonNull GoodsRankItemBinding fifthItem, @NonNull TextView title) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
    this.fifthItem = fifthItem;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotSaleRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so inflate returns the layout root rather than parent. The root is added to
    // parent only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.lay_hot_sale_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotSaleRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Slot ids are zero-based while field names count from one: item0 fills firstItem, item1
      // fills secondItem, and so on up to item4 for fifthItem. Keep that offset when adding or
      // reordering slots.
      id = R.id.item0;
      View item0 = ViewBindings.findChildViewById(rootView, id);
      if (item0 == null) {
        break missingId;
      }
      // Each slot view is wrapped only after its null check, so GoodsRankItemBinding.bind is never
      // called with null.
      GoodsRankItemBinding binding_firstItem = GoodsRankItemBinding.bind(item0);

      id = R.id.item1;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      GoodsRankItemBinding binding_secondItem = GoodsRankItemBinding.bind(item1);

      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      GoodsRankItemBinding binding_thirdItem = GoodsRankItemBinding.bind(item2);

      id = R.id.item3;
      View item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }
      GoodsRankItemBinding binding_fourthItem = GoodsRankItemBinding.bind(item3);

      // If this last slot is absent, the break leaves id at R.id.item4, and the message names
      // item4 even though the first four slots were already bound.
      id = R.id.item4;
      View item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }
      GoodsRankItemBinding binding_fifthItem = GoodsRankItemBinding.bind(item4);

      id = R.id.tvTitle;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new HotSaleRankBinding((ConstraintLayout) rootView, binding_firstItem, binding_secondItem,
          binding_thirdItem, binding_fourthItem, binding_fifthItem, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
