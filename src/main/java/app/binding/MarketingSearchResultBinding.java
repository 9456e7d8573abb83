/*
 * Binds the activity_marketing_search_result layout, whose root is a DrawerLayout holding an app
 * bar, a coordinator layout, a fragment container, two ComposeViews and an included view. inflate
 * creates that layout and hands the new root to bind. bind checks the children in field order,
 * wraps the included view in its own EnvelopeLayoutBinding, and throws on the first missing id.
 * drawerLayout is the root itself, not a looked-up child.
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

import com.google.android.material.appbar.AppBarLayout;
import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MarketingSearchResultBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout appBarMainLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Holds a nested binding that wraps the view found by R.id.layoutFloating, rather than that View
   * itself.
   */
  @NonNull
  public final EnvelopeLayoutBinding layoutFloating;

  @NonNull
  public final ComposeView momoBottomBar;

  @NonNull
  public final ComposeView cymeTor;

  public MarketingSearchResultBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout appBarMainLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout fragmentLayout,
      @NonNull DrawerLayout drawerLayout, @NonNull EnvelopeLayoutBinding layoutFloating,
      @NonNull ComposeView momoBottomBar, @NonNull ComposeView cymeTor) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appBarMainLayout = appBarMainLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.fragmentLayout = fragmentLayout;
    this.drawerLayout = drawerLayout;
    this.layoutFloating = layoutFloating;
    this.momoBottomBar = momoBottomBar;
    this.cymeTor = cymeTor;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketingSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the inflater has no parent from which to
    // build layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketingSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view; adding is done separately below, and bind runs in both cases.
    View root = inflater.inflate(R.layout.activity_marketing_search_result, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketingSearchResultBinding bind(@NonNull View rootView) {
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

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.fragmentLayout;
      FrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      // The root is the drawer; this cast throws ClassCastException before any later lookup when
      // the root is of another type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.layoutFloating;
      View layoutFloating = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloating == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws surfaces
      // ahead of a missing momoBottomBar or cymeTor.
      EnvelopeLayoutBinding binding_layoutFloating = EnvelopeLayoutBinding.bind(layoutFloating);

      id = R.id.momoBottomBar;
      ComposeView momoBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (momoBottomBar == null) {
        break missingId;
      }

      id = R.id.cymeTor;
      ComposeView cymeTor = ViewBindings.findChildViewById(rootView, id);
      if (cymeTor == null) {
        break missingId;
      }

      return new MarketingSearchResultBinding((DrawerLayout) rootView, appBarLayout,
          appBarMainLayout, coordinatorLayout, fragmentLayout, drawerLayout,
          binding_layoutFloating, momoBottomBar, cymeTor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
