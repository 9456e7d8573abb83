/*
 * Binds an already inflated evaluation item whose root is a ConstraintLayout, exposing one image
 * and five text views. bind checks imgPhone, tvAgree, tvEvaluation, tvNote, tvPrice and
 * tvReEvaluate in that order and builds the binding only when all six are present. Otherwise it
 * throws a NullPointerException naming the first absent id. There is no inflate method, so callers
 * inflate the layout themselves.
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

public final class GoodsEvaluationItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Taken from id imgPhone; each text field is taken from the tv id that matches its name, such as
   * tvAgree for agreeText.
   */
  @NonNull
  public final ImageView phoneImage;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView evaluationText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView reEvaluateText;

  public GoodsEvaluationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView phoneImage, @NonNull TextView agreeText, @NonNull TextView evaluationText,
      @NonNull TextView noteText, @NonNull TextView priceText, @NonNull TextView reEvaluateText) {
    this.rootView = rootView;
    this.phoneImage = phoneImage;
    this.agreeText = agreeText;
    this.evaluationText = evaluationText;
    this.noteText = noteText;
    this.priceText = priceText;
    this.reEvaluateText = reEvaluateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsEvaluationItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.imgPhone;
      ImageView phoneImage = ViewBindings.findChildViewById(rootView, id);
      if (phoneImage == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.tvEvaluation;
      TextView evaluationText = ViewBindings.findChildViewById(rootView, id);
      if (evaluationText == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // The last lookup; if only tvReEvaluate is absent, the other five views are found and then
      // dropped when the exception is thrown.
      id = R.id.tvReEvaluate;
      TextView reEvaluateText = ViewBindings.findChildViewById(rootView, id);
      if (reEvaluateText == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new GoodsEvaluationItemBinding((ConstraintLayout) rootView, phoneImage, agreeText,
          evaluationText, noteText, priceText, reEvaluateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
