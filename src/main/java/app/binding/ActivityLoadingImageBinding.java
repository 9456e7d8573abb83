/*
 * Binds the loading-image layout, whose root is a DrawerLayout, to typed fields for its image, its
 * frame container and its Compose top bar. inflate builds the view hierarchy and always ends in
 * bind, and bind can also be called on a view that is already inflated. bind looks up the children
 * in a fixed order and throws on the first one it cannot find, so every field of a returned
 * binding is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class ActivityLoadingImageBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout root;

  /**
   * This is the same object as root, because bind passes the cast root view for both arguments.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final ComposeView topBar;

  /**
   * Stores the views without checking them; only bind confirms that each one was found under the
   * root.
   */
  public ActivityLoadingImageBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawer, @NonNull ImageView loadingImage,
      @NonNull FrameLayout loadingContainer, @NonNull ComposeView topBar) {
    this.root = rootView;
    this.drawer = drawer;
    this.loadingImage = loadingImage;
    this.loadingContainer = loadingContainer;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityLoadingImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Passing parent still lets the inflater build layout params
    // for it, and addView below does the attaching. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_loading_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break skips the return and leaves id at the lookup that failed. For example, if
    // layLoadingImage is absent, the image lookup has already passed and id holds
    // R.id.layLoadingImage.
    missingId: {
      // The root itself serves as the drawer. This cast throws ClassCastException if the root is
      // not a DrawerLayout.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.imgLoadingImage;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.layLoadingImage;
      FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.cymeTor;
      ComposeView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityLoadingImageBinding((DrawerLayout) rootView, drawer, loadingImage,
          loadingContainer, topBar);
    }
    // Reached only through a break; the resource name of the failing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
