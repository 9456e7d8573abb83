/*
 * Binds a layout built around a video view, a view pager and an envelope container, where some of
 * the views are optional. bind splits its lookups into two kinds. Required ones abort with a
 * NullPointerException naming the missing ID, while optional ones simply leave the matching field
 * null when absent. The layout_live_end child is bound through its own GoLiveItemBinding. With no
 * inflate method, callers pass an already inflated tree to bind, and getRoot hands back that same
 * view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorviria.mobile.shoppingv2.android.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class LiveProductListBinding implements ViewBinding {
  /**
   * Plain View, because this binding accepts any root type and never casts it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView bgLiveDefault;

  /**
   * Nullable fields such as this one are null when the bound tree lacks the view, so callers must
   * check before use. Ten of the seventeen child fields are like this.
   */
  @Nullable
  public final TextView cartCount;

  @NonNull
  public final FrameLayout envelopContainer;

  @NonNull
  public final TextView errorMessage;

  @Nullable
  public final ImageView icShoppingCart;

  @Nullable
  public final ImageView imgProductListClose;

  /**
   * Nested binding over the view found at layout_live_end, so its children are reached through
   * this field rather than directly.
   */
  @NonNull
  public final GoLiveItemBinding layoutLiveEnd;

  @Nullable
  public final ConstraintLayout layoutProducts;

  @Nullable
  public final ConstraintLayout liveContainer;

  @NonNull
  public final TXCloudVideoView liveView;

  @Nullable
  public final RecyclerView recyclerProductList;

  @NonNull
  public final ImageView state;

  @Nullable
  public final Space topSpace;

  @Nullable
  public final TextView tvProductCount;

  @NonNull
  public final ViewPager2 uiModePager;

  @Nullable
  public final ImageView zoomIn;

  @Nullable
  public final ImageView zoomOut;

  public LiveProductListBinding(@NonNull View rootView, @NonNull ImageView bgLiveDefault,
      @Nullable TextView cartCount, @NonNull FrameLayout envelopContainer,
      @NonNull TextView errorMessage, @Nullable ImageView icShoppingCart,
      @Nullable ImageView imgProductListClose, @NonNull GoLiveItemBinding layoutLiveEnd,
      @Nullable ConstraintLayout layoutProducts, @Nullable ConstraintLayout liveContainer,
      @NonNull TXCloudVideoView liveView, @Nullable RecyclerView recyclerProductList,
      @NonNull ImageView state, @Nullable Space topSpace, @Nullable TextView tvProductCount,
      @NonNull ViewPager2 uiModePager, @Nullable ImageView zoomIn, @Nullable ImageView zoomOut) {
    this.rootView = rootView;
    this.bgLiveDefault = bgLiveDefault;
    this.cartCount = cartCount;
    this.envelopContainer = envelopContainer;
    this.errorMessage = errorMessage;
    this.icShoppingCart = icShoppingCart;
    this.imgProductListClose = imgProductListClose;
    this.layoutLiveEnd = layoutLiveEnd;
    this.layoutProducts = layoutProducts;
    this.liveContainer = liveContainer;
    this.liveView = liveView;
    this.recyclerProductList = recyclerProductList;
    this.state = state;
    this.topSpace = topSpace;
    this.tvProductCount = tvProductCount;
    this.uiModePager = uiModePager;
    this.zoomIn = zoomIn;
    this.zoomOut = zoomOut;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveProductListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_live_default;
      ImageView bgLiveDefault = ViewBindings.findChildViewById(rootView, id);
      if (bgLiveDefault == null) {
        break missingId;
      }

      // No null check here: the lookup result, possibly null, goes straight into the field, and id
      // is simply overwritten by the next lookup.
      id = R.id.cart_count;
      TextView cartCount = ViewBindings.findChildViewById(rootView, id);

      id = R.id.envelop_container;
      FrameLayout envelopContainer = ViewBindings.findChildViewById(rootView, id);
      if (envelopContainer == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.ic_shopping_cart;
      ImageView icShoppingCart = ViewBindings.findChildViewById(rootView, id);

      id = R.id.img_product_list_close;
      ImageView imgProductListClose = ViewBindings.findChildViewById(rootView, id);

      id = R.id.layout_live_end;
      View layoutLiveEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveEnd == null) {
        break missingId;
      }
      // The presence of layout_live_end is checked here, but failures inside its sub-tree come
      // from GoLiveItemBinding.bind and are not caught by this method.
      GoLiveItemBinding binding_layoutLiveEnd = GoLiveItemBinding.bind(layoutLiveEnd);

      id = R.id.layout_products;
      ConstraintLayout layoutProducts = ViewBindings.findChildViewById(rootView, id);

      id = R.id.live_container;
      ConstraintLayout liveContainer = ViewBindings.findChildViewById(rootView, id);

      // Example of the mixed rules: if live_container is absent but live_view is present, binding
      // continues with liveContainer null. If live_view is absent, the method throws and names
      // live_view.
      id = R.id.live_view;
      TXCloudVideoView liveView = ViewBindings.findChildViewById(rootView, id);
      if (liveView == null) {
        break missingId;
      }

      id = R.id.recycler_product_list;
      RecyclerView recyclerProductList = ViewBindings.findChildViewById(rootView, id);

      id = R.id.state;
      ImageView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.top_space;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);

      // uiModePager is the last required view. zoom_in and zoom_out after it are optional and can
      // never cause the exception.
      id = R.id.ui_mode_pager;
      ViewPager2 uiModePager = ViewBindings.findChildViewById(rootView, id);
      if (uiModePager == null) {
        break missingId;
      }

      id = R.id.zoom_in;
      ImageView zoomIn = ViewBindings.findChildViewById(rootView, id);

      id = R.id.zoom_out;
      ImageView zoomOut = ViewBindings.findChildViewById(rootView, id);

      return new LiveProductListBinding(rootView, bgLiveDefault, cartCount, envelopContainer,
          errorMessage, icShoppingCart, imgProductListClose, binding_layoutLiveEnd, layoutProducts,
          liveContainer, liveView, recyclerProductList, state, topSpace, tvProductCount,
          uiModePager, zoomIn, zoomOut);
    }
    // Reached only through a break, which happens only for the seven required lookups. id here is
    // therefore always one of those seven IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
