/*
 * Binds the activity_etag layout, whose root is a LinearLayout holding a compose view and a
 * FragmentContainerView. inflate creates the tree from that resource and hands it to bind, which
 * resolves both children by id and wraps them with the root in one holder of final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EtagActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ComposeView cymeTor;

  @NonNull
  public final FragmentContainerView navHost;

  public EtagActivityBinding(@NonNull LinearLayout rootView, @NonNull ComposeView cymeTor,
      @NonNull FragmentContainerView navHost) {
    this.rootView = rootView;
    this.cymeTor = cymeTor;
    this.navHost = navHost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtagActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params; nothing is attached, so the caller must
    // place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtagActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_etag, parent, false);
    // Attaching needs a real parent: a true flag with a null parent fails at addView, so the null
    // form is only usable with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtagActivityBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one exits the block with its id.
    int id;
    missingId: {
      id = R.id.cymeTor;
      ComposeView cymeTor = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (cymeTor == null) {
        break missingId;
      }

      id = R.id.navHost;
      FragmentContainerView navHost = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (navHost == null) {
        break missingId;
      }

      // Reached only when cymeTor and navHost both resolved; a root that is not a LinearLayout
      // fails the cast here.
      return new EtagActivityBinding((LinearLayout) rootView, cymeTor, navHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
