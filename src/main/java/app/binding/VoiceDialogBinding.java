/*
 * Binds a voice-recognition dialog: close and record image buttons, a speech animation view, and
 * title and content texts, with the ConstraintLayout root also serving as container. One inflate
 * overload supplies no parent and no attachment. The other builds the tree from the layout
 * resource and passes the root to bind. bind finds five children by id and throws on the first one
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.dialog.SpeechRecogAnimView;

public final class VoiceDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnRecord;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SpeechRecogAnimView custSpeech;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  public VoiceDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnClose,
      @NonNull ImageButton btnRecord, @NonNull SpeechRecogAnimView custSpeech,
      @NonNull ConstraintLayout container, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnRecord = btnRecord;
    this.custSpeech = custSpeech;
    this.container = container;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is fixed to false so that inflate returns the dialog root, which bind needs,
    // rather than the parent. addView below then attaches it on request, and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_dialog_voice_recognition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnRecord;
      ImageButton btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.custSpeech;
      // The custom animation view is cast at the lookup. If this id names a view of another class,
      // the call throws ClassCastException, not the missing-view exception.
      SpeechRecogAnimView custSpeech = ViewBindings.findChildViewById(rootView, id);
      if (custSpeech == null) {
        break missingId;
      }

      // This cast runs after the first three lookups, so a non-ConstraintLayout root throws only
      // when those three views exist.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new VoiceDialogBinding((ConstraintLayout) rootView, btnClose, btnRecord, custSpeech,
          container, tvContent, tvTitle);
    }
    // The message ends with the full resource name of the id held at the break. For example, a
    // missing tvTitle is reported only after the other four lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
