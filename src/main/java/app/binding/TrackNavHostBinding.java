/*
 * Binds track_legacy_navhost_fragment_layout, whose root is itself a FragmentContainerView. bind
 * looks up no ids; it casts the root once for rootView and again for navHostView, so both fields
 * refer to the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.dorviria.mobile.shoppingv2.android.R;

public final class TrackNavHostBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView navHostView;

  public TrackNavHostBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView navHostView) {
    this.rootView = rootView;
    this.navHostView = navHostView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackNavHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only by the flag below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.track_legacy_navhost_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackNavHostBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only failure path besides the cast. A null
    // root throws with the message rootView rather than a missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast is the only type check; a root of any other type throws ClassCastException here.
    FragmentContainerView navHostView = (FragmentContainerView) rootView;

    return new TrackNavHostBinding((FragmentContainerView) rootView, navHostView);
  }
}
