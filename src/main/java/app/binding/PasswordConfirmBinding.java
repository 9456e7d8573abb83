/*
 * Binds an existing password confirmation view tree and gives callers one typed field per child: a
 * card, a password field, two image views, many text views and four separators. bind checks the
 * twenty-six children one after another in the order written. At the first lookup that returns
 * null, it leaves the labeled block and throws a NullPointerException carrying that child's
 * resource name. Only when all are found is the root cast to ConstraintLayout and everything
 * handed to the constructor, which just stores each reference. No inflate method exists here, so
 * the root must come from elsewhere.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is public and final, so callers read the views directly, and the set of views is
 * fixed once bind returns.
 */
public final class PasswordConfirmBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final CardView cardView;

  /**
   * Typed as EditText so callers can read and change the entered text without a cast.
   */
  public final EditText etPassword;

  public final ImageView closeButton;

  public final ImageView eyeIcon;

  public final TextView label36;

  public final TextView label39;

  public final TextView label41;

  public final TextView label42;

  public final TextView label43;

  public final TextView label44;

  public final TextView label45;

  public final TextView label46;

  public final TextView label47;

  public final TextView label48;

  public final TextView amountText;

  public final TextView confirmText;

  public final TextView info1Text;

  public final TextView info2Text;

  public final TextView info3Text;

  public final TextView info4Text;

  public final TextView nameText;

  public final TextView phoneText;

  public final View separator48;

  public final View separator49;

  public final View separator50;

  public final View separator51;

  /**
   * Parameter order must match the argument list in bind exactly; since most parameters share the
   * type TextView, swapping two of them would still compile and attach fields to the wrong views.
   */
  public PasswordConfirmBinding(ConstraintLayout rootView, CardView cardView, EditText etPassword,
      ImageView closeButton, ImageView eyeIcon, TextView label36, TextView label39,
      TextView label41, TextView label42, TextView label43, TextView label44, TextView label45,
      TextView label46, TextView label47, TextView label48, TextView amountText,
      TextView confirmText, TextView info1Text, TextView info2Text, TextView info3Text,
      TextView info4Text, TextView nameText, TextView phoneText, View separator48,
      View separator49, View separator50, View separator51) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.etPassword = etPassword;
    this.closeButton = closeButton;
    this.eyeIcon = eyeIcon;
    this.label36 = label36;
    this.label39 = label39;
    this.label41 = label41;
    this.label42 = label42;
    this.label43 = label43;
    this.label44 = label44;
    this.label45 = label45;
    this.label46 = label46;
    this.label47 = label47;
    this.label48 = label48;
    this.amountText = amountText;
    this.confirmText = confirmText;
    this.info1Text = info1Text;
    this.info2Text = info2Text;
    this.info3Text = info3Text;
    this.info4Text = info4Text;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.separator48 = separator48;
    this.separator49 = separator49;
    this.separator50 = separator50;
    this.separator51 = separator51;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PasswordConfirmBinding bind(View rootView) {
    int id;
    missingId: {
      // The card is looked up under R.id.cardView2 while its field is named cardView; renaming the
      // field does not change which view is found, only the ID does.
      id = R.id.cardView2;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // A view with this ID that is not an EditText fails the cast with ClassCastException, which
      // does not go through the missing-ID path.
      id = R.id.etPassword;
      EditText etPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.ivClosePassword;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ivEye;
      ImageView eyeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (eyeIcon == null) {
        break missingId;
      }

      // The ten textView lookups run in ascending order of their ID names; an ID absent from this
      // sequence, such as textView37, is never looked up, so its presence in the layout does not
      // matter to bind.
      id = R.id.textView36;
      TextView label36 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label36 == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView label39 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label39 == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView label41 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label41 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView label42 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label42 == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView label43 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label43 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView label44 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label44 == null) {
        break missingId;
      }

      id = R.id.textView45;
      TextView label45 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label45 == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView label46 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label46 == null) {
        break missingId;
      }

      id = R.id.textView47;
      TextView label47 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label47 == null) {
        break missingId;
      }

      id = R.id.textView48;
      TextView label48 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label48 == null) {
        break missingId;
      }

      // A null here means all fourteen earlier lookups succeeded, since an earlier null would
      // already have left the block.
      id = R.id.tvAmount;
      TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView confirmText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tvInfo1;
      TextView info1Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (info1Text == null) {
        break missingId;
      }

      id = R.id.tvInfo2;
      TextView info2Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (info2Text == null) {
        break missingId;
      }

      id = R.id.tvInfo3;
      TextView info3Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (info3Text == null) {
        break missingId;
      }

      id = R.id.tvInfo4;
      TextView info4Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (info4Text == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvPhoneNo;
      TextView phoneText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      // Separators are stored as plain View and only checked for presence; if view51 alone is
      // absent, id still holds R.id.view51 when the block is left, so the message names that ID.
      id = R.id.view48;
      View separator48 = ViewBindings.findChildViewById(rootView, id);
      if (separator48 == null) {
        break missingId;
      }

      id = R.id.view49;
      View separator49 = ViewBindings.findChildViewById(rootView, id);
      if (separator49 == null) {
        break missingId;
      }

      id = R.id.view50;
      View separator50 = ViewBindings.findChildViewById(rootView, id);
      if (separator50 == null) {
        break missingId;
      }

      id = R.id.view51;
      View separator51 = ViewBindings.findChildViewById(rootView, id);
      if (separator51 == null) {
        break missingId;
      }

      // All twenty-six lookups have succeeded by this point, so the constructor never receives a
      // null child; the root is cast last, so a root of another class surfaces as
      // ClassCastException only after every child was found.
      return new PasswordConfirmBinding((ConstraintLayout) rootView, cardView, etPassword,
          closeButton, eyeIcon, label36, label39, label41, label42, label43, label44, label45,
          label46, label47, label48, amountText, confirmText, info1Text, info2Text, info3Text,
          info4Text, nameText, phoneText, separator48, separator49, separator50, separator51);
    }
    // The name is resolved through the root's Resources, so the message shows the full resource
    // name of whichever ID was stored last in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
