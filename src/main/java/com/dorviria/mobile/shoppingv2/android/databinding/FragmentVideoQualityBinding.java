package com.dorviria.mobile.shoppingv2.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * Typed references for fragment_video_quality (the view binding the build would generate): the video quality sheet's
 * list and close button, under R.java's ids. VideoQualityDialogFragment binds it through ViewBindingBinder's bind(View).
 */
public final class FragmentVideoQualityBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView qualityList;

  @NonNull
  public final View close;

  private FragmentVideoQualityBinding(@NonNull View rootView, @NonNull RecyclerView qualityList,
      @NonNull View close) {
    this.rootView = rootView;
    this.qualityList = qualityList;
    this.close = close;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoQualityBinding bind(@NonNull View rootView) {
    int id = R.id.quality_list;
    RecyclerView qualityList = ViewBindings.findChildViewById(rootView, id);
    if (qualityList != null) {
      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close != null) {
        return new FragmentVideoQualityBinding(rootView, qualityList, close);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
