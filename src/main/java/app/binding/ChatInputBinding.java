/*
 * Binds a chat layout with a ConstraintLayout root and exposes the message list, text field,
 * camera, gallery, send and scroll-down containers. bind looks up nine child IDs in turn and stops
 * at the first one that returns null, naming that resource in a NullPointerException. Only when
 * every lookup succeeds is the binding constructed. The root is stored twice, as rootView and
 * rootLayout, because both fields receive the same cast object.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class ChatInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout camera;

  @NonNull
  public final FrameLayout edittextLayout;

  @NonNull
  public final FrameLayout gallery;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final FrameLayout inputTextLayout;

  @NonNull
  public final EditText messageEdittext;

  @NonNull
  public final RecyclerView messageRecyclerview;

  /**
   * This is the same object as rootView; it is not looked up by ID.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout scrollDown;

  @NonNull
  public final FrameLayout sendLayout;

  public ChatInputBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout camera,
      @NonNull FrameLayout edittextLayout, @NonNull FrameLayout gallery,
      @NonNull ConstraintLayout inputLayout, @NonNull FrameLayout inputTextLayout,
      @NonNull EditText messageEdittext, @NonNull RecyclerView messageRecyclerview,
      @NonNull ConstraintLayout rootLayout, @NonNull FrameLayout scrollDown,
      @NonNull FrameLayout sendLayout) {
    this.rootView = rootView;
    this.camera = camera;
    this.edittextLayout = edittextLayout;
    this.gallery = gallery;
    this.inputLayout = inputLayout;
    this.inputTextLayout = inputTextLayout;
    this.messageEdittext = messageEdittext;
    this.messageRecyclerview = messageRecyclerview;
    this.rootLayout = rootLayout;
    this.scrollDown = scrollDown;
    this.sendLayout = sendLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInputBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the shared error
    // path at the end, with id left at the failing ID.
    missingId: {
      id = R.id.camera;
      FrameLayout camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.edittextLayout;
      FrameLayout edittextLayout = ViewBindings.findChildViewById(rootView, id);
      if (edittextLayout == null) {
        break missingId;
      }

      id = R.id.gallery;
      FrameLayout gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      // The field inputLayout reads ID input_layout, while every other field here matches its ID
      // exactly. A rename in the layout must be mirrored in this lookup.
      id = R.id.input_layout;
      ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.inputTextLayout;
      FrameLayout inputTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputTextLayout == null) {
        break missingId;
      }

      id = R.id.messageEdittext;
      EditText messageEdittext = ViewBindings.findChildViewById(rootView, id);
      if (messageEdittext == null) {
        break missingId;
      }

      id = R.id.messageRecyclerview;
      RecyclerView messageRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (messageRecyclerview == null) {
        break missingId;
      }

      // This cast comes after seven lookups. A root of the wrong type that also lacks one of those
      // seven IDs therefore reports the missing ID instead of a ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scrollDown;
      FrameLayout scrollDown = ViewBindings.findChildViewById(rootView, id);
      if (scrollDown == null) {
        break missingId;
      }

      id = R.id.sendLayout;
      FrameLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      return new ChatInputBinding((ConstraintLayout) rootView, camera, edittextLayout, gallery,
          inputLayout, inputTextLayout, messageEdittext, messageRecyclerview, rootLayout,
          scrollDown, sendLayout);
    }
    // Converts the failing numeric ID into its resource name so that the message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
