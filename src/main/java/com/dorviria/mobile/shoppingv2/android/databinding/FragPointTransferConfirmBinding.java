package com.dorviria.mobile.shoppingv2.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * Typed references for frag_point_transfer_confirm (the view binding the build would generate): the views the points transfer's
 * step looks up, under R.java's ids; the root is a LinearLayout.
 */
public final class FragPointTransferConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView ivClosePassword;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final TextView tvNotice1;

  @NonNull
  public final TextView tvNotice2;

  @NonNull
  public final TextView tvNotice3;

  @NonNull
  public final TextView tvNotice4;

  @NonNull
  public final TextView btnConfirm;

  private FragPointTransferConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvName,
      @NonNull TextView tvPhone,
      @NonNull TextView tvAmount,
      @NonNull EditText etPassword,
      @NonNull ImageView ivClosePassword,
      @NonNull ImageView ivEye,
      @NonNull TextView tvNotice1,
      @NonNull TextView tvNotice2,
      @NonNull TextView tvNotice3,
      @NonNull TextView tvNotice4,
      @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvAmount = tvAmount;
    this.etPassword = etPassword;
    this.ivClosePassword = ivClosePassword;
    this.ivEye = ivEye;
    this.tvNotice1 = tvNotice1;
    this.tvNotice2 = tvNotice2;
    this.tvNotice3 = tvNotice3;
    this.tvNotice4 = tvNotice4;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPointTransferConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_point_transfer_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPointTransferConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
    id = R.id.tvName;
    TextView tvName = ViewBindings.findChildViewById(rootView, id);
    if (tvName == null) {
      break missingId;
    }

    id = R.id.tvPhone;
    TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
    if (tvPhone == null) {
      break missingId;
    }

    id = R.id.tvAmount;
    TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
    if (tvAmount == null) {
      break missingId;
    }

    id = R.id.etPassword;
    EditText etPassword = ViewBindings.findChildViewById(rootView, id);
    if (etPassword == null) {
      break missingId;
    }

    id = R.id.ivClosePassword;
    ImageView ivClosePassword = ViewBindings.findChildViewById(rootView, id);
    if (ivClosePassword == null) {
      break missingId;
    }

    id = R.id.ivEye;
    ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
    if (ivEye == null) {
      break missingId;
    }

    id = R.id.tvNotice1;
    TextView tvNotice1 = ViewBindings.findChildViewById(rootView, id);
    if (tvNotice1 == null) {
      break missingId;
    }

    id = R.id.tvNotice2;
    TextView tvNotice2 = ViewBindings.findChildViewById(rootView, id);
    if (tvNotice2 == null) {
      break missingId;
    }

    id = R.id.tvNotice3;
    TextView tvNotice3 = ViewBindings.findChildViewById(rootView, id);
    if (tvNotice3 == null) {
      break missingId;
    }

    id = R.id.tvNotice4;
    TextView tvNotice4 = ViewBindings.findChildViewById(rootView, id);
    if (tvNotice4 == null) {
      break missingId;
    }

    id = R.id.btnConfirm;
    TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
    if (btnConfirm == null) {
      break missingId;
    }

      return new FragPointTransferConfirmBinding((LinearLayout) rootView, tvName, tvPhone, tvAmount, etPassword, ivClosePassword, ivEye, tvNotice1, tvNotice2, tvNotice3, tvNotice4, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
