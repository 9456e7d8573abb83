/*
 * Binds the lay_goods_feature layout under a LinearLayout root, exposing its views and two nested
 * bindings. Two children are looked up as plain views and then wrapped with
 * ImageContainerBinding.bind and WebViewTitleBinding.bind, so those fields hold bindings rather
 * than views. bind checks six ids in a fixed order, and the first missing one ends the method with
 * a NullPointerException naming it. inflate creates the view without attaching it through the
 * inflater, optionally adds it to parent, and then hands it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.webview.MomoWebView;

/**
 * A view binding type which implements the ViewBinding interface and adds easy access to the views nested within it.
 */
public final class GoodsFeatureBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final View divider;

    /**
     * Binding of the nested view at imageContainer, built during bind before the later ids are
     * checked.
     */
    @NonNull
    public final ImageContainerBinding imageContainer;

    @NonNull
    public final ComposeView cymeTor;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final MomoWebView webView;

    /**
     * Binding of the nested view at webViewTitle; it is built last, after all other lookups have
     * succeeded.
     */
    @NonNull
    public final WebViewTitleBinding webViewTitle;

    public GoodsFeatureBinding(@NonNull LinearLayout root, @NonNull View divider,
                                @NonNull ImageContainerBinding imageContainer,
                                @NonNull ComposeView cymeTor, @NonNull NestedScrollView scrollView,
                                @NonNull MomoWebView webView, @NonNull WebViewTitleBinding webViewTitle) {
        this.root = root;
        this.divider = divider;
        this.imageContainer = imageContainer;
        this.cymeTor = cymeTor;
        this.scrollView = scrollView;
        this.webView = webView;
        this.webViewTitle = webViewTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static GoodsFeatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoodsFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflating with false keeps the returned view as the layout root, which is what bind and
        // the LinearLayout cast expect. Attaching is then done by hand when requested.
        View root = inflater.inflate(R.layout.lay_goods_feature, parent, false);
        if (attachToParent) {
            parent.addView(root);

        }
        return bind(root);
    }

    @NonNull
    public static GoodsFeatureBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The divider is typed as a plain View, so any view class at divider4 passes this
            // check.
            id = R.id.divider4;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.imageContainer;
            View imageContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }
            // Wrapped as soon as it is found. If a later id is missing, this binding is dropped
            // and the exception still reports the later id.
            ImageContainerBinding imageContainerBinding = ImageContainerBinding.bind(imageContainer);
            id = R.id.cymeTor;
            ComposeView cymeTor = ViewBindings.findChildViewById(rootView, id);
            if (cymeTor == null) {
                break missingId;
            }
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.webView;
            // The local's type makes the generic lookup cast to MomoWebView, so a view of another
            // class at webView throws ClassCastException rather than taking the missing-id path.
            MomoWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            id = R.id.webViewTitle;
            View webViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (webViewTitle == null) {
                break missingId;
            }
            WebViewTitleBinding webViewTitleBinding = WebViewTitleBinding.bind(webViewTitle);

            // The root is cast to LinearLayout only here, after all six lookups, so a wrongly
            // typed root is detected last.
            return new GoodsFeatureBinding((LinearLayout) rootView, divider, imageContainerBinding,
                    cymeTor, scrollView, webView, webViewTitleBinding);
        }
        // id holds the last resource assigned before the break, which is the one whose lookup
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
