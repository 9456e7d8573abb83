package com.dorviria.mobile.shoppingv2.android.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * Typed references for frag_zenrarel_chat (the view binding the build would generate): the ask chat's message
 * list, its scroll-down button and the input row (camera, gallery, text, send), under R.java's ids.
 * ZenraRelChatFragment binds it through ViewBindingBinder's bind(View).
 */
public final class FragZenrarelChatBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView messageRecyclerview;

  @NonNull
  public final View scrollDown;

  @NonNull
  public final View inputLayout;

  @NonNull
  public final View camera;

  @NonNull
  public final View gallery;

  @NonNull
  public final EditText messageEdittext;

  @NonNull
  public final View sendLayout;

  private FragZenrarelChatBinding(@NonNull View rootView, @NonNull RecyclerView messageRecyclerview,
      @NonNull View scrollDown, @NonNull View inputLayout, @NonNull View camera, @NonNull View gallery,
      @NonNull EditText messageEdittext, @NonNull View sendLayout) {
    this.rootView = rootView;
    this.messageRecyclerview = messageRecyclerview;
    this.scrollDown = scrollDown;
    this.inputLayout = inputLayout;
    this.camera = camera;
    this.gallery = gallery;
    this.messageEdittext = messageEdittext;
    this.sendLayout = sendLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragZenrarelChatBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.message_recyclerview, R.id.scroll_down, R.id.input_layout, R.id.camera, R.id.gallery,
        R.id.message_edittext, R.id.send_layout};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new FragZenrarelChatBinding(rootView, (RecyclerView) views[0], views[1], views[2], views[3], views[4],
        (EditText) views[5], views[6]);
  }
}
