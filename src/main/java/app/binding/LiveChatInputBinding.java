/*
 * Binds a chat input bar under a ConstraintLayout root: a send TextView, a BackHandleEditText, a
 * clear icon and a RecyclerView of quick messages. bind receives an already inflated view and
 * resolves the four children in the order btnSend, editText, imgClearMsg, rvQuickMsg. Each check
 * is nested inside the previous one.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.live.widget.BackHandleEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveChatInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView send;

  @NonNull
  public final BackHandleEditText editText;

  @NonNull
  public final ImageView clearMsg;

  @NonNull
  public final RecyclerView quickMsgList;

  public LiveChatInputBinding(ConstraintLayout root, TextView send, BackHandleEditText editText,
      ImageView clearMsg, RecyclerView quickMsgList) {
    this.root = root;
    this.send = send;
    this.editText = editText;
    this.clearMsg = clearMsg;
    this.quickMsgList = quickMsgList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveChatInputBinding bind(@NonNull View rootView) {
    int id = R.id.btnSend;
    TextView send = ViewBindings.findChildViewById(rootView, id);
    if (send != null) {
      id = R.id.editText;
      // The generic lookup result is assigned to a BackHandleEditText variable, so a view of
      // another type under this id fails that assignment with ClassCastException.
      BackHandleEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText != null) {
        id = R.id.imgClearMsg;
        ImageView clearMsg = ViewBindings.findChildViewById(rootView, id);
        if (clearMsg != null) {
          // Example: with all four children present, rvQuickMsg is the last lookup and the
          // constructor receives the cast root plus the four views. If only rvQuickMsg is missing,
          // the message names rvQuickMsg.
          id = R.id.rvQuickMsg;
          RecyclerView quickMsgList = ViewBindings.findChildViewById(rootView, id);
          if (quickMsgList != null) {
            return new LiveChatInputBinding((ConstraintLayout) rootView, send, editText, clearMsg,
                quickMsgList);
          }
        }
      }
    }
    // id holds the first child that could not be found
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
