/*
 * Wraps the cart activity layout's views so callers reach them through typed fields instead of
 * repeated id lookups. Both inflate methods end in bind. bind can also be called on a root that is
 * already inflated. It looks up each required child in a fixed order and builds the holder only
 * when all of them exist. Otherwise it throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * Generated class from folder: res/layout/activity_cart.xml <br>
 */
public final class ActivityCartBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final FrameLayout fragmentLayout;

  /**
   * Holds the same object as rootView, because bind casts the root itself rather than searching
   * for a child.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ComposeView momoBottomBar;

  @NonNull
  public final ComposeView cymeTor;

  public ActivityCartBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout fragmentLayout,
      @NonNull DrawerLayout drawerLayout, @NonNull ComposeView momoBottomBar,
      @NonNull ComposeView cymeTor) {
    this.rootView = rootView;
    this.fragmentLayout = fragmentLayout;
    this.drawerLayout = drawerLayout;
    this.momoBottomBar = momoBottomBar;
    this.cymeTor = cymeTor;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds by hand, so root is the layout's own top view
    // and not the parent. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.activity_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragmentLayout;
      FrameLayout fragmentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      // The root itself must be a DrawerLayout, or this cast throws ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.momoBottomBar;
      ComposeView momoBottomBar = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (momoBottomBar == null) {
        break missingId;
      }

      id = R.id.cymeTor;
      ComposeView cymeTor = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (cymeTor == null) {
        break missingId;
      }

      return new ActivityCartBinding((DrawerLayout) rootView, fragmentLayout, drawerLayout,
          momoBottomBar, cymeTor);
    }
    // Example: fragmentLayout is found but momoBottomBar is not. id still holds
    // R.id.momoBottomBar, so the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
