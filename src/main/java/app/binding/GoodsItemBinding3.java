/*
 * Wraps a goods item whose ConstraintLayout root holds two TextViews and two ImageViews. bind
 * finds the four children by ID in a fixed order, reuses the root as the container field, and
 * builds the binding. If any child is absent, it throws a NullPointerException whose message
 * carries that child's full resource name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class GoodsItemBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final ImageView goodsPic;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final ImageView goodsTag;

  /**
   * Set from the root view in bind, so container and rootView are the same object; it has no child
   * lookup of its own.
   */
  @NonNull
  public final ConstraintLayout container;

  public GoodsItemBinding3(@NonNull ConstraintLayout rootView, @NonNull TextView goodsName,
      @NonNull ImageView goodsPic, @NonNull TextView goodsPrice, @NonNull ImageView goodsTag,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.goodsName = goodsName;
    this.goodsPic = goodsPic;
    this.goodsPrice = goodsPrice;
    this.goodsTag = goodsTag;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemBinding3 bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.goodsName;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.goodsPic;
      ImageView goodsPic = ViewBindings.findChildViewById(rootView, id);
      if (goodsPic == null) {
        break missingId;
      }

      id = R.id.goodsPrice;
      TextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.goodsTag;
      ImageView goodsTag = ViewBindings.findChildViewById(rootView, id);
      if (goodsTag == null) {
        break missingId;
      }

      // Because this cast follows all four lookups, a missing child is reported before a root of
      // the wrong type can raise ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new GoodsItemBinding3((ConstraintLayout) rootView, goodsName, goodsPic, goodsPrice,
          goodsTag, container);
    }
    // id is always assigned here, because the block sets it before its first possible break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
