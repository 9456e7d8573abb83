/*
 * Binds an existing view tree whose ConstraintLayout root holds two text buttons, a Guideline, a
 * ComposeView, a ProgressBar and a MomoWebView, and stores them with the root in one object. The
 * root is kept twice, as rootView and as progressLayout, so both fields refer to the same
 * ConstraintLayout. Lookups run in a fixed order and stop at the first absent id, which bind
 * reports in a NullPointerException. There is no inflate method, so the tree must exist before
 * bind is called.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;

public final class UpdateDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNextTime;

  @NonNull
  public final TextView btnUpdateNow;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ComposeView cymeTor;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final MomoWebView webView;

  public UpdateDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNextTime,
      @NonNull TextView btnUpdateNow, @NonNull Guideline guideline,
      @NonNull ComposeView cymeTor, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout progressLayout, @NonNull MomoWebView webView) {
    this.rootView = rootView;
    this.btnNextTime = btnNextTime;
    this.btnUpdateNow = btnUpdateNow;
    this.guideline = guideline;
    this.cymeTor = cymeTor;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDialogBinding bind(@NonNull View rootView) {
    // The first child that cannot be found leaves the block with its id for the error message.
    int id;
    missingId: {
      // Order: btnNextTime, btnUpdateNow, guideline, cymeTor, progressBar, webView; with guideline
      // and webView both absent, the error names guideline.
      id = R.id.btnNextTime;
      TextView btnNextTime = ViewBindings.findChildViewById(rootView, id);
      if (btnNextTime == null) {
        break missingId;
      }

      id = R.id.btnUpdateNow;
      TextView btnUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateNow == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The Guideline is looked up like the other children, so it must be present in the tree for
      // bind to succeed.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.cymeTor;
      ComposeView cymeTor = ViewBindings.findChildViewById(rootView, id);
      if (cymeTor == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // progressLayout takes the root itself with no lookup, so id still holds progressBar's value
      // here; a root of another class fails this cast before webView is checked.
      ConstraintLayout progressLayout = (ConstraintLayout) rootView;

      id = R.id.webView;
      MomoWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reaching this point means all six lookups succeeded.
      return new UpdateDialogBinding((ConstraintLayout) rootView, btnNextTime, btnUpdateNow,
          guideline, cymeTor, progressBar, progressLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
