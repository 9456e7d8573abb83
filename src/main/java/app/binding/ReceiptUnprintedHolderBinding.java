/*
 * Binds the item_receipt_unprinted_holder layout, a ConstraintLayout with image, text and line
 * views plus three included rows, each wrapped in its own ContentTitleBinding. inflate creates the
 * layout and passes the root to bind. bind visits twelve ids in field order, binds each included
 * row as soon as it is found, and throws a NullPointerException naming the first id it cannot
 * find. An instance built through bind has no null field, because construction happens only after
 * all lookups pass.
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

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReceiptUnprintedHolderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgQrcode;

  @NonNull
  public final ImageView imgQrcode;

  @NonNull
  public final View leftLine;

  @NonNull
  public final ImageView momoLogo;

  @NonNull
  public final TextView prize;

  @NonNull
  public final TextView receiptNumber;

  @NonNull
  public final View rightLine;

  /**
   * Nested bindings rather than views: rowCustInfo, rowExchangeInfo and rowStoreInfo each wrap the
   * view found under the same id, so their inner views are reached through these objects.
   */
  @NonNull
  public final ContentTitleBinding rowCustInfo;

  @NonNull
  public final ContentTitleBinding rowExchangeInfo;

  @NonNull
  public final ContentTitleBinding rowStoreInfo;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView txtManualInput;

  public ReceiptUnprintedHolderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgQrcode,
      @NonNull ImageView imgQrcode, @NonNull View leftLine, @NonNull ImageView momoLogo,
      @NonNull TextView prize, @NonNull TextView receiptNumber, @NonNull View rightLine,
      @NonNull ContentTitleBinding rowCustInfo, @NonNull ContentTitleBinding rowExchangeInfo,
      @NonNull ContentTitleBinding rowStoreInfo, @NonNull TextView text1,
      @NonNull TextView txtManualInput) {
    this.rootView = rootView;
    this.bgQrcode = bgQrcode;
    this.imgQrcode = imgQrcode;
    this.leftLine = leftLine;
    this.momoLogo = momoLogo;
    this.prize = prize;
    this.receiptNumber = receiptNumber;
    this.rightLine = rightLine;
    this.rowCustInfo = rowCustInfo;
    this.rowExchangeInfo = rowExchangeInfo;
    this.rowStoreInfo = rowStoreInfo;
    this.text1 = text1;
    this.txtManualInput = txtManualInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptUnprintedHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params; the view is added
    // afterwards, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_receipt_unprinted_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptUnprintedHolderBinding bind(@NonNull View rootView) {
    // Holds the id under test; snake_case ids such as bg_qrcode and left_line map to camel-case
    // fields, and imgQRcode maps to imgQrcode, so match ids, not field names, when editing the
    // layout.
    int id;
    missingId: {
      id = R.id.bg_qrcode;
      ImageView bgQrcode = ViewBindings.findChildViewById(rootView, id);
      if (bgQrcode == null) {
        break missingId;
      }

      id = R.id.imgQRcode;
      ImageView imgQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrcode == null) {
        break missingId;
      }

      id = R.id.left_line;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.momoLogo;
      ImageView momoLogo = ViewBindings.findChildViewById(rootView, id);
      if (momoLogo == null) {
        break missingId;
      }

      id = R.id.prize;
      TextView prize = ViewBindings.findChildViewById(rootView, id);
      if (prize == null) {
        break missingId;
      }

      id = R.id.receiptNumber;
      TextView receiptNumber = ViewBindings.findChildViewById(rootView, id);
      if (receiptNumber == null) {
        break missingId;
      }

      id = R.id.right_line;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.rowCustInfo;
      View rowCustInfo = ViewBindings.findChildViewById(rootView, id);
      if (rowCustInfo == null) {
        break missingId;
      }
      // Binding the included row at once means any error from ContentTitleBinding.bind is raised
      // before rowExchangeInfo and later ids are checked.
      ContentTitleBinding binding_rowCustInfo = ContentTitleBinding.bind(rowCustInfo);

      id = R.id.rowExchangeInfo;
      View rowExchangeInfo = ViewBindings.findChildViewById(rootView, id);
      if (rowExchangeInfo == null) {
        break missingId;
      }
      ContentTitleBinding binding_rowExchangeInfo = ContentTitleBinding.bind(rowExchangeInfo);

      id = R.id.rowStoreInfo;
      View rowStoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (rowStoreInfo == null) {
        break missingId;
      }
      ContentTitleBinding binding_rowStoreInfo = ContentTitleBinding.bind(rowStoreInfo);

      id = R.id.text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.txt_manual_input;
      TextView txtManualInput = ViewBindings.findChildViewById(rootView, id);
      if (txtManualInput == null) {
        break missingId;
      }

      // All three nested bindings are passed in place of their raw views; the root cast can still
      // throw ClassCastException here.
      return new ReceiptUnprintedHolderBinding((ConstraintLayout) rootView, bgQrcode, imgQrcode,
          leftLine, momoLogo, prize, receiptNumber, rightLine, binding_rowCustInfo,
          binding_rowExchangeInfo, binding_rowStoreInfo, text1, txtManualInput);
    }
    // Example: a layout missing only txt_manual_input passes eleven lookups and three nested
    // binds, then reports R.id.txt_manual_input here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
