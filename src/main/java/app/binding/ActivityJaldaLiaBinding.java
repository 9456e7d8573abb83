/*
 * Wraps the activity_jaldalia layout in an object whose final fields hold its app bar, two frame
 * containers, an included floating layout and two Compose bars. A caller either inflates the
 * layout, which then binds it, or passes an already inflated root to bind. bind looks up each
 * child by id in a fixed order. It then either builds the binding or throws an exception naming
 * the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dorviria.mobile.shoppingv2.android.R;

/**
 * Binding for activity_jaldalia. floatingLayout holds a nested binding of an included layout, not
 * a view. The two bars are ComposeViews found by id like any other view.
 */
public final class ActivityJaldaLiaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout appBarMainLayout;

  @NonNull
  public final FrameLayout fragmentLayout;

  @NonNull
  public final FloatingLayoutBinding floatingLayout;

  @NonNull
  public final ComposeView momoBottomBar;

  @NonNull
  public final ComposeView cymeTor;

  public ActivityJaldaLiaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout appBarMainLayout,
      @NonNull FrameLayout fragmentLayout, @NonNull FloatingLayoutBinding floatingLayout,
      @NonNull ComposeView momoBottomBar, @NonNull ComposeView cymeTor) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appBarMainLayout = appBarMainLayout;
    this.fragmentLayout = fragmentLayout;
    this.floatingLayout = floatingLayout;
    this.momoBottomBar = momoBottomBar;
    this.cymeTor = cymeTor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so no parent supplies LayoutParams for the root.
   */
  @NonNull
  public static ActivityJaldaLiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJaldaLiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // without adding it. The add happens below only on request, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_jaldalia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJaldaLiaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup stores its id before searching, so a break leaves the failing id behind. For
      // example, if appBarMainLayout is absent, appBarLayout was already found and id holds
      // R.id.appBarMainLayout when the block is left.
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

      id = R.id.layoutFloating;
      View layoutFloating = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloating == null) {
        break missingId;
      }
      // The included layout's binding is built only after its root was found under layoutFloating.
      // Views inside it are resolved by that binding, not here.
      FloatingLayoutBinding binding_floatingLayout = FloatingLayoutBinding.bind(layoutFloating);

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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all six
      // lookups succeeded.
      return new ActivityJaldaLiaBinding((ConstraintLayout) rootView, appBarLayout,
          appBarMainLayout, fragmentLayout, binding_floatingLayout, momoBottomBar, cymeTor);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // so the exception names one missing view even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
