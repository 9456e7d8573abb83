/*
 * Holds the icon and four text views of one printed receipt item whose root is a ConstraintLayout.
 * The three-argument inflate creates the item under an optional parent and then calls bind. bind
 * looks up the five children in order and throws if any is absent, so a returned binding always
 * has every field filled.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * Generated class from folder: res/layout/item_receipt_printed_holder.xml <br>
 */
public final class ReceiptPrintedHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView receiptIcon;

  @NonNull
  public final TextView printedDate;

  @NonNull
  public final TextView printedStore;

  @NonNull
  public final TextView prize;

  @NonNull
  public final TextView receiptNumber;

  /**
   * The four TextView parameters must stay in the order date, store, prize, receipt number.
   * Swapping two of them compiles but binds the wrong view.
   */
  public ReceiptPrintedHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView receiptIcon, @NonNull TextView printedDate, @NonNull TextView printedStore,
      @NonNull TextView prize, @NonNull TextView receiptNumber) {
    this.rootView = rootView;
    this.receiptIcon = receiptIcon;
    this.printedDate = printedDate;
    this.printedStore = printedStore;
    this.prize = prize;
    this.receiptNumber = receiptNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptPrintedHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens below and only on request. If
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.item_receipt_printed_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptPrintedHolderBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the failure path can report which child was missing.
    int id;
    missingId: {
      id = R.id.imgReceiptIcon;
      ImageView receiptIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (receiptIcon == null) {
        break missingId;
      }

      id = R.id.printedDate;
      TextView printedDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (printedDate == null) {
        break missingId;
      }

      id = R.id.printedStore;
      TextView printedStore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (printedStore == null) {
        break missingId;
      }

      id = R.id.prize;
      TextView prize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (prize == null) {
        break missingId;
      }

      id = R.id.receiptNumber;
      TextView receiptNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (receiptNumber == null) {
        break missingId;
      }

      return new ReceiptPrintedHolderBinding((ConstraintLayout) rootView, receiptIcon, printedDate,
          printedStore, prize, receiptNumber);
    }
    // Example: imgReceiptIcon and printedDate are found but printedStore is not. id is
    // R.id.printedStore when the block breaks, and the NullPointerException names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
