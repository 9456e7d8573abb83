/*
 * Binds an already inflated web screen: a ConstraintLayout root with a Compose top bar and a
 * MomoWebView. Only bind exists, so the caller inflates the layout and passes its root. bind casts
 * the root, finds the top bar and then the web view, and returns a holder whose rootView and
 * rootLayout are the same object.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ComposeView topBar;

  @NonNull
  public final MomoWebView webview;

  public WebViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout,
      @NonNull ComposeView topBar, @NonNull MomoWebView webview) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.topBar = topBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing child reports its own resource name.
    int id;
    missingId: {
      // The root is cast before the lookups, so a root of another type throws ClassCastException
      // before a missing child could be reported.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Looked up by R.id.cymeTor, not by an id matching the field name.
      id = R.id.cymeTor;
      ComposeView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.webview;
      MomoWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new WebViewBinding((ConstraintLayout) rootView, rootLayout, topBar, webview);
    }
    // For example, if the top bar exists but R.id.webview does not, id still holds R.id.webview
    // here and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
