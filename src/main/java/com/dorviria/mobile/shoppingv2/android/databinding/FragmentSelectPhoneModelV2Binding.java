package com.dorviria.mobile.shoppingv2.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

/** View binding of fragment_select_phone_model_v2: the serial-number search above the model list. */
public final class FragmentSelectPhoneModelV2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText edtSerialNumber;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLookUp;

  @NonNull
  public final ImageView imgQuestionMark;

  @NonNull
  public final RecyclerView rvModelList;

  public FragmentSelectPhoneModelV2Binding(@NonNull ConstraintLayout rootView, @NonNull EditText edtSerialNumber,
      @NonNull ImageView btnClear, @NonNull TextView btnSearch, @NonNull TextView tvHint, @NonNull TextView tvLookUp,
      @NonNull ImageView imgQuestionMark, @NonNull RecyclerView rvModelList) {
    this.rootView = rootView;
    this.edtSerialNumber = edtSerialNumber;
    this.btnClear = btnClear;
    this.btnSearch = btnSearch;
    this.tvHint = tvHint;
    this.tvLookUp = tvLookUp;
    this.imgQuestionMark = imgQuestionMark;
    this.rvModelList = rvModelList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectPhoneModelV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edtSerialNumber;
      EditText edtSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtSerialNumber == null) {
        break missingId;
      }
      id = R.id.btnClear;
      ImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }
      id = R.id.btnSearch;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }
      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }
      id = R.id.tvLookUp;
      TextView tvLookUp = ViewBindings.findChildViewById(rootView, id);
      if (tvLookUp == null) {
        break missingId;
      }
      id = R.id.imgQuestionMark;
      ImageView imgQuestionMark = ViewBindings.findChildViewById(rootView, id);
      if (imgQuestionMark == null) {
        break missingId;
      }
      id = R.id.rvModelList;
      RecyclerView rvModelList = ViewBindings.findChildViewById(rootView, id);
      if (rvModelList == null) {
        break missingId;
      }
      return new FragmentSelectPhoneModelV2Binding((ConstraintLayout) rootView, edtSerialNumber, btnClear, btnSearch,
          tvHint, tvLookUp, imgQuestionMark, rvModelList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
