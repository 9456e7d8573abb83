/*
 * Binds one message item: nine TextViews, three ImageViews, a Group, a Guideline, a FrameLayout
 * and a CardView under a ConstraintLayout root. inflate creates the layout unattached, optionally
 * adds it to parent and binds it. bind resolves the sixteen children by id in a fixed order and
 * throws a NullPointerException naming the first missing id. The container field is the root
 * itself, so container and rootView are the same ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * View binding for {@code item_zenrarel_my_messagev2.xml}.
 */
public final class ZenraRelMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView delete;

  /**
   * A ConstraintLayout Group. It is looked up and stored like any other child, so the layout must
   * contain a view with id failView.
   */
  @NonNull
  public final Group failView;

  @NonNull
  public final ImageView icSendFail;

  @NonNull
  public final ImageView icWarn;

  /**
   * A Guideline is a View subclass, so it is found by id like the other children and must exist in
   * the layout.
   */
  @NonNull
  public final Guideline maxChatWidthGuideline;

  @NonNull
  public final TextView message;

  @NonNull
  public final FrameLayout messageLayout;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final CardView ogCard;

  @NonNull
  public final TextView ogDescription;

  @NonNull
  public final ImageView ogImage;

  @NonNull
  public final TextView ogTitle;

  @NonNull
  public final TextView previewTime;

  @NonNull
  public final TextView reSend;

  /**
   * Refers to the same object as rootView; it is assigned by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView sending;

  @NonNull
  public final TextView tvBar;

  public ZenraRelMessageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView delete,
      @NonNull Group failView, @NonNull ImageView icSendFail, @NonNull ImageView icWarn,
      @NonNull Guideline maxChatWidthGuideline, @NonNull TextView message,
      @NonNull FrameLayout messageLayout, @NonNull TextView messageTime, @NonNull CardView ogCard,
      @NonNull TextView ogDescription, @NonNull ImageView ogImage, @NonNull TextView ogTitle,
      @NonNull TextView previewTime, @NonNull TextView reSend, @NonNull ConstraintLayout container,
      @NonNull TextView sending, @NonNull TextView tvBar) {
    this.rootView = rootView;
    this.delete = delete;
    this.failView = failView;
    this.icSendFail = icSendFail;
    this.icWarn = icWarn;
    this.maxChatWidthGuideline = maxChatWidthGuideline;
    this.message = message;
    this.messageLayout = messageLayout;
    this.messageTime = messageTime;
    this.ogCard = ogCard;
    this.ogDescription = ogDescription;
    this.ogImage = ogImage;
    this.ogTitle = ogTitle;
    this.previewTime = previewTime;
    this.reSend = reSend;
    this.container = container;
    this.sending = sending;
    this.tvBar = tvBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenraRelMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item root rather than parent. addView below
    // attaches it only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_zenrarel_my_messagev2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenraRelMessageBinding bind(@NonNull View rootView) {
    // Each required lookup assigns id first, so the message after the block names the view that
    // stopped binding.
    int id;
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.failView;
      Group failView = ViewBindings.findChildViewById(rootView, id);
      if (failView == null) {
        break missingId;
      }

      id = R.id.ic_send_fail;
      ImageView icSendFail = ViewBindings.findChildViewById(rootView, id);
      if (icSendFail == null) {
        break missingId;
      }

      id = R.id.ic_warn;
      ImageView icWarn = ViewBindings.findChildViewById(rootView, id);
      if (icWarn == null) {
        break missingId;
      }

      id = R.id.maxChatWidthGuideline;
      Guideline maxChatWidthGuideline = ViewBindings.findChildViewById(rootView, id);
      if (maxChatWidthGuideline == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_layout;
      FrameLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.ogCard;
      CardView ogCard = ViewBindings.findChildViewById(rootView, id);
      if (ogCard == null) {
        break missingId;
      }

      id = R.id.ogDescription;
      TextView ogDescription = ViewBindings.findChildViewById(rootView, id);
      if (ogDescription == null) {
        break missingId;
      }

      id = R.id.ogImage;
      ImageView ogImage = ViewBindings.findChildViewById(rootView, id);
      if (ogImage == null) {
        break missingId;
      }

      id = R.id.ogTitle;
      TextView ogTitle = ViewBindings.findChildViewById(rootView, id);
      if (ogTitle == null) {
        break missingId;
      }

      id = R.id.preview_time;
      TextView previewTime = ViewBindings.findChildViewById(rootView, id);
      if (previewTime == null) {
        break missingId;
      }

      id = R.id.reSend;
      TextView reSend = ViewBindings.findChildViewById(rootView, id);
      if (reSend == null) {
        break missingId;
      }

      // This cast sits between the reSend and sending lookups and does not change id. If it fails,
      // the ClassCastException escapes directly and no missing-view message is built.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.sending;
      TextView sending = ViewBindings.findChildViewById(rootView, id);
      if (sending == null) {
        break missingId;
      }

      id = R.id.tvBar;
      TextView tvBar = ViewBindings.findChildViewById(rootView, id);
      if (tvBar == null) {
        break missingId;
      }

      // The root is cast once more for rootView; it is the same object as container.
      return new ZenraRelMessageBinding((ConstraintLayout) rootView, delete, failView, icSendFail,
          icWarn, maxChatWidthGuideline, message, messageLayout, messageTime, ogCard, ogDescription,
          ogImage, ogTitle, previewTime, reSend, container, sending, tvBar);
    }
    // Reached only via break. getResourceName gives the readable name of the id held at that
    // moment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
