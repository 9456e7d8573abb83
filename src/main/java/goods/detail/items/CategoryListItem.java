/*
 * Turns a goods item's list of category names into one styled text and shows it in a single text
 * view. Each non-empty name becomes a clickable span, and an arrow image sits between names.
 * setCategories must run before the row is bound, because the holder only copies the prepared
 * content into the view; until then the content is empty. A click on a name reports that name's
 * index in the original list. Blank names are left out of the text but still use up their index.
 */
package goods.detail.items;

import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.common.GoodsInfoRtnData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;
import app.search.text.BaseViewHolder;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import adapter.GoodsDetailAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CategoryListItem extends GoodsDetailAdapter.LayoutItem {

    public static final Companion companion = new Companion(null);
    public static final int ITEM_SPACING = 8;
    public CharSequence content = "";

    public CategoryListItem() {
        super(R.layout.goods_detail_item_category_item);
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new CategoryViewHolder(view);
    }

    /**
     * Builds content once from categoryList. A null name becomes "", and every other name is
     * passed through kotlin.text.StringsKt.Y0 before use.
     */
    public final void setCategories(List<GoodsInfoRtnData.GoodsInfoCategoryList> categoryList, Function1<Integer, Unit> actionListener) {
        Intrinsics.checkNotNullParameter(categoryList, "categoryList");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        Iterable<GoodsInfoRtnData.GoodsInfoCategoryList> categories = categoryList;
        Collection names = new ArrayList(CollectionsKt.collectionSizeOrDefault(categories, 10));
        Iterator<GoodsInfoRtnData.GoodsInfoCategoryList> it = categories.iterator();
        ArrayList arrayList = (ArrayList) names;
        while (it.hasNext()) {
            GoodsInfoRtnData.GoodsInfoCategoryList category = it.next();
            String categoryName = category.getCategoryName();
            // A null name becomes empty, and any other name loses its leading and trailing
            // whitespace, so a name made only of spaces also ends up empty and is skipped below.
            arrayList.add(categoryName == null ? "" : kotlin.text.StringsKt.trim(categoryName).toString());
        }
        List texts = (List) names;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int index = 0;
        for (Object element : texts) {
            int position = index;
            index++;
            // position counts from 0 and can only turn negative after an int overflow, which then
            // throws.
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String text = (String) element;
            // Empty names add neither text nor an arrow, but position has already moved on, so
            // later spans keep their index in categoryList.
            if (text.length() != 0) {
                CategoryClickableSpan clickableSpan = new CategoryClickableSpan(actionListener, position);
                int start = builder.length();
                builder.append((CharSequence) text);
                // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE. Its exclusive end keeps the arrow
                // appended next out of the clickable range.
                builder.setSpan(clickableSpan, start, builder.length(), 17);
                // An arrow icon separates each category from the next one.
                if (position != CollectionsKt.getLastIndex(texts)) {
                    // The ">" character is only the text that the image span draws over. The
                    // drawable is loaded through the application instance.
                    ImageSpan imageSpan = new ImageSpan(App.companion.getInstance(), R.drawable.ic_keyboard_arrow_right_cccccc_20dp);
                    int length = builder.length();
                    builder.append((CharSequence) ">");
                    builder.setSpan(imageSpan, length, builder.length(), 17);
                }
            }
        }
        // The builder is copied into an immutable SpannedString, so the content that bound views
        // show cannot change afterwards.
        this.content = new SpannedString(builder);
    }

    public static final class CategoryViewHolder extends BaseViewHolder<CategoryListItem> {
        public final TextView contentView;

        public CategoryViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.contentView = (TextView) view.findViewById(R.id.tvContent);
            // LinkMovementMethod is what passes taps to the ClickableSpans; without it the names
            // would not react.
            this.contentView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        @Override
        public void bind(int position, CategoryListItem t) {
            Intrinsics.checkNotNullParameter(t, "t");
            this.contentView.setText(t.content);
        }
    }

    /**
     * Each span holds the index of its own name, so one listener can tell the names apart.
     */
    private static final class CategoryClickableSpan extends ClickableSpan {
        private final Function1<Integer, Unit> actionListener;
        private final int index;

        public CategoryClickableSpan(Function1<Integer, Unit> actionListener, int i) {
            this.actionListener = actionListener;
            this.index = i;
        }

        @Override
        public void onClick(View widget) {
            Intrinsics.checkNotNullParameter(widget, "widget");
            this.actionListener.invoke(this.index);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            Intrinsics.checkNotNullParameter(ds, "ds");
            // Because super is not called, the default link color and underline are not applied,
            // and the name is painted in this fixed color instead.
            ds.setColor(-16777216);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
