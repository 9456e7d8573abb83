/*
 * Wraps frag_recycling_web_only, whose only element is the web view itself. rootView and webView
 * are therefore the same object. bind does no child lookups; it only casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;

public final class FragRecyclingWebOnlyBinding implements ViewBinding {
  @NonNull
  public final MomoWebView rootView;

  @NonNull
  public final MomoWebView webView;

  public FragRecyclingWebOnlyBinding(@NonNull MomoWebView rootView, @NonNull MomoWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public MomoWebView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the caller attaches the returned root later.
   */
  @NonNull
  public static FragRecyclingWebOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragRecyclingWebOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the web view and not the parent.
    View root = inflater.inflate(R.layout.frag_recycling_web_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragRecyclingWebOnlyBinding bind(@NonNull View rootView) {
    // Fails early with the message rootView instead of failing later on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not this web view type.
    MomoWebView webView = (MomoWebView) rootView;

    return new FragRecyclingWebOnlyBinding((MomoWebView) rootView, webView);
  }
}
