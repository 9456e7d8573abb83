/*
 * Binds a one-time-password screen whose ConstraintLayout root holds an image, a ComposeView top
 * bar and four text views for the title, message, password and confirm action. bind resolves each
 * child by ID and builds the binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException with the resource name of the ID it stopped on. mainContent is the root
 * cast again, not a child.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

public final class OtpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOtp;

  @NonNull
  public final ComposeView topBar;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvOneTimePassword;

  @NonNull
  public final TextView tvOtpMessage;

  @NonNull
  public final TextView tvOtpTitle;

  public OtpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivOtp,
      @NonNull ComposeView topBar, @NonNull ConstraintLayout mainContent,
      @NonNull TextView tvConfirm, @NonNull TextView tvOneTimePassword,
      @NonNull TextView tvOtpMessage, @NonNull TextView tvOtpTitle) {
    this.rootView = rootView;
    this.ivOtp = ivOtp;
    this.topBar = topBar;
    this.mainContent = mainContent;
    this.tvConfirm = tvConfirm;
    this.tvOneTimePassword = tvOneTimePassword;
    this.tvOtpMessage = tvOtpMessage;
    this.tvOtpTitle = tvOtpTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order: ivOtp, cymeTor, then the text views. Only the first missing
    // one is named in the exception.
    missingId: {
      id = R.id.ivOtp;
      ImageView ivOtp = ViewBindings.findChildViewById(rootView, id);
      if (ivOtp == null) {
        break missingId;
      }

      // The topBar field is read from ID cymeTor, so the field name and the layout ID differ.
      id = R.id.cymeTor;
      ComposeView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // This cast follows the top bar lookup, so a root of the wrong type surfaces as
      // ClassCastException only once ivOtp and cymeTor are both present.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvOneTimePassword;
      TextView tvOneTimePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTimePassword == null) {
        break missingId;
      }

      id = R.id.tvOtpMessage;
      TextView tvOtpMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpMessage == null) {
        break missingId;
      }

      id = R.id.tvOtpTitle;
      TextView tvOtpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpTitle == null) {
        break missingId;
      }

      return new OtpBinding((ConstraintLayout) rootView, ivOtp, topBar, mainContent, tvConfirm,
          tvOneTimePassword, tvOtpMessage, tvOtpTitle);
    }
    // id keeps the value set just before the break. For example, if tvOtpMessage is absent, the
    // message names tvOtpMessage and tvOtpTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
