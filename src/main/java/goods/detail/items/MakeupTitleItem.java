/*
 * Defines a list row that shows a purchase title, a notice line and a camera icon, together with
 * the view holder that fills it. The item carries the data and a click callback. createViewHolder
 * makes a MakeupTitleViewHolder for each view. On each bind, that holder copies the title and
 * notice into text views, loads the icon URL with Glide when it has text, and wires the icon's
 * click to the item's actionListener, which receives the item itself.
 */
package goods.detail.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapter.GoodsDetailAdapter;
import app.search.text.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import util.ViewUtils;

public final class MakeupTitleItem extends GoodsDetailAdapter.LayoutItem {
    private final GoodsDetailAdapter adapter;
    private final String title;
    private final String iconUrl;
    private Function1<? super MakeupTitleItem, Unit> actionListener;
        /**
         * Starts as an empty string in the constructor and is shown as-is in tvNotice.
         */
        private String notice;

    public final String getTitle() {
        return this.title;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    @Override
    public BaseViewHolder createViewHolder(View v) {
        return new MakeupTitleViewHolder(v);
    }

    public MakeupTitleItem(GoodsDetailAdapter adapter, String title, String iconUrl, Function1 actionListener) {
        super(R.layout.goods_purchase_title_with_makeup);
        this.adapter = adapter;
        this.title = title;
        this.iconUrl = iconUrl;
        this.actionListener = actionListener;
        this.notice = "";
    }

    public static final class MakeupTitleViewHolder extends BaseViewHolder {
        private final TextView titleText;
        private final TextView noticeText;
        private final ImageView iconView;

        @Override
        public void bind(int index, Object t) {
            this.bindItem(index, (MakeupTitleItem) t);
        }

        public void bindItem(int index, MakeupTitleItem t) {
            this.titleText.setText(t.getTitle());
            this.noticeText.setText(t.notice);
            RequestBuilder rb;
            // With no URL text no Glide request is made; with a URL, the makeup_entrance drawable
            // shows until the image loads.
            if (ViewUtils.hasText(t.getIconUrl())) {
                rb = (RequestBuilder) Glide.with(this.iconView).load(t.getIconUrl()).placeholder(R.drawable.makeup_entrance);
                rb.into(this.iconView);
            }

            // The listener is set on every bind, so a recycled holder calls the listener of the
            // item it now shows.
            this.iconView.setOnClickListener(view -> t.actionListener.invoke(t));
        }

        public MakeupTitleViewHolder(View view) {
            super(view);
            this.titleText = (TextView) view.findViewById(R.id.tvTitle);
            this.noticeText = (TextView) view.findViewById(R.id.tvNotice);
            this.iconView = (ImageView) view.findViewById(R.id.icCamera);
        }
    }
}
