/*
 * Holds typed references to a school-payment layout whose ConstraintLayout root contains a
 * LinearLayout and ten TextViews: five labels and five value fields. bind looks up all eleven
 * children by resource ID in a fixed order, starting with the layout, then the labels, then the
 * values. It stops at the first ID it cannot find and throws a NullPointerException naming it.
 * Otherwise it passes the views with the cast root into the constructor, and getRoot returns that
 * root. The caller inflates the layout and passes its root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SchoolPaymentBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout schoolNameLayout;

  /**
   * The five label fields are found under textView2 through textView6, so each field's position is
   * one less than its ID's number; labelOne is textView2 and labelFive is textView6.
   */
  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView paymentAccount;

  @NonNull
  public final TextView schoolId;

  @NonNull
  public final TextView schoolName;

  @NonNull
  public final TextView studentName;

  @NonNull
  public final TextView transTime;

  /**
   * Assigns each view as given without checks; bind is the path that ensures none is missing.
   */
  public SchoolPaymentBinding2(@NonNull ConstraintLayout root,
      @NonNull LinearLayout schoolNameLayout, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour,
      @NonNull TextView labelFive, @NonNull TextView paymentAccount, @NonNull TextView schoolId,
      @NonNull TextView schoolName, @NonNull TextView studentName, @NonNull TextView transTime) {
    this.root = root;
    this.schoolNameLayout = schoolNameLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.paymentAccount = paymentAccount;
    this.schoolId = schoolId;
    this.schoolName = schoolName;
    this.studentName = studentName;
    this.transTime = transTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SchoolPaymentBinding2 bind(@NonNull View rootView) {
    // id always holds the ID of the last lookup, so the exception after the block can report it.
    int id;
    // Any null lookup breaks out of this block, skipping the remaining lookups and the return, and
    // reaches the exception below.
    missingId: {
      id = R.id.lay_school_name;
      // Returns null when no view with this ID exists under rootView; a view of another type makes
      // the cast throw ClassCastException instead.
      LinearLayout schoolNameLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (schoolNameLayout == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView labelFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView labelFive = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.tvPaymentAccount;
      TextView paymentAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentAccount == null) {
        break missingId;
      }

      id = R.id.tvSchoolId;
      TextView schoolId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (schoolId == null) {
        break missingId;
      }

      id = R.id.tvSchoolName;
      TextView schoolName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      TextView studentName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (studentName == null) {
        break missingId;
      }

      id = R.id.tvTransTime;
      TextView transTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (transTime == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; rootView must itself be a ConstraintLayout
      // for this cast.
      return new SchoolPaymentBinding2((ConstraintLayout) rootView, schoolNameLayout, labelOne,
          labelTwo, labelThree, labelFour, labelFive, paymentAccount, schoolId, schoolName,
          studentName, transTime);
    }
    // For example, if the layout lacks tvSchoolId, id still equals R.id.tvSchoolId, the message
    // names it in package:id/tvSchoolId form, and the three later value lookups are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
