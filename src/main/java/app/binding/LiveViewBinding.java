/*
 * Binds an already inflated ConstraintLayout root to the TXCloudVideoView with id live_view, the
 * only child it needs. bind returns the binding, or throws naming live_view when that view is
 * absent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TXCloudVideoView liveView;

  public LiveViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TXCloudVideoView liveView) {
    this.rootView = rootView;
    this.liveView = liveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveViewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its id.
    int id;
    missingId: {
      id = R.id.live_view;
      // A view with this id of another type makes the cast throw ClassCastException rather than
      // the missing-view exception.
      TXCloudVideoView liveView = (TXCloudVideoView) ViewBindings.findChildViewById(rootView, id);
      if (liveView == null) {
        break missingId;
      }

      return new LiveViewBinding((ConstraintLayout) rootView, liveView);
    }
    // live_view is the only lookup, so id here is always R.id.live_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
