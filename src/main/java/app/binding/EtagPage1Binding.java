/*
 * Binds the frag_etag_page_1 layout: a title, two text-style buttons, a deposit Button, two
 * CheckBoxes and an included sub-layout wrapped in its own CarUserIdBinding. inflate hands the
 * unattached root to bind, which checks the seven children in declaration order and stops at the
 * first absent one. The included layout is found as a plain View and then passed to
 * CarUserIdBinding.bind, so its inner views are resolved by that class rather than here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class EtagPage1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCaution;

  @NonNull
  public final TextView btnCommonCar;

  @NonNull
  public final Button btnDeposit;

  @NonNull
  public final CheckBox cbCommon;

  @NonNull
  public final CheckBox cbConsent;

  /**
   * Nested holder for the included layout. Its views are reached through this field, for example
   * layCarEdit.getRoot() for the include's root.
   */
  @NonNull
  public final CarUserIdBinding layCarEdit;

  @NonNull
  public final TextView tvPage1Title;

  public EtagPage1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCaution,
      @NonNull TextView btnCommonCar, @NonNull Button btnDeposit, @NonNull CheckBox cbCommon,
      @NonNull CheckBox cbConsent, @NonNull CarUserIdBinding layCarEdit,
      @NonNull TextView tvPage1Title) {
    this.rootView = rootView;
    this.btnCaution = btnCaution;
    this.btnCommonCar = btnCommonCar;
    this.btnDeposit = btnDeposit;
    this.cbCommon = cbCommon;
    this.cbConsent = cbConsent;
    this.layCarEdit = layCarEdit;
    this.tvPage1Title = tvPage1Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtagPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only, and attachment is done by hand below. That needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_etag_page_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtagPage1Binding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing child reports its own resource name.
    int id;
    missingId: {
      id = R.id.btnCaution;
      TextView btnCaution = ViewBindings.findChildViewById(rootView, id);
      if (btnCaution == null) {
        break missingId;
      }

      id = R.id.btnCommonCar;
      TextView btnCommonCar = ViewBindings.findChildViewById(rootView, id);
      if (btnCommonCar == null) {
        break missingId;
      }

      id = R.id.btnDeposit;
      Button btnDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnDeposit == null) {
        break missingId;
      }

      id = R.id.cbCommon;
      CheckBox cbCommon = ViewBindings.findChildViewById(rootView, id);
      if (cbCommon == null) {
        break missingId;
      }

      id = R.id.cbConsent;
      CheckBox cbConsent = ViewBindings.findChildViewById(rootView, id);
      if (cbConsent == null) {
        break missingId;
      }

      id = R.id.layCarEdit;
      View layCarEdit = ViewBindings.findChildViewById(rootView, id);
      if (layCarEdit == null) {
        break missingId;
      }
      // Any exception thrown inside CarUserIdBinding.bind propagates out of this method, so
      // tvPage1Title is not checked in that case.
      CarUserIdBinding binding_layCarEdit = CarUserIdBinding.bind(layCarEdit);

      id = R.id.tvPage1Title;
      TextView tvPage1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvPage1Title == null) {
        break missingId;
      }

      return new EtagPage1Binding((ConstraintLayout) rootView, btnCaution, btnCommonCar, btnDeposit,
          cbCommon, cbConsent, binding_layCarEdit, tvPage1Title);
    }
    // Resolves the stored id back to its entry name. If cbConsent was the first missing child, the
    // message names cbConsent, even though later views were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
