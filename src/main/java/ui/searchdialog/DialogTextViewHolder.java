/*
 * Binds a search-dialog row that shows a filter title and a summary of its chosen values. Clicking
 * the row hands the type, the title and the full content list to the listener's onFilterAdded.
 * When the item is selected, the summary lists the contents of its expanded rows in pink.
 * Otherwise it shows a grey default string.
 */
package ui.searchdialog;

import android.view.View;
import android.widget.TextView;

import advance.dialog.SearchDialogAdapter;

import app.search.filter.SearchDialogIndexInfoWrapper;
import app.search.text.BaseViewHolder;
import app.search2.SearchRow;
import util.ViewUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorviria.mobile.shoppingv2.android.R;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class DialogTextViewHolder extends BaseViewHolder {

    public final SearchDialogAdapter.Listener listener;
    public final TextView titleView;
    public final TextView contentView;

    public DialogTextViewHolder(final View itemView, final SearchDialogAdapter.Listener listener) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        titleView = (TextView) itemView.findViewById(R.id.dialog_info_title);
        contentView = (TextView) itemView.findViewById(R.id.dialog_info_content);
    }

    @Override
    public void bind(int position, Object t) {
        bindItem(position, (SearchDialogIndexInfoWrapper) t);
    }

    public void bindItem(final int position, final SearchDialogIndexInfoWrapper t) {
        Intrinsics.checkNotNullParameter(t, "t");
        itemView.setOnClickListener((view) -> {
            // String.valueOf turns a null title into the text "null".
            listener.onFilterAdded(t.getType(), String.valueOf(t.getTitle()), t.getIndexInfoContentList());
        });
        titleView.setText(t.getTitle());
        if (t.isSelected()) {
            // Only rows whose isExpanded is true count as chosen. For example, rows A (expanded),
            // B (not) and C (expanded) give "A, C".
            ArrayList<Object> selectedRows = new ArrayList<>();
            for (Object row : (Iterable<?>) t.getIndexInfoContentList()) {
                if (((SearchRow) row).isExpanded()) {
                    selectedRows.add(row);
                }
            }
            // A selected item with nothing expanded falls back to the same grey default as an
            // unselected one.
            if (selectedRows.isEmpty()) {
                contentView.setText(itemView.getResources().getString(R.string.search_dialog_content_default_value));
                contentView.setTextColor(ViewUtils.parseColor("#888888"));
            } else {
                // A limit of -1 means no cap, so the "..." text never appears and every expanded
                // row is listed.
                contentView.setText(CollectionsKt.joinToString(selectedRows, ", ", "", "", -1, "...", ValueLabelExtractor.INSTANCE));
                contentView.setTextColor(ViewUtils.parseColor("#E30080"));
            }
        } else {
            contentView.setText(itemView.getResources().getString(R.string.search_dialog_content_default_value));
            contentView.setTextColor(ViewUtils.parseColor("#888888"));
        }
    }

    /**
     * A stateless singleton that maps each SearchRow to its content for joinToString.
     */
    private static final class ValueLabelExtractor extends Lambda implements Function1 {

        public static final ValueLabelExtractor INSTANCE = new ValueLabelExtractor();

        public ValueLabelExtractor() {
            super(1);
        }

        public final CharSequence getLabel(final SearchRow value) {
            Intrinsics.checkNotNullParameter(value, "value");
            return value.getContent();
        }

        @Override
        public Object invoke(Object o) {
            return getLabel((SearchRow) o);
        }
    }
}
