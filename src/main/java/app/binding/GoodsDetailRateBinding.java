/*
 * Inflates or binds the goods_detail_item_rate_compose_view layout, whose root is itself a
 * ComposeView. That one view is stored both as rootView and as vGoodsDetailRateComposeView, so
 * there are no children to look up and no missing-id error path.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.dorviria.mobile.shoppingv2.android.R;

public final class GoodsDetailRateBinding implements ViewBinding {
  @NonNull
  public final ComposeView rootView;

  @NonNull
  public final ComposeView vGoodsDetailRateComposeView;

  public GoodsDetailRateBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView vGoodsDetailRateComposeView) {
    this.rootView = rootView;
    this.vGoodsDetailRateComposeView = vGoodsDetailRateComposeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailRateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent is passed only to supply layout parameters; attaching is left to the explicit addView
    // below, so attachToParent alone decides it.
    View root = inflater.inflate(R.layout.goods_detail_item_rate_compose_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailRateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ComposeView vGoodsDetailRateComposeView = (ComposeView) rootView;

    return new GoodsDetailRateBinding((ComposeView) rootView, vGoodsDetailRateComposeView);
  }
}
