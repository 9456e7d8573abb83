/*
 * Models one numbered notice line, with an optional remark, in a goods detail list. setContent and
 * setRemark store the strings. In bind, NoticeItemHolder shows the content with wrapped lines
 * indented past its leading prefix. It also switches the background between transparent and the
 * layout's own according to the highlighted flag, and shows the remark label and text only for a
 * non-empty remark.
 */
package app.gift;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import adapter.GoodsDetailAdapter;

import alarm.TextViewKt;

import app.search.text.BaseViewHolder;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.text.StringsKt;


import util.ViewUtils;

public final class NoticeItem extends GoodsDetailAdapter.Item {
    public String content;
    /**
     * False unless setContent is given true. setContent$default falls back to false when the
     * caller leaves it out.
     */
    public boolean highlighted;
    public String remark;

    public static final class NoticeItemHolder extends BaseViewHolder<NoticeItem> {
        public final TextView contentView;
        public final TextView descriptionContentView;
        public final TextView descriptionView;
        public final ConstraintLayout backgroundLayout;
        /**
         * The background from the inflated layout, kept so that a holder bound earlier to a
         * highlighted item can return to it on a later bind.
         */
        private final Drawable defaultBackground;

        public NoticeItemHolder(View view) {
            super(view);
            this.contentView = (TextView) view.findViewById(R.id.tvContent);
            this.descriptionView = (TextView) view.findViewById(R.id.tvDescription);
            this.descriptionContentView = (TextView) view.findViewById(R.id.tvDescriptionContent);
            this.backgroundLayout = (ConstraintLayout) view.findViewById(R.id.clBackground);
            this.defaultBackground = this.backgroundLayout.getBackground();
        }

        @Override // app.search.text.BaseViewHolder
        public void bind(int position, NoticeItem t) {
            // Both branches set the background, because a reused holder keeps whatever background
            // the previous bind left.
            if (NoticeItem.isHighlighted(t)) {
                View background = this.backgroundLayout;
                background.setBackground(ViewUtils.getDrawable(background.getContext(), R.color.transparent));
            } else {
                this.backgroundLayout.setBackground(this.defaultBackground);
            }
            TextView tvContent = this.contentView;
            String content = NoticeItem.getContent(t);
            // indent follow-up lines by the leading "<number>." prefix
            String prefix = NoticeItem.getContent(t).substring(0, StringsKt.indexOf((CharSequence) NoticeItem.getContent(t), ".", 0, false) + 1);
            TextViewKt.setIndentedContent(tvContent, content, prefix);
            // An empty remark hides both remark views together, and the method returns before any
            // text is set.
            if (NoticeItem.getRemark(t).length() == 0) {
                TextView tvDesc = this.descriptionView;
                ViewUtils.hide(tvDesc);
                TextView tvDescContent = this.descriptionContentView;
                ViewUtils.hide(tvDescContent);
                return;
            }
            // A non-empty remark shows the remark label and its text and sets the text.
            this.descriptionView.setVisibility(View.VISIBLE);
            this.descriptionContentView.setVisibility(View.VISIBLE);
            this.descriptionContentView.setText(NoticeItem.getRemark(t));
        }
    }

    public static final String getContent(NoticeItem noticeItem) {
        return noticeItem.content;
    }

    public static final String getRemark(NoticeItem noticeItem) {
        return noticeItem.remark;
    }

    public static final boolean isHighlighted(NoticeItem noticeItem) {
        return noticeItem.highlighted;
    }

    public NoticeItem() {
        super(R.layout.goods_activity_notice_reg);
        this.content = "";
        this.remark = "";
    }

    @Override // adapter.GoodsDetailAdapter.Item
    public BaseViewHolder createViewHolder(View view) {
        return new NoticeItemHolder(view);
    }

    /**
     * Bit 2 of mask marks highlighted as omitted, in which case it becomes false. The content is
     * always passed through.
     */
    public static void setContent$default(NoticeItem noticeItem, String content, boolean highlighted, int mask, Object handler) {
        if ((mask & 2) != 0) {
            highlighted = false;
        }
        noticeItem.setContent(content, highlighted);
    }

    public final void setContent(String content, boolean highlighted) {
        this.content = content;
        this.highlighted = highlighted;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }
}
