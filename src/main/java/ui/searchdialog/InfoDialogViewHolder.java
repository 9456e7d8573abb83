/*
 * Binds a brand filter row in the search dialog: a title plus a summary of the chosen brands. When
 * selected, the summary joins the contents of the expanded brand rows in the launch_bg colour.
 * Otherwise it shows a grey default string. Clicking the row passes the type, the title and the
 * full brand list to the listener's onFilterChanged.
 */
package ui.searchdialog;

import android.view.View;
import android.widget.TextView;

import advance.dialog.SearchDialogAdapter;

import app.search.filter.SearchDialogBrandWrapper;
import app.search.text.BaseViewHolder;
import app.search2.SearchRow;
import util.ViewUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorviria.mobile.shoppingv2.android.R;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

import androidx.core.content.ContextCompat;

public final class InfoDialogViewHolder extends BaseViewHolder {

    public final SearchDialogAdapter.Listener listener;
    public final TextView titleView;
    public final TextView contentView;

    public InfoDialogViewHolder(final View itemView, final SearchDialogAdapter.Listener listener) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        titleView = (TextView) itemView.findViewById(R.id.dialog_info_title);
        contentView = (TextView) itemView.findViewById(R.id.dialog_info_content);
    }

    @Override
    public void bind(int position, Object t) {
        bindItem(position, (SearchDialogBrandWrapper) t);
    }

    public void bindItem(final int position, final SearchDialogBrandWrapper t) {
        Intrinsics.checkNotNullParameter(t, "t");
        titleView.setText(t.getTitle());
        if (t.isSelected()) {
            // Only expanded rows count: with rows X (expanded) and Y (not), the summary is "X". A
            // selected item with none expanded gets an empty summary, since the join has no items
            // and an empty prefix and postfix.
            Collection<Object> selectedRows = new ArrayList<>();
            for (Object row : (Iterable<?>) t.getBrandContentList()) {
                if (((SearchRow) row).isExpanded()) {
                    selectedRows.add(row);
                }
            }
            // A limit of -1 lists every expanded row, so "..." never appears.
            contentView.setText(CollectionsKt.joinToString(selectedRows, ", ", "", "", -1, "...", LabelExtractor.INSTANCE));
            contentView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.launch_bg));
        } else {
            contentView.setText(itemView.getResources().getString(R.string.search_dialog_content_default_value));
            contentView.setTextColor(ViewUtils.parseColor("#888888"));
        }
        // The lambda captures this bind's item, so a recycled row reports its current brand list.
        itemView.setOnClickListener((view) -> {
            listener.onFilterChanged(t.getType(), t.getTitle(), t.getBrandContentList());
        });
    }

    /**
     * A stateless singleton that maps each SearchRow to its content for the join.
     */
    private static final class LabelExtractor extends Lambda implements Function1 {

        public static final LabelExtractor INSTANCE = new LabelExtractor();

        public LabelExtractor() {
            super(1);
        }

        public final CharSequence getLabel(final SearchRow it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return it.getContent();
        }

        @Override
        public Object invoke(Object o) {
            return getLabel((SearchRow) o);
        }
    }
}
