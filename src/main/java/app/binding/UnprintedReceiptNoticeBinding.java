/*
 * Binds the item_receipt_unprinted_notice layout, whose root is one TextView exposed as both
 * rootView and noticeLabel. inflate requires a parent and defers to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorviria.mobile.shoppingv2.android.R;

public final class UnprintedReceiptNoticeBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView noticeLabel;

    public UnprintedReceiptNoticeBinding(@NonNull TextView rootView,
        @NonNull TextView noticeLabel) {
        this.rootView = rootView;
        this.noticeLabel = noticeLabel;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static UnprintedReceiptNoticeBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent, boolean attachToParent) {
        // Passing false returns the TextView root itself, which bind casts; parent only gets the
        // view through addView when attachToParent is true.
        View root = inflater.inflate(R.layout.item_receipt_unprinted_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UnprintedReceiptNoticeBinding bind(@NonNull View rootView) {
        // An explicit runtime check, because @NonNull is not enforced; null input throws
        // NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView fails this cast with ClassCastException, so the layout
        // must keep a TextView as its top element.
        TextView noticeLabel = (TextView) rootView;

        return new UnprintedReceiptNoticeBinding((TextView) rootView, noticeLabel);
    }
}
