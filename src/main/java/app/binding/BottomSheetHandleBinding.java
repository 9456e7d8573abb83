/*
 * Binds a bottom-sheet handle layout: a LinearLayout root with back, close, logo and text views.
 * bind checks the five required ids in order and constructs the binding only when all are found;
 * otherwise it throws with the missing id's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class BottomSheetHandleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout backHandle;

  @NonNull
  public final ImageView btnBackIcon;

  @NonNull
  public final ImageView closeHandle;

  @NonNull
  public final ImageView logoHandle;

  @NonNull
  public final TextView textHandle;

  /**
   * Field order mirrors the argument order used in bind, so adding a view means extending the
   * fields, this constructor and the call in bind together.
   */
  public BottomSheetHandleBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout backHandle, @NonNull ImageView btnBackIcon,
      @NonNull ImageView closeHandle, @NonNull ImageView logoHandle, @NonNull TextView textHandle) {
    this.rootView = rootView;
    this.backHandle = backHandle;
    this.btnBackIcon = btnBackIcon;
    this.closeHandle = closeHandle;
    this.logoHandle = logoHandle;
    this.textHandle = textHandle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetHandleBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view is reported by resource name.
    int id;
    missingId: {
      // backHandle is looked up as a RelativeLayout, and btnBackIcon is a separate ImageView id.
      // The generic lookup result is cast to the declared type on assignment, so a view of another
      // class under this id would throw ClassCastException.
      id = R.id.backHandle;
      RelativeLayout backHandle = ViewBindings.findChildViewById(rootView, id);
      if (backHandle == null) {
        break missingId;
      }

      id = R.id.btnBack_icon;
      ImageView btnBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnBackIcon == null) {
        break missingId;
      }

      id = R.id.closeHandle;
      ImageView closeHandle = ViewBindings.findChildViewById(rootView, id);
      if (closeHandle == null) {
        break missingId;
      }

      id = R.id.logoHandle;
      ImageView logoHandle = ViewBindings.findChildViewById(rootView, id);
      if (logoHandle == null) {
        break missingId;
      }

      id = R.id.textHandle;
      TextView textHandle = ViewBindings.findChildViewById(rootView, id);
      if (textHandle == null) {
        break missingId;
      }

      return new BottomSheetHandleBinding((LinearLayout) rootView, backHandle, btnBackIcon,
          closeHandle, logoHandle, textHandle);
    }
    // Resolves the numeric id to its full resource name for the message. If closeHandle were
    // missing, for example, the two earlier lookups would have succeeded and the text would end
    // with the closeHandle resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
