/*
 * Shows one labelled row from a goods form in the detail list. bindFormData copies the entry at
 * the given index from the purchase data into public fields, rewriting the content for book and
 * shipping-fee types, and installs a click action. FormViewHolder then reads those fields to fill
 * the name, content, icons and typeface, and sends row clicks to the stored action. The holder
 * reads the fields at bind time, so bindFormData must run before the row is bound for the text to
 * be current.
 */
package goods.detail.items;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapter.GoodsDetailAdapter;
import com.dorviria.mobile.domain.data.model.MoString;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoType;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;
import app.text.EudcFont;
import app.search.text.BaseViewHolder;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import org.jetbrains.annotations.NotNull;
import alarm.ColorTextAppearance;
import util.ViewUtils;

import java.util.List;

public final class GoodsFormItem extends GoodsDetailAdapter.BaseItem {

    /**
     * Both text fields are written only when bindFormData finds an entry at its index, so a
     * missing entry leaves the earlier values in place.
     */
    public String formName = "";
    public CharSequence formContent = "";
    public boolean hasAction;
    public boolean hasLocation;
    /**
     * The holder's listener reads this field at click time, so replacing it after a bind changes
     * what the next click does.
     */
    public Function0 onClickAction = NoopAction.instance;


    public GoodsFormItem() {
        // The layout passed to the base item must contain tvName, tvContent, ivAction and
        // ivLocation, because FormViewHolder looks each of them up by id.
        super(R.layout.goods_detail_item_format_common);
    }


    @Override
    @NotNull
    public BaseViewHolder createViewHolder(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        FormViewHolder holder = new FormViewHolder(view);
        return holder;
    }


    public final void bindFormData(@NotNull PurchaseData purchaseData,
                                   int index,
                                   @NotNull Function3 actionListener) {

        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        // The action is installed before the data lookup, so the click carries this index even
        // when the form list or the entry is missing.
        onClickAction = new FormClickAction(actionListener, this, index);

        List<GoodsInfoFormData> goodsInfoFormDataList = purchaseData.getGoodsInfo().getFormData();
        if (goodsInfoFormDataList != null) {
            // getOrNull returns null for any index outside the list, negatives included, so an
            // out-of-range index skips every field update instead of throwing.
            GoodsInfoFormData formData = CollectionsKt.getOrNull(goodsInfoFormDataList, index);
            if (formData != null) {

                String formName = formData.getFormName();
                if (formName == null) {
                    formName = "";
                }
                this.formName = formName;

                CharSequence formContent = formData.getFormContent();
                if (formContent == null) {
                    formContent = "";
                }
                this.formContent = formContent;
                // Either kind of action is enough to show the arrow icon and pick the action text
                // colour in the holder.
                this.hasAction = formData.getAction() != null || formData.getGoodsAction() != null;
                this.hasLocation = GoodsInfoType.Companion.fromCode(formData.getFormType())==GoodsInfoType.ADDRESS_5H_GOODS;

                // book forms show the joined author names instead of the form content
                if (GoodsInfoType.Companion.fromCode(formData.getFormType())
                        == GoodsInfoType.BOOK) {
                    List<GoodsInfoFormData.AuthorInfo> authorDataList = formData.getAuthorInfo();
                    if (authorDataList == null) {
                        authorDataList = CollectionsKt.emptyList();
                    }

                    // An empty or absent author list keeps the plain form content. Otherwise a
                    // separator follows every name whose lastIndexOf differs from the list's last
                    // index; for example, authors A, B and C give "A、B、C".
                    if (!authorDataList.isEmpty()) {
                        String content = "";
                        for (GoodsInfoFormData.AuthorInfo info : authorDataList) {
                            content += info.getAllAuthorName();
                            if (authorDataList.lastIndexOf(info)
                                    != CollectionsKt.getLastIndex(authorDataList)) {
                                content += "、";
                            }
                        }

                        this.formContent = content;
                    }
                }

                // shipping fee content is HTML; span tags are renamed so the tag handler can style them
                if (GoodsInfoType.Companion.fromCode(formData.getFormType()) == GoodsInfoType.SHIPPING_FEE_INFO) {

                    // Only the tag names are renamed, so "<span>x</span>" becomes
                    // "<momospan>x</momospan>". Html passes unknown tags like this on to the tag
                    // handler.
                    this.formContent = new Regex("(?<=</?)span\\b").replace(this.formContent,"momospan");

                    // The lookbehind in the rename matches only right after "<" or "</", and \b
                    // ends the name, so a word like "spanner" is left alone. The tag handler is
                    // built for the renamed tag with a black colour list, and no image getter is
                    // passed. The Spanned result replaces the string, so setText later receives
                    // styled text.
                    Spanned htmlContent = Html.fromHtml(
                            this.formContent.toString(),
                            null,
                            new ColorTextAppearance(ColorStateList.valueOf(Color.BLACK),"momospan"));

                    this.formContent = htmlContent;
                }
            }
        }
    }


    /**
     * Looks up the row's views and reads both colours and the default typeface once per view;
     * bindItem then copies a GoodsFormItem's fields into them on each bind.
     */
    public static final class FormViewHolder extends BaseViewHolder {

        public final TextView tvName;
        public final TextView tvContent;
        public final ImageView ivAction;
        public final int defaultTextColor;
        public final int actionTextColor;
        public final ImageView ivLocation;
        /**
         * Taken from tvContent before any bind changes it, so it can restore the normal face after
         * a row that used the loaded font.
         */
        private final Typeface defaultTypeface;

        public FormViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tvName);
            tvContent = (TextView) view.findViewById(R.id.tvContent);
            ivAction = (ImageView) view.findViewById(R.id.ivAction);
            defaultTextColor = ViewUtils.getColor(view.getContext(), R.color.black);
            actionTextColor = ViewUtils.getColor(view.getContext(), R.color.black);
            ivLocation = (ImageView) view.findViewById(R.id.ivLocation);
            defaultTypeface = tvContent.getTypeface();
        }

        @Override
        public void bind(int position, Object item) {
            // The cast is unchecked, so this holder must only be bound to GoodsFormItem instances;
            // anything else throws ClassCastException.
            bindItem(position, (GoodsFormItem) item);
        }

        public void bindItem(int position, GoodsFormItem item) {
            tvName.setText(item.formName);
            tvContent.setText(item.formContent);
            tvContent.setTextColor(item.hasAction ? actionTextColor : defaultTextColor);


            // Both branches set a typeface, so a rebound holder cannot keep the font loaded for an
            // earlier row. The check runs on toString(), so spans from the shipping-fee HTML play
            // no part in it.
            if (new MoString(item.formContent.toString()).isMoWord()) {
                Context context = itemView.getContext();
                tvContent.setTypeface(EudcFont.instance.loadTypeface(context));
            } else {
                tvContent.setTypeface(defaultTypeface);
            }

            ivAction.setVisibility(item.hasAction ? View.VISIBLE : View.GONE);
            // A new listener is set on each bind and reads item.onClickAction only when clicked,
            // so the whole row triggers the action, even when hasAction is false and the arrow is
            // hidden.
            itemView.setOnClickListener(view -> item.onClickAction.invoke());
            ivLocation.setVisibility(item.hasLocation ? View.VISIBLE : View.GONE);
        }
    }

}
