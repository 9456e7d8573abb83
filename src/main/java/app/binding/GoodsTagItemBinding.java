/*
 * Binds a ConstraintLayout-rooted item holding a ResizeTagImageLayer, three ImageViews and five
 * TextViews, and exposes them as final fields. Only bind is provided, so the tree must be inflated
 * by the caller. bind checks nine IDs in declaration order. The first lookup returning null ends
 * the labelled block and produces a NullPointerException with that ID's resource name. The root is
 * kept as both root and rootCopy.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.tagImage.ResizeTagImageLayer;

public final class GoodsTagItemBinding implements ViewBinding {
  public final ConstraintLayout root;

  /**
   * Bound from R.id.frame_tag. findChildViewById is generic, so the assignment casts the found
   * view to ResizeTagImageLayer, and a view of another class under that ID throws
   * ClassCastException.
   */
  public final ResizeTagImageLayer tagLayer;

  public final ImageView imgBannerVodPlay;

  public final ImageView imgGoodsPicture;

  public final ImageView imgTop;

  public final ConstraintLayout rootCopy;

  public final TextView tvMarketPrice;

  public final TextView txtGoodsName;

  public final TextView txtGoodsPrice;

  public final TextView txtGoodsSubTitle;

  public final TextView txtSoldOut;

  public GoodsTagItemBinding(ConstraintLayout root, ResizeTagImageLayer tagLayer,
      ImageView imgBannerVodPlay, ImageView imgGoodsPicture, ImageView imgTop,
      ConstraintLayout rootCopy, TextView tvMarketPrice, TextView txtGoodsName,
      TextView txtGoodsPrice, TextView txtGoodsSubTitle, TextView txtSoldOut) {
    this.root = root;
    this.tagLayer = tagLayer;
    this.imgBannerVodPlay = imgBannerVodPlay;
    this.imgGoodsPicture = imgGoodsPicture;
    this.imgTop = imgTop;
    this.rootCopy = rootCopy;
    this.tvMarketPrice = tvMarketPrice;
    this.txtGoodsName = txtGoodsName;
    this.txtGoodsPrice = txtGoodsPrice;
    this.txtGoodsSubTitle = txtGoodsSubTitle;
    this.txtSoldOut = txtSoldOut;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static GoodsTagItemBinding bind(View view) {
    int id;
    missingId: {
      // frame_tag is checked first, so a layout missing it reports frame_tag even if all the
      // ImageViews are also absent.
      id = R.id.frame_tag;
      ResizeTagImageLayer tagLayer = ViewBindings.findChildViewById(view, id);
      if (tagLayer == null) {
        break missingId;
      }

      id = R.id.imgBannerVodPlay;
      ImageView imgBannerVodPlay = ViewBindings.findChildViewById(view, id);
      if (imgBannerVodPlay == null) {
        break missingId;
      }

      id = R.id.imgGoodsPicture;
      ImageView imgGoodsPicture = ViewBindings.findChildViewById(view, id);
      if (imgGoodsPicture == null) {
        break missingId;
      }

      id = R.id.imgTop;
      ImageView imgTop = ViewBindings.findChildViewById(view, id);
      if (imgTop == null) {
        break missingId;
      }

      // This cast runs only once the first four children are found, and a wrong root type then
      // throws ClassCastException before the TextViews are checked.
      ConstraintLayout rootCopy = (ConstraintLayout) view;

      id = R.id.tvMarketPrice;
      TextView tvMarketPrice = ViewBindings.findChildViewById(view, id);
      if (tvMarketPrice == null) {
        break missingId;
      }

      id = R.id.txtGoodsName;
      TextView txtGoodsName = ViewBindings.findChildViewById(view, id);
      if (txtGoodsName == null) {
        break missingId;
      }

      id = R.id.txtGoodsPrice;
      TextView txtGoodsPrice = ViewBindings.findChildViewById(view, id);
      if (txtGoodsPrice == null) {
        break missingId;
      }

      id = R.id.txtGoodsSubTitle;
      TextView txtGoodsSubTitle = ViewBindings.findChildViewById(view, id);
      if (txtGoodsSubTitle == null) {
        break missingId;
      }

      id = R.id.txtSoldOut;
      TextView txtSoldOut = ViewBindings.findChildViewById(view, id);
      if (txtSoldOut == null) {
        break missingId;
      }

      // The root is cast again here, and both casts refer to the same object, so root and rootCopy
      // are identical.
      return new GoodsTagItemBinding((ConstraintLayout) view, tagLayer, imgBannerVodPlay,
          imgGoodsPicture, imgTop, rootCopy, tvMarketPrice, txtGoodsName, txtGoodsPrice,
          txtGoodsSubTitle, txtSoldOut);
    }
    // Reached only through a break, so id holds the ID of the lookup that returned null.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
