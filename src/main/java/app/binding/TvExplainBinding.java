/*
 * Binds a ConstraintLayout root to its single explanation text view, found by id in bind; the
 * caller supplies the already inflated root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class TvExplainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvExplain;

  public TvExplainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvExplain) {
    this.rootView = rootView;
    this.tvExplain = tvExplain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvExplainBinding bind(@NonNull View rootView) {
    // With only one lookup there is no labeled block; a missing tvExplain throws at once with its
    // resource name in the message.
    int id = R.id.tvExplain;
    TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
    if (tvExplain == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // A root that is not a ConstraintLayout throws ClassCastException here, after the lookup has
    // passed.
    return new TvExplainBinding((ConstraintLayout) rootView, tvExplain);
  }
}
