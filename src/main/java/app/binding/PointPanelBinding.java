/*
 * Binds the point panel item: a ConstraintLayout root with a card view, an editable redeem field,
 * a clear icon, seven text views and two plain views. inflate exists only in the three-argument
 * form and passes the new root to bind. bind resolves all twelve children by id in a fixed order
 * and returns a binding holding them once every lookup succeeds. Otherwise it throws a
 * NullPointerException that names the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class PointPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * EditText extends TextView, so this field also offers the text view API.
   */
  @NonNull
  public final EditText etRedeem;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView tvBankToPoint;

  @NonNull
  public final TextView tvPointAvailable;

  @NonNull
  public final TextView tvRedeem;

  @NonNull
  public final TextView tvTransfer;

  @NonNull
  public final View view31;

  @NonNull
  public final View view46;

  /**
   * Assigns the references as given, with no null checks; bind is where their presence is
   * enforced.
   */
  public PointPanelBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull EditText etRedeem, @NonNull ImageView ivClear, @NonNull TextView textView33,
      @NonNull TextView textView34, @NonNull TextView textView35, @NonNull TextView tvBankToPoint,
      @NonNull TextView tvPointAvailable, @NonNull TextView tvRedeem, @NonNull TextView tvTransfer,
      @NonNull View view31, @NonNull View view46) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.etRedeem = etRedeem;
    this.ivClear = ivClear;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.tvBankToPoint = tvBankToPoint;
    this.tvPointAvailable = tvPointAvailable;
    this.tvRedeem = tvRedeem;
    this.tvTransfer = tvTransfer;
    this.view31 = view31;
    this.view46 = view46;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the root is attached, if at all, by
    // addView below; this requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.item_point_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointPanelBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that failed, so with view31 and view46 both absent the
    // message names view31.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.etRedeem;
      // The lookup is generic, so the declared type here decides the cast applied to the found
      // view; a view of another type with this id fails with ClassCastException.
      EditText etRedeem = ViewBindings.findChildViewById(rootView, id);
      if (etRedeem == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.tvBankToPoint;
      TextView tvBankToPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvBankToPoint == null) {
        break missingId;
      }

      id = R.id.tvPointAvailable;
      TextView tvPointAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvPointAvailable == null) {
        break missingId;
      }

      id = R.id.tvRedeem;
      TextView tvRedeem = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeem == null) {
        break missingId;
      }

      id = R.id.tvTransfer;
      TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      id = R.id.view31;
      View view31 = ViewBindings.findChildViewById(rootView, id);
      if (view31 == null) {
        break missingId;
      }

      id = R.id.view46;
      View view46 = ViewBindings.findChildViewById(rootView, id);
      if (view46 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast even though all twelve lookups
      // passed.
      return new PointPanelBinding((ConstraintLayout) rootView, cardView, etRedeem, ivClear,
          textView33, textView34, textView35, tvBankToPoint, tvPointAvailable, tvRedeem, tvTransfer,
          view31, view46);
    }
    // Converts the numeric id into its resource name, in the package:type/name form, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
