package databinding;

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
 * Typed references for frag_point_transfer_complete (the view binding the build would generate): the views the points transfer's
 * step looks up, under R.java's ids; the root is a LinearLayout.
 */
public final class FragPointTransferCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView targetNameText;

  @NonNull
  public final TextView targetPhoneText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView datetimeText;

  @NonNull
  public final TextView completeButton;

  private FragPointTransferCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView targetNameText,
      @NonNull TextView targetPhoneText,
      @NonNull TextView amountText,
      @NonNull TextView datetimeText, @NonNull TextView completeButton) {
    this.rootView = rootView;
    this.targetNameText = targetNameText;
    this.targetPhoneText = targetPhoneText;
    this.amountText = amountText;
    this.datetimeText = datetimeText;
    this.completeButton = completeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPointTransferCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_point_transfer_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPointTransferCompleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
    id = R.id.targetNameText;
    TextView targetNameText = ViewBindings.findChildViewById(rootView, id);
    if (targetNameText == null) {
      break missingId;
    }

    id = R.id.targetPhoneText;
    TextView targetPhoneText = ViewBindings.findChildViewById(rootView, id);
    if (targetPhoneText == null) {
      break missingId;
    }

    id = R.id.amountText;
    TextView amountText = ViewBindings.findChildViewById(rootView, id);
    if (amountText == null) {
      break missingId;
    }

    id = R.id.datetimeText;
    TextView datetimeText = ViewBindings.findChildViewById(rootView, id);
    if (datetimeText == null) {
      break missingId;
    }

    id = R.id.completeButton;
    TextView completeButton = ViewBindings.findChildViewById(rootView, id);
    if (completeButton == null) {
      break missingId;
    }

      return new FragPointTransferCompleteBinding((LinearLayout) rootView, targetNameText, targetPhoneText, amountText, datetimeText, completeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
