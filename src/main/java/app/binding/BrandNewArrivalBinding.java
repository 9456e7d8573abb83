/*
 * Holds typed references to the views of the item_brand_new_arrival layout: a title, a see-more
 * image and five product tiles, each tile wrapped in its own GoodsTagPriceBinding. inflate creates
 * the layout and hands its root to bind. bind looks up every required child by id and builds the
 * binding, or throws a NullPointerException naming the first id it could not find. Callers then
 * reach the views through the public fields instead of repeated findViewById calls.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrandNewArrivalBinding implements ViewBinding {
  public final ConstraintLayout root;

  /**
   * The large tile: the container found under layGoodsPicBig is passed to
   * GoodsTagPriceBinding.bind, so this field exposes that nested layout's binding rather than a
   * plain View.
   */
  public final GoodsTagPriceBinding bigPic;

  public final ImageView ivSeeMore;

  public final GoodsTagPriceBinding smallPic1;

  public final GoodsTagPriceBinding smallPic2;

  public final GoodsTagPriceBinding smallPic3;

  public final GoodsTagPriceBinding smallPic4;

  public final TextView title;

  /**
   * Parameter order differs from field declaration order (ivSeeMore comes before bigPic), and bind
   * must follow this parameter list. The five tiles share one type, so a swapped argument would
   * still compile.
   */
  public BrandNewArrivalBinding(
      ConstraintLayout root,
      ImageView ivSeeMore,
      GoodsTagPriceBinding bigPic,
      GoodsTagPriceBinding smallPic1,
      GoodsTagPriceBinding smallPic2,
      GoodsTagPriceBinding smallPic3,
      GoodsTagPriceBinding smallPic4,
      TextView title) {
    this.root = root;
    this.ivSeeMore = ivSeeMore;
    this.bigPic = bigPic;
    this.smallPic1 = smallPic1;
    this.smallPic2 = smallPic2;
    this.smallPic3 = smallPic3;
    this.smallPic4 = smallPic4;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static BrandNewArrivalBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new layout root, which bind needs; with
    // true it would return the parent instead. The root is added to the parent by hand afterwards,
    // only when attachToParent is set.
    View root = inflater.inflate(R.layout.item_brand_new_arrival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BrandNewArrivalBinding bind(View rootView) {
    int id;
    // Each step stores its id in id before searching. When a lookup returns null and breaks out of
    // this block, id still names the missing view for the error message below.
    missingId: {
      id = R.id.ivSeeMore;
      ImageView ivSeeMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSeeMore == null) {
        break missingId;
      }

      id = R.id.layGoodsPicBig;
      View layGoodsPicBig = ViewBindings.findChildViewById(rootView, id);
      if (layGoodsPicBig == null) {
        break missingId;
      }
      // The nested binding is built only after its container view was found; checking the tile's
      // own children is left to GoodsTagPriceBinding.bind.
      GoodsTagPriceBinding bigPic = GoodsTagPriceBinding.bind(layGoodsPicBig);

      id = R.id.layGoodsPicSmall1;
      View layGoodsPicSmall1 = ViewBindings.findChildViewById(rootView, id);
      if (layGoodsPicSmall1 == null) {
        break missingId;
      }
      GoodsTagPriceBinding smallPic1 = GoodsTagPriceBinding.bind(layGoodsPicSmall1);

      id = R.id.layGoodsPicSmall2;
      View layGoodsPicSmall2 = ViewBindings.findChildViewById(rootView, id);
      if (layGoodsPicSmall2 == null) {
        break missingId;
      }
      GoodsTagPriceBinding smallPic2 = GoodsTagPriceBinding.bind(layGoodsPicSmall2);

      id = R.id.layGoodsPicSmall3;
      View layGoodsPicSmall3 = ViewBindings.findChildViewById(rootView, id);
      if (layGoodsPicSmall3 == null) {
        break missingId;
      }
      GoodsTagPriceBinding smallPic3 = GoodsTagPriceBinding.bind(layGoodsPicSmall3);

      id = R.id.layGoodsPicSmall4;
      View layGoodsPicSmall4 = ViewBindings.findChildViewById(rootView, id);
      if (layGoodsPicSmall4 == null) {
        break missingId;
      }
      GoodsTagPriceBinding smallPic4 = GoodsTagPriceBinding.bind(layGoodsPicSmall4);

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other type makes
      // this cast throw ClassCastException after all lookups have passed.
      return new BrandNewArrivalBinding((ConstraintLayout) rootView, ivSeeMore, bigPic, smallPic1,
          smallPic2, smallPic3, smallPic4, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
