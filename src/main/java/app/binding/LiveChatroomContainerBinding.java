/*
 * Binds the children of layout_live_chatroom_container and exposes the caller's parent view as
 * root, along with a TextView and a RecyclerView. inflate requires a non-null parent, inflates the
 * layout into it and then calls bind on that parent. bind looks up both children and throws a
 * NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * Binding for a merged layout: the views are inflated into the given parent, which becomes the root.
 */
public final class LiveChatroomContainerBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever view was passed to bind, and not a view created from the
   * layout.
   */
  public final View root;

  public final TextView newMsgBtn;

  public final RecyclerView rvChat;

  public LiveChatroomContainerBinding(View root, TextView newMsgBtn, RecyclerView rvChat) {
    this.root = root;
    this.newMsgBtn = newMsgBtn;
    this.rvChat = rvChat;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static LiveChatroomContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // parent is checked first because the layout's views are placed into it and bind then searches
    // it. The exception message is just the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the inflated views to parent, so no
    // addView call follows.
    inflater.inflate(R.layout.layout_live_chatroom_container, parent);
    return bind(parent);
  }

  public static LiveChatroomContainerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.newMsgBtn;
      TextView newMsgBtn = ViewBindings.findChildViewById(rootView, id);
      if (newMsgBtn == null) {
        break missingId;
      }

      id = R.id.rvChat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      // There is no cast here, so any View works as root as long as both IDs are found beneath it.
      return new LiveChatroomContainerBinding(rootView, newMsgBtn, rvChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
