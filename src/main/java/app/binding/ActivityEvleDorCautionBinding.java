/*
 * Wraps the views of the activity_living_pay_caution layout in one object: inflate builds the view
 * tree, bind finds the required children under its root, and the constructor stores the root
 * together with them. Both inflate paths end in bind, so a tree missing either child fails at
 * creation with a NullPointerException that names the missing id, instead of yielding a binding
 * with null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;

public final class ActivityEvleDorCautionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ComposeView cymeTor;

  @NonNull
  public final MomoWebView webView;

  public ActivityEvleDorCautionBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView cymeTor, @NonNull MomoWebView webView) {
    this.rootView = rootView;
    this.cymeTor = cymeTor;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvleDorCautionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the inflater take layout parameters from parent
    // when one is given, and attaching by hand afterwards leaves that choice to attachToParent
    // alone.
    View root = inflater.inflate(R.layout.activity_living_pay_caution, parent, false);
    // parent.addView is called without a null check, so attachToParent may only be true when
    // parent is non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvleDorCautionBinding inflateDetached(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvleDorCautionBinding bind(@NonNull View rootView) {
    // The first child that cannot be found leaves the block with its id for the error message.
    int id;
    // cymeTor is checked before webView, so if both are absent the error names cymeTor.
    missingId: {
      id = R.id.cymeTor;
      ComposeView cymeTor = ViewBindings.findChildViewById(rootView, id);
      if (cymeTor == null) {
        break missingId;
      }

      id = R.id.webView;
      MomoWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityEvleDorCautionBinding((LinearLayout) rootView, cymeTor, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
