/*
 * Binds an editable info row inside a ConstraintLayout root: an icon, a title, a text input, a
 * divider, and a Guideline that positions them. bind takes an already inflated view and resolves
 * the five children in field order, stopping at the first one that is missing.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class InfoEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final View viewDivider;

  public InfoEditBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etContent,
      @NonNull Guideline guideline, @NonNull ImageView ivIcon, @NonNull TextView tvInfoTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.guideline = guideline;
    this.ivIcon = ivIcon;
    this.tvInfoTitle = tvInfoTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A Guideline is a view in the hierarchy with its own id, so it is looked up and can be
      // missing like any other child.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvInfoTitle;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      // Because id is reassigned before each lookup, a row that lacks only viewDivider passes four
      // checks and then throws naming viewDivider.
      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a wrong root type surfaces as a
      // ClassCastException only when every child was found.
      return new InfoEditBinding((ConstraintLayout) rootView, etContent, guideline, ivIcon,
          tvInfoTitle, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
