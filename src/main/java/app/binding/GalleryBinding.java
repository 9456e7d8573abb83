/*
 * Holds typed references for a gallery screen whose root is an ElasticDragDismissFrameLayout
 * containing a button, a ConstraintLayout, a nested scroll view, a close image, a ViewPager and a
 * TabLayout. bind resolves the children one id at a time and throws a NullPointerException naming
 * the first id it cannot find. The dismiss layout is not looked up: it is the root itself, so
 * getRoot() and dismissLayout return the same object.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.common.gallery.CustomNestedScrollView;
import com.dorviria.mobile.shoppingv2.android.modules.common.gallery.ElasticDragDismissFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalleryBinding implements ViewBinding {
  @NonNull
  public final ElasticDragDismissFrameLayout rootView;

  @NonNull
  public final Button gotoInfoButton;

  @NonNull
  public final ConstraintLayout galleryLayout;

  @NonNull
  public final CustomNestedScrollView nestedScrollView;

  @NonNull
  public final ElasticDragDismissFrameLayout dismissLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TabLayout tabs;

  public GalleryBinding(@NonNull ElasticDragDismissFrameLayout rootView,
      @NonNull Button gotoInfoButton, @NonNull ConstraintLayout galleryLayout,
      @NonNull CustomNestedScrollView nestedScrollView,
      @NonNull ElasticDragDismissFrameLayout dismissLayout, @NonNull ImageView closeImage,
      @NonNull ViewPager viewPager, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.gotoInfoButton = gotoInfoButton;
    this.galleryLayout = galleryLayout;
    this.nestedScrollView = nestedScrollView;
    this.dismissLayout = dismissLayout;
    this.closeImage = closeImage;
    this.viewPager = viewPager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ElasticDragDismissFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnGotoInfo;
      Button gotoInfoButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (gotoInfoButton == null) {
        break missingId;
      }

      id = R.id.constraintLayoutGallery;
      ConstraintLayout galleryLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (galleryLayout == null) {
        break missingId;
      }

      id = R.id.customNestedScrollView;
      CustomNestedScrollView nestedScrollView = (CustomNestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // No lookup happens here: the root view is cast directly, so this step cannot break out. A
      // root of any other type throws ClassCastException, but only after the three lookups above
      // have already run.
      ElasticDragDismissFrameLayout dismissLayout = (ElasticDragDismissFrameLayout) rootView;

      id = R.id.ivClose;
      ImageView closeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // dismissLayout is passed twice, once as the root and once as the field, so both fields
      // refer to the same view.
      return new GalleryBinding(dismissLayout, gotoInfoButton,
          galleryLayout, nestedScrollView, dismissLayout, closeImage,
          viewPager, tabs);
    }
    // Example: if pager is the only missing child, id was last set to R.id.pager, and the message
    // ends with that id's resource name; tabLayout is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
