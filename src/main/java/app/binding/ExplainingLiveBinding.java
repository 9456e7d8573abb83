/*
 * Binds the views of a product card layout: an image, a name, a number, a price, a buy-now text,
 * an explaining label with its background and group, and a PlayingWaveView. bind resolves all nine
 * ids in order and stops at the first missing one, throwing a NullPointerException that names it.
 * Otherwise it returns a binding whose public fields give direct access to each view. There is no
 * inflate method, so the root must already be inflated and must be a ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.livev2.PlayingWaveView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ExplainingLiveBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final TextView buyNow;

  public final TextView explaining;

  /**
   * Only a plain View is required here, so any view class placed under explaining_background
   * satisfies bind.
   */
  public final View explainingBackground;

  /**
   * A ConstraintLayout Group is itself a view in the hierarchy, so it is found and null-checked
   * like the others. It changes the visibility of the views it references together.
   */
  public final Group explainingGroup;

  public final ImageView goodsImage;

  public final TextView goodsName;

  public final TextView number;

  public final TextView price;

  public final PlayingWaveView wave;

  public ExplainingLiveBinding(
      ConstraintLayout root,
      TextView buyNow,
      TextView explaining,
      View explainingBackground,
      Group explainingGroup,
      ImageView goodsImage,
      TextView goodsName,
      TextView number,
      TextView price,
      PlayingWaveView wave) {
    this.root = root;
    this.buyNow = buyNow;
    this.explaining = explaining;
    this.explainingBackground = explainingBackground;
    this.explainingGroup = explainingGroup;
    this.goodsImage = goodsImage;
    this.goodsName = goodsName;
    this.number = number;
    this.price = price;
    this.wave = wave;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ExplainingLiveBinding bind(View rootView) {
    int id;
    // Lookups run from buy_now to wave. The order only decides which id the error names when
    // several are missing: with both price and wave absent, the message names price.
    missingId: {
      id = R.id.buy_now;
      TextView buyNow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buyNow == null) {
        break missingId;
      }

      id = R.id.explaining;
      TextView explaining = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (explaining == null) {
        break missingId;
      }

      id = R.id.explaining_background;
      View explainingBackground = ViewBindings.findChildViewById(rootView, id);
      if (explainingBackground == null) {
        break missingId;
      }

      id = R.id.explaining_group;
      Group explainingGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (explainingGroup == null) {
        break missingId;
      }

      id = R.id.goods_image;
      ImageView goodsImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.goods_name;
      TextView goodsName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.wave;
      // The cast needs a PlayingWaveView, or a subclass of it, under the wave id. Any other view
      // class throws ClassCastException instead of the missing-view error.
      PlayingWaveView wave = (PlayingWaveView) ViewBindings.findChildViewById(rootView, id);
      if (wave == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. number, price and the other TextViews
      // share one type, so a reordering would compile and bind the wrong views.
      return new ExplainingLiveBinding((ConstraintLayout) rootView, buyNow, explaining,
          explainingBackground, explainingGroup, goodsImage, goodsName, number, price, wave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
