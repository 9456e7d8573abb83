package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class GoodsItemRowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomLine;

  @NonNull
  public final ImageView goodsImage;

  /**
   * Despite being a separate field, this is the root view again, because bind casts rootView for
   * both root and rootView.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView goodsNameText;

  @NonNull
  public final TextView soldOutText;

  public GoodsItemRowBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bottomLine,
      @NonNull ImageView goodsImage, @NonNull LinearLayout root,
      @NonNull TextView goodsNameText, @NonNull TextView soldOutText) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.goodsImage = goodsImage;
    this.root = root;
    this.goodsNameText = goodsNameText;
    this.soldOutText = soldOutText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsItemRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: without txtSoldOut, the first three lookups succeed, id ends at R.id.txtSoldOut,
    // and the break leads to the exception.
    missingId: {
      id = R.id.bottomLine;
      FrameLayout bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.img_goods_pic;
      ImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      // The cast sits between lookups. A root of another type throws ClassCastException here,
      // after bottomLine and img_goods_pic have already been found.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_goods_name;
      TextView goodsNameText = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameText == null) {
        break missingId;
      }

      id = R.id.txtSoldOut;
      TextView soldOutText = ViewBindings.findChildViewById(rootView, id);
      if (soldOutText == null) {
        break missingId;
      }

      return new GoodsItemRowBinding((LinearLayout) rootView, bottomLine, goodsImage, root,
          goodsNameText, soldOutText);
    }
    // Only a break reaches this point; getResourceName turns the failing id into the text of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
