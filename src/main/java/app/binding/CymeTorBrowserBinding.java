/*
 * Connects a browser screen layout to a ComposeView top bar and a web view. Either inflate
 * overload builds the layout resource and routes it through bind. bind casts the root to
 * ConstraintLayout and checks the two children in order, returning a binding only when both exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CymeTorBrowserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ComposeView topBar;

  @NonNull
  public final MomoWebView webView;

  public CymeTorBrowserBinding(ConstraintLayout root, ConstraintLayout container,
      ComposeView topBar, MomoWebView webView) {
    this.root = root;
    this.container = container;
    this.topBar = topBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Shortcut for inflating without a parent: with parent null and attachToParent false, the root
   * is neither attached nor given layout params from a parent.
   */
  @NonNull
  public static CymeTorBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CymeTorBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflation rather than by the inflater, so attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_momo_topbar_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CymeTorBrowserBinding bind(@NonNull View rootView) {
    ConstraintLayout container = (ConstraintLayout) rootView;
    int id = R.id.cymeTor;
    ComposeView topBar = ViewBindings.findChildViewById(rootView, id);
    // cymeTor is checked first, so when it is missing the exception names cymeTor, even if
    // webView is also absent.
    if (topBar != null) {
      // Reassigning id before this lookup keeps the error message pointing at webView when it is
      // the child that is missing.
      id = R.id.webView;
      MomoWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView != null) {
        return new CymeTorBrowserBinding(container, container, topBar, webView);
      }
    }
    // id holds the first child that could not be found
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
