/*
 * Binds the registration threshold layout: a ConstraintLayout root with a register text view, a
 * threshold tag text view and an included threshold data section. inflate creates the tree and
 * passes its root to bind. bind checks each id in turn, delegates the included section to
 * ThresholdDataBinding.bind, and throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class RegistThresholdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRegister;

  /**
   * A nested binding rather than a view; its root and children come from ThresholdDataBinding.
   */
  @NonNull
  public final ThresholdDataBinding thresholdData;

  @NonNull
  public final TextView tvThresholdTag;

  public RegistThresholdBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnRegister, @NonNull ThresholdDataBinding thresholdData,
      @NonNull TextView tvThresholdTag) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.thresholdData = thresholdData;
    this.tvThresholdTag = tvThresholdTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistThresholdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistThresholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done below only when asked, and a null parent at
    // that point throws.
    View root = inflater.inflate(R.layout.regist_threshold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistThresholdBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so after a break the message names it; a failure inside
    // the include is thrown by ThresholdDataBinding itself instead.
    missingId: {
      id = R.id.btnRegister;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.thresholdData;
      View thresholdData = ViewBindings.findChildViewById(rootView, id);
      if (thresholdData == null) {
        break missingId;
      }
      // The include's root must be found before ThresholdDataBinding.bind is called on it.
      // tvThresholdTag is looked up only after that call returns.
      ThresholdDataBinding binding_thresholdData = ThresholdDataBinding.bind(thresholdData);

      id = R.id.tvThresholdTag;
      TextView tvThresholdTag = ViewBindings.findChildViewById(rootView, id);
      if (tvThresholdTag == null) {
        break missingId;
      }

      // The root is cast here, so a root of another type throws ClassCastException only after all
      // lookups pass.
      return new RegistThresholdBinding((ConstraintLayout) rootView, btnRegister,
          binding_thresholdData, tvThresholdTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
