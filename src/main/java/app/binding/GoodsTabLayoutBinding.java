/*
 * Binds an existing view tree whose root is a MotionLayout, collecting six required children by id
 * plus the root itself, and stores them with the root in one object. The lookups run in a fixed
 * order and stop at the first absent id, which bind reports in a NullPointerException. The root is
 * taken twice, as rootView and as root, so both fields refer to the same MotionLayout. No inflate
 * method exists, so the tree must be created elsewhere before bind is called.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dorviria.mobile.shoppingv2.android.R;

public final class GoodsTabLayoutBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final ImageView arrowLayoutDown;

  @NonNull
  public final FrameLayout frameTabList;

  @NonNull
  public final ConstraintLayout layoutTab;

  @NonNull
  public final MotionLayout root;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View viewShadow;

  @NonNull
  public final View viewShadowTop;

  public GoodsTabLayoutBinding(@NonNull MotionLayout rootView, @NonNull ImageView arrowLayoutDown,
      @NonNull FrameLayout frameTabList, @NonNull ConstraintLayout layoutTab,
      @NonNull MotionLayout root, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager,
      @NonNull View viewShadow, @NonNull View viewShadowTop) {
    this.rootView = rootView;
    this.arrowLayoutDown = arrowLayoutDown;
    this.frameTabList = frameTabList;
    this.layoutTab = layoutTab;
    this.root = root;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.viewShadow = viewShadow;
    this.viewShadowTop = viewShadowTop;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsTabLayoutBinding bind(@NonNull View rootView) {
    // The first child that cannot be found leaves the block with its id for the error message.
    int id;
    missingId: {
      // Lookup order is arrow_layout_down, frame_tab_list, layout_tab, tabLayout, viewPager,
      // viewShadow, viewShadowTop; with frame_tab_list and viewShadow both missing, the error
      // names frame_tab_list.
      id = R.id.arrow_layout_down;
      ImageView arrowLayoutDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowLayoutDown == null) {
        break missingId;
      }

      id = R.id.frame_tab_list;
      FrameLayout frameTabList = ViewBindings.findChildViewById(rootView, id);
      if (frameTabList == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      ConstraintLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      // The root needs no lookup, so id keeps layout_tab's value across this step; a root that is
      // not a MotionLayout throws ClassCastException here, before the remaining children are
      // checked.
      MotionLayout root = (MotionLayout) rootView;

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

      id = R.id.viewShadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      id = R.id.viewShadowTop;
      // viewShadowTop is the last required child, so reaching the constructor means all six
      // lookups succeeded.
      View viewShadowTop = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowTop == null) {
        break missingId;
      }

      // The same cast root is passed for rootView and for root, which keeps the two fields
      // identical.
      return new GoodsTabLayoutBinding((MotionLayout) rootView, arrowLayoutDown, frameTabList,
          layoutTab, root, tabLayout, viewPager, viewShadow, viewShadowTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
