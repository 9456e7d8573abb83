/*
 * A list row with a title, a notice line and a tappable link text. The title and link are fixed at
 * construction, while setNotice can change the notice later and asks the owning adapter to refresh
 * this row. The holder writes all three texts on each bind and sends a link tap to the section's
 * actionListener, passing the section itself.
 */
package goods.detail.items;

import android.view.View;
import android.widget.TextView;

import app.search.text.BaseViewHolder;
import com.dorviria.mobile.shoppingv2.android.R;
import adapter.GoodsDetailAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TitleWithLinkSection extends GoodsDetailAdapter.ItemSection {
    public final GoodsDetailAdapter adapter;
    public final String title;
    public final String link;
    /**
     * Not final, and read at tap time, so assigning a new callback takes effect for later taps
     * without a rebind.
     */
    public Function1<? super TitleWithLinkSection, Unit> actionListener;
    public String notice;

    /**
     * 標題加上連結
     */
    public TitleWithLinkSection(GoodsDetailAdapter adapter, String title, String link, Function1<? super TitleWithLinkSection, Unit> actionListener) {
        super(R.layout.goods_purchase_title_with_link);
        this.adapter = adapter;
        this.title = title;
        this.link = link;
        this.actionListener = actionListener;
        // Notice starts empty, so the row shows no notice until setNotice is called.
        this.notice = "";
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new TitleWithLinkHolder(view);
    }

    /**
     * @return 標題
     */
    public final String getTitle() {
        return this.title;
    }

    /**
     * 更新提醒文字並通知 adapter 刷新
     */
    public final void setNotice(String notice) {
        // The field is set before the adapter call, so the refresh this triggers binds the new
        // notice.
        this.notice = notice;
        // Passes this section and the "update-data" payload to the adapter's updateItem to redraw
        // the row.
        this.adapter.updateItem(this, "update-data");
    }

    public static final class TitleWithLinkHolder extends BaseViewHolder {
        public final TextView linkView;
        public final TextView titleView;
        public final TextView noticeView;

        public static final void onLinkClick(TitleWithLinkSection section, View view) {
            // The clicked view is ignored; only the section is passed on.
            section.actionListener.invoke(section);
        }

        public TitleWithLinkHolder(View view) {
            super(view);
            TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            this.titleView = tvTitle;
            TextView tvNotice = (TextView) view.findViewById(R.id.tvNotice);
            this.noticeView = tvNotice;
            TextView tvLink = (TextView) view.findViewById(R.id.tvLink);
            this.linkView = tvLink;
        }

        @Override
        public void bind(int position, Object itemData) {
            bindTitle(position, (TitleWithLinkSection) itemData);
        }

        public void bindTitle(int position, final TitleWithLinkSection section) {
            this.titleView.setText(section.getTitle());
            this.noticeView.setText(section.notice);
            this.linkView.setText(section.link);
            // Set again on every bind, so a recycled holder calls back with the section it
            // currently shows.
            this.linkView.setOnClickListener(view -> onLinkClick(section, view));
        }
    }
}
