/*
 * Binds an info title block. bind finds a Guideline, a content text, a title text and a divider
 * view by id under a ConstraintLayout root, in that order, and stores them in final fields. A
 * missing child makes bind throw NullPointerException with the resource name of the first absent
 * id. There is no inflate method here.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class InfoTitleBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Guideline only positions other views inside the ConstraintLayout, but bind still requires it
   * to be present.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final View viewDivider;

  public InfoTitleBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
                           @NonNull TextView textContent, @NonNull TextView tvInfoTitle,
                           @NonNull View viewDivider) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.textContent = textContent;
    this.tvInfoTitle = tvInfoTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null ends the pass, so a missing guideline is reported even when the later views
    // are also absent.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.tvInfoTitle;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root of another type throws
      // ClassCastException.
      return new InfoTitleBinding((ConstraintLayout) rootView, guideline, textContent, tvInfoTitle,
          viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
