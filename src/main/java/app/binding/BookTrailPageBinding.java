/*
 * Binds a FrameLayout page view holding a zoomable TouchImageView, a page info text and three
 * plain views named left, center and right. The one-argument inflate forwards to the
 * three-argument form with no parent, which inflates and then calls bind. bind resolves the five
 * children in a fixed order and throws on the first one absent, so every returned binding has all
 * fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorviria.mobile.shoppingv2.android.R;
import com.ortiz.touchview.TouchImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookTrailPageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View centerView;

  @NonNull
  public final TouchImageView imagePage;

  @NonNull
  public final View leftView;

  @NonNull
  public final TextView pageInfo;

  @NonNull
  public final View rightView;

  /**
   * Parameters run image, text, center, left, right, which differs from the field order; bind
   * passes them in this order.
   */
  public BookTrailPageBinding(@NonNull FrameLayout root, @NonNull TouchImageView imagePage,
      @NonNull TextView pageInfo, @NonNull View centerView, @NonNull View leftView,
      @NonNull View rightView) {
    this.root = root;
    this.imagePage = imagePage;
    this.pageInfo = pageInfo;
    this.centerView = centerView;
    this.leftView = leftView;
    this.rightView = rightView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static BookTrailPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_ attributes are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookTrailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_book_trail_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookTrailPageBinding bind(@NonNull View rootView) {
    int id;
    // id always names the last lookup tried. If view_center is absent after img_page_view and
    // tv_page_info were found, the message ends with id/view_center, and view_left and view_right
    // are never looked up.
    missingId: {
      id = R.id.img_page_view;
      TouchImageView imagePage = (TouchImageView) ViewBindings.findChildViewById(rootView, id);
      if (imagePage == null) {
        break missingId;
      }

      id = R.id.tv_page_info;
      TextView pageInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pageInfo == null) {
        break missingId;
      }

      id = R.id.view_center;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.view_left;
      View leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.view_right;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type fails this cast, and only after all five
      // children were found.
      return new BookTrailPageBinding((FrameLayout) rootView, imagePage, pageInfo, centerView,
          leftView, rightView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
