/*
 * Gives typed access to an item layout whose ConstraintLayout root contains one ImageView and nine
 * TextViews. bind resolves the ten children by ID, one after another, and throws
 * NullPointerException naming the first ID that is absent, so an instance always holds every
 * reference. The constructor copies bind's results into final public fields, and getRoot returns
 * the ConstraintLayout that bind was given.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class GiftItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imgGift;

  /**
   * thresholdName and tvThreshold are distinct views with separate IDs, and binding one does not
   * populate the other.
   */
  @NonNull
  public final TextView thresholdName;

  @NonNull
  public final TextView tvGiftCnt;

  @NonNull
  public final TextView tvGiftTime;

  @NonNull
  public final TextView tvLeftCnt;

  @NonNull
  public final TextView tvRegCnt;

  @NonNull
  public final TextView tvRegFilled;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvThreshold;

  @NonNull
  public final TextView tvWinningTime;

  /**
   * Parameters follow the order bind uses. Nine of them share the TextView type, so a swapped
   * argument still compiles and silently binds a text to the wrong field.
   */
  public GiftItemBinding(
      @NonNull ConstraintLayout root,
      @NonNull ImageView imgGift,
      @NonNull TextView thresholdName,
      @NonNull TextView tvGiftCnt,
      @NonNull TextView tvGiftTime,
      @NonNull TextView tvLeftCnt,
      @NonNull TextView tvRegCnt,
      @NonNull TextView tvRegFilled,
      @NonNull TextView tvSendTime,
      @NonNull TextView tvThreshold,
      @NonNull TextView tvWinningTime) {
    this.root = root;
    this.imgGift = imgGift;
    this.thresholdName = thresholdName;
    this.tvGiftCnt = tvGiftCnt;
    this.tvGiftTime = tvGiftTime;
    this.tvLeftCnt = tvLeftCnt;
    this.tvRegCnt = tvRegCnt;
    this.tvRegFilled = tvRegFilled;
    this.tvSendTime = tvSendTime;
    this.tvThreshold = tvThreshold;
    this.tvWinningTime = tvWinningTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @SuppressWarnings("ResourceType")
  @NonNull
  public static GiftItemBinding bind(@NonNull View rootView) {
    int id;
    // missingId is final yet set in each failure branch. This compiles because each set is
    // followed by a throw, so at most one assignment runs per call.
    final String missingId;
    final ImageView idImgGift;
    id = R.id.imgGift;
    // The lookup searches rootView's descendants only. If rootView is not a ViewGroup, the library
    // returns null and this first check throws.
    idImgGift = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (idImgGift == null) {
        // getResourceName turns the integer ID into its package:id/entry name, so the message
        // identifies the layout element rather than a number.
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final TextView idThresholdName;
    id = R.id.thresholdName;
    idThresholdName = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (idThresholdName == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final TextView idTvGiftCnt;
    id = R.id.tvGiftCnt;
    idTvGiftCnt = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (idTvGiftCnt == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final TextView idTvGiftTime;
    id = R.id.tvGiftTime;
    idTvGiftTime = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (idTvGiftTime == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final TextView idTvLeftCnt;
    id = R.id.tvLeftCnt;
    idTvLeftCnt = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (idTvLeftCnt == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final TextView idTvRegCnt;
    id = R.id.tvRegCnt;
    idTvRegCnt = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (idTvRegCnt == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final TextView idTvRegFilled;
    id = R.id.tvRegFilled;
    idTvRegFilled = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (idTvRegFilled == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final TextView idTvSendTime;
    id = R.id.tvSendTime;
    idTvSendTime = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (idTvSendTime == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final TextView idTvThreshold;
    id = R.id.tvThreshold;
    idTvThreshold = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (idTvThreshold == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    // This is the last child checked. If it alone is missing, all nine earlier lookups have
    // already succeeded before the throw.
    final TextView idTvWinningTime;
    id = R.id.tvWinningTime;
    idTvWinningTime = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (idTvWinningTime == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    // rootView is cast only after every child is found. A root that is not a ConstraintLayout
    // fails here with ClassCastException rather than with the missing-view message.
    return new GiftItemBinding(
	(ConstraintLayout) rootView, idImgGift, idThresholdName, idTvGiftCnt, idTvGiftTime, idTvLeftCnt, idTvRegCnt, idTvRegFilled, idTvSendTime, idTvThreshold, idTvWinningTime);
  }
}
