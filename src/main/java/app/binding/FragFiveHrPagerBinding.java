package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorviria.mobile.shoppingv2.android.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for frag_five_hr_pager, the 5-hour hub: the tab row with its arrow, the tab panel's frame and the pager. The
 * root is the MotionLayout that hides the tab row (five_hr_tab_show, five_hr_tab_hide).
 */
public final class FragFiveHrPagerBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;
  @NonNull
  public final ImageView arrowDown;
  @NonNull
  public final FrameLayout frameTabList;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final ViewPager2 viewPager;

  private FragFiveHrPagerBinding(@NonNull MotionLayout rootView, @NonNull ImageView arrowDown,
      @NonNull FrameLayout frameTabList, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.frameTabList = frameTabList;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragFiveHrPagerBinding bind(@NonNull View rootView) {
    return new FragFiveHrPagerBinding((MotionLayout) rootView,
        ViewBindings.findChildViewById(rootView, R.id.arrow_down),
        ViewBindings.findChildViewById(rootView, R.id.frame_tab_list),
        ViewBindings.findChildViewById(rootView, R.id.tabLayout),
        ViewBindings.findChildViewById(rootView, R.id.viewPager));
  }
}
