/*
 * Holds the data for the goods-name row of a goods detail list and binds it to its views. The
 * fields are filled either by setNameAndCode or by bindPurchaseData. bindPurchaseData copies them
 * from the purchase data's goods info, turning null strings into empty ones, and wraps an optional
 * callback in a RefreshCallback. It then asks the adapter to update this item. NameViewHolder
 * reads the fields on each bind: it styles the name, picks a typeface, shows or hides the feature
 * and original-name lines, and lets a long click on the code line copy the code.
 */
package goods.detail.items;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dorviria.mobile.domain.data.model.MoString;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;

import java.util.List;

import adapter.GoodsDetailAdapter;

import alarm.ClipboardUtils;
import alarm.ContextUtils;

import app.search.text.BaseViewHolder;
import app.search.text.SearchTextStyler;
import app.text.EudcFont;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import util.ViewUtils;

public final class GoodsNameItem extends GoodsDetailAdapter.Item {
    public final GoodsDetailAdapter adapter;
    public MoString goodsName = new MoString();
    public String goodsFeature = "";
    public String goodsFeatureColor = "";
    public String originalName = "";
    public String goodsCodeText = "";
    public List goodsTags;
    public GoodsInfoRtnGoodsData.FilterGoodsName filterGoodsName;
    public Function0 refreshAction;

    /**
     * The layout id passed to super is the row layout that NameViewHolder later looks up views in.
     */
    public GoodsNameItem(GoodsDetailAdapter adapter) {
        super(R.layout.goods_detail_item_name);
        this.adapter = adapter;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new NameViewHolder(view);
    }

    /**
     * The long-click handler splits this formatted text at the first full-width colon and copies
     * what follows it. So the copied value depends on the resource text placing the code after
     * that colon.
     */
    public final String formatGoodsCode(String goodsCode) {
        return String.format(ViewUtils.getString(App.companion.getAppContext(), R.string.limit_buy_goodsCode), goodsCode);
    }

    /**
     * This does not call adapter.updateItem, so the new name and code appear only when the item is
     * next bound.
     */
    public final void setNameAndCode(String goodsName, String goodsCode) {
        this.goodsName = new MoString(goodsName);
        goodsCodeText = formatGoodsCode(goodsCode);
    }

    public final void bindPurchaseData(PurchaseData purchaseData, Function3 action) {
        GoodsInfoRtnGoodsData data = purchaseData.getGoodsInfo();
        MoString name = data.getGoodsName();
        // Null fields become empty values, so the holder can call toString and hasText on them
        // without null checks. goodsTags and filterGoodsName are stored as they come and may be
        // null.
        goodsName = name == null ? new MoString() : name;
        String featureString = data.getGoodsFeatureString();
        goodsFeature = featureString == null ? "" : featureString;
        String featureColor = data.getGoodsFeatureColor();
        goodsFeatureColor = featureColor == null ? "" : featureColor;
        String goodsOriginalName = data.getGoodsOriginalName();
        originalName = goodsOriginalName == null ? "" : goodsOriginalName;
        String goodsCode = data.getGoodsCode();
        goodsCodeText = formatGoodsCode(goodsCode != null ? goodsCode : "");
        goodsTags = data.getGoodsTag();
        filterGoodsName = data.getFilterGoodsName();

        // When action is null, refreshAction keeps whatever value it held before rather than being
        // cleared.
        if (action != null) {
            refreshAction = new RefreshCallback(action, this);
        }
        // The "update-data" payload asks the adapter to rebind this item with the fields just set.
        adapter.updateItem(this, "update-data");
    }

    public static final class NameViewHolder extends BaseViewHolder {
        public final TextView nameView;
        public final TextView featureView;
        public final TextView originalNameView;
        public final TextView goodsCodeView;
        private final Typeface defaultNameTypeface;

        public NameViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tvName);
            featureView = view.findViewById(R.id.tvGoodsFeature);
            originalNameView = view.findViewById(R.id.tvOriginalName);
            goodsCodeView = view.findViewById(R.id.tvGoodsCode);
            // The layout's own typeface is captured here so that a recycled holder can switch back
            // to it after showing a name that needed the special font.
            defaultNameTypeface = nameView.getTypeface();
        }

        @Override
        public void bind(int position, Object item) {
            bindView(position, (GoodsNameItem) item);
        }

        public void bindView(int position, GoodsNameItem t) {
            // goodsName
            SearchTextStyler.helper.bindFilterGoodsName(nameView, t.goodsName.toString(), t.goodsTags, t.filterGoodsName, t.refreshAction);

            // Each branch sets the typeface because holders are reused. Without the else branch, a
            // plain name could keep the font set for an earlier item.
            if (t.goodsName.isMoWord()) {
                nameView.setTypeface(EudcFont.instance.loadTypeface(itemView.getContext()));
            } else {
                nameView.setTypeface(defaultNameTypeface);
            }

            // goodsFeature
            if (!ViewUtils.hasText(t.goodsFeature)) {
                ViewUtils.hide(featureView);
            } else {
                featureView.setText(t.goodsFeature);
                // The colour string goes through ViewUtils.parseColor. It is only read when
                // feature text is present.
                featureView.setTextColor(ViewUtils.parseColor(t.goodsFeatureColor));
                ViewUtils.show(featureView);
            }

            // original name
            if (ViewUtils.hasText(t.originalName)) {
                originalNameView.setText(t.originalName);
                ViewUtils.show(originalNameView);
            } else {
                ViewUtils.hide(originalNameView);
            }

            // goods code; a long click copies the part after the colon
            goodsCodeView.setText(t.goodsCodeText);
            goodsCodeView.setOnLongClickListener(clicked -> {
                String delimiters = "：";
                Activity activity = ContextUtils.findActivity(goodsCodeView.getContext());
                Window window;
                View decorView;
                // The clipboard call gets the activity's decor view when there is one, and falls
                // back to this row's root view when the activity, window or decor view is missing.
                if (activity == null || (window = activity.getWindow()) == null
                        || (decorView = window.getDecorView()) == null) {
                    decorView = itemView.getRootView();
                }
                // The split has no limit, and index 1 is the text between the first and second
                // colon. For example, "A：123" gives "123", and "A：B：C" gives "B". Text with no
                // colon gives a single element, so getOrNull returns null and an empty string is
                // copied.
                String code = CollectionsKt.getOrNull(
                        StringsKt.split(t.goodsCodeText, new String[]{delimiters}, false, 0), 1);
                ClipboardUtils.copyToClipboard(decorView, code == null ? "" : code);
                return true;
            });
        }
    }
}
