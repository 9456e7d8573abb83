/*
 * Binds the price range row of the search dialog: a title and two editable fields for the low and
 * high price. Each bind fills both fields from the item. It then attaches fresh text watchers that
 * send every edit to the listener's onBrandSelected, under the key "priceS" for the low field or
 * "priceE" for the high one. The watcher fields let the next bind detach these watchers before it
 * sets new text.
 */
package ui.searchdialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import advance.dialog.SearchDialogAdapter;

import app.search.filter.SearchDialogPriceRangeWrapper;
import app.search.text.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.R;

public final class PriceRangeViewHolder extends BaseViewHolder {

    public final SearchDialogAdapter.Listener listener;
    public final TextView titleView;
    public final EditText lowPriceEdit;
    public final EditText highPriceEdit;
    /**
     * These hold the watchers attached by the latest bind and are null until the first bind.
     */
    private TextWatcher lowPriceWatcher;
    private TextWatcher highPriceWatcher;

    public PriceRangeViewHolder(final View itemView, final SearchDialogAdapter.Listener listener) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        titleView = (TextView) itemView.findViewById(R.id.dialog_price_title);
        View lowEditView = itemView.findViewById(R.id.low_edit_price);
        Intrinsics.checkNotNullExpressionValue(lowEditView, "itemView.findViewById(R.id.low_edit_price)");
        lowPriceEdit = (EditText) lowEditView;
        View highEditView = itemView.findViewById(R.id.high_edit_price);
        Intrinsics.checkNotNullExpressionValue(highEditView, "itemView.findViewById(R.id.high_edit_price)");
        highPriceEdit = (EditText) highEditView;
    }

    /**
     * A static accessor the anonymous watchers use to reach listener.
     */
    public static final SearchDialogAdapter.Listener getListener(final PriceRangeViewHolder holder) {
        return holder.listener;
    }

    @Override
    public void bind(int position, Object t) {
        bindItem(position, (SearchDialogPriceRangeWrapper) t);
    }

    public void bindItem(final int position, final SearchDialogPriceRangeWrapper t) {
        Intrinsics.checkNotNullParameter(t, "t");
        titleView.setText(t.getTitle());
        EditText lowPriceEdit = this.lowPriceEdit;
        // Detaching the old watcher before setText keeps the bound value from being reported back
        // as a user edit. It also stops watchers from piling up on a recycled row, where each one
        // would fire on every keystroke. On the first bind the field is still null.
        lowPriceEdit.removeTextChangedListener(lowPriceWatcher);
        lowPriceEdit.setText(t.getLowPrice());
        lowPriceEdit.addTextChangedListener(lowPriceWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(final Editable editable) {
                // This fires after each change with the whole current text, so typing "15" reports
                // "1" and then "15", and clearing the field reports an empty string.
                PriceRangeViewHolder.getListener(PriceRangeViewHolder.this).onBrandSelected("priceS", String.valueOf(editable));
            }

            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
            }
        });
        EditText highPriceEdit = this.highPriceEdit;
        // Same detach, set and attach order as the low field, for the same reasons.
        highPriceEdit.removeTextChangedListener(highPriceWatcher);
        highPriceEdit.setText(t.getHighPrice());
        highPriceEdit.addTextChangedListener(highPriceWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(final Editable editable) {
                // Reports the high bound under "priceE". The listener receives the raw text, not a
                // parsed number.
                PriceRangeViewHolder.getListener(PriceRangeViewHolder.this).onBrandSelected("priceE", String.valueOf(editable));
            }

            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
            }
        });
    }
}
