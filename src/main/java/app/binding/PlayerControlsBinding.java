/*
 * Binds an existing player control overlay whose root is a FrameLayout. It gives typed access to a
 * container, a panel view, a play/pause image, the player library's seek bar and a volume image.
 * bind checks the five children in order, throws naming the first one not found, and casts the
 * root only after that.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerControlsBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns a FrameLayout and bind fails with ClassCastException
   * for a root of any other class.
   */
  public final FrameLayout rootView;

  public final ConstraintLayout controlsContainer;

  public final View panel;

  public final ImageView playPauseButton;

  public final YouTubePlayerSeekBar seekBar;

  public final ImageView volumeControl;

  public PlayerControlsBinding(FrameLayout rootView, ConstraintLayout controlsContainer,
      View panel, ImageView playPauseButton, YouTubePlayerSeekBar seekBar,
      ImageView volumeControl) {
    this.rootView = rootView;
    this.controlsContainer = controlsContainer;
    this.panel = panel;
    this.playPauseButton = playPauseButton;
    this.seekBar = seekBar;
    this.volumeControl = volumeControl;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static PlayerControlsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.controls_container;
      ConstraintLayout controlsContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (controlsContainer == null) {
        break missingId;
      }

      id = R.id.panel;
      // The panel is kept as a plain View, so only its presence is checked, not its class.
      View panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      ImageView playPauseButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // Any view with this ID that is not a YouTubePlayerSeekBar fails the cast with
      // ClassCastException.
      YouTubePlayerSeekBar seekBar = (YouTubePlayerSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.volume_control;
      ImageView volumeControl = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (volumeControl == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, so every field of the binding is
      // set.
      return new PlayerControlsBinding((FrameLayout) rootView, controlsContainer, panel,
          playPauseButton, seekBar, volumeControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
