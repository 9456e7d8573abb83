/*
 * Shows a HeaderRow's root title in a list row, using the title TextView that the constructor
 * looks up once and every bind reuses.
 */
package advance.select;

import android.view.View;
import android.widget.TextView;

import app.search.text.BaseViewHolder;
import app.search2.HeaderRow;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.R;

public final class AdvanceSelectViewHolder extends BaseViewHolder {

    public final TextView titleView;

    public AdvanceSelectViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        View view = itemView.findViewById(R.id.advance_select_item_title);
        Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.…dvance_select_item_title)");
        this.titleView = (TextView) view;
    }

    @Override // app.search.text.BaseViewHolder
    public void bind(int position, Object obj) {
        // The cast throws ClassCastException if the adapter passes anything other than a
        // HeaderRow, and a null passes the cast but then fails the not-null check in bindItem.
        bindItem(position, (HeaderRow) obj);
    }

    public void bindItem(int position, HeaderRow t) {
        Intrinsics.checkNotNullParameter(t, "t");
        this.titleView.setText(t.getRootTitle());
    }
}
