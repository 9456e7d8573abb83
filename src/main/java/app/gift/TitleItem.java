/*
 * Holds a list of title strings and shows them in one text view, joined by a separator character.
 * addTitle appends to the list, and setTitles replaces it with a mutable copy. TitleItemHolder's
 * bind rebuilds the joined text on every call.
 */
package app.gift;

import android.view.View;
import android.widget.TextView;

import adapter.GoodsDetailAdapter;

import app.search.text.BaseViewHolder;

import com.dorviria.mobile.shoppingv2.android.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

public final class TitleItem extends GoodsDetailAdapter.Item {
    /**
     * Starts as an empty list, so bind shows empty text until a title is added.
     */
    public List<String> titles;

    public static final class TitleItemHolder extends BaseViewHolder<TitleItem> {
        public final TextView titleView;

        public TitleItemHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.tvTitle);
        }

        @Override // app.search.text.BaseViewHolder
        public void bind(int position, TitleItem t) {
            StringBuilder sb = new StringBuilder();
            Iterator it = TitleItem.getTitles(t).iterator();
            int index = 0;
            while (it.hasNext()) {
                int current = index;
                index++;
                // This is true only after the counter wraps past Integer.MAX_VALUE elements, and
                // in that case the loop throws instead of continuing.
                if (current < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                String str = (String) it.next();
                if (current > 0) {
                    sb.append("\uff0c");
                }
                sb.append(str);
            }
            this.titleView.setText(sb.toString());
        }
    }

    public static final List getTitles(TitleItem titleItem) {
        return titleItem.titles;
    }

    public TitleItem() {
        // Passes the layout resource this item is shown with to the base Item.
        super(R.layout.goods_activity_title);
        this.titles = new ArrayList<>();
    }

    @Override // adapter.GoodsDetailAdapter.Item
    public BaseViewHolder createViewHolder(View view) {
        return new TitleItemHolder(view);
    }

    public final void addTitle(String title) {
        this.titles.add(title);
    }

    public final void setTitles(List<String> titles) {
        // Copies the titles into a new mutable list, so calling addTitle afterwards leaves the
        // caller's list unchanged.
        this.titles = CollectionsKt.toMutableList((Collection) titles);
    }
}
