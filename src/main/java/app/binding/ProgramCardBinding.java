/*
 * Wraps a card layout whose ConstraintLayout root holds an image, three title views and two top
 * badge images, all required. bind finds the six children by ID in a fixed order and throws a
 * NullPointerException naming the first ID absent. Otherwise it builds the binding with the cast
 * root, and getRoot returns that root. The layout must be inflated by the caller before bind is
 * used.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.utils.UnderlinedTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgramCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView edmImage;

  @NonNull
  public final TextView cardSecondTitle;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final UnderlinedTextView cardUnderlineTitle;

  @NonNull
  public final ImageView topLiveImage;

  @NonNull
  public final ImageView topReplayImage;

  public ProgramCardBinding(@NonNull ConstraintLayout root, @NonNull ImageView edmImage,
      @NonNull TextView cardSecondTitle, @NonNull TextView cardTitle,
      @NonNull UnderlinedTextView cardUnderlineTitle, @NonNull ImageView topLiveImage,
      @NonNull ImageView topReplayImage) {
    this.root = root;
    this.edmImage = edmImage;
    this.cardSecondTitle = cardSecondTitle;
    this.cardTitle = cardTitle;
    this.cardUnderlineTitle = cardUnderlineTitle;
    this.topLiveImage = topLiveImage;
    this.topReplayImage = topReplayImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProgramCardBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the view that returned null.
    int id;
    // Each null result breaks out of this labeled block, skipping the rest of the lookups and the
    // return.
    missingId: {
      id = R.id.EDMImageView;
      ImageView edmImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (edmImage == null) {
        break missingId;
      }

      id = R.id.cardSecondTitleName;
      TextView cardSecondTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardSecondTitle == null) {
        break missingId;
      }

      id = R.id.cardTitleName;
      TextView cardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.cardUnderlineTitleName;
      // Unlike the two title lookups above, this one must find an UnderlinedTextView; a plain
      // TextView with this ID makes the cast throw ClassCastException rather than reach the null
      // check.
      UnderlinedTextView cardUnderlineTitle = (UnderlinedTextView) ViewBindings.findChildViewById(rootView, id);
      if (cardUnderlineTitle == null) {
        break missingId;
      }

      id = R.id.imgTopLive;
      ImageView topLiveImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topLiveImage == null) {
        break missingId;
      }

      id = R.id.imgTopReplay;
      ImageView topReplayImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topReplayImage == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the root cast throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new ProgramCardBinding((ConstraintLayout) rootView, edmImage, cardSecondTitle,
          cardTitle, cardUnderlineTitle, topLiveImage, topReplayImage);
    }
    // For example, if imgTopLive is missing, id equals R.id.imgTopLive here, the message names it
    // in package:id/imgTopLive form, and imgTopReplay is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
