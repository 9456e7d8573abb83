/*
 * Binds search_barcode_title, a ConstraintLayout root with one required TextView. inflate creates
 * the view, optionally attaches it to parent, and calls bind. bind throws a NullPointerException
 * naming search_barcode_title when that child is not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorviria.mobile.shoppingv2.android.R;

/**
 * A view binding type which implements the ViewBinding interface and adds easy access to the views nested within it.
 */
public final class SearchBarcodeTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView barcodeTitle;

    public SearchBarcodeTitleBinding(@NonNull ConstraintLayout root, @NonNull TextView barcodeTitle) {
        this.root = root;
        this.barcodeTitle = barcodeTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static SearchBarcodeTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // false makes the inflater return the layout root even when parent is given, so bind
        // always receives it.
        View root = inflater.inflate(R.layout.search_barcode_title, parent, false);
        if (attachToParent) {
            parent.addView(root);

        }
        return bind(root);
    }

    @NonNull
    public static SearchBarcodeTitleBinding bind(@NonNull View rootView) {
        // The only lookup, so no labeled block is needed; failure is reported inline.
        int id = R.id.search_barcode_title;
        TextView barcodeTitle = ViewBindings.findChildViewById(rootView, id);
        if (barcodeTitle == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast to ConstraintLayout only after the title is found; a wrongly typed root
        // throws ClassCastException here.
        return new SearchBarcodeTitleBinding((ConstraintLayout) rootView, barcodeTitle);
    }
}
