/*
 * Binds the activity_info_web_view layout: a DrawerLayout root holding a coordinator layout, an
 * app bar, an app bar frame, a Compose top bar and the web view. inflate creates the tree and
 * passes it to bind. bind finds the children by ID and throws on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings({"unused", "deprecation"})
public final class InfoWebViewBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout appBarMain;

  @NonNull
  public final CoordinatorLayout coordinator;

  // Not looked up by ID. bind uses the root itself, so drawer and rootView are the same object.
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final ComposeView topBar;

  @NonNull
  public final MomoWebView webView;

  public InfoWebViewBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout appBarMain, @NonNull CoordinatorLayout coordinator,
      @NonNull DrawerLayout drawer, @NonNull ComposeView topBar, @NonNull MomoWebView webView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarMain = appBarMain;
    this.coordinator = coordinator;
    this.drawer = drawer;
    this.topBar = topBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater, and the optional addView below attaches instead. That
    // call needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_info_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Several fields differ from their IDs: appBar is appBarLayout, appBarMain is
    // appBarMainLayout, coordinator is coordinatorLayout, topBar is cymeTor and webView is
    // webview. Renaming either side must keep this mapping.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appBarMainLayout;
      FrameLayout appBarMain = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarMain == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      // This cast happens before the top bar and web view lookups. A root other than a
      // DrawerLayout therefore throws ClassCastException even if those views are missing.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.cymeTor;
      ComposeView topBar = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.webview;
      // The cast requires the view with ID webview to be of the custom web view type or a subclass
      // of it.
      MomoWebView webView = (MomoWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new InfoWebViewBinding((DrawerLayout) rootView, appBar, appBarMain, coordinator,
          drawer, topBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
