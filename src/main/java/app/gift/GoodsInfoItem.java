/*
 * Describes one labelled info row, a tag plus content text, in a GoodsDetailAdapter list using the
 * goods_activity_info layout. setTagAndContent fills the item; GoodsInfoViewHolder looks up its
 * three views once in the constructor, and on each bind sets both texts and recomputes the margins
 * from the row position.
 */
package app.gift;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.R;

import app.text.StringExtKt;

import kotlin.text.StringsKt;

import alarm.TextViewKt;

import util.ViewUtils;

import app.search.text.BaseViewHolder;

import adapter.GoodsDetailAdapter;

public final class GoodsInfoItem extends GoodsDetailAdapter.Item {

    public String tagName = "";
    public String content = "";
    public boolean emphasized;

    public GoodsInfoItem() {
        super(R.layout.goods_activity_info);
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return (BaseViewHolder) (new GoodsInfoViewHolder(view));
    }

    public final void setTagAndContent(String tagName, String content, boolean emphasized) {
        Intrinsics.checkNotNullParameter(tagName, "tagName");
        Intrinsics.checkNotNullParameter(content, "content");

        this.tagName = tagName;
        this.content = content;
        this.emphasized = emphasized;
    }

    public static final class GoodsInfoViewHolder extends BaseViewHolder {

        public final TextView contentView;
        public final TextView tagView;
        public final ConstraintLayout infoLayout;

        public GoodsInfoViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");

            this.contentView = (TextView) view.findViewById(R.id.tvContent);
            this.tagView = (TextView) view.findViewById(R.id.tvActivityTag);
            this.infoLayout = (ConstraintLayout) view.findViewById(R.id.clInfo);
        }

        @Override
        public void bind(int position, Object data) {
            bindItem(position, (GoodsInfoItem) data);
        }

        public void bindItem(int position, GoodsInfoItem data) {
            Intrinsics.checkNotNullParameter(data, "t");
            TextView contentView = this.contentView;
            // Emphasized content passes its leading part, up to and including the first period, to
            // setIndentedContent; for "1. Buy now" the period is at index 1, so the end index is 2
            // and the part is "1.", while content with no period gives end index 0.
            if (data.emphasized) {
                Intrinsics.checkNotNullExpressionValue(contentView, "bindView$lambda$0");
                TextViewKt.setIndentedContent(contentView, data.content, StringExtKt.safeSubstring(data.content, 0, StringsKt.indexOf(data.content, ".", 0, false) + 1));
            } else {
                contentView.setText(data.content);
            }
            ViewGroup.LayoutParams layoutParams = tagView.getLayoutParams();
            ConstraintLayout.LayoutParams clp = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;

            if (clp != null) {
                // The tag's top margin is set to 8 as a raw pixel count, with no dp conversion.
                clp.topMargin = 8;
            }

            tagView.setLayoutParams(clp);
            tagView.setText(data.tagName);

            final int mrginStart = (int) ViewUtils.dpToPx(15.0f);
            // The first row gets a 10 dp top gap and every later row 6 dp, with 15 dp at start and
            // end.
            final int mrginTop = (int) (position == 0 ? ViewUtils.dpToPx(10.0f) : ViewUtils.dpToPx(6.0f));

            // New params, match parent width and wrap content height, replace the inflated ones on
            // every bind, so only these sizes and margins apply to the layout.
            ViewGroup.MarginLayoutParams lp = new ConstraintLayout.LayoutParams(-1, -2);
            lp.setMargins(mrginStart, mrginTop, mrginStart, 0);
            infoLayout.setLayoutParams(lp);
        }
    }
}
