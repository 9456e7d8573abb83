/*
 * Binds the living_pay_consent_precaution_page layout, pairing the ComposeView found under id
 * cymeTor with a MomoWebView inside a ConstraintLayout root. The one-argument inflate delegates to
 * the three-argument one, and both end in bind, which checks cymeTor first and
 * webviewConsentPrecaution second.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;

public final class ConsentPrecautionBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView topBar;

  @NonNull
  public final MomoWebView consentWebView;

  public ConsentPrecautionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView topBar, @NonNull MomoWebView consentWebView) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.consentWebView = consentWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsentPrecautionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no parent layout params and is returned detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsentPrecautionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the flag below rather than the inflater. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.living_pay_consent_precaution_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsentPrecautionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id is reported: if both views are absent, the exception
      // names cymeTor.
      id = R.id.cymeTor;
      ComposeView topBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.webviewConsentPrecaution;
      MomoWebView consentWebView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (consentWebView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new ConsentPrecautionBinding((ConstraintLayout) rootView, topBar, consentWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
