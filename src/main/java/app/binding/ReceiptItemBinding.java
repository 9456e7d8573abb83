/*
 * Binds a receipt item layout under a ConstraintLayout root. bind looks up a card, an image,
 * eleven text views and four plain views by ID, seventeen in all, and passes them with the root to
 * the constructor, which stores them as final public fields. Field names differ from the layout
 * IDs, for example textView41 becomes labelText41 and view49 becomes divider49, so search the
 * layout by ID rather than by field name. There is no inflate method, and the caller supplies the
 * inflated root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class ReceiptItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from cardView2. imageView below comes from imageView25, so the field names drop both
   * numeric suffixes.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  /**
   * The labelText fields keep the numeric suffix of their textView IDs. The numbers skip 44 to 48
   * and 51, so there is no labelText51 although divider51 exists.
   */
  @NonNull
  public final TextView labelText41;

  @NonNull
  public final TextView labelText42;

  @NonNull
  public final TextView labelText43;

  @NonNull
  public final TextView labelText49;

  @NonNull
  public final TextView labelText50;

  @NonNull
  public final TextView labelText52;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView backText;

  @NonNull
  public final TextView datetimeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneNoText;

  /**
   * The four divider fields are typed as plain View, so any view class may sit under view49 to
   * view52 without making bind fail on a cast.
   */
  @NonNull
  public final View divider49;

  @NonNull
  public final View divider50;

  @NonNull
  public final View divider51;

  @NonNull
  public final View divider52;

  /**
   * The constructor only assigns fields and does no checks. Its argument order follows the field
   * order, which bind also follows when it calls it.
   */
  public ReceiptItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView imageView, @NonNull TextView labelText41, @NonNull TextView labelText42,
      @NonNull TextView labelText43, @NonNull TextView labelText49, @NonNull TextView labelText50,
      @NonNull TextView labelText52, @NonNull TextView amountText, @NonNull TextView backText,
      @NonNull TextView datetimeText, @NonNull TextView nameText, @NonNull TextView phoneNoText,
      @NonNull View divider49, @NonNull View divider50, @NonNull View divider51,
      @NonNull View divider52) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageView = imageView;
    this.labelText41 = labelText41;
    this.labelText42 = labelText42;
    this.labelText43 = labelText43;
    this.labelText49 = labelText49;
    this.labelText50 = labelText50;
    this.labelText52 = labelText52;
    this.amountText = amountText;
    this.backText = backText;
    this.datetimeText = datetimeText;
    this.nameText = nameText;
    this.phoneNoText = phoneNoText;
    this.divider49 = divider49;
    this.divider50 = divider50;
    this.divider51 = divider51;
    this.divider52 = divider52;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id always holds the ID being tried. For example, if the
    // twelve lookups before tvPhoneNo succeed and tvPhoneNo is absent, the break skips the four
    // divider lookups and the return, and the message names tvPhoneNo.
    missingId: {
      id = R.id.cardView2;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageView25;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView labelText41 = ViewBindings.findChildViewById(rootView, id);
      if (labelText41 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView labelText42 = ViewBindings.findChildViewById(rootView, id);
      if (labelText42 == null) {
        break missingId;
      }

      id = R.id.textView43;
      TextView labelText43 = ViewBindings.findChildViewById(rootView, id);
      if (labelText43 == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView labelText49 = ViewBindings.findChildViewById(rootView, id);
      if (labelText49 == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView labelText50 = ViewBindings.findChildViewById(rootView, id);
      if (labelText50 == null) {
        break missingId;
      }

      id = R.id.textView52;
      TextView labelText52 = ViewBindings.findChildViewById(rootView, id);
      if (labelText52 == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.tvDatetime;
      TextView datetimeText = ViewBindings.findChildViewById(rootView, id);
      if (datetimeText == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvPhoneNo;
      TextView phoneNoText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNoText == null) {
        break missingId;
      }

      id = R.id.view49;
      View divider49 = ViewBindings.findChildViewById(rootView, id);
      if (divider49 == null) {
        break missingId;
      }

      id = R.id.view50;
      View divider50 = ViewBindings.findChildViewById(rootView, id);
      if (divider50 == null) {
        break missingId;
      }

      id = R.id.view51;
      View divider51 = ViewBindings.findChildViewById(rootView, id);
      if (divider51 == null) {
        break missingId;
      }

      id = R.id.view52;
      View divider52 = ViewBindings.findChildViewById(rootView, id);
      if (divider52 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seventeen children were found, so a
      // wrong root type surfaces as ClassCastException here.
      return new ReceiptItemBinding((ConstraintLayout) rootView, cardView, imageView, labelText41,
          labelText42, labelText43, labelText49, labelText50, labelText52, amountText, backText,
          datetimeText, nameText, phoneNoText, divider49, divider50, divider51, divider52);
    }
    // The missing ID is resolved through the root's Resources, so the message names the layout
    // entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
