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
 * Typed references for frag_point_transfer_input (the view binding the build would generate): the views the points transfer's
 * step looks up, under R.java's ids; the root is a LinearLayout.
 */
public final class FragPointTransferInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pointAvailableText;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivCloseName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivClosePhone;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final ImageView ivCloseAmount;

  @NonNull
  public final TextView infoText1;

  @NonNull
  public final TextView infoText2;

  @NonNull
  public final TextView infoText3;

  @NonNull
  public final TextView infoText4;

  @NonNull
  public final TextView nextText;

  private FragPointTransferInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pointAvailableText,
      @NonNull EditText etName,
      @NonNull ImageView ivCloseName,
      @NonNull EditText etPhone,
      @NonNull ImageView ivClosePhone,
      @NonNull TextView tvTarget,
      @NonNull EditText amountInput,
      @NonNull ImageView ivCloseAmount,
      @NonNull TextView infoText1,
      @NonNull TextView infoText2,
      @NonNull TextView infoText3,
      @NonNull TextView infoText4,
      @NonNull TextView nextText) {
    this.rootView = rootView;
    this.pointAvailableText = pointAvailableText;
    this.etName = etName;
    this.ivCloseName = ivCloseName;
    this.etPhone = etPhone;
    this.ivClosePhone = ivClosePhone;
    this.tvTarget = tvTarget;
    this.amountInput = amountInput;
    this.ivCloseAmount = ivCloseAmount;
    this.infoText1 = infoText1;
    this.infoText2 = infoText2;
    this.infoText3 = infoText3;
    this.infoText4 = infoText4;
    this.nextText = nextText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPointTransferInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_point_transfer_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPointTransferInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
    id = R.id.pointAvailableText;
    TextView pointAvailableText = ViewBindings.findChildViewById(rootView, id);
    if (pointAvailableText == null) {
      break missingId;
    }

    id = R.id.etName;
    EditText etName = ViewBindings.findChildViewById(rootView, id);
    if (etName == null) {
      break missingId;
    }

    id = R.id.ivCloseName;
    ImageView ivCloseName = ViewBindings.findChildViewById(rootView, id);
    if (ivCloseName == null) {
      break missingId;
    }

    id = R.id.etPhone;
    EditText etPhone = ViewBindings.findChildViewById(rootView, id);
    if (etPhone == null) {
      break missingId;
    }

    id = R.id.ivClosePhone;
    ImageView ivClosePhone = ViewBindings.findChildViewById(rootView, id);
    if (ivClosePhone == null) {
      break missingId;
    }

    id = R.id.tvTarget;
    TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
    if (tvTarget == null) {
      break missingId;
    }

    id = R.id.amountInput;
    EditText amountInput = ViewBindings.findChildViewById(rootView, id);
    if (amountInput == null) {
      break missingId;
    }

    id = R.id.ivCloseAmount;
    ImageView ivCloseAmount = ViewBindings.findChildViewById(rootView, id);
    if (ivCloseAmount == null) {
      break missingId;
    }

    id = R.id.infoText1;
    TextView infoText1 = ViewBindings.findChildViewById(rootView, id);
    if (infoText1 == null) {
      break missingId;
    }

    id = R.id.infoText2;
    TextView infoText2 = ViewBindings.findChildViewById(rootView, id);
    if (infoText2 == null) {
      break missingId;
    }

    id = R.id.infoText3;
    TextView infoText3 = ViewBindings.findChildViewById(rootView, id);
    if (infoText3 == null) {
      break missingId;
    }

    id = R.id.infoText4;
    TextView infoText4 = ViewBindings.findChildViewById(rootView, id);
    if (infoText4 == null) {
      break missingId;
    }

    id = R.id.nextText;
    TextView nextText = ViewBindings.findChildViewById(rootView, id);
    if (nextText == null) {
      break missingId;
    }

      return new FragPointTransferInputBinding((LinearLayout) rootView, pointAvailableText, etName, ivCloseName, etPhone, ivClosePhone, tvTarget, amountInput, ivCloseAmount, infoText1, infoText2, infoText3, infoText4, nextText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
