/*
 * Binds the layout living_pay_history_detail_more_item to typed fields: a ConstraintLayout root
 * holding a LinearLayout and two TextViews. inflate builds the view tree from that layout and
 * hands it to bind. bind finds the three children by ID and returns the binding, or throws a
 * NullPointerException naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class EvleDorHistoryMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearExpandedData;

  @NonNull
  public final TextView txtExpandedMore;

  @NonNull
  public final TextView txtExpandedName;

  public EvleDorHistoryMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearExpandedData, @NonNull TextView txtExpandedMore,
      @NonNull TextView txtExpandedName) {
    this.rootView = rootView;
    this.linearExpandedData = linearExpandedData;
    this.txtExpandedMore = txtExpandedMore;
    this.txtExpandedName = txtExpandedName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvleDorHistoryMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply matching LayoutParams to the
    // root without adding it; adding is left to the explicit step below.
    View root = inflater.inflate(R.layout.living_pay_history_detail_more_item, parent, false);
    // When attachToParent is true, the new root is appended as the parent's last child before
    // binding; when false, the caller must add getRoot() itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvleDorHistoryMoreBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.linearExpandedData;
      LinearLayout linearExpandedData = ViewBindings.findChildViewById(rootView, id);
      if (linearExpandedData == null) {
        break missingId;
      }

      id = R.id.txtExpandedMore;
      TextView txtExpandedMore = ViewBindings.findChildViewById(rootView, id);
      if (txtExpandedMore == null) {
        break missingId;
      }

      id = R.id.txtExpandedName;
      TextView txtExpandedName = ViewBindings.findChildViewById(rootView, id);
      if (txtExpandedName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed.
      return new EvleDorHistoryMoreBinding((ConstraintLayout) rootView, linearExpandedData,
          txtExpandedMore, txtExpandedName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
