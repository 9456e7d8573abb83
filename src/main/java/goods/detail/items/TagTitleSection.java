/*
 * A selectable title tab in the goods detail list. The bound view shows the title, changes its
 * color and shows an underline when selected, and reports clicks. setData fills the title, the
 * selection, a raw value and a listener. setSelectedState changes the selection and passes this
 * item to the adapter's updateItem.
 */
package goods.detail.items;

import android.view.View;
import android.widget.TextView;

import adapter.GoodsDetailAdapter;

import app.search.text.BaseViewHolder;

import com.dorviria.mobile.shoppingv2.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import util.ViewUtils;

public final class TagTitleSection extends GoodsDetailAdapter.Item {
    /**
     * Used by setSelectedState to hand the changed item back to the list.
     */
    public final GoodsDetailAdapter adapter;
    public Function1<? super Integer, Unit> actionListener;
    /**
     * The caller's value, kept with the tab and returned by getRaw; it starts as a plain new
     * Object().
     */
    public Object raw;
    public boolean selected;
    public String title;

    public static final class TagTitleViewHolder extends BaseViewHolder {
        public final View selectedLine;
        /**
         * Both colors are resolved once per holder, in the constructor.
         */
        public final int selectedColor;
        public final TextView titleView;
        public final int unselectedColor;

        public TagTitleViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.titleView = (TextView) view.findViewById(R.id.tvTitle);
            this.selectedLine = view.findViewById(R.id.viewSelectedLine);
            this.unselectedColor = ViewUtils.getColor(view.getContext(), R.color.black);
            this.selectedColor = ViewUtils.getColor(view.getContext(), R.color.momo_color);
        }

        @Override
        public void bind(int i, Object o) {
            bindTitle(i, (TagTitleSection) o);
        }

        public void bindTitle(int i, final TagTitleSection t) {
            Intrinsics.checkNotNullParameter(t, "t");
            this.titleView.setText(t.getTitle());
            this.titleView.setTextColor(t.selected ? this.selectedColor : this.unselectedColor);
            // 0 is VISIBLE and 4 is INVISIBLE, so an unselected tab keeps the line's space and the
            // title does not shift.
            this.selectedLine.setVisibility(t.selected ? 0 : 4);
            // A new listener on each bind, so a recycled view reports to the section it now shows.
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onItemClick(t, view);
                }
            });
        }

        public static final void onItemClick(TagTitleSection tagTitleSection, View view) {
            Intrinsics.checkNotNullParameter(tagTitleSection, "$t");
            // Passes the id of the clicked view, here the item view, rather than a list position.
            tagTitleSection.actionListener.invoke(view.getId());
        }
    }

    public TagTitleSection(GoodsDetailAdapter goodsDetailAdapter) {
        super(R.layout.goods_detail_tag_list_title);
        Intrinsics.checkNotNullParameter(goodsDetailAdapter, "adapter");
        this.adapter = goodsDetailAdapter;
        this.title = "";
        this.actionListener = TagTitleNoOpHandler.INSTANCE;
        this.raw = new Object();
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new TagTitleViewHolder(view);
    }

    public final Object getRaw() {
        return this.raw;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Unlike setData, this also calls updateItem with the "update-data" string so the bound view
     * can show the new state.
     */
    public final void setSelectedState(boolean selected) {
        this.selected = selected;
        this.adapter.updateItem(this, "update-data");
    }

    /**
     * The wrapped listener receives this section and the clicked view's id.
     */
    public final void setData(String title, boolean selected, Object raw, final Function2<? super TagTitleSection, ? super Integer, Unit> actionListener) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(raw, "raw");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        this.title = title;
        this.selected = selected;
        this.raw = raw;
        this.actionListener = new Function1() {
            public final void dispatch(int i) {
                actionListener.invoke(TagTitleSection.this, i);
            }

            @Override
            public Object invoke(Object obj) {
                dispatch(((Number) obj).intValue());
                return Unit.INSTANCE;
            }
        };
    }
}
