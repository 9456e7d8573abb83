/*
 * Holds typed references to the frag_browser layout: a FrameLayout root with a browser child and a
 * PullToRefreshView child named swipe. inflate builds the view tree and passes it to bind. bind
 * looks up both children by id and either returns a binding or throws, naming the first id it
 * could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.refreshview.PullToRefreshView;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;

public final class BrowserFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MomoWebView browser;

  @NonNull
  public final PullToRefreshView swipe;

  public BrowserFragmentBinding(@NonNull FrameLayout rootView, @NonNull MomoWebView browser,
      @NonNull PullToRefreshView swipe) {
    this.rootView = rootView;
    this.browser = browser;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that bind always receives the layout's own root, and
    // attaching is then done by hand below. When attachToParent is true, parent must be non-null,
    // since addView is called on it.
    View view = inflater.inflate(R.layout.frag_browser, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static BrowserFragmentBinding bind(@NonNull View rootView) {
    // A child that is not found breaks out with its id to the error below.
    int id;
    missingId: {
      id = R.id.browser;
      MomoWebView browser = ViewBindings.findChildViewById(rootView, id);
      if (browser == null) {
        break missingId;
      }

      id = R.id.swipe;
      PullToRefreshView swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after both lookups succeed, so a root of
      // another type fails with ClassCastException rather than the missing-view error.
      return new BrowserFragmentBinding((FrameLayout) rootView, browser, swipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
