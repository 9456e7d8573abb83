package com.dorviria.mobile.shoppingv2.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * Typed references for frag_parking_service (the view binding the build would generate): the car-park
 * auto-pay service terms' checkbox and agree button, under R.java's ids; the root is a LinearLayout.
 */
public final class FragParkingServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox parkingAgreeCheckBox;

  @NonNull
  public final Button parkingAgreeButton;

  private FragParkingServiceBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox parkingAgreeCheckBox, @NonNull Button parkingAgreeButton) {
    this.rootView = rootView;
    this.parkingAgreeCheckBox = parkingAgreeCheckBox;
    this.parkingAgreeButton = parkingAgreeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragParkingServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_parking_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragParkingServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
    id = R.id.parking_agree_check_box;
    CheckBox parkingAgreeCheckBox = ViewBindings.findChildViewById(rootView, id);
    if (parkingAgreeCheckBox == null) {
      break missingId;
    }

    id = R.id.parking_agree_button;
    Button parkingAgreeButton = ViewBindings.findChildViewById(rootView, id);
    if (parkingAgreeButton == null) {
      break missingId;
    }

      return new FragParkingServiceBinding((LinearLayout) rootView, parkingAgreeCheckBox, parkingAgreeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
