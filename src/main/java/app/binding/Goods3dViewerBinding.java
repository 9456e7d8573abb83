/*
 * Binds activity_goods_3d_viewer, a layout with a close image and a web view. The one-argument
 * inflate delegates with no parent. The three-argument inflate creates the layout and passes its
 * root to bind. bind checks for ivClose, then wvWeb, and throws a NullPointerException naming
 * whichever is missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class Goods3dViewerBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageView close;

  public final MomoWebView webView;

  public Goods3dViewerBinding(
      ConstraintLayout root,
      ImageView close,
      MomoWebView webView) {
    this.root = root;
    this.close = close;
    this.webView = webView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static Goods3dViewerBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToParent false, the view is only created and never added
    // anywhere; the caller places the returned root itself, for example as a content view.
    return inflate(inflater, null, false);
  }

  public static Goods3dViewerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind needs. Attaching to
    // the parent is done separately below, and only when asked.
    View root = inflater.inflate(R.layout.activity_goods_3d_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static Goods3dViewerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.wvWeb;
      MomoWebView wvWeb = (MomoWebView) ViewBindings.findChildViewById(rootView, id);
      if (wvWeb == null) {
        break missingId;
      }

      return new Goods3dViewerBinding((ConstraintLayout) rootView, ivClose, wvWeb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
