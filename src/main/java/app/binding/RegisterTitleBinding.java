/*
 * Binds R.layout.register_title, whose root is the single TextView. bind casts the root and stores
 * it in both a and b, so the two fields are always the same object and getRoot returns it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorviria.mobile.shoppingv2.android.R;

public final class RegisterTitleBinding implements ViewBinding {

    @NonNull
    public final TextView a;

    @NonNull
    public final TextView b;

    public RegisterTitleBinding(@NonNull TextView textView, @NonNull TextView textView2) {
        this.a = textView;
        this.b = textView2;
    }

    @NonNull
    public static RegisterTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RegisterTitleBinding bind(@NonNull View view) {
        // bind does no child lookups. It fails only on a null root, with the message rootView, or
        // through the cast below when the root is not a TextView.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        TextView textView = (TextView) view;
        return new RegisterTitleBinding(textView, textView);
    }

    @NonNull
    public static RegisterTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so inflate returns the TextView itself for bind.
        View inflate = layoutInflater.inflate(R.layout.register_title, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public TextView getRoot() {
        return this.a;
    }
}
