/*
 * Wraps an existing tree whose LinearLayout root holds two included sub-layouts, commonGoods and
 * periodGoods, and turns each one into its own TitleTagBinding. No inflate is offered, so callers
 * pass a root to bind. bind finds each include by id and binds it, and it throws with the first
 * missing id's name if either is absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class GoodsTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleTagBinding commonGoods;

  @NonNull
  public final TitleTagBinding periodGoods;

  public GoodsTypeBinding(@NonNull LinearLayout rootView, @NonNull TitleTagBinding commonGoods,
      @NonNull TitleTagBinding periodGoods) {
    this.rootView = rootView;
    this.commonGoods = commonGoods;
    this.periodGoods = periodGoods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsTypeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.commonGoods;
      View commonGoods = ViewBindings.findChildViewById(rootView, id);
      if (commonGoods == null) {
        break missingId;
      }
      // This nested bind runs before periodGoods is searched, so anything it throws stops this
      // method before the second include is looked up.
      TitleTagBinding commonGoodsBinding = TitleTagBinding.bind(commonGoods);

      id = R.id.periodGoods;
      View periodGoods = ViewBindings.findChildViewById(rootView, id);
      if (periodGoods == null) {
        break missingId;
      }
      TitleTagBinding periodGoodsBinding = TitleTagBinding.bind(periodGoods);

      return new GoodsTypeBinding((LinearLayout) rootView, commonGoodsBinding, periodGoodsBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
