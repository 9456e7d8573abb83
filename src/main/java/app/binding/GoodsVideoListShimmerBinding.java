/*
 * Binds the goods_video_list_shimmer layout, whose root is a ShimmerFrameLayout holding eleven
 * child views that are kept only as plain View references. inflate creates the tree and passes its
 * root to bind. bind looks up all eleven ids in a fixed order and returns the holder only when
 * each one is found; otherwise it throws and names the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dorviria.mobile.shoppingv2.android.R;

public final class GoodsVideoListShimmerBinding implements ViewBinding {
  /**
   * The root is a ShimmerFrameLayout rather than a ConstraintLayout, so getRoot returns that type
   * and bind casts to it.
   */
  @NonNull
  public final ShimmerFrameLayout rootView;

  /**
   * The child fields are typed as View, so the lookups accept any view class at these ids and no
   * child cast can fail.
   */
  @NonNull
  public final View button1;

  @NonNull
  public final View button2;

  @NonNull
  public final View button3;

  @NonNull
  public final View cover;

  @NonNull
  public final View descriptionBorder;

  @NonNull
  public final View divider;

  @NonNull
  public final View full;

  @NonNull
  public final View image;

  @NonNull
  public final View titleLine1;

  @NonNull
  public final View titleLine2;

  @NonNull
  public final View typeButton;

  public GoodsVideoListShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View button1, @NonNull View button2, @NonNull View button3, @NonNull View cover,
      @NonNull View descriptionBorder, @NonNull View divider, @NonNull View full,
      @NonNull View image, @NonNull View titleLine1, @NonNull View titleLine2,
      @NonNull View typeButton) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.cover = cover;
    this.descriptionBorder = descriptionBorder;
    this.divider = divider;
    this.full = full;
    this.image = image;
    this.titleLine1 = titleLine1;
    this.titleLine2 = titleLine2;
    this.typeButton = typeButton;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsVideoListShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater derive layout params; attachToParent
    // true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.goods_video_list_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsVideoListShimmerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Eleven lookups follow in the order button1, button2, button3, cover, description_border,
    // divider, full, image, title_line1, title_line2, type_button, and the first null one ends the
    // block. E.g. a missing divider leaves id at divider's id and skips the last five lookups.
    missingId: {
      id = R.id.button1;
      View button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      View button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      View button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.description_border;
      View descriptionBorder = ViewBindings.findChildViewById(rootView, id);
      if (descriptionBorder == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.full;
      View full = ViewBindings.findChildViewById(rootView, id);
      if (full == null) {
        break missingId;
      }

      id = R.id.image;
      View image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title_line1;
      View titleLine1 = ViewBindings.findChildViewById(rootView, id);
      if (titleLine1 == null) {
        break missingId;
      }

      id = R.id.title_line2;
      View titleLine2 = ViewBindings.findChildViewById(rootView, id);
      if (titleLine2 == null) {
        break missingId;
      }

      id = R.id.type_button;
      View typeButton = ViewBindings.findChildViewById(rootView, id);
      if (typeButton == null) {
        break missingId;
      }

      // The cast requires the root to be a ShimmerFrameLayout; any other root throws
      // ClassCastException here rather than the missing-view exception.
      return new GoodsVideoListShimmerBinding((ShimmerFrameLayout) rootView, button1, button2,
          button3, cover, descriptionBorder, divider, full, image, titleLine1, titleLine2,
          typeButton);
    }
    // getResourceName turns the failed id into a package:type/entry string for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
