/*
 * Binds a tab screen layout rooted at a ConstraintLayout: an error view, a ComposeView named
 * cymeTor, an overlay FrameLayout, a pull-to-refresh view, a TabLayout and a ViewPager2. bind
 * finds these six children by id in field order and throws on the first missing one. The seventh
 * field, selectMainTabLayout, is the root itself rather than a looked-up child.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.refreshview.PullToRefreshView;
import com.dorviria.module.base.ui.MoMoErrorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MoMoErrorView errorView;

  @NonNull
  public final ComposeView cymeTor;

  @NonNull
  public final FrameLayout overlay;

  /**
   * Same object as rootView; bind assigns the cast root here, so this field can never be reported
   * missing.
   */
  @NonNull
  public final ConstraintLayout selectMainTabLayout;

  @NonNull
  public final PullToRefreshView swipeRefresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public MainTabBinding(@NonNull ConstraintLayout rootView, @NonNull MoMoErrorView errorView,
      @NonNull ComposeView cymeTor, @NonNull FrameLayout overlay,
      @NonNull ConstraintLayout selectMainTabLayout, @NonNull PullToRefreshView swipeRefresh,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.cymeTor = cymeTor;
    this.overlay = overlay;
    this.selectMainTabLayout = selectMainTabLayout;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, so the shared failure path can name it.
    int id;
    missingId: {
      id = R.id.errorView;
      MoMoErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.cymeTor;
      ComposeView cymeTor = ViewBindings.findChildViewById(rootView, id);
      if (cymeTor == null) {
        break missingId;
      }

      id = R.id.overlay;
      FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds R.id.overlay; this step fails only with a
      // ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout selectMainTabLayout = (ConstraintLayout) rootView;

      // Lookups resume after the root assignment; order matters because only the first missing id
      // is reported, so a layout lacking both tabLayout and viewPager reports tabLayout.
      id = R.id.swipeRefresh;
      PullToRefreshView swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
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

      return new MainTabBinding((ConstraintLayout) rootView, errorView, cymeTor, overlay,
          selectMainTabLayout, swipeRefresh, tabLayout, viewPager);
    }
    // Only a break lands here; id names the first child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
