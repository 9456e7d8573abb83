/*
 * Inflates or binds the activity_goods_detail_v3 layout, whose root is a DrawerLayout, and keeps
 * thirteen final references. bind looks up each child by id in a fixed order and throws with the
 * resource name of the first missing id. One child, frame_delivery, is wrapped in its own
 * ExpectedDeliveryBinding, so this binding nests another and can fail inside that nested bind.
 * Both inflate overloads end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dorviria.mobile.shoppingv2.android.R;

public final class GoodsDetailBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout appBarMainLayout;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CoordinatorLayout corlayGoodsDetail;

  @NonNull
  public final ComposeView footer;

  @NonNull
  public final FrameLayout fragmentLayout;

  /**
   * Holds a nested binding built from the frame_delivery view rather than the view itself.
   */
  @NonNull
  public final ExpectedDeliveryBinding frameDelivery;

  /**
   * Same object as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ComposeView topBar;

  @NonNull
  public final ImageView askIcon;

  @NonNull
  public final ComposeView stickySpirit;

  @NonNull
  public final View viewDetailProgress;

  public GoodsDetailBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull FrameLayout appBarMainLayout, @NonNull ConstraintLayout clRoot,
      @NonNull CoordinatorLayout corlayGoodsDetail, @NonNull ComposeView footer,
      @NonNull FrameLayout fragmentLayout, @NonNull ExpectedDeliveryBinding frameDelivery,
      @NonNull DrawerLayout drawerLayout, @NonNull ComposeView topBar,
      @NonNull ImageView askIcon, @NonNull ComposeView stickySpirit,
      @NonNull View viewDetailProgress) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appBarMainLayout = appBarMainLayout;
    this.clRoot = clRoot;
    this.corlayGoodsDetail = corlayGoodsDetail;
    this.footer = footer;
    this.fragmentLayout = fragmentLayout;
    this.frameDelivery = frameDelivery;
    this.drawerLayout = drawerLayout;
    this.topBar = topBar;
    this.askIcon = askIcon;
    this.stickySpirit = stickySpirit;
    this.viewDetailProgress = viewDetailProgress;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view equal to the inflated root; with true the inflater would
    // return parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_goods_detail_v3, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; the view is added only after inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error thrown below.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.appBarMainLayout;
      FrameLayout appBarMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarMainLayout == null) {
        break missingId;
      }

      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.corlayGoodsDetail;
      CoordinatorLayout corlayGoodsDetail = ViewBindings.findChildViewById(rootView, id);
      if (corlayGoodsDetail == null) {
        break missingId;
      }

      id = R.id.footer;
      ComposeView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.fragmentLayout;
      FrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.frame_delivery;
      // Looked up as a plain View and passed to ExpectedDeliveryBinding.bind, so the only check
      // here is that the id exists. Whatever that nested bind throws passes straight out of this
      // method, since nothing here catches it.
      View frameDelivery = ViewBindings.findChildViewById(rootView, id);
      if (frameDelivery == null) {
        break missingId;
      }
      ExpectedDeliveryBinding binding_frameDelivery = ExpectedDeliveryBinding.bind(frameDelivery);

      // The cast sits between lookups. A root that is not a DrawerLayout throws ClassCastException
      // only after the first seven children are found, and before cymeTor is searched.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // The field names differ from the ids here and for zenrarel_icon below, so renaming either
      // id means editing its lookup line, not the field.
      id = R.id.cymeTor;
      ComposeView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.zenrarel_icon;
      ImageView askIcon = ViewBindings.findChildViewById(rootView, id);
      if (askIcon == null) {
        break missingId;
      }

      id = R.id.stickySpirit;
      ComposeView stickySpirit = ViewBindings.findChildViewById(rootView, id);
      if (stickySpirit == null) {
        break missingId;
      }

      id = R.id.view_detail_progress;
      View viewDetailProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailProgress == null) {
        break missingId;
      }

      // rootView and drawerLayout receive the same object, once through this cast and once through
      // the earlier one.
      return new GoodsDetailBinding((DrawerLayout) rootView, appBarLayout, appBarMainLayout,
          clRoot, corlayGoodsDetail, footer, fragmentLayout, binding_frameDelivery, drawerLayout,
          topBar, askIcon, stickySpirit, viewDetailProgress);
    }
    // getResourceName returns the full package:type/entry name, so the message points at the exact
    // id of the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
