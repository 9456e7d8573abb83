/*
 * Binds an image message item under a RelativeLayout root: an image, a logo, a message container
 * and layout, and a time label. inflate creates the view from its layout and hands it to bind.
 * bind checks five ids in order and throws with the resource name of the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * Binds the item_zenrarel_other_image layout, whose root must be a RelativeLayout.
 */
public final class OtherImageItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout messageContainer;

  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final TextView messageTime;

  /**
   * Assigns the given views as they are; nothing ties them to the inflated layout unless they came
   * from bind.
   */
  public OtherImageItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView logo, @NonNull LinearLayout messageContainer,
      @NonNull RelativeLayout messageLayout, @NonNull TextView messageTime) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.logo = logo;
    this.messageContainer = messageContainer;
    this.messageLayout = messageLayout;
    this.messageTime = messageTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the view being attached. When attachToParent is
    // true the root is added to it explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_zenrarel_other_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherImageItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view is reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // messageContainer is a LinearLayout and messageLayout below it is a RelativeLayout. Each
      // assignment casts to that type, so a view of another class under either id throws
      // ClassCastException rather than the missing-id error.
      id = R.id.message_container;
      LinearLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.message_layout;
      RelativeLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      // The root cast comes after all five lookups, so a wrong root type surfaces only once every
      // child is present.
      return new OtherImageItemBinding((RelativeLayout) rootView, ivImage, logo, messageContainer,
          messageLayout, messageTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
