/*
 * Binds a LinearLayout root holding a TabLayout and a ViewPager2 to public fields. bind finds
 * tabLayout and then viewPager by ID, and returns a binding only if both exist. Nothing here
 * connects the tabs to the pager.
 */
package app.bottomsheet2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * This class implements a {@link ViewBinding} class for a layout holding tabs and a {@link ViewPager2}.
 */
public final class TabsBinding implements ViewBinding {
  /** The root view of the layout */
  public final LinearLayout root;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  public TabsBinding(LinearLayout root, TabLayout tabLayout, ViewPager2 viewPager) {

    this.root = root;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return this.root;
  }

  public static TabsBinding bind(View rootView) {

    TabLayout tabLayout;
    ViewPager2 viewPager;
    int viewId;
    viewId = R.id.tabLayout;
    tabLayout = ViewBindings.findChildViewById(rootView, viewId);
    if (tabLayout != null) {
      viewId = R.id.viewPager;
      viewPager = ViewBindings.findChildViewById(rootView, viewId);
      if (viewPager != null) {
        // The root is cast only after both lookups succeed. A root that is not a LinearLayout
        // throws ClassCastException here.
        return new TabsBinding((LinearLayout) rootView, tabLayout, viewPager);
      }
    }
    // Names the ID of the failed lookup. tabLayout is checked first, so it is the one reported
    // when both are missing.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
