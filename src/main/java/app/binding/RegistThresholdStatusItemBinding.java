/*
 * Binds the layout regist_threshold_status_item: a status text and a RecyclerView under a
 * ConstraintLayout root. Both inflate overloads funnel into bind. bind looks up the two children
 * by id, the text first, and returns a binding or throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class RegistThresholdStatusItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView statusInfoText;

  @NonNull
  public final RecyclerView regStatusList;

  public RegistThresholdStatusItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView statusInfoText, @NonNull RecyclerView regStatusList) {
    this.rootView = rootView;
    this.statusInfoText = statusInfoText;
    this.regStatusList = regStatusList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistThresholdStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is built without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistThresholdStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent true calls addView on it, so it must
    // be non-null.
    View root = inflater.inflate(R.layout.regist_threshold_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistThresholdStatusItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tvRegStatusInfo;
      TextView statusInfoText = ViewBindings.findChildViewById(rootView, id);
      if (statusInfoText == null) {
        break missingId;
      }

      // The RecyclerView sits at id viewRegStatus and is exposed as regStatusList.
      id = R.id.viewRegStatus;
      RecyclerView regStatusList = ViewBindings.findChildViewById(rootView, id);
      if (regStatusList == null) {
        break missingId;
      }

      return new RegistThresholdStatusItemBinding((ConstraintLayout) rootView, statusInfoText,
          regStatusList);
    }
    // If only the list is missing, the message ends in id/viewRegStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
