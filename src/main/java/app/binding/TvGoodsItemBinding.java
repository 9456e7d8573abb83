/*
 * Inflates lay_v2_tv_goods_item, or binds an existing tree, and exposes its ConstraintLayout root
 * twice, as root and rootCopy. It also exposes three ImageViews, four TextViews and a plain view.
 * inflate hands the new root to bind, which casts it first and then looks up eight IDs in
 * declaration order. The first null lookup breaks out of the labelled block and becomes a
 * NullPointerException carrying that ID's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class TvGoodsItemBinding implements ViewBinding {
  public final ConstraintLayout root;

  /**
   * Holds the same object as root, assigned from the first cast in bind.
   */
  public final ConstraintLayout rootCopy;

  public final ImageView ivCornerImage;

  public final ImageView ivGoodsPicture;

  public final ImageView ivPlay;

  public final TextView tvGoodsName;

  public final TextView tvLive;

  /**
   * tvPrice0 and tvPrice1 are two separate TextViews, each bound from the ID of the same name.
   */
  public final TextView tvPrice0;

  public final TextView tvPrice1;

  /**
   * Typed as View, so only View methods apply to it without a cast.
   */
  public final View viewGoodsName;

  public TvGoodsItemBinding(ConstraintLayout root, ConstraintLayout rootCopy,
      ImageView ivCornerImage, ImageView ivGoodsPicture, ImageView ivPlay, TextView tvGoodsName,
      TextView tvLive, TextView tvPrice0, TextView tvPrice1, View viewGoodsName) {
    this.root = root;
    this.rootCopy = rootCopy;
    this.ivCornerImage = ivCornerImage;
    this.ivGoodsPicture = ivGoodsPicture;
    this.ivPlay = ivPlay;
    this.tvGoodsName = tvGoodsName;
    this.tvLive = tvLive;
    this.tvPrice0 = tvPrice0;
    this.tvPrice1 = tvPrice1;
    this.viewGoodsName = viewGoodsName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static TvGoodsItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView afterwards gives one code path for
    // both cases, but parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.lay_v2_tv_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TvGoodsItemBinding bind(View view) {
    int id;
    missingId: {
      // This cast comes before all lookups, so a root of the wrong type throws ClassCastException
      // before any missing ID can be reported.
      ConstraintLayout rootCopy = (ConstraintLayout) view;

      // Eight lookups follow in a fixed order. For example, with ivPlay and tvLive both absent,
      // the exception names ivPlay because the block is left at the first null.
      id = R.id.ivCornerImage;
      ImageView ivCornerImage = ViewBindings.findChildViewById(view, id);
      if (ivCornerImage == null) {
        break missingId;
      }

      id = R.id.ivGoodsPicture;
      ImageView ivGoodsPicture = ViewBindings.findChildViewById(view, id);
      if (ivGoodsPicture == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(view, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(view, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvLive;
      TextView tvLive = ViewBindings.findChildViewById(view, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tvPrice0;
      TextView tvPrice0 = ViewBindings.findChildViewById(view, id);
      if (tvPrice0 == null) {
        break missingId;
      }

      id = R.id.tvPrice1;
      TextView tvPrice1 = ViewBindings.findChildViewById(view, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.viewGoodsName;
      View viewGoodsName = ViewBindings.findChildViewById(view, id);
      if (viewGoodsName == null) {
        break missingId;
      }

      return new TvGoodsItemBinding((ConstraintLayout) view, rootCopy, ivCornerImage, ivGoodsPicture,
          ivPlay, tvGoodsName, tvLive, tvPrice0, tvPrice1, viewGoodsName);
    }
    // Runs only after a break, so id still holds the ID of the failed lookup.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
