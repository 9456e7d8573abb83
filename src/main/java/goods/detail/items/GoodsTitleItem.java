/*
 * Represents a section title row with an optional more-info link and a notice line that can
 * change. The constructor rejects null arguments and starts notice as an empty string. setNotice
 * stores a new notice and asks the adapter to rebind the row. On each bind, TitleViewHolder sets
 * the title text and applies special styling for one literal title, shows the notice, and shows
 * the info icon only for a non-empty URL. Tapping the icon opens that URL through Navigator.
 */
package goods.detail.items;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;

import adapter.GoodsDetailAdapter;

import navigation.Navigator;
import app.search.text.BaseViewHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import util.ViewUtils;

public final class GoodsTitleItem extends GoodsDetailAdapter.Item {
    public final GoodsDetailAdapter adapter;
    public final String title;
    public final String moreInfoUrl;

    public final String getMoreInfoUrl() {
        return moreInfoUrl;
    }

    public GoodsTitleItem(GoodsDetailAdapter adapter, String title, String moreInfoUrl) {
        super(R.layout.goods_purchase_type_title);
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(moreInfoUrl, "moreInfoUrl");
        this.adapter = adapter;
        this.title = title;
        this.moreInfoUrl = moreInfoUrl;
        // notice starts empty, so the notice view shows no text until setNotice is called.
        notice = "";
    }

    public String notice;

    // Bits 2 and 4 of the mask replace title and moreInfoUrl with empty strings.
    public GoodsTitleItem(GoodsDetailAdapter adapter, String title, String moreInfoUrl, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(adapter, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? "" : moreInfoUrl);
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new TitleViewHolder(view);
    }

    public static final class TitleViewHolder extends BaseViewHolder {
        public final TextView titleView;
        public final TextView noticeView;
        public final ImageView moreInfoImage;
        private final float defaultTitleSize;
        private final Typeface defaultTitleTypeface;

        public TitleViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            titleView = view.findViewById(R.id.tvTitle);
            noticeView = view.findViewById(R.id.tvNotice);
            moreInfoImage = view.findViewById(R.id.imgMoreInfo);
            // getTextSize returns pixels, which is why the default is restored later with
            // COMPLEX_UNIT_PX rather than the single-argument setter.
            defaultTitleSize = titleView.getTextSize();
            defaultTitleTypeface = titleView.getTypeface();
        }

        @Override
        public void bind(int position, Object item) {
            bindView(position, (GoodsTitleItem) item);
        }

        public void bindView(int position, GoodsTitleItem item) {
            Intrinsics.checkNotNullParameter(item, "t");
            titleView.setText(item.getTitle());
            // Only a title equal to this exact literal gets the fixed 15 size, in the sp unit of
            // the single-argument setter, and bold. Every other title gets the captured size and
            // typeface back, so a recycled holder does not keep the bold style.
            if (Intrinsics.areEqual(item.getTitle(), "回收廢四機服務")) {
                titleView.setTextSize(15.0f);
                titleView.setTypeface(null, Typeface.BOLD);
            } else {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTitleSize);
                titleView.setTypeface(defaultTitleTypeface);
            }
            noticeView.setText(getNotice(item));
            // A null or empty URL gives GONE, so the icon takes no space in the layout.
            moreInfoImage.setVisibility((item.getMoreInfoUrl() == null || item.getMoreInfoUrl().length() == 0) ? View.GONE : View.VISIBLE);
            // The listener is set on every bind, so a tap uses the URL of the item currently bound
            // rather than an earlier one.
            moreInfoImage.setOnClickListener(view -> openInstallPage(TitleViewHolder.this, item, view));

        }

        static private void openInstallPage(GoodsTitleItem.TitleViewHolder ths, GoodsTitleItem t, View view) {
            Navigator.LoadingImageNavigator.instance.openLoadingImage(
                    ths.itemView.getContext(),
                    ViewUtils.getString(App.companion.getAppContext(), R.string.goods_detail_buy_install_page_title),
                    t.getMoreInfoUrl(),
                    true
            );
        }
    }

    public final String getTitle() {
        return title;
    }

    static private String getNotice(GoodsTitleItem item) {
        return item.notice;
    }

    public final void setNotice(String notice) {
        Intrinsics.checkNotNullParameter(notice, "notice");
        this.notice = notice;
        // Like bindPurchaseData in the name item, this uses the "update-data" payload, so the new
        // notice appears when the adapter rebinds the row.
        adapter.updateItem(this, "update-data");
    }
}
