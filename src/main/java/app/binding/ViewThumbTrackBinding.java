/*
 * Binds a layout with two child views, found by the ids viewThumb and viewTrack under a root of
 * any View type.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class ViewThumbTrackBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View viewThumb;

  @NonNull
  public final View viewTrack;

  public ViewThumbTrackBinding(@NonNull View rootView, @NonNull View viewThumb,
      @NonNull View viewTrack) {
    this.rootView = rootView;
    this.viewThumb = viewThumb;
    this.viewTrack = viewTrack;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The root is not cast, so any View works as long as both children are found. The first missing
   * id is named in a NullPointerException.
   */
  @NonNull
  public static ViewThumbTrackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewThumb;
      View viewThumb = ViewBindings.findChildViewById(rootView, id);
      if (viewThumb == null) {
        break missingId;
      }

      id = R.id.viewTrack;
      View viewTrack = ViewBindings.findChildViewById(rootView, id);
      if (viewTrack == null) {
        break missingId;
      }

      // rootView is passed unchanged, so getRoot returns the exact View given to bind.
      return new ViewThumbTrackBinding(rootView, viewThumb, viewTrack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
