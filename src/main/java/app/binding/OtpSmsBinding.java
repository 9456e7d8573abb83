/*
 * Exposes a one-time-password input view and three text views from a layout with a
 * ConstraintLayout root, resolved once by bind. Lookups run in the order otpView, tvSendSms,
 * tvSmsContent, tvSmsTitle, and the first absent one aborts with a NullPointerException naming it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.customviews.OneTimePasswordView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OtpSmsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as OneTimePasswordView, so the view under otpView must be that class or a subclass of
   * it.
   */
  @NonNull
  public final OneTimePasswordView otpView;

  @NonNull
  public final TextView tvSendSms;

  @NonNull
  public final TextView tvSmsContent;

  @NonNull
  public final TextView tvSmsTitle;

  public OtpSmsBinding(@NonNull ConstraintLayout rootView, @NonNull OneTimePasswordView otpView,
      @NonNull TextView tvSendSms, @NonNull TextView tvSmsContent, @NonNull TextView tvSmsTitle) {
    this.rootView = rootView;
    this.otpView = otpView;
    this.tvSendSms = tvSendSms;
    this.tvSmsContent = tvSmsContent;
    this.tvSmsTitle = tvSmsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpSmsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.otpView;
      // The library call's generic result is cast at this assignment; a different view class under
      // this ID gives ClassCastException instead of the missing-view error.
      OneTimePasswordView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.tvSendSms;
      TextView tvSendSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSms == null) {
        break missingId;
      }

      id = R.id.tvSmsContent;
      TextView tvSmsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsContent == null) {
        break missingId;
      }

      id = R.id.tvSmsTitle;
      TextView tvSmsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsTitle == null) {
        break missingId;
      }

      return new OtpSmsBinding((ConstraintLayout) rootView, otpView, tvSendSms, tvSmsContent,
          tvSmsTitle);
    }
    // For example, if otpView and tvSendSms are present but tvSmsContent is not, id still holds
    // R.id.tvSmsContent and its name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
