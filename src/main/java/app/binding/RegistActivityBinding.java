/*
 * Binds the regist_activity screen: an app bar with a nested FrameLayout, Compose top and bottom
 * bars, a TabLayout and a ViewPager2 under a ConstraintLayout root. The one-argument inflate
 * forwards to the three-argument one with no parent, which inflates unattached and calls bind.
 * bind resolves six children in order and builds the holder, passing the same cast root as both
 * rootView and rootLayout.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dorviria.mobile.shoppingv2.android.R;

public final class RegistActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout appBarMainLayout;

  @NonNull
  public final ComposeView bottomBar;

  @NonNull
  public final ComposeView topBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The parameters are not in field order: rootLayout comes fourth, before bottomBar and topBar. A
   * direct caller must follow this signature rather than the field list.
   */
  public RegistActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout appBarMainLayout,
      @NonNull ConstraintLayout rootLayout, @NonNull ComposeView bottomBar,
      @NonNull ComposeView topBar, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appBarMainLayout = appBarMainLayout;
    this.bottomBar = bottomBar;
    this.topBar = topBar;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from. Passing
    // attachToParent false keeps addView from being reached with null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always done by hand below instead of by the inflater. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.regist_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistActivityBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing child reports its own resource name.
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

      // The root is cast once and reused; the constructor call below passes this same reference
      // for both rootView and rootLayout. A non-ConstraintLayout root throws ClassCastException
      // before the bar lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The bars are looked up by R.id.momoBottomBar and R.id.cymeTor, not by ids matching the
      // field names.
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

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments follow the constructor order: rootLayout appears first as rootView and again
      // fourth as rootLayout, ahead of bottomBar and topBar.
      return new RegistActivityBinding(rootLayout, appBarLayout, appBarMainLayout, rootLayout,
          bottomBar, topBar, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
