package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * Binds regist_threshold_data, the gift threshold card included in the threshold status layout: the
 * promo image and the threshold, count and time texts.
 */
public final class ThresholdDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPromoImage;

  @NonNull
  public final TextView tvGiftCnt;

  @NonNull
  public final TextView tvGiftTime;

  @NonNull
  public final TextView tvRegCnt;

  @NonNull
  public final TextView tvRegFilled;

  @NonNull
  public final TextView tvSendTime;

  @NonNull
  public final TextView tvThreshold;

  @NonNull
  public final TextView tvThresholdInfo;

  @NonNull
  public final TextView tvThresholdName;

  @NonNull
  public final TextView tvWinningTime;

  public ThresholdDataBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPromoImage, @NonNull TextView tvGiftCnt, @NonNull TextView tvGiftTime, @NonNull TextView tvRegCnt, @NonNull TextView tvRegFilled, @NonNull TextView tvSendTime, @NonNull TextView tvThreshold, @NonNull TextView tvThresholdInfo, @NonNull TextView tvThresholdName, @NonNull TextView tvWinningTime) {
    this.rootView = rootView;
    this.ivPromoImage = ivPromoImage;
    this.tvGiftCnt = tvGiftCnt;
    this.tvGiftTime = tvGiftTime;
    this.tvRegCnt = tvRegCnt;
    this.tvRegFilled = tvRegFilled;
    this.tvSendTime = tvSendTime;
    this.tvThreshold = tvThreshold;
    this.tvThresholdInfo = tvThresholdInfo;
    this.tvThresholdName = tvThresholdName;
    this.tvWinningTime = tvWinningTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThresholdDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.regist_threshold_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThresholdDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPromoImage;
      ImageView ivPromoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPromoImage == null) {
        break missingId;
      }

      id = R.id.tvGiftCnt;
      TextView tvGiftCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCnt == null) {
        break missingId;
      }

      id = R.id.tvGiftTime;
      TextView tvGiftTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTime == null) {
        break missingId;
      }

      id = R.id.tvRegCnt;
      TextView tvRegCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvRegCnt == null) {
        break missingId;
      }

      id = R.id.tvRegFilled;
      TextView tvRegFilled = ViewBindings.findChildViewById(rootView, id);
      if (tvRegFilled == null) {
        break missingId;
      }

      id = R.id.tvSendTime;
      TextView tvSendTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTime == null) {
        break missingId;
      }

      id = R.id.tvThreshold;
      TextView tvThreshold = ViewBindings.findChildViewById(rootView, id);
      if (tvThreshold == null) {
        break missingId;
      }

      id = R.id.tvThresholdInfo;
      TextView tvThresholdInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvThresholdInfo == null) {
        break missingId;
      }

      id = R.id.tvThresholdName;
      TextView tvThresholdName = ViewBindings.findChildViewById(rootView, id);
      if (tvThresholdName == null) {
        break missingId;
      }

      id = R.id.tvWinningTime;
      TextView tvWinningTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWinningTime == null) {
        break missingId;
      }

      return new ThresholdDataBinding((ConstraintLayout) rootView, ivPromoImage, tvGiftCnt, tvGiftTime, tvRegCnt, tvRegFilled, tvSendTime, tvThreshold, tvThresholdInfo, tvThresholdName, tvWinningTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
