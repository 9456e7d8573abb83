/*
 * Binds a ConstraintLayout row holding an icon, a nested RecyclerView and four TextViews. Bind
 * resolves the children in the fixed order ivIcon, rvOptions, tvAnnotation, tvAnswer, tvItem,
 * tvName. The first failure stops the sequence and turns into a NullPointerException naming that
 * id. If all are found, the root is cast and passed to the constructor. Callers must inflate the
 * layout themselves, because there is no inflate method.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuestionOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RecyclerView rvOptions;

  @NonNull
  public final TextView tvAnnotation;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvName;

  /**
   * Takes the views as given and does no null checking; bind is what guarantees that each is
   * present.
   */
  public QuestionOptionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull RecyclerView rvOptions, @NonNull TextView tvAnnotation, @NonNull TextView tvAnswer,
      @NonNull TextView tvItem, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rvOptions = rvOptions;
    this.tvAnnotation = tvAnnotation;
    this.tvAnswer = tvAnswer;
    this.tvItem = tvItem;
    this.tvName = tvName;
  }

  // Returns the root view of this binding.
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionOptionBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the message after a break names the view that was missing.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rvOptions;
      // A RecyclerView nested inside the row; its adapter and layout manager are not set here.
      RecyclerView rvOptions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.tvAnnotation;
      TextView tvAnnotation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAnnotation == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextView tvAnswer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvItem;
      TextView tvItem = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all six
      // children exist.
      return new QuestionOptionBinding((ConstraintLayout) rootView, ivIcon, rvOptions, tvAnnotation,
          tvAnswer, tvItem, tvName);
    }
    // For example, when tvItem is absent, id still equals R.id.tvItem and the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
