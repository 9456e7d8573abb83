/*
 * Binds a dialog layout. bind finds an image view and four text views by ID under a
 * ConstraintLayout root and hands them to the constructor, which stores them as final public
 * fields. Lookups run in the order the fields are declared, and the first absent child ends the
 * method with an exception naming it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class DiagramDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView diagramImage;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final TextView titleText;

  public DiagramDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView diagramImage,
      @NonNull TextView cancelText, @NonNull TextView messageText, @NonNull TextView nextText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.diagramImage = diagramImage;
    this.cancelText = cancelText;
    this.messageText = messageText;
    this.nextText = nextText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagramDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so a break leaves it on the failing ID. For instance,
    // a layout lacking only tvNext reaches the throw with id set to tvNext, though tvCancel and
    // tvMessage were already found and tvTitle is never searched.
    missingId: {
      id = R.id.diagramImageView;
      ImageView diagramImage = ViewBindings.findChildViewById(rootView, id);
      if (diagramImage == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child was found.
      return new DiagramDialogBinding((ConstraintLayout) rootView, diagramImage, cancelText,
          messageText, nextText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
