/*
 * Binds the item_zenrarel_my_image_v2 layout, which has a ConstraintLayout root. It exposes a
 * CardView, an image view, several text views, a fail icon and a Group named failView. inflate
 * builds the view unattached, attaches it when asked, and calls bind. bind looks up nine child IDs
 * in field order and treats the root itself as contentLayout. It throws a NullPointerException
 * naming the first ID it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class ZenraRelImageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView delete;

  /**
   * Group is a ConstraintLayout helper that applies visibility to the views it references, so
   * toggling failView changes those referenced views together.
   */
  @NonNull
  public final Group failView;

  @NonNull
  public final ImageView icSendFail;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final TextView reSend;

  /**
   * Same object as rootView, because bind assigns it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView sending;

  @NonNull
  public final TextView tvBar;

  @NonNull
  public final CardView viewImage;

  public ZenraRelImageItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView delete,
      @NonNull Group failView, @NonNull ImageView icSendFail, @NonNull ImageView ivImage,
      @NonNull TextView messageTime, @NonNull TextView reSend,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView sending, @NonNull TextView tvBar,
      @NonNull CardView viewImage) {
    this.rootView = rootView;
    this.delete = delete;
    this.failView = failView;
    this.icSendFail = icSendFail;
    this.ivImage = ivImage;
    this.messageTime = messageTime;
    this.reSend = reSend;
    this.contentLayout = contentLayout;
    this.sending = sending;
    this.tvBar = tvBar;
    this.viewImage = viewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenraRelImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_zenrarel_my_image_v2, parent, false);
    // parent is nullable, but a true attachToParent calls addView on it, so that combination needs
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenraRelImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // A Group is found by ID like any other view, so it must be present in the tree for binding
      // to succeed.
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

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.reSend;
      TextView reSend = ViewBindings.findChildViewById(rootView, id);
      if (reSend == null) {
        break missingId;
      }

      // The cast comes after reSend's lookup. A root that is not a ConstraintLayout therefore
      // passes the first six checks and then throws ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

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

      id = R.id.view_image;
      CardView viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      return new ZenraRelImageItemBinding((ConstraintLayout) rootView, delete, failView,
          icSendFail, ivImage, messageTime, reSend, contentLayout, sending, tvBar, viewImage);
    }
    // For example, if sending is missing, id was set to the sending ID before its lookup and the
    // message names it. tvBar and view_image are then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
