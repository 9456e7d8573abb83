/*
 * Gives typed access to a row whose ConstraintLayout root holds two ImageViews, a LinearLayout,
 * two TextViews and a spacer view. bind resolves the six children in a fixed order and returns the
 * binding only when every one is present. The first absent ID ends the search and is reported in a
 * NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class FaqItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout layAnswer;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Typed only as View, so any widget class under the vMargin ID satisfies bind.
   */
  @NonNull
  public final View vMargin;

  public FaqItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivArrow, @NonNull LinearLayout layAnswer, @NonNull TextView tvAnswer,
      @NonNull TextView tvQuestion, @NonNull View vMargin) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivArrow = ivArrow;
    this.layAnswer = layAnswer;
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
    this.vMargin = vMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported.
    int id;
    missingId: {
      // The field is named ivIcon but is bound from the layout ID imgIcon, so renaming one does
      // not rename the other.
      id = R.id.imgIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.layAnswer;
      LinearLayout layAnswer = ViewBindings.findChildViewById(rootView, id);
      if (layAnswer == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.vMargin;
      View vMargin = ViewBindings.findChildViewById(rootView, id);
      if (vMargin == null) {
        break missingId;
      }

      // Construction happens only after all six lookups return non-null, so every @NonNull field
      // is filled; the root cast to ConstraintLayout can still throw here.
      return new FaqItemBinding((ConstraintLayout) rootView, ivIcon, ivArrow, layAnswer, tvAnswer,
          tvQuestion, vMargin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
