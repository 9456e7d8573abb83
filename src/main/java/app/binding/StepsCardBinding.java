/*
 * Binds a MaterialCardView whose children are a RecyclerView and a sub-layout under layBase, the
 * latter wrapped in a PhonePriceBinding. bind is the only way in. It checks layBase first, binds
 * it, then looks up rvSteps, throwing a NullPointerException naming the first absent ID.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dorviria.mobile.shoppingv2.android.R;

public final class StepsCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * The field name differs from the layout ID: this nested binding is built from the view with ID
   * layBase.
   */
  @NonNull
  public final PhonePriceBinding stepsBinding;

  @NonNull
  public final RecyclerView rvSteps;

  public StepsCardBinding(@NonNull MaterialCardView rootView,
      @NonNull PhonePriceBinding stepsBinding, @NonNull RecyclerView rvSteps) {
    this.rootView = rootView;
    this.stepsBinding = stepsBinding;
    this.rvSteps = rvSteps;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StepsCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layBase;
      View layBase = ViewBindings.findChildViewById(rootView, id);
      if (layBase == null) {
        break missingId;
      }
      // Errors for views missing inside layBase come from PhonePriceBinding.bind, not from the
      // exception below.
      PhonePriceBinding binding_stepsBinding = PhonePriceBinding.bind(layBase);

      id = R.id.rvSteps;
      RecyclerView rvSteps = ViewBindings.findChildViewById(rootView, id);
      if (rvSteps == null) {
        break missingId;
      }

      return new StepsCardBinding((MaterialCardView) rootView, binding_stepsBinding, rvSteps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
