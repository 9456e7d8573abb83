/*
 * Binds a gift activity list item whose root is a LinearLayout. bind checks seventeen children by
 * id: three action texts, three images, seven LinearLayout or FrameLayout containers around the
 * images, actions, tag, time and title, a button row, and three texts for tag, time and title. It
 * stores them with the root in final fields. The container field is the root itself rather than a
 * looked-up child. There is no inflate method, so a caller must inflate the item layout and pass
 * its root to bind. Later content updates then go through the fields without further lookups.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class GiftActivityItemBinding implements ViewBinding {

  /**
   * The item's root view; when built by bind, layGiftContainer holds this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnGiftActivityAction;

  @NonNull
  public final TextView btnGiftActivityDetailAction;

  @NonNull
  public final TextView btnGiftDetailAction;

  @NonNull
  public final ImageView imgGiftPicLeft;

  @NonNull
  public final ImageView imgGiftPicMid;

  @NonNull
  public final ImageView imgGiftPicRight;

  @NonNull
  public final LinearLayout layGiftAction;

  /**
   * Set from the cast root in bind, not found by id.
   */
  @NonNull
  public final LinearLayout layGiftContainer;

  @NonNull
  public final FrameLayout layGiftActivityTag;

  @NonNull
  public final LinearLayout layGiftActivityTime;

  @NonNull
  public final FrameLayout layGiftActivityTitle;

  @NonNull
  public final LinearLayout layGiftImageLeft;

  @NonNull
  public final LinearLayout layGiftImageMid;

  @NonNull
  public final LinearLayout layGiftImageRight;

  @NonNull
  public final LinearLayout layImageViewButton;

  @NonNull
  public final TextView txtGiftActivityTag;

  @NonNull
  public final TextView txtGiftActivityTime;

  @NonNull
  public final TextView txtGiftActivityTitle;

  public GiftActivityItemBinding(@NonNull LinearLayout rootView,
                                  @NonNull TextView btnGiftActivityAction,
                                  @NonNull TextView btnGiftActivityDetailAction,
                                  @NonNull TextView btnGiftDetailAction,
                                  @NonNull ImageView imgGiftPicLeft, @NonNull ImageView imgGiftPicMid,
                                  @NonNull ImageView imgGiftPicRight,
                                  @NonNull LinearLayout layGiftAction,
                                  @NonNull LinearLayout layGiftContainer,
                                  @NonNull FrameLayout layGiftActivityTag,
                                  @NonNull LinearLayout layGiftActivityTime,
                                  @NonNull FrameLayout layGiftActivityTitle,
                                  @NonNull LinearLayout layGiftImageLeft,
                                  @NonNull LinearLayout layGiftImageMid,
                                  @NonNull LinearLayout layGiftImageRight,
                                  @NonNull LinearLayout layImageViewButton,
                                  @NonNull TextView txtGiftActivityTag,
                                  @NonNull TextView txtGiftActivityTime,
                                  @NonNull TextView txtGiftActivityTitle) {
    this.rootView = rootView;
    this.btnGiftActivityAction = btnGiftActivityAction;
    this.btnGiftActivityDetailAction = btnGiftActivityDetailAction;
    this.btnGiftDetailAction = btnGiftDetailAction;
    this.imgGiftPicLeft = imgGiftPicLeft;
    this.imgGiftPicMid = imgGiftPicMid;
    this.imgGiftPicRight = imgGiftPicRight;
    this.layGiftAction = layGiftAction;
    this.layGiftContainer = layGiftContainer;
    this.layGiftActivityTag = layGiftActivityTag;
    this.layGiftActivityTime = layGiftActivityTime;
    this.layGiftActivityTitle = layGiftActivityTitle;
    this.layGiftImageLeft = layGiftImageLeft;
    this.layGiftImageMid = layGiftImageMid;
    this.layGiftImageRight = layGiftImageRight;
    this.layImageViewButton = layImageViewButton;
    this.txtGiftActivityTag = txtGiftActivityTag;
    this.txtGiftActivityTime = txtGiftActivityTime;
    this.txtGiftActivityTitle = txtGiftActivityTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftActivityItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null ends the pass, so views later in the order are not checked at all.
    missingId: {
      id = R.id.btnGiftActivityAction;
      TextView btnGiftActivityAction = ViewBindings.findChildViewById(rootView, id);
      if (btnGiftActivityAction == null) {
        break missingId;
      }

      id = R.id.btnGiftActivityDetailAction;
      TextView btnGiftActivityDetailAction = ViewBindings.findChildViewById(rootView, id);
      if (btnGiftActivityDetailAction == null) {
        break missingId;
      }

      id = R.id.btnGiftDetailAction;
      TextView btnGiftDetailAction = ViewBindings.findChildViewById(rootView, id);
      if (btnGiftDetailAction == null) {
        break missingId;
      }

      id = R.id.imgGiftPicLeft;
      ImageView imgGiftPicLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgGiftPicLeft == null) {
        break missingId;
      }

      id = R.id.imgGiftPicMid;
      ImageView imgGiftPicMid = ViewBindings.findChildViewById(rootView, id);
      if (imgGiftPicMid == null) {
        break missingId;
      }

      id = R.id.imgGiftPicRight;
      ImageView imgGiftPicRight = ViewBindings.findChildViewById(rootView, id);
      if (imgGiftPicRight == null) {
        break missingId;
      }

      id = R.id.layGiftAction;
      LinearLayout layGiftAction = ViewBindings.findChildViewById(rootView, id);
      if (layGiftAction == null) {
        break missingId;
      }

      // Taken from the root by cast instead of by id, because the lookup only searches below the
      // root. A root that is not a LinearLayout fails here with ClassCastException, partway
      // through the pass, after the first seven lookups (three texts, three images, layGiftAction)
      // have succeeded.
      LinearLayout layGiftContainer = (LinearLayout) rootView;

      // The tag and title containers are FrameLayouts while the time container is a LinearLayout,
      // so code working with them must use those types.
      id = R.id.layGiftActivityTag;
      FrameLayout layGiftActivityTag = ViewBindings.findChildViewById(rootView, id);
      if (layGiftActivityTag == null) {
        break missingId;
      }

      id = R.id.layGiftActivityTime;
      LinearLayout layGiftActivityTime = ViewBindings.findChildViewById(rootView, id);
      if (layGiftActivityTime == null) {
        break missingId;
      }

      id = R.id.layGiftActivityTitle;
      FrameLayout layGiftActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (layGiftActivityTitle == null) {
        break missingId;
      }

      id = R.id.layGiftImageLeft;
      LinearLayout layGiftImageLeft = ViewBindings.findChildViewById(rootView, id);
      if (layGiftImageLeft == null) {
        break missingId;
      }

      id = R.id.layGiftImageMid;
      LinearLayout layGiftImageMid = ViewBindings.findChildViewById(rootView, id);
      if (layGiftImageMid == null) {
        break missingId;
      }

      id = R.id.layGiftImageRight;
      LinearLayout layGiftImageRight = ViewBindings.findChildViewById(rootView, id);
      if (layGiftImageRight == null) {
        break missingId;
      }

      // The last container checked before the three texts. If both this row and txtGiftActivityTag
      // are absent, only layImageViewButton is named.
      id = R.id.layImageViewButton;
      LinearLayout layImageViewButton = ViewBindings.findChildViewById(rootView, id);
      if (layImageViewButton == null) {
        break missingId;
      }

      id = R.id.txtGiftActivityTag;
      TextView txtGiftActivityTag = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftActivityTag == null) {
        break missingId;
      }

      id = R.id.txtGiftActivityTime;
      TextView txtGiftActivityTime = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftActivityTime == null) {
        break missingId;
      }

      id = R.id.txtGiftActivityTitle;
      TextView txtGiftActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftActivityTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Many parameters share a type,
      // so exchanging two of them, such as layGiftImageLeft and layGiftImageMid, would still
      // compile but store the wrong view in each field.
      return new GiftActivityItemBinding((LinearLayout) rootView, btnGiftActivityAction,
          btnGiftActivityDetailAction, btnGiftDetailAction, imgGiftPicLeft, imgGiftPicMid,
          imgGiftPicRight, layGiftAction, layGiftContainer, layGiftActivityTag, layGiftActivityTime,
          layGiftActivityTitle, layGiftImageLeft, layGiftImageMid, layGiftImageRight, layImageViewButton,
          txtGiftActivityTag, txtGiftActivityTime, txtGiftActivityTitle);
    }
    // Builds the message from the id left by the break, naming only the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
