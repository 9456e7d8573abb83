/*
 * Holds direct references to a ConstraintLayout screen with four image slots, a close image, an
 * error view, a shimmer placeholder, a TabLayout and a ViewPager, so callers reach each child
 * through a final field. The only way to build one here is the static bind. It looks up each child
 * id in a fixed order and passes every result to the constructor. The first child it cannot find
 * ends the search and becomes a NullPointerException that names that id's resource entry. There is
 * no inflate method, so the caller must supply a view that has already been inflated.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.module.base.ui.MoMoErrorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BoxPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView box0;

  @NonNull
  public final ImageView box1;

  @NonNull
  public final ImageView box2;

  @NonNull
  public final ImageView box3;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MoMoErrorView errorView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the given views without checking them; bind is the path that makes sure none of them is
   * null before calling this.
   */
  public BoxPagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView box0,
      @NonNull ImageView box1, @NonNull ImageView box2, @NonNull ImageView box3,
      @NonNull ImageView close, @NonNull MoMoErrorView errorView,
      @NonNull ShimmerFrameLayout shimmer, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.box0 = box0;
    this.box1 = box1;
    this.box2 = box2;
    this.box3 = box3;
    this.close = close;
    this.errorView = errorView;
    this.shimmer = shimmer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  // Returns the root view of this binding.
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoxPagerBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the child that was
    // missing.
    int id;
    missingId: {
      id = R.id.box0;
      // The cast assumes the layout declares this id on an ImageView; a different view type raises
      // ClassCastException here instead of the missing-view error.
      ImageView box0 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (box0 == null) {
        break missingId;
      }

      id = R.id.box1;
      ImageView box1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (box1 == null) {
        break missingId;
      }

      id = R.id.box2;
      ImageView box2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (box2 == null) {
        break missingId;
      }

      id = R.id.box3;
      ImageView box3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (box3 == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.errorView;
      MoMoErrorView errorView = (MoMoErrorView) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when bind receives a view that is not a
      // ConstraintLayout, even if every child was found.
      return new BoxPagerBinding((ConstraintLayout) rootView, box0, box1, box2, box3, close,
          errorView, shimmer, tabLayout, viewPager);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
