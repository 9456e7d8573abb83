/*
 * Binds a goods card layout: a CardView, a ResizeTagImageLayer, two ImageViews and five TextViews
 * under a ConstraintLayout root. bind casts the root first, then resolves nine children by id in a
 * fixed order. The first missing child ends the labeled block and is reported by resource name in
 * a NullPointerException. On success, rootView and rootAlias hold the same object.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.tagImage.ResizeTagImageLayer;

public final class GoodsCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ResizeTagImageLayer tagLayer;

  @NonNull
  public final ImageView ivGoodsPicture;

  @NonNull
  public final ImageView ivVodPlay;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice0;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final ConstraintLayout rootAlias;

  /**
   * The constructor takes rootAlias second, right after rootView, unlike the field order. Callers
   * building an instance directly must pass the arguments in this order.
   */
  public GoodsCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootAlias,
      @NonNull CardView card, @NonNull ResizeTagImageLayer tagLayer, @NonNull ImageView ivGoodsPicture,
      @NonNull ImageView ivVodPlay, @NonNull TextView tvGoodsName, @NonNull TextView tvLive,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice0, @NonNull TextView tvPrice1) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
    this.card = card;
    this.tagLayer = tagLayer;
    this.ivGoodsPicture = ivGoodsPicture;
    this.ivVodPlay = ivVodPlay;
    this.tvGoodsName = tvGoodsName;
    this.tvLive = tvLive;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice0 = tvPrice0;
    this.tvPrice1 = tvPrice1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsCardBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup. A root that is not a ConstraintLayout fails with
    // ClassCastException even when every child exists, and no missing-view message is produced.
    ConstraintLayout rootAlias = (ConstraintLayout) rootView;

    // Each lookup below first writes its id here, so after a break the message names the view that
    // was not found. If two views are missing, only the earlier one in this order is reported.
    int id;
    missingId: {
      id = R.id.cv;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.frame_tag;
      ResizeTagImageLayer tagLayer = ViewBindings.findChildViewById(rootView, id);
      if (tagLayer == null) {
        break missingId;
      }

      id = R.id.iv_goods_picture;
      ImageView ivGoodsPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsPicture == null) {
        break missingId;
      }

      id = R.id.iv_vod_play;
      ImageView ivVodPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVodPlay == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_live;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_0;
      TextView tvPrice0 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice0 == null) {
        break missingId;
      }

      id = R.id.tv_price_1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object as rootAlias from the top of the
      // method.
      return new GoodsCardBinding((ConstraintLayout) rootView, rootAlias, card, tagLayer,
          ivGoodsPicture, ivVodPlay, tvGoodsName, tvLive, tvOriginalPrice, tvPrice0, tvPrice1);
    }
    // getResourceName converts the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
