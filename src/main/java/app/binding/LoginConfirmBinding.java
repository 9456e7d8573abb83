/*
 * Binds frag_login_confirm, a layout with cancel and confirm buttons, four images and four text
 * views. Both inflate overloads end in bind, which looks up ten required ids in a fixed order.
 * bind throws a NullPointerException naming the first id not found; otherwise it exposes every
 * view through a public final field. Most field names differ from the layout ids (clientLogo holds
 * ivClientLogo, description holds tvDescription, term holds tvTerm), so match views against the
 * layout file by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginConfirmBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final Button btnCancel;

  public final Button btnConfirm;

  public final ImageView imageView22;

  public final ImageView clientLogo;

  public final ImageView momoLogo;

  public final ImageView momoNameLogo;

  public final TextView description;

  public final TextView momoName;

  public final TextView momoNameLabel;

  public final TextView term;

  /**
   * Parameter order matches the argument order in bind: two Buttons, four ImageViews, then four
   * TextViews. The compiler cannot tell views of one type apart, so keep the positions aligned
   * when adding or removing a view.
   */
  public LoginConfirmBinding(
      ConstraintLayout root,
      Button btnCancel,
      Button btnConfirm,
      ImageView imageView22,
      ImageView clientLogo,
      ImageView momoLogo,
      ImageView momoNameLogo,
      TextView description,
      TextView momoName,
      TextView momoNameLabel,
      TextView term) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.imageView22 = imageView22;
    this.clientLogo = clientLogo;
    this.momoLogo = momoLogo;
    this.momoNameLogo = momoNameLogo;
    this.description = description;
    this.momoName = momoName;
    this.momoNameLabel = momoNameLabel;
    this.term = term;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static LoginConfirmBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToParent false means the view is only created, never added; the
    // caller decides where it goes.
    return inflate(inflater, null, false);
  }

  public static LoginConfirmBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new layout root, not the parent, which is
    // what bind needs. When attachToParent is true, the root is added to the parent afterwards.
    View root = inflater.inflate(R.layout.frag_login_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoginConfirmBinding bind(View rootView) {
    int id;
    // Each step assigns id before its lookup. On a null result, the break leaves id pointing at
    // that view, so the code after this block can name it in the exception.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.ivClientLogo;
      ImageView ivClientLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClientLogo == null) {
        break missingId;
      }

      id = R.id.ivMomoLogo;
      ImageView ivMomoLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMomoLogo == null) {
        break missingId;
      }

      id = R.id.ivMomoNameLogo;
      ImageView ivMomoNameLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMomoNameLogo == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvMomoName;
      TextView tvMomoName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMomoName == null) {
        break missingId;
      }

      id = R.id.tvMomoNameLabel;
      TextView tvMomoNameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMomoNameLabel == null) {
        break missingId;
      }

      id = R.id.tvTerm;
      TextView tvTerm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A layout with another top-level view type would
      // throw ClassCastException here, after all lookups have succeeded.
      return new LoginConfirmBinding((ConstraintLayout) rootView, btnCancel, btnConfirm, imageView22, ivClientLogo, ivMomoLogo, ivMomoNameLogo, tvDescription, tvMomoName, tvMomoNameLabel, tvTerm);
    }
    // getResourceName maps the id back to a name of the form package:id/tvTerm, so the message is
    // readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
