package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * View binding of layout error_view, a merge layout: its views are added straight to the parent.
 */
public final class ErrorViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView errorImg;
    @NonNull
    public final TextView errorMsg;
    @NonNull
    public final TextView errorSubMsg;
    @NonNull
    public final Button errorRetryBtn;

    private ErrorViewBinding(@NonNull View rootView, @NonNull ImageView errorImg, @NonNull TextView errorMsg,
            @NonNull TextView errorSubMsg, @NonNull Button errorRetryBtn) {
        this.rootView = rootView;
        this.errorImg = errorImg;
        this.errorMsg = errorMsg;
        this.errorSubMsg = errorSubMsg;
        this.errorRetryBtn = errorRetryBtn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.error_view, parent);
        return bind(parent);
    }

    @NonNull
    public static ErrorViewBinding bind(@NonNull View rootView) {
        int id = R.id.errorImg;
        ImageView errorImg = ViewBindings.findChildViewById(rootView, id);
        if (errorImg != null) {
            id = R.id.errorMsg;
            TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
            if (errorMsg != null) {
                id = R.id.errorSubMsg;
                TextView errorSubMsg = ViewBindings.findChildViewById(rootView, id);
                if (errorSubMsg != null) {
                    id = R.id.errorRetryBtn;
                    Button errorRetryBtn = ViewBindings.findChildViewById(rootView, id);
                    if (errorRetryBtn != null) {
                        return new ErrorViewBinding(rootView, errorImg, errorMsg, errorSubMsg, errorRetryBtn);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
