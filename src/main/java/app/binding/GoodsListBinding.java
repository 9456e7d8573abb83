/*
 * Binds a goods list layout with a ConstraintLayout root holding a background image, a
 * RecyclerView and a spacer view. bind finds imgBg, rvGoods and underSpace in that order. The
 * first missing one stops the lookups and is named in a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class GoodsListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final View underSpace;

  public GoodsListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBg,
      @NonNull ConstraintLayout mainContent, @NonNull RecyclerView rvGoods,
      @NonNull View underSpace) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.mainContent = mainContent;
    this.rvGoods = rvGoods;
    this.underSpace = underSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      // mainContent is the root itself. The cast sits between lookups, so it runs only once imgBg
      // is found, and a wrong root type then fails here before rvGoods is checked.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.rvGoods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.underSpace;
      View underSpace = ViewBindings.findChildViewById(rootView, id);
      if (underSpace == null) {
        break missingId;
      }

      return new GoodsListBinding((ConstraintLayout) rootView, imgBg, mainContent, rvGoods,
          underSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
