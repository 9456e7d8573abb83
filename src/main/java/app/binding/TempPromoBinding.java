/*
 * Binds an activity layout: a LinearLayout root holding an included toolbar, exposed as a nested
 * ToolbarBinding, and a web view. inflate builds the tree and calls bind. bind finds the toolbar's
 * root view by ID, hands it to ToolbarBinding.bind, then finds the web view. It throws on the
 * first ID that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;

/**
 * A view binding class for the view {@code activity_temp_promo.xml}.
 */
public final class TempPromoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Holds a binding for the toolbar subtree, not a view, so its views are reached through that
   * binding.
   */
  @NonNull
  public final ToolbarBinding promoToolbar;

  @NonNull
  public final MomoWebView webView;

  public TempPromoBinding(
      @NonNull LinearLayout root,
      @NonNull ToolbarBinding promoToolbar,
      @NonNull MomoWebView webView) {
    this.root = root;
    this.promoToolbar = promoToolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates the layout for this binding without a parent.
   */
  @NonNull
  public static TempPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("ResourceType")
  @NonNull
  public static TempPromoBinding bind(@NonNull View rootView) {
    int id;
    final String missingId;
    final ToolbarBinding idPromoToolbar;
    id = R.id.promo_toolbar;
    // The found view is kept in an uncast local so it can be bound as a whole subtree below.
    View promoToolbarView = ViewBindings.findChildViewById(rootView, id);
    if (promoToolbarView != null) {
        // ToolbarBinding.bind runs before the web view lookup, so anything it throws surfaces
        // first.
        idPromoToolbar = ToolbarBinding.bind(promoToolbarView);
    } else {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    final MomoWebView idWebView;
    id = R.id.webView;
    idWebView = (MomoWebView) ViewBindings.findChildViewById(rootView, id);
    if (idWebView == null) {
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    return new TempPromoBinding(
	(LinearLayout) rootView, idPromoToolbar, idWebView);
  }

  /**
   * Inflates the layout for this binding, using {@code parent} for the layout parameters, and adds
   * the inflated view to {@code parent} when {@code attachToParent} is true.
   */
  @NonNull
  public static TempPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root instead of parent, as bind requires.
    final View view = inflater.inflate(R.layout.activity_temp_promo, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
