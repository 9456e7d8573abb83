/*
 * Wraps the dialog_gift_activity layout: inflate builds the tree and always goes through bind,
 * which finds five required children under the LinearLayout root in a fixed order and hands them
 * with the root to the constructor. A missing child stops the lookup at once, so only the first
 * missing id in the order frameContainer, ivBack, ivClose, tvTitle, viewEmpty is reported in the
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.activity.MaxHeightFrameLayout;

public final class DialogGiftActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaxHeightFrameLayout frameContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewEmpty;

  public DialogGiftActivityBinding(@NonNull LinearLayout rootView,
      @NonNull MaxHeightFrameLayout frameContainer, @NonNull ImageView ivBack,
      @NonNull ImageView ivClose, @NonNull TextView tvTitle, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftActivityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent is annotated non-null here and is passed to the inflater even when not attaching, so
    // the new root gets layout parameters generated by parent; whether it is then added depends
    // only on attachToParent.
    View root = inflater.inflate(R.layout.dialog_gift_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftActivityBinding bind(@NonNull View rootView) {
    // The first child that cannot be found leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.frameContainer;
      MaxHeightFrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      // If ivBack and tvTitle are both absent, the block exits here and the message names ivBack;
      // tvTitle is never looked up.
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      return new DialogGiftActivityBinding((LinearLayout) rootView, frameContainer, ivBack, ivClose,
          tvTitle, viewEmpty);
    }
    // getResourceName gives the full resource name, in the form package:id/entry, so the message
    // identifies which required child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
