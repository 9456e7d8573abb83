/*
 * Binds the activity_goods_list layout, whose root is a DrawerLayout, to typed fields for the app
 * bar, the optional-buy bar, a fragment container, a shimmer placeholder, two ComposeViews and a
 * nested EnvelopeLayoutBinding. Either inflate overload creates the tree and passes its root to
 * bind, which looks up every child by id in a fixed order. Lookups stop at the first missing id
 * and a NullPointerException names it, so a binding returned by bind has every field set. The
 * drawer field and getRoot refer to the same root object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GoodsListBinding2 implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout appBarMainLayout;

  @NonNull
  public final Button btnOptionalBuy;

  @NonNull
  public final Button btnOptionalSelected;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final View imgBlock;

  @NonNull
  public final EnvelopeLayoutBinding floatingLayout;

  @NonNull
  public final ComposeView momoBottomBar;

  @NonNull
  public final ComposeView cymeTor;

  @NonNull
  public final LinearLayout optionalBarLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvOptionalBarStatus;

  public GoodsListBinding2(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout appBarMainLayout, @NonNull Button btnOptionalBuy,
      @NonNull Button btnOptionalSelected, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FrameLayout fragmentLayout, @NonNull DrawerLayout drawer, @NonNull View imgBlock,
      @NonNull EnvelopeLayoutBinding floatingLayout, @NonNull ComposeView momoBottomBar,
      @NonNull ComposeView cymeTor, @NonNull LinearLayout optionalBarLayout,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView tvOptionalBarStatus) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarMainLayout = appBarMainLayout;
    this.btnOptionalBuy = btnOptionalBuy;
    this.btnOptionalSelected = btnOptionalSelected;
    this.coordinatorLayout = coordinatorLayout;
    this.fragmentLayout = fragmentLayout;
    this.drawer = drawer;
    this.imgBlock = imgBlock;
    this.floatingLayout = floatingLayout;
    this.momoBottomBar = momoBottomBar;
    this.cymeTor = cymeTor;
    this.optionalBarLayout = optionalBarLayout;
    this.shimmerLayout = shimmerLayout;
    this.tvOptionalBarStatus = tvOptionalBarStatus;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * This convenience overload is for callers with no parent: the root gets no layout params from a
   * parent and is not attached, so the caller must add it to the view hierarchy itself.
   */
  @NonNull
  public static GoodsListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the DrawerLayout root itself; with true it would
    // return parent, and bind would search the wrong view. Attachment is done afterwards instead,
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsListBinding2 bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id into id before searching, so breaking out of this block leaves
    // the failed id in place for the error message. For instance, if btnOptionalSelected is
    // absent, the checks for appBar, appBarMainLayout and btnOptionalBuy have passed and the
    // message names btnOptionalSelected.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appBarMainLayout;
      FrameLayout appBarMainLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarMainLayout == null) {
        break missingId;
      }

      id = R.id.btnOptionalBuy;
      Button btnOptionalBuy = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnOptionalBuy == null) {
        break missingId;
      }

      id = R.id.btnOptionalSelected;
      Button btnOptionalSelected = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnOptionalSelected == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.fragmentLayout;
      FrameLayout fragmentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      // There is no lookup here: the drawer is the root view itself. If the root is some other
      // type, this cast throws ClassCastException rather than the missing-id exception.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.imgBlock;
      View imgBlock = ViewBindings.findChildViewById(rootView, id);
      if (imgBlock == null) {
        break missingId;
      }

      id = R.id.layoutFloating;
      // This is looked up as a plain View and null-checked before EnvelopeLayoutBinding.bind wraps
      // it, so the nested binding receives the included layout's root.
      View floatingLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatingLayout == null) {
        break missingId;
      }
      EnvelopeLayoutBinding binding_floatingLayout = EnvelopeLayoutBinding.bind(floatingLayout);

      id = R.id.momoBottomBar;
      ComposeView momoBottomBar = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (momoBottomBar == null) {
        break missingId;
      }

      id = R.id.cymeTor;
      ComposeView cymeTor = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (cymeTor == null) {
        break missingId;
      }

      id = R.id.optional_bar_layout;
      LinearLayout optionalBarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (optionalBarLayout == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tvOptionalBarStatus;
      TextView tvOptionalBarStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOptionalBarStatus == null) {
        break missingId;
      }

      // rootView and drawer are passed the same object, so either field reaches the drawer.
      return new GoodsListBinding2((DrawerLayout) rootView, appBar, appBarMainLayout,
          btnOptionalBuy, btnOptionalSelected, coordinatorLayout, fragmentLayout, drawer, imgBlock,
          binding_floatingLayout, momoBottomBar, cymeTor, optionalBarLayout, shimmerLayout,
          tvOptionalBarStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the id as named in the layout rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
