/*
 * Shows a named spec form as a list of text rows and reports taps on the whole item. setData
 * stores the name, the row texts, a clickable flag and the callback; until it runs, the list is
 * empty and taps go to a no-op. Each bind rebuilds every row from the list, sets each row's text
 * color and action-icon visibility from the flag, and installs a click handler that passes the
 * item view's id to the callback.
 */
package goods.detail.items;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.search.text.BaseViewHolder;

import com.dorviria.mobile.shoppingv2.android.R;

import adapter.GoodsDetailAdapter;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import util.ViewUtils;

public final class SpecFormListItem extends GoodsDetailAdapter.Item {
    public String formName = "";
    /**
     * Every element must be a String; bindForm casts each one and throws ClassCastException on
     * anything else.
     */
    public List formContentList = CollectionsKt.emptyList();
    public boolean clickable;
    public Function1 itemClickAction;

    public SpecFormListItem() {
        super(R.layout.goods_detail_item_spec_form_list);
        this.itemClickAction = SpecFormNoOpAction.INSTANCE;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new SpecFormListItem.SpecFormListViewHolder(view);
    }

    public final void setData(@NotNull final String formName, @NotNull final List formContentList, final boolean clickable, @NotNull final Function1 actionListener) {
        Intrinsics.checkNotNullParameter(formName, "formName");
        Intrinsics.checkNotNullParameter(formContentList, "formContentList");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        this.formName = formName;
        // The caller's list is stored directly, not copied, so later changes to it show up on the
        // next bind.
        this.formContentList = formContentList;
        this.clickable = clickable;
        this.itemClickAction = actionListener;
    }

    public static final class SpecFormListViewHolder extends BaseViewHolder {
        public final TextView formNameView;
        public final LinearLayout contentContainer;
        /**
         * Text colors picked per row by the clickable flag; both are resolved once, when the
         * holder is created.
         */
        public final int normalTextColor;
        public final int clickableTextColor;

        public SpecFormListViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.formNameView = (TextView)view.findViewById(R.id.tvName);
            this.contentContainer = (LinearLayout)view.findViewById(R.id.llContentList);
            this.normalTextColor = ViewUtils.getColor(view.getContext(), R.color.goods_detail_form_title_text_color);
            this.clickableTextColor = ViewUtils.getColor(view.getContext(), R.color.goods_detail_form_title_text_color);
        }

        @Override
        public void bind(int position, Object payload) {
            this.bindForm(position, (SpecFormListItem)payload);
        }

        public void bindForm(int position, @NotNull final SpecFormListItem t) {
            Intrinsics.checkNotNullParameter(t, "t");
            this.formNameView.setText(t.formName);

            // All rows are removed and re-inflated on each bind, so a recycled holder never keeps
            // rows from an earlier item; an empty list leaves the container empty.
            this.contentContainer.removeAllViews();
            Iterator iterator = t.formContentList.iterator();

            while(iterator.hasNext()) {
                String s = (String)iterator.next();
                LayoutInflater inflater = LayoutInflater.from(this.contentContainer.getContext());
                // Inflated with the container as parent but not attached, so the row's layout
                // params come from the container; addView below attaches it.
                View row = inflater.inflate(R.layout.goods_detail_item_spec_form_list_item, this.contentContainer, false);
                TextView textView  = (TextView)row.findViewById(R.id.tvContent);
                if (textView !=null) {
                    Intrinsics.checkNotNullExpressionValue(textView, "findViewById<TextView>(R.id.tvContent)");
                    textView.setText(s);
                    textView.setTextColor(t.clickable ? clickableTextColor : normalTextColor);
                }
                ImageView actionIcon =  (ImageView)row.findViewById(R.id.ivAction);
                if (actionIcon != null) {
                    // Visibility 0 shows the action icon on clickable forms and 8 hides it without
                    // reserving space.
                    actionIcon.setVisibility(t.clickable ? 0 : 8);
                }

                this.contentContainer.addView(row);
            }
            // The handler is set on every bind even when clickable is false, so the callback
            // always runs on a tap.
            itemView.setOnClickListener((view) -> dispatchClick(t, view));
        }

        public static void dispatchClick(final SpecFormListItem t,final View view)
        {
            Intrinsics.checkNotNullParameter(t, "$t");
            Function1 function1 = t.itemClickAction;
            // Passes the clicked view's id, which here is the whole item view, so the value
            // identifies that view and not a row position.
            function1.invoke(view.getId());
        }
    }

    /**
     * Shared default action: it unboxes the argument as a Number and ignores it, returning Unit.
     */
    public static final class SpecFormNoOpAction extends Lambda implements Function1 {

        public static final SpecFormListItem.SpecFormNoOpAction INSTANCE = new SpecFormListItem.SpecFormNoOpAction();

        public SpecFormNoOpAction(){
            super(1);
        }

        public final void doNothing(int viewId) {
        }

        @Override
        public Object invoke(Object p1) {
            this.doNothing(((Number)p1).intValue());
            return Unit.INSTANCE;
        }
    }
}
