/*
 * Binds three text views inside a ConstraintLayout root that the caller has already inflated,
 * since only bind is offered. bind checks description, go_live_list and title in that order and
 * stops at the first one missing, throwing a NullPointerException that names its resource id.
 * Otherwise it wraps all three with the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class GoLiveItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView goLiveList;

  @NonNull
  public final TextView title;

  public GoLiveItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description,
      @NonNull TextView goLiveList, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.goLiveList = goLiveList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoLiveItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and reaches the throw with id still set to the
    // failed lookup.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.go_live_list;
      TextView goLiveList = ViewBindings.findChildViewById(rootView, id);
      if (goLiveList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every lookup has succeeded here; a root that is not a ConstraintLayout fails this cast
      // with ClassCastException.
      return new GoLiveItemBinding((ConstraintLayout) rootView, description, goLiveList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
