/*
 * Wraps the search screen layout and gives typed references to its app bar, fragment container,
 * drawer, two ComposeViews, a mask view and a nested binding for the floating area. Both inflate
 * overloads lead into bind. bind looks up each required child by id in a fixed order and builds
 * the binding only when all of them are found. The first absent id ends the search with a
 * NullPointerException that names it. Callers then reach the views through the public final fields
 * or through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dorviria.mobile.shoppingv2.android.R;

/**
 * A view binding for {@code activity_search_v3.xml}.
 */
public final class ActivitySearchV3Binding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; getRoot returns this same object.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout appBarMainLayout;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Holds a nested binding built from the view with id layoutFloating, not that view itself.
   */
  @NonNull
  public final EnvelopeLayoutBinding floatingLayout;

  @NonNull
  public final ComposeView momoBottomBar;

  @NonNull
  public final ComposeView cymeTor;

  @NonNull
  public final View viewMask;

  public ActivitySearchV3Binding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout appBarMainLayout,
      @NonNull FrameLayout fragmentLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull EnvelopeLayoutBinding floatingLayout, @NonNull ComposeView momoBottomBar,
      @NonNull ComposeView cymeTor, @NonNull View viewMask) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appBarMainLayout = appBarMainLayout;
    this.fragmentLayout = fragmentLayout;
    this.drawerLayout = drawerLayout;
    this.floatingLayout = floatingLayout;
    this.momoBottomBar = momoBottomBar;
    this.cymeTor = cymeTor;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and false, so the root is not attached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the parent only supplies layout params, and
    // attaching is done by hand below. If attachToParent is true and parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_search_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchV3Binding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was missing.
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

      id = R.id.fragmentLayout;
      FrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      // The drawer is found under id_drawer, although the field is named drawerLayout.
      id = R.id.id_drawer;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.layoutFloating;
      View layoutFloating = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloating == null) {
        break missingId;
      }
      // A missing layoutFloating view is reported above, so EnvelopeLayoutBinding.bind is never
      // called with null.
      EnvelopeLayoutBinding floatingLayout = EnvelopeLayoutBinding.bind(layoutFloating);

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

      id = R.id.viewMask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; the cast throws ClassCastException if the root
      // view is not a FrameLayout.
      return new ActivitySearchV3Binding((FrameLayout) rootView, appBarLayout, appBarMainLayout,
          fragmentLayout, drawerLayout, floatingLayout, momoBottomBar, cymeTor, viewMask);
    }
    // Reached only by a break. Example: if cymeTor is absent, the message ends in id/cymeTor
    // and viewMask is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
