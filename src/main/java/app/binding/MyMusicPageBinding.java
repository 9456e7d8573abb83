/*
 * Binds the music page layout, whose root is a DrawerLayout holding an app bar, a coordinator
 * layout, a Compose host view and a web view. inflate creates the tree and passes its root to
 * bind. bind resolves the four children by id in a fixed order and stops with a
 * NullPointerException at the first missing one. The drawerLayout field and rootView end up
 * pointing to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;

public final class MyMusicPageBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Set from the root in bind rather than found by id, so it is never a separate child view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ComposeView cymeTor;

  @NonNull
  public final MomoWebView webview;

  public MyMusicPageBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull DrawerLayout drawerLayout, @NonNull ComposeView cymeTor,
      @NonNull MomoWebView webview) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayout = drawerLayout;
    this.cymeTor = cymeTor;
    this.webview = webview;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMusicPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMusicPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; when attachToParent is true, parent must
    // not be null or addView throws.
    View root = inflater.inflate(R.layout.my_music_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMusicPageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run appBarLayout, coordinatorLayout, cymeTor, webview; id is assigned before each,
    // so the message names whichever broke the chain, e.g. webview if the first three exist.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // This is the root itself, not a lookup. Because it sits between lookups, a root that is not
      // a DrawerLayout throws ClassCastException before cymeTor and webview are checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.cymeTor;
      ComposeView cymeTor = ViewBindings.findChildViewById(rootView, id);
      if (cymeTor == null) {
        break missingId;
      }

      id = R.id.webview;
      MomoWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // All four children exist here, and the root has already passed the DrawerLayout cast.
      return new MyMusicPageBinding((DrawerLayout) rootView, appBarLayout, coordinatorLayout,
          drawerLayout, cymeTor, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
