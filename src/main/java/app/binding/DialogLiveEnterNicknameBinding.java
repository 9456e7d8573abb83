/*
 * Gives typed access to the views of the layout dialog_live_enter_nickname under a RelativeLayout
 * root. The children are a confirm text, a nickname EditText, a clear image, a FrameLayout, a
 * title text and a count-limit text. Either inflate overload builds the tree and passes it to
 * bind. bind looks up the six children by id in order and returns a binding holding them, or
 * throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class DialogLiveEnterNicknameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final EditText nicknameEdit;

  @NonNull
  public final ImageView clearNicknameImage;

  @NonNull
  public final FrameLayout enterNicknameLayout;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView nicknameCountLimit;

  public DialogLiveEnterNicknameBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView confirmButton, @NonNull EditText nicknameEdit,
      @NonNull ImageView clearNicknameImage, @NonNull FrameLayout enterNicknameLayout,
      @NonNull TextView dialogTitle, @NonNull TextView nicknameCountLimit) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.nicknameEdit = nicknameEdit;
    this.clearNicknameImage = clearNicknameImage;
    this.enterNicknameLayout = enterNicknameLayout;
    this.dialogTitle = dialogTitle;
    this.nicknameCountLimit = nicknameCountLimit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveEnterNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveEnterNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is a separate addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_live_enter_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveEnterNicknameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Field names reorder the ids: btn_confirm gives confirmButton, edt_nickname gives
      // nicknameEdit, img_clear_nickname gives clearNicknameImage and layout_enter_nickname gives
      // enterNicknameLayout.
      id = R.id.btn_confirm;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.edt_nickname;
      EditText nicknameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nicknameEdit == null) {
        break missingId;
      }

      id = R.id.img_clear_nickname;
      ImageView clearNicknameImage = ViewBindings.findChildViewById(rootView, id);
      if (clearNicknameImage == null) {
        break missingId;
      }

      id = R.id.layout_enter_nickname;
      FrameLayout enterNicknameLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterNicknameLayout == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_nickname_count_limit;
      TextView nicknameCountLimit = ViewBindings.findChildViewById(rootView, id);
      if (nicknameCountLimit == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after all lookups, so a root of another type throws
      // ClassCastException only once every child has been found.
      return new DialogLiveEnterNicknameBinding((RelativeLayout) rootView, confirmButton,
          nicknameEdit, clearNicknameImage, enterNicknameLayout, dialogTitle, nicknameCountLimit);
    }
    // A missing title view, for example, yields a message ending in id/tv_dialog_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
