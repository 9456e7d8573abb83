/*
 * Holds twelve child views of an already inflated tree with a ConstraintLayout root: a divider, a
 * LinearLayout and ten TextViews. There is no inflate method, so the caller inflates the layout
 * and passes the result to bind. bind looks up each id in order and either builds the holder or
 * throws naming the first id not found. Six fields drop a tv or tv_ prefix from their ids, divider
 * comes from divider1 and schoolNameLayout from lay_school_name, while the four textViewNN fields
 * keep their ids.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class SchoolPaymentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * divider is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout schoolNameLayout;

  /**
   * textView15 to textView19 keep their id names; the ids skip 16, so there is no textView16
   * field.
   */
  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView paymentAccount;

  @NonNull
  public final TextView schoolId;

  @NonNull
  public final TextView schoolName;

  @NonNull
  public final TextView studentName;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView totalPrice;

  /**
   * Arguments follow bind's lookup order and are stored without checks; bind passes only views it
   * has found.
   */
  public SchoolPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull LinearLayout schoolNameLayout, @NonNull TextView textView15,
      @NonNull TextView textView17, @NonNull TextView textView18, @NonNull TextView textView19,
      @NonNull TextView paymentAccount, @NonNull TextView schoolId, @NonNull TextView schoolName,
      @NonNull TextView studentName, @NonNull TextView totalAmount, @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.divider = divider;
    this.schoolNameLayout = schoolNameLayout;
    this.textView15 = textView15;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.paymentAccount = paymentAccount;
    this.schoolId = schoolId;
    this.schoolName = schoolName;
    this.studentName = studentName;
    this.totalAmount = totalAmount;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolPaymentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A break leaves id at the view that failed; for example, if tvSchoolId is missing,
    // tvSchoolName and the later lookups never run.
    missingId: {
      id = R.id.divider1;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.lay_school_name;
      LinearLayout schoolNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (schoolNameLayout == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.tvPaymentAccount;
      TextView paymentAccount = ViewBindings.findChildViewById(rootView, id);
      if (paymentAccount == null) {
        break missingId;
      }

      id = R.id.tvSchoolId;
      TextView schoolId = ViewBindings.findChildViewById(rootView, id);
      if (schoolId == null) {
        break missingId;
      }

      id = R.id.tvSchoolName;
      TextView schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      TextView studentName = ViewBindings.findChildViewById(rootView, id);
      if (studentName == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      // This id uses an underscore style, unlike the neighbouring tvTotalAmount, so the two ids
      // must be kept apart when the layout is edited.
      id = R.id.tv_total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException even
      // after all children were found.
      return new SchoolPaymentBinding((ConstraintLayout) rootView, divider, schoolNameLayout,
          textView15, textView17, textView18, textView19, paymentAccount, schoolId, schoolName,
          studentName, totalAmount, totalPrice);
    }
    // The message names the id in package:type/entry form, for example ending in :id/tvSchoolId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
