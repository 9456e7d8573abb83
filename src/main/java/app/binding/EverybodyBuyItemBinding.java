/*
 * Binds the views of a goods item: a ResizeTagImageLayer, an ImageView, a ShimmerFrameLayout and
 * three TextViews under a ConstraintLayout root. Callers either use inflate, which creates the
 * layout and then binds it, or pass an existing root to bind. bind resolves each child by id in
 * declaration order and throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.tagImage.ResizeTagImageLayer;

/**
 * View binding for {@code item_everybody_buy.xml}.
 */
public final class EverybodyBuyItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ResizeTagImageLayer tagLayer;

  @NonNull
  public final ImageView goodsPic;

  @NonNull
  public final ShimmerFrameLayout priceBackground;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView price;

  public EverybodyBuyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ResizeTagImageLayer tagLayer, @NonNull ImageView goodsPic,
      @NonNull ShimmerFrameLayout priceBackground, @NonNull TextView goodsName,
      @NonNull TextView originalPrice, @NonNull TextView price) {
    this.rootView = rootView;
    this.tagLayer = tagLayer;
    this.goodsPic = goodsPic;
    this.priceBackground = priceBackground;
    this.goodsName = goodsName;
    this.originalPrice = originalPrice;
    this.price = price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EverybodyBuyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated item root instead of parent, which is
    // the view bind needs. Attaching is done separately below.
    View root = inflater.inflate(R.layout.item_everybody_buy, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so a missing child still throws even though the
    // view may already be attached to parent.
    return bind(root);
  }

  @NonNull
  public static EverybodyBuyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names differ from the ids: frame_tag becomes tagLayer, ivGoodsPic becomes goodsPic
      // and layPriceBg becomes priceBackground, so search the layout by id.
      id = R.id.frame_tag;
      ResizeTagImageLayer tagLayer = ViewBindings.findChildViewById(rootView, id);
      if (tagLayer == null) {
        break missingId;
      }

      id = R.id.ivGoodsPic;
      ImageView goodsPic = ViewBindings.findChildViewById(rootView, id);
      if (goodsPic == null) {
        break missingId;
      }

      id = R.id.layPriceBg;
      ShimmerFrameLayout priceBackground = ViewBindings.findChildViewById(rootView, id);
      if (priceBackground == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all six children are found.
      return new EverybodyBuyItemBinding((ConstraintLayout) rootView, tagLayer, goodsPic,
          priceBackground, goodsName, originalPrice, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
