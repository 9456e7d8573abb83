/*
 * Binds a ConstraintLayout row of three setting buttons: category, clear and ok. bind takes an
 * already inflated view and looks the buttons up in that order, returning a binding only when all
 * three are present. Otherwise it throws NullPointerException whose message carries the resource
 * name of the first missing button.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingButtonsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button settingCategory;

  @NonNull
  public final Button settingClear;

  @NonNull
  public final Button settingOk;

  public SettingButtonsBinding(ConstraintLayout root, Button settingCategory, Button settingClear,
      Button settingOk) {
    this.root = root;
    this.settingCategory = settingCategory;
    this.settingClear = settingClear;
    this.settingOk = settingOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SettingButtonsBinding bind(@NonNull View rootView) {
    int id = R.id.setting_category;
    Button settingCategory = ViewBindings.findChildViewById(rootView, id);
    if (settingCategory != null) {
      // This lookup runs only after setting_category was found. Each later button is guarded the
      // same way, so at most one missing id is ever reported.
      id = R.id.setting_clear;
      Button settingClear = ViewBindings.findChildViewById(rootView, id);
      if (settingClear != null) {
        id = R.id.setting_ok;
        Button settingOk = ViewBindings.findChildViewById(rootView, id);
        if (settingOk != null) {
          // The root cast comes last, after all three buttons are found.
          return new SettingButtonsBinding((ConstraintLayout) rootView, settingCategory,
              settingClear, settingOk);
        }
      }
    }
    // id holds the first child that could not be found
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
