/*
 * Binds an amount-selection panel under a ConstraintLayout root. It holds a LinearLayout used as a
 * selector, four numbered TextViews, and seven labels named for a balance, a number, a fee, high
 * and low bounds, a currency symbol and the selected amount. Only bind is offered, so the tree
 * comes from elsewhere. bind checks twelve IDs in field order and returns a binding only when all
 * are present.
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

public final class SelectMoneyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A LinearLayout despite its button-like name; this class attaches no click handling to it.
   */
  @NonNull
  public final LinearLayout btnSelectMoney;

  /**
   * The four numbered TextViews come from IDs textView1 to textView4, and nothing else in this
   * class tells them apart.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCarNumber;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvHighBound;

  @NonNull
  public final TextView tvLowBound;

  @NonNull
  public final TextView tvMoneySymbol;

  @NonNull
  public final TextView tvSelectedMoney;

  /**
   * Stores what it is given without checks; eleven parameters share the TextView type, so swapped
   * arguments are not caught by the compiler, while bind matches each view to its ID.
   */
  public SelectMoneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnSelectMoney, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView tvBalance,
      @NonNull TextView tvCarNumber, @NonNull TextView tvFee, @NonNull TextView tvHighBound,
      @NonNull TextView tvLowBound, @NonNull TextView tvMoneySymbol,
      @NonNull TextView tvSelectedMoney) {
    this.rootView = rootView;
    this.btnSelectMoney = btnSelectMoney;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvBalance = tvBalance;
    this.tvCarNumber = tvCarNumber;
    this.tvFee = tvFee;
    this.tvHighBound = tvHighBound;
    this.tvLowBound = tvLowBound;
    this.tvMoneySymbol = tvMoneySymbol;
    this.tvSelectedMoney = tvSelectedMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectMoneyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so whichever lookup breaks out leaves its own ID for the
    // message below.
    missingId: {
      id = R.id.btnSelectMoney;
      LinearLayout btnSelectMoney = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectMoney == null) {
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

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCarNumber;
      TextView tvCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNumber == null) {
        break missingId;
      }

      id = R.id.tvFee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tvHighBound;
      TextView tvHighBound = ViewBindings.findChildViewById(rootView, id);
      if (tvHighBound == null) {
        break missingId;
      }

      id = R.id.tvLowBound;
      TextView tvLowBound = ViewBindings.findChildViewById(rootView, id);
      if (tvLowBound == null) {
        break missingId;
      }

      id = R.id.tvMoneySymbol;
      TextView tvMoneySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneySymbol == null) {
        break missingId;
      }

      id = R.id.tvSelectedMoney;
      // The last of the twelve lookups; reaching the return means every field was found.
      TextView tvSelectedMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedMoney == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException.
      return new SelectMoneyBinding((ConstraintLayout) rootView, btnSelectMoney, textView1,
          textView2, textView3, textView4, tvBalance, tvCarNumber, tvFee, tvHighBound, tvLowBound,
          tvMoneySymbol, tvSelectedMoney);
    }
    // If textView3 is missing, btnSelectMoney, textView1 and textView2 have been found, id is
    // R.id.textView3, and textView4 and later IDs are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
