/*
 * Holds typed references to the views of one chat message row, built either by inflate, which
 * creates the row from its layout, or by bind, which wraps a view tree that already exists.
 * inflate builds the tree, attaches it to the parent only if asked, and then hands it to bind.
 * bind looks up each required child by ID, stops at the first one not found, and otherwise passes
 * them all to the constructor. The root is used twice: as rootView, which getRoot returns, and as
 * contentLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dorviria.mobile.shoppingv2.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatMessageItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView icWarn;

  public final ImageView logo;

  public final Guideline maxChatWidthGuideline;

  public final TextView messageText;

  public final FrameLayout messageLayout;

  public final TextView messageTimeText;

  public final CardView ogCard;

  public final TextView ogDescription;

  public final ImageView ogImage;

  public final TextView ogTitle;

  public final TextView previewTime;

  public final ConstraintLayout contentLayout;

  /**
   * Stores each reference as given; when called from bind, rootView and contentLayout receive the
   * same ConstraintLayout object.
   */
  public ChatMessageItemBinding(ConstraintLayout rootView, ImageView icWarn, ImageView logo,
      Guideline maxChatWidthGuideline, TextView messageText, FrameLayout messageLayout,
      TextView messageTimeText, CardView ogCard, TextView ogDescription, ImageView ogImage,
      TextView ogTitle, TextView previewTime, ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.icWarn = icWarn;
    this.logo = logo;
    this.maxChatWidthGuideline = maxChatWidthGuideline;
    this.messageText = messageText;
    this.messageLayout = messageLayout;
    this.messageTimeText = messageTimeText;
    this.ogCard = ogCard;
    this.ogDescription = ogDescription;
    this.ogImage = ogImage;
    this.ogTitle = ogTitle;
    this.previewTime = previewTime;
    this.contentLayout = contentLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ChatMessageItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without attaching it; attaching happens on the next lines only when asked, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_zenrarel_supplier_messagev2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding wraps this same root, so its getRoot is the view just inflated, whether
    // or not it was attached.
    return bind(root);
  }

  public static ChatMessageItemBinding bind(View rootView) {
    int id;
    // Each lookup stores its resource ID in id before searching, so leaving this labeled block
    // leaves id set to the first view not found. For example, if the logo lookup returns null, the
    // ic_warn check has already passed and id holds R.id.logo when control reaches the error path.
    missingId: {
      id = R.id.ic_warn;
      // A found view of another class fails this cast with ClassCastException rather than reaching
      // the missing-ID error.
      ImageView icWarn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icWarn == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.maxChatWidthGuideline;
      Guideline maxChatWidthGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (maxChatWidthGuideline == null) {
        break missingId;
      }

      id = R.id.message;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.message_layout;
      FrameLayout messageLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTimeText == null) {
        break missingId;
      }

      id = R.id.ogCard;
      CardView ogCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (ogCard == null) {
        break missingId;
      }

      id = R.id.ogDescription;
      TextView ogDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ogDescription == null) {
        break missingId;
      }

      id = R.id.ogImage;
      ImageView ogImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ogImage == null) {
        break missingId;
      }

      id = R.id.ogTitle;
      TextView ogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ogTitle == null) {
        break missingId;
      }

      id = R.id.preview_time;
      TextView previewTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (previewTime == null) {
        break missingId;
      }

      // The root itself serves as contentLayout, so no lookup or null check applies to it; a root
      // that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new ChatMessageItemBinding((ConstraintLayout) rootView, icWarn, logo,
          maxChatWidthGuideline, messageText, messageLayout, messageTimeText, ogCard, ogDescription,
          ogImage, ogTitle, previewTime, contentLayout);
    }
    // getResourceName gives the full package:type/entry name of the failed ID, which becomes part
    // of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
