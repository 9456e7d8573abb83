/*
 * Wraps an already inflated questionnaire layout, exposing its image, custom progress bar,
 * RecyclerView, three text views and one plain view as final fields. bind looks up the seven
 * children in a fixed order and stops at the first one not found, reporting its resource name in a
 * NullPointerException. Otherwise it casts the root to ConstraintLayout and builds the binding. No
 * inflate method is offered, so the caller supplies the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.zallanor.question.custom.QuestionnaireProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuestionnaireBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivImage;

  public final QuestionnaireProgressBar progressBar;

  /**
   * Only the reference to the list view is held here; attaching an adapter or layout manager is
   * left to callers.
   */
  public final RecyclerView recyclerView;

  public final TextView tvEvaluate;

  public final TextView tvName;

  public final TextView tvReset;

  public final View evaluateBg;

  public QuestionnaireBinding(ConstraintLayout rootView, ImageView ivImage,
      QuestionnaireProgressBar progressBar, RecyclerView recyclerView, TextView tvEvaluate,
      TextView tvName, TextView tvReset, View evaluateBg) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvEvaluate = tvEvaluate;
    this.tvName = tvName;
    this.tvReset = tvReset;
    this.evaluateBg = evaluateBg;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static QuestionnaireBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      // The progress bar must be the app's QuestionnaireProgressBar class; any other view class
      // with this ID fails the cast with ClassCastException.
      QuestionnaireProgressBar progressBar = (QuestionnaireProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvEvaluate;
      TextView tvEvaluate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.viewEvaluateBg;
      // This is the last lookup; if only this view is absent, id holds R.id.viewEvaluateBg when
      // the block is left, and the message names it.
      View evaluateBg = ViewBindings.findChildViewById(rootView, id);
      if (evaluateBg == null) {
        break missingId;
      }

      // Every child is non-null here, so the binding never exposes a null field.
      return new QuestionnaireBinding((ConstraintLayout) rootView, ivImage, progressBar,
          recyclerView, tvEvaluate, tvName, tvReset, evaluateBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
