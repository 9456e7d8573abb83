/*
 * Binds the lay_vod_play_youtube layout: a RelativeLayout root holding close and info Buttons, an
 * info TextView and a YouTubePlayerView. The one-argument inflate forwards with no parent and no
 * attaching. The three-argument form inflates unattached, optionally adds the root to the parent,
 * then calls bind. bind checks the four children in order and returns the holder or throws naming
 * the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class VodPlayYoutubeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnGoToInfo;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final YouTubePlayerView video;

  public VodPlayYoutubeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnGoToInfo, @NonNull TextView txtInfo, @NonNull YouTubePlayerView video) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGoToInfo = btnGoToInfo;
    this.txtInfo = txtInfo;
    this.video = video;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodPlayYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null leaves the inflated root without parent-derived layout params, and false keeps
    // addView from running on the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodPlayYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.lay_vod_play_youtube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodPlayYoutubeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing child reports its own resource name.
    int id;
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnGoToInfo;
      Button btnGoToInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToInfo == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.video;
      YouTubePlayerView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all four lookups succeed, so missing children are
      // reported before a wrong root type.
      return new VodPlayYoutubeBinding((RelativeLayout) rootView, btnClose, btnGoToInfo, txtInfo,
          video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
