/*
 * Binds a threshold gifts card: a CardView root holding a ConstraintLayout, a RecyclerView and two
 * text views. bind is the only entry point; it resolves the children by id in order and returns
 * them with the root, or throws NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThresholdGiftsBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout clThreshold;

  /**
   * Same object as rootView; no separate card child is looked up.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView rvGifts;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvThresholdTag;

  public ThresholdGiftsBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clThreshold,
      @NonNull CardView cardView, @NonNull RecyclerView rvGifts, @NonNull TextView tvName,
      @NonNull TextView tvThresholdTag) {
    this.rootView = rootView;
    this.clThreshold = clThreshold;
    this.cardView = cardView;
    this.rvGifts = rvGifts;
    this.tvName = tvName;
    this.tvThresholdTag = tvThresholdTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ThresholdGiftsBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one exits the block with its id.
    int id;
    missingId: {
      id = R.id.clThreshold;
      ConstraintLayout clThreshold = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clThreshold == null) {
        break missingId;
      }

      // The root is cast to CardView only after clThreshold is found, so a non-CardView root with
      // clThreshold missing reports the missing id instead of throwing ClassCastException.
      CardView cardView = (CardView) rootView;

      id = R.id.rvGifts;
      RecyclerView rvGifts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvGifts == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvThresholdTag;
      TextView tvThresholdTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvThresholdTag == null) {
        break missingId;
      }

      // Reached only after rvGifts, tvName and tvThresholdTag are found; rootView and cardView are
      // passed as the same object.
      return new ThresholdGiftsBinding((CardView) rootView, clThreshold, cardView, rvGifts, tvName,
          tvThresholdTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
