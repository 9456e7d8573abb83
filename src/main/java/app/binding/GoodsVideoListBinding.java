/*
 * Binds the activity_goods_video_list layout, a DrawerLayout root, to typed fields for its app
 * bar, compose bars and chips, fragment container, error view, motion and shimmer layouts, and an
 * included floating-button layout. bind looks up ten child ids in a fixed order and throws naming
 * the first one that is absent. inflate creates the tree and then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.module.base.ui.MoMoErrorView;

public final class GoodsVideoListBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout appbarMain;

  @NonNull
  public final ComposeView bottomBar;

  @NonNull
  public final ComposeView chips;

  @NonNull
  public final FragmentContainerView content;

  @NonNull
  public final MoMoErrorView error;

  /**
   * Binding for the included view with id floating_button, made by EnvelopeLayoutBinding.bind.
   */
  @NonNull
  public final EnvelopeLayoutBinding floatingButton;

  /**
   * Same object as rootView; both come from the one root passed to bind.
   */
  @NonNull
  public final DrawerLayout layoutRoot;

  @NonNull
  public final MotionLayout motion;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final ComposeView topBar;

  /**
   * Parameter order follows the field order, with layoutRoot passed separately from rootView even
   * though bind gives both the same view.
   */
  public GoodsVideoListBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout appbarMain, @NonNull ComposeView bottomBar, @NonNull ComposeView chips,
      @NonNull FragmentContainerView content, @NonNull MoMoErrorView error,
      @NonNull EnvelopeLayoutBinding floatingButton, @NonNull DrawerLayout layoutRoot,
      @NonNull MotionLayout motion, @NonNull ShimmerFrameLayout shimmer,
      @NonNull ComposeView topBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appbarMain = appbarMain;
    this.bottomBar = bottomBar;
    this.chips = chips;
    this.content = content;
    this.error = error;
    this.floatingButton = floatingButton;
    this.layoutRoot = layoutRoot;
    this.motion = motion;
    this.shimmer = shimmer;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout root. Attaching is done by addView,
    // which needs a non-null parent when attachToParent is true.
    View view = inflater.inflate(R.layout.activity_goods_video_list, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static GoodsVideoListBinding bind(@NonNull View rootView) {
    // A child that is not found breaks out with its id to the error below.
    int id;
    missingId: {
      // Resource names differ from field names, such as appbar for appBar and top_bar for topBar,
      // so an error message shows the resource name, not the field name.
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appbar_main;
      FrameLayout appbarMain = ViewBindings.findChildViewById(rootView, id);
      if (appbarMain == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      ComposeView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.chips;
      ComposeView chips = ViewBindings.findChildViewById(rootView, id);
      if (chips == null) {
        break missingId;
      }

      id = R.id.content;
      FragmentContainerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.error;
      MoMoErrorView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.floating_button;
      View floatingButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingButton == null) {
        break missingId;
      }
      // Only the existence of the floating_button view is checked here; an exception from
      // EnvelopeLayoutBinding.bind is not caught and bypasses the missing-id message.
      EnvelopeLayoutBinding binding_floatingButton = EnvelopeLayoutBinding.bind(floatingButton);

      // The root is the drawer itself, taken by cast instead of a lookup. A root of another type
      // fails here with ClassCastException, once the first seven lookups have passed.
      DrawerLayout layoutRoot = (DrawerLayout) rootView;

      id = R.id.motion;
      MotionLayout motion = ViewBindings.findChildViewById(rootView, id);
      if (motion == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ComposeView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new GoodsVideoListBinding((DrawerLayout) rootView, appBar, appbarMain, bottomBar, chips,
          content, error, binding_floatingButton, layoutRoot, motion, shimmer, topBar);
    }
    // getResourceName resolves whichever id was set last. For example, if motion is absent, id
    // still holds R.id.motion and the message ends with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
