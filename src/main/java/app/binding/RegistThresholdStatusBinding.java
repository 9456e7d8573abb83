/*
 * Wraps the regist_threshold_status layout, whose ConstraintLayout root holds an included
 * sub-layout under thresholdData and a LinearLayout under thresholdStatusList. inflate and
 * inflateDetached both end in bind, which wraps the thresholdData view in its own
 * ThresholdDataBinding and stores it with the list and the root. A missing child makes bind throw
 * a NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class RegistThresholdStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ThresholdDataBinding thresholdData;

  @NonNull
  public final LinearLayout thresholdStatusList;

  public RegistThresholdStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThresholdDataBinding thresholdData, @NonNull LinearLayout thresholdStatusList) {
    this.rootView = rootView;
    this.thresholdData = thresholdData;
    this.thresholdStatusList = thresholdStatusList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistThresholdStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as inflateDetached passes, the root gets no layout parameters from a
    // parent; with a non-null one, they come from it, and attachToParent then decides whether the
    // root is added.
    View root = inflater.inflate(R.layout.regist_threshold_status, parent, false);
    // attachToParent must only be true with a non-null parent, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistThresholdStatusBinding inflateDetached(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistThresholdStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.thresholdData;
      View thresholdData = ViewBindings.findChildViewById(rootView, id);
      if (thresholdData == null) {
        break missingId;
      }
      ThresholdDataBinding thresholdDataBinding = ThresholdDataBinding.bind(thresholdData);

      id = R.id.thresholdStatusList;
      LinearLayout thresholdStatusList = ViewBindings.findChildViewById(rootView, id);
      if (thresholdStatusList == null) {
        break missingId;
      }

      return new RegistThresholdStatusBinding((ConstraintLayout) rootView, thresholdDataBinding,
          thresholdStatusList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
