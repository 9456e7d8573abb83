/*
 * Binds the activity_hotsale layout: a DrawerLayout root holding an app bar, a coordinator, a
 * fragment container, a floating area bound through its own EnvelopeLayoutBinding, and two
 * ComposeView bars. The one-argument inflate forwards to the three-argument one with no parent,
 * which inflates, optionally attaches, and calls bind. bind walks the IDs in a fixed order and
 * fails on the first absent one. It hands the floating area to EnvelopeLayoutBinding.bind, so
 * checks inside that nested layout belong to that class rather than to this one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dorviria.mobile.shoppingv2.android.R;

public final class HotsaleActivityBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout appBarMain;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout fragment;

  /**
   * Same object as rootView, because bind casts the root rather than looking up a child.
   */
  @NonNull
  public final DrawerLayout drawer;

  /**
   * Nested binding for the view found under layoutFloating, giving access to that sub-layout's
   * children.
   */
  @NonNull
  public final EnvelopeLayoutBinding floatingBinding;

  @NonNull
  public final ComposeView bottomBar;

  @NonNull
  public final ComposeView topBar;

  public HotsaleActivityBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout appBarMain, @NonNull CoordinatorLayout coordinator,
      @NonNull FrameLayout fragment, @NonNull DrawerLayout drawer,
      @NonNull EnvelopeLayoutBinding floatingBinding, @NonNull ComposeView bottomBar,
      @NonNull ComposeView topBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarMain = appBarMain;
    this.coordinator = coordinator;
    this.fragment = fragment;
    this.drawer = drawer;
    this.floatingBinding = floatingBinding;
    this.bottomBar = bottomBar;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotsaleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotsaleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hotsale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotsaleActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appBarMainLayout;
      FrameLayout appBarMain = ViewBindings.findChildViewById(rootView, id);
      if (appBarMain == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.fragmentLayout;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      // The cast happens in the middle of the sequence. A root that is not a DrawerLayout
      // therefore throws ClassCastException here, before layoutFloating and the two bars are
      // checked.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.layoutFloating;
      View layoutFloating = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloating == null) {
        break missingId;
      }
      // Only the presence of layoutFloating is checked here. Whatever EnvelopeLayoutBinding.bind
      // throws for that sub-tree is not caught and leaves this method as is.
      EnvelopeLayoutBinding binding_floatingBinding = EnvelopeLayoutBinding.bind(layoutFloating);

      // The fields bottomBar and topBar take their views from momoBottomBar and cymeTor, so the
      // field names differ from the IDs.
      id = R.id.momoBottomBar;
      ComposeView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.cymeTor;
      ComposeView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new HotsaleActivityBinding((DrawerLayout) rootView, appBar, appBarMain, coordinator,
          fragment, drawer, binding_floatingBinding, bottomBar, topBar);
    }
    // id holds the last ID tried, which is the missing one, and getResourceName turns it into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
