/*
 * Inflates or wraps the activity_member_e_ticket layout and gives typed access to its LinearLayout
 * root, a FrameLayout container and a ComposeView found under id cymeTor. Both inflate overloads
 * end in bind. bind looks up each child by id in a fixed order, then either builds the binding or
 * throws an exception that names the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.dorviria.mobile.shoppingv2.android.R;

public final class ActivityMemberTicketBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ComposeView topBar;

  public ActivityMemberTicketBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull ComposeView topBar) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and comes back unattached, so
    // the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can build layout params for it
    // while attaching stays under the flag below. A true attachToParent needs a non-null parent,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_member_e_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberTicketBinding bind(@NonNull View rootView) {
    int id;
    // container is checked before cymeTor. id holds the first one that came back null.
    missingId: {
      id = R.id.container;
      FrameLayout containerLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.cymeTor;
      ComposeView topBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException at this
      // cast.
      return new ActivityMemberTicketBinding((LinearLayout) rootView, containerLayout, topBar);
    }
    // This line is reached only through a break, so id is the lookup that failed. For example, a
    // missing cymeTor gives a message ending in id/cymeTor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
