/*
 * Binds the lay_custom_otp layout, whose views are inflated directly into a caller-supplied parent
 * rather than under a root of their own. inflate attaches the layout's children to the parent and
 * then binds against the parent itself, so getRoot returns that parent. bind needs all fourteen
 * child IDs present. It checks them in field order and throws a NullPointerException naming the
 * first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class LayCustomOtpBinding implements ViewBinding {
  /**
   * Plain View type, because the root is whatever parent inflate received, not a view declared by
   * this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final EditText edtSmsInput;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView tvAlert;

  /**
   * tvInputSms1 to tvInputSms6 are six separate fields, one per view, each with its own required
   * ID. Adding or removing one means changing the field, the constructor parameter and the lookup
   * together.
   */
  @NonNull
  public final TextView tvInputSms1;

  @NonNull
  public final TextView tvInputSms2;

  @NonNull
  public final TextView tvInputSms3;

  @NonNull
  public final TextView tvInputSms4;

  @NonNull
  public final TextView tvInputSms5;

  @NonNull
  public final TextView tvInputSms6;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvResend;

  public LayCustomOtpBinding(@NonNull View rootView, @NonNull EditText edtSmsInput,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView31,
      @NonNull TextView textView32, @NonNull TextView tvAlert, @NonNull TextView tvInputSms1,
      @NonNull TextView tvInputSms2, @NonNull TextView tvInputSms3, @NonNull TextView tvInputSms4,
      @NonNull TextView tvInputSms5, @NonNull TextView tvInputSms6, @NonNull TextView tvNextStep,
      @NonNull TextView tvResend) {
    this.rootView = rootView;
    this.edtSmsInput = edtSmsInput;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.tvAlert = tvAlert;
    this.tvInputSms1 = tvInputSms1;
    this.tvInputSms2 = tvInputSms2;
    this.tvInputSms3 = tvInputSms3;
    this.tvInputSms4 = tvInputSms4;
    this.tvInputSms5 = tvInputSms5;
    this.tvInputSms6 = tvInputSms6;
    this.tvNextStep = tvNextStep;
    this.tvResend = tvResend;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayCustomOtpBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime check backing the NonNull annotation, which the compiler does not enforce. A null
    // parent fails here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent and returns parent, so the
    // return value is not needed. The lookups that follow search parent's subtree.
    inflater.inflate(R.layout.lay_custom_otp, parent);
    // Lookups cover every child of parent, including any it held before this call.
    return bind(parent);
  }

  @NonNull
  public static LayCustomOtpBinding bind(@NonNull View rootView) {
    // id tracks the ID under search. For example, if tvInputSms4 is missing, the first nine
    // lookups succeed, id is left at tvInputSms4, and the message names that ID.
    int id;
    missingId: {
      id = R.id.edtSmsInput;
      EditText edtSmsInput = ViewBindings.findChildViewById(rootView, id);
      if (edtSmsInput == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tvInputSms1;
      TextView tvInputSms1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInputSms1 == null) {
        break missingId;
      }

      id = R.id.tvInputSms2;
      TextView tvInputSms2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInputSms2 == null) {
        break missingId;
      }

      id = R.id.tvInputSms3;
      TextView tvInputSms3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInputSms3 == null) {
        break missingId;
      }

      id = R.id.tvInputSms4;
      TextView tvInputSms4 = ViewBindings.findChildViewById(rootView, id);
      if (tvInputSms4 == null) {
        break missingId;
      }

      id = R.id.tvInputSms5;
      TextView tvInputSms5 = ViewBindings.findChildViewById(rootView, id);
      if (tvInputSms5 == null) {
        break missingId;
      }

      id = R.id.tvInputSms6;
      TextView tvInputSms6 = ViewBindings.findChildViewById(rootView, id);
      if (tvInputSms6 == null) {
        break missingId;
      }

      // tvNextStep and tvResend are checked last. A layout missing several views therefore reports
      // the earliest one in this order, and reports these two only if everything before them was
      // found.
      id = R.id.tvNextStep;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tvResend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      // Every argument reaching here has passed its null check, so all fields of the returned
      // binding are non-null.
      return new LayCustomOtpBinding(rootView, edtSmsInput, textView1, textView2, textView31,
          textView32, tvAlert, tvInputSms1, tvInputSms2, tvInputSms3, tvInputSms4, tvInputSms5,
          tvInputSms6, tvNextStep, tvResend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
