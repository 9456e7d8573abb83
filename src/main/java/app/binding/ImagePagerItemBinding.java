/*
 * Binds limit_buy_detail_img_pager_item, a ConstraintLayout root holding an androidx.viewpager
 * ViewPager, a ResizeTagImageLayer, a play-video ImageView and an indicator text view. inflate
 * builds a fresh hierarchy and passes it to bind. bind resolves detailImgPager, frame_tag,
 * playVideo and tvIndicatorNum in that order and stops at the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.tagImage.ResizeTagImageLayer;

public final class ImagePagerItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager imagePager;

  @NonNull
  public final ResizeTagImageLayer tagLayer;

  @NonNull
  public final ImageView playVideoIcon;

  @NonNull
  public final TextView indicatorNumText;

  public ImagePagerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager imagePager,
      @NonNull ResizeTagImageLayer tagLayer, @NonNull ImageView playVideoIcon,
      @NonNull TextView indicatorNumText) {
    this.rootView = rootView;
    this.imagePager = imagePager;
    this.tagLayer = tagLayer;
    this.playVideoIcon = playVideoIcon;
    this.indicatorNumText = indicatorNumText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagePagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching depends on attachToParent alone.
    // A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.limit_buy_detail_img_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagePagerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.detailImgPager;
      // The view under detailImgPager must be the older ViewPager class; a ViewPager2 there would
      // fail the implicit cast at this assignment.
      ViewPager imagePager = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.frame_tag;
      // findChildViewById returns a generic type, so assigning it to ResizeTagImageLayer inserts a
      // cast. A view of another type under frame_tag throws ClassCastException here, not the
      // missing-id exception.
      ResizeTagImageLayer tagLayer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tagLayer == null) {
        break missingId;
      }

      id = R.id.playVideo;
      ImageView playVideoIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (playVideoIcon == null) {
        break missingId;
      }

      id = R.id.tvIndicatorNum;
      TextView indicatorNumText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (indicatorNumText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; it is reached only after all four
      // lookups succeed.
      return new ImagePagerItemBinding((ConstraintLayout) rootView, imagePager, tagLayer,
          playVideoIcon, indicatorNumText);
    }
    // Example: if playVideo is absent, detailImgPager and frame_tag resolve first, the break
    // leaves id at R.id.playVideo, and the message ends in id/playVideo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
