/*
 * Inflates item_gallery_tab, or binds an existing tree whose root is a FrameLayout, and exposes
 * that root with an ImageView and a mask view. inflate passes the new root to bind. bind casts the
 * root and then resolves the two children by ID, throwing a NullPointerException with the resource
 * name of the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class GalleryTabBinding implements ViewBinding {
  public final FrameLayout root;

  /**
   * Refers to the same FrameLayout as root, because bind casts the root view for both.
   */
  public final FrameLayout container;

  public final ImageView picTab;

  public final View mask;

  public GalleryTabBinding(FrameLayout root, FrameLayout container, ImageView picTab, View mask) {
    this.root = root;
    this.container = container;
    this.picTab = picTab;
    this.mask = mask;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static GalleryTabBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GalleryTabBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gallery_tab, parent, false);
    // addView is called on parent here, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GalleryTabBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException rather than a missing-ID error.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.img_goods_pic_tab;
      ImageView picTab = ViewBindings.findChildViewById(rootView, id);
      if (picTab == null) {
        break missingId;
      }

      // Reached only after picTab was found, so if both views are absent the message names
      // img_goods_pic_tab.
      id = R.id.viewMask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      return new GalleryTabBinding((FrameLayout) rootView, container, picTab, mask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
