/*
 * Shows one form section of the goods detail page: a title above a nested vertical list of content
 * lines rendered from HTML. bindForm reads the form at a given index from PurchaseData and fills
 * formName, contentItems and clickAction. DeliveryViewHolder.bind then copies these into the title
 * view and the nested ContentAdapter. A tap on the whole row or on any content line runs the same
 * clickAction, which reports this item, 0 and the form index to the listener given to bindForm.
 */
package goods.detail.items;

import alarm.ColorTextAppearance;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.search.text.BaseViewHolder;
import kotlin.jvm.functions.Function0;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.text.Regex;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import adapter.GoodsDetailAdapter;

public final class DeliveryFormItem extends GoodsDetailAdapter.LayoutItem {

    public static final class TextViewHolder extends RecyclerView.ViewHolder {

        public final TextView textView;

        public TextViewHolder(View view) {
            super(view);
            // The cast needs the root view to be a TextView, which onCreateViewHolder ensures by
            // creating one.
            textView = (TextView) view;
        }

        public final TextView getTextView() {
            return textView;
        }
    }

    public static final class ContentAdapter extends ListAdapter<CharSequence, TextViewHolder> {

        public Function0<Unit> onTextClick = DeliveryFormEmptyClickAction.INSTANCE;

        public ContentAdapter() {
            // Both checks compare plain text via toString, so lines that differ only in styling
            // spans count as identical and are not redrawn.
            super(new DiffUtil.ItemCallback<CharSequence>() {
                @Override
                public boolean areItemsTheSame(CharSequence oldItem, CharSequence newItem) {
                    return Objects.equals(oldItem.toString(), newItem.toString());
                }

                @Override
                public boolean areContentsTheSame(CharSequence oldItem, CharSequence newItem) {
                    return Objects.equals(oldItem.toString(), newItem.toString());
                }
            });
        }

        @Override
        public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            TextView view = new TextView(parent.getContext());
            view.setTextColor(Color.BLACK);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // Each content line stays on one line, and longer text is cut off with an ellipsis at
            // the end.
            view.setSingleLine(true);
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new TextViewHolder(view);
        }

        @Override
        public void onBindViewHolder(TextViewHolder holder, int position) {
            holder.getTextView().setText(getItem(position));
            // The listener reads onTextClick when tapped, not when bound, so a later
            // setOnTextClick also applies to rows already on screen.
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onTextClick.invoke();
                }
            });
        }

        public final void setOnTextClick(Function0<Unit> onTextClick) {
            this.onTextClick = onTextClick;
        }
    }

    public static final class DeliveryViewHolder extends BaseViewHolder<DeliveryFormItem> {

        public final TextView titleView;

        public final RecyclerView contentList;

        public final ContentAdapter contentAdapter;

        public DeliveryViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tvName);
            contentList = (RecyclerView) view.findViewById(R.id.rvContentList);
            contentAdapter = new ContentAdapter();

            contentList.setLayoutManager(new LinearLayoutManager(view.getContext()));
            contentList.setAdapter(contentAdapter);
        }

        @Override
        public void bind(int position, final DeliveryFormItem t) {
            titleView.setText(t.formName);

            // Content lines and the whole row share t.clickAction, so tapping either one triggers
            // the same listener call.
            contentAdapter.setOnTextClick(t.clickAction);
            contentAdapter.submitList(t.contentItems);

            itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    t.clickAction.invoke();
                }
            });
        }
    }

    public String formName = "";

    public final List<CharSequence> contentItems = new ArrayList<>();

    public Function0<Unit> clickAction = DeliveryFormDefaultClickAction.INSTANCE;

    public DeliveryFormItem() {
        super(R.layout.goods_detail_item_format_delivery);
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new DeliveryViewHolder(view);
    }

    /**
     * Leaves the item untouched when the goods info has no form list or the index is out of range,
     * since getOrNull returns null instead of throwing.
     */
    public void bindForm(PurchaseData purchaseData, final int index, final kotlin.jvm.functions.Function3 actionListener) {

        List<GoodsInfoFormData> formData = purchaseData.getGoodsInfo().getFormData();
        if (formData == null) {
            return;
        }
        final GoodsInfoFormData formItem = (GoodsInfoFormData) CollectionsKt.getOrNull(formData, index);
        if (formItem == null) {
            return;
        }
        clickAction = new Function0<Unit>() {

            @Override
            public Unit invoke() {
                actionListener.invoke(DeliveryFormItem.this, 0, index);
                return Unit.INSTANCE;
            }

        };
        String name = formItem.getFormName();
        // A null form name becomes an empty title.
        formName = name == null ? "" : name;

        List<GoodsInfoFormData.GoodsInfoFormContentArray> list = formItem.getFormContentArray();
        List<CharSequence> contentItemList = null;
        if (list != null) {
            contentItemList = new ArrayList<>(list.size());
            for (GoodsInfoFormData.GoodsInfoFormContentArray contentArray : list) {
                // Each content string has its span tags renamed, e.g. "<span style=..>a</span>"
                // becomes "<momospan style=..>a</momospan>". The lookbehind matches only a tag
                // name directly after "<" or "</", and \b keeps a longer name such as "spanx" from
                // matching.
                String text = contentArray.getContent();
                // span 標籤改為自訂的 momospan，交由 ColorTextAppearance 處理
                text = text == null ? null : new Regex("(?<=</?)span\\b").replace(text, "momospan");
                // Flag 0 is legacy HTML mode. No image getter is given, and ColorTextAppearance is
                // passed as the tag handler that receives the momospan tags. Null content renders
                // as empty text.
                contentItemList.add(androidx.core.text.HtmlCompat.fromHtml(text == null ? "" : text, 0, null, new ColorTextAppearance(ColorStateList.valueOf(Color.BLACK), "momospan")));
            }
        }
        // A null content array adds nothing; otherwise the rendered lines are appended to
        // contentItems, which the view holder submits to the nested list.
        contentItems.addAll(contentItemList == null ? CollectionsKt.emptyList() : contentItemList);
    }
}
