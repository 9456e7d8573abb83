/*
 * Exposes six children of an inflated ConstraintLayout: an ImageView, a PlayingWaveView, a
 * ForceMarqueeTextView and three TextViews. bind looks them up by ID in declaration order and
 * leaves the labelled block at the first null result, throwing a NullPointerException that names
 * that ID. When all six are found, bind casts the given view to ConstraintLayout and stores it as
 * root. There is no inflate method, so callers supply an already inflated tree.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.livev2.ForceMarqueeTextView;
import com.dorviria.mobile.shoppingv2.android.modules.livev2.PlayingWaveView;

public final class LiveHostBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageView ivHost;

  /**
   * The generic lookup casts the found view to PlayingWaveView, so a view of a different class
   * under this ID throws ClassCastException.
   */
  public final PlayingWaveView miniPlayingWaveView;

  public final TextView tvDec;

  /**
   * Declared as ForceMarqueeTextView rather than TextView, so the layout must use that class under
   * R.id.tvMarquee.
   */
  public final ForceMarqueeTextView tvMarquee;

  public final TextView tvSubTitle;

  public final TextView tvTitle;

  public LiveHostBinding(ConstraintLayout root, ImageView ivHost,
      PlayingWaveView miniPlayingWaveView, TextView tvDec, ForceMarqueeTextView tvMarquee,
      TextView tvSubTitle, TextView tvTitle) {
    this.root = root;
    this.ivHost = ivHost;
    this.miniPlayingWaveView = miniPlayingWaveView;
    this.tvDec = tvDec;
    this.tvMarquee = tvMarquee;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static LiveHostBinding bind(View view) {
    int id;
    missingId: {
      // Lookup order decides which ID is reported. If ivHost and tvTitle are both absent, the
      // message names ivHost.
      id = R.id.ivHost;
      ImageView ivHost = ViewBindings.findChildViewById(view, id);
      if (ivHost == null) {
        break missingId;
      }

      id = R.id.miniPlayingWaveView;
      PlayingWaveView miniPlayingWaveView = ViewBindings.findChildViewById(view, id);
      if (miniPlayingWaveView == null) {
        break missingId;
      }

      id = R.id.tvDec;
      TextView tvDec = ViewBindings.findChildViewById(view, id);
      if (tvDec == null) {
        break missingId;
      }

      id = R.id.tvMarquee;
      ForceMarqueeTextView tvMarquee = ViewBindings.findChildViewById(view, id);
      if (tvMarquee == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(view, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(view, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is attempted only after all six lookups succeed.
      return new LiveHostBinding((ConstraintLayout) view, ivHost, miniPlayingWaveView, tvDec,
          tvMarquee, tvSubTitle, tvTitle);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
