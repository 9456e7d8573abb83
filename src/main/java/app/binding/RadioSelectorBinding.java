/*
 * Binds the dialog_radio_selector layout, whose root is itself a RecyclerView. The binding
 * therefore holds that one view as both rootView and optionList, with no child lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorviria.mobile.shoppingv2.android.R;

public final class RadioSelectorBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView optionList;

    public RadioSelectorBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView optionList) {
        this.rootView = rootView;
        this.optionList = optionList;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the list is created without layout params from a container and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RadioSelectorBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_radio_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadioSelectorBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so an explicit check turns null input into a
        // NullPointerException whose message names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails this cast with ClassCastException.
        RecyclerView optionList = (RecyclerView) rootView;

        return new RadioSelectorBinding((RecyclerView) rootView, optionList);
    }
}
