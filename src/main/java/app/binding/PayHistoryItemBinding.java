/*
 * Inflates or binds the living_pay_history_detail_single_item layout: a ConstraintLayout root
 * holding a guideline, a top_line view and two texts. inflate ends in bind. bind looks up the four
 * children in a fixed order and throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class PayHistoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Kept so callers can reach it, though a Guideline is a ConstraintLayout helper with no drawn
   * content of its own.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView detailContentText;

  @NonNull
  public final TextView detailTitleText;

  public PayHistoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull View topLine, @NonNull TextView detailContentText,
      @NonNull TextView detailTitleText) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.topLine = topLine;
    this.detailContentText = detailContentText;
    this.detailTitleText = detailTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is the only inflate here, so callers always pass a parent or an explicit null. false
    // keeps the return value equal to the inflated row instead of parent.
    View root = inflater.inflate(R.layout.living_pay_history_detail_single_item, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayHistoryItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error thrown below.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.txtDetailContent;
      TextView detailContentText = ViewBindings.findChildViewById(rootView, id);
      if (detailContentText == null) {
        break missingId;
      }

      // txtDetailTitle is checked after txtDetailContent, so a row missing both reports the
      // content id.
      id = R.id.txtDetailTitle;
      TextView detailTitleText = ViewBindings.findChildViewById(rootView, id);
      if (detailTitleText == null) {
        break missingId;
      }

      return new PayHistoryItemBinding((ConstraintLayout) rootView, guideline, topLine,
          detailContentText, detailTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
