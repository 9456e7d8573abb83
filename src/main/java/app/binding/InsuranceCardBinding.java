/*
 * Binds an insurance card layout whose root is a CardView. bind looks up the threshold layout, the
 * recycler view and the name text by id. It reuses the root itself as the cardView field instead
 * of searching for it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class InsuranceCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ConstraintLayout clThreshold;

  /**
   * The same object as rootView, set by casting the root rather than by an id lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView rvInsurance;

  @NonNull
  public final TextView tvName;

  public InsuranceCardBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clThreshold,
      @NonNull CardView cardView, @NonNull RecyclerView rvInsurance, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clThreshold = clThreshold;
    this.cardView = cardView;
    this.rvInsurance = rvInsurance;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceCardBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which the exception then reports.
    int id;
    missingId: {
      id = R.id.clThreshold;
      ConstraintLayout clThreshold = ViewBindings.findChildViewById(rootView, id);
      if (clThreshold == null) {
        break missingId;
      }

      // This step leaves id at clThreshold and cannot break out; a non-CardView root fails here
      // with ClassCastException, before rvInsurance and tvName are checked.
      CardView cardView = (CardView) rootView;

      id = R.id.rvInsurance;
      RecyclerView rvInsurance = ViewBindings.findChildViewById(rootView, id);
      if (rvInsurance == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast a second time; both casts act on the same view, so rootView and cardView
      // end up equal.
      return new InsuranceCardBinding((CardView) rootView, clThreshold, cardView, rvInsurance,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
