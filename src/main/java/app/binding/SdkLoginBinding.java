/*
 * Binds an SDK login screen: a ConstraintLayout root with a FrameLayout and a Compose host view.
 * inflate builds the tree with or without a parent and passes it to bind. bind finds
 * fragmentLayout and then cymeTor and throws naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SdkLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout fragmentLayout;

  /**
   * A ComposeView, through which Jetpack Compose content is shown inside this View-based layout;
   * it is found by id cymeTor.
   */
  @NonNull
  public final ComposeView cymeTor;

  public SdkLoginBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout fragmentLayout,
      @NonNull ComposeView cymeTor) {
    this.root = root;
    this.fragmentLayout = fragmentLayout;
    this.cymeTor = cymeTor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SdkLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdkLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching is done separately, so
    // both inflate overloads share this path.
    View root = inflater.inflate(R.layout.activity_sdk_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdkLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragmentLayout;
      FrameLayout fragmentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      // Reached only once fragmentLayout was found; if this lookup fails, the message ends with
      // id/cymeTor.
      id = R.id.cymeTor;
      ComposeView cymeTor = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (cymeTor == null) {
        break missingId;
      }

      return new SdkLoginBinding((ConstraintLayout) rootView, fragmentLayout, cymeTor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
