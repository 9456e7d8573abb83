/*
 * Builds a goods-detail row that shows the specification form name, a selection prompt and a strip
 * of sample thumbnails, and runs a select action when tapped. bindPurchaseData copies the type
 * form's values out of PurchaseData into plain fields on the item, using empty or zero values
 * where the form or a value is absent, and wraps the caller's listener into selectAction.
 * FormatViewHolder.bindItem later reads those fields to fill its views. refreshSelectionText
 * recomputes only the prompt and asks the adapter to redraw the row, so bindPurchaseData has to
 * run first for the other fields to hold data.
 */
package goods.detail.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.PhotoContentBinding;
import app.binding.TypeHeaderBinding;
import app.intent.DeviceIdProvider;
import app.search.text.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;
import adapter.GoodsDetailAdapter;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import ui.transform.RoundedCornersTransformation;
import util.ViewUtils;
import resources.FragmentResourceUtils;

/**
 * Item showing the goods specification selector together with sample images.
 */
public final class GoodsFormatItem extends GoodsDetailAdapter.ItemBase {
    /**
     * Adapter that owns this row; it is used here only to request a redraw after the prompt
     * changes.
     */
    private final GoodsDetailAdapter adapter;
    /**
     * A no-op until bindPurchaseData replaces it; the view holder runs it on each click of the
     * row.
     */
    private Function0<Unit> selectAction = () -> Unit.INSTANCE;
    private String formName = "";
    private String selectionText = "";
    private List<String> sampleImageUrls = CollectionsKt.emptyList();
    /**
     * True when the goods have more than one type entry; it decides which of the two text views
     * shows the prompt.
     */
    private boolean multipleTypes = false;
    /**
     * Passed into a formatted resource string in the type header after the thumbnails; 0 when the
     * form gives no count.
     */
    private int goodsTypeCount = 0;
    private String totalTypeTitle = "";

    /**
     * Hands the row layout resource to the base item and keeps the adapter for later redraw
     * requests.
     */
    public GoodsFormatItem(GoodsDetailAdapter adapter) {
        super(R.layout.goods_detail_item_format_format);
        this.adapter = adapter;
    }

    /**
     * Wraps the inflated row view in a FormatViewHolder, which looks up its child views once, in
     * its constructor.
     */
    @Override
    public BaseViewHolder createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        return new FormatViewHolder(view);
    }

    /**
     * Returns the first that applies: a non-empty purchaseData.getGoodsTypeName(), then a prompt built from the
     * type A and B titles when the goods have multiple types, then the standard select string.
     */
    public final String buildSelectionText(PurchaseData purchaseData) {
        String explicitSelection = purchaseData.getGoodsTypeName();
        if (explicitSelection.length() > 0) {
            return explicitSelection;
        }
        // Example: titles "Color" and "Size" give the fixed prefix, then "Color", the separator,
        // then "Size". A missing title becomes an empty string, so the result never contains the
        // text null.
        if (GoodsInfoExtensionsKt.hasGoodsMutipleType(purchaseData.getGoodsInfo())) {
            GoodsInfoFormData.GoodsMutipleType mutipleType =
                    GoodsInfoExtensionsKt.getGoodsMutipleType(purchaseData.getGoodsInfo());
            String typeA = mutipleType != null ? mutipleType.getGoodsTypeATitle() : null;
            if (typeA == null) {
                typeA = "";
            }
            // The multiple-type data is looked up a second time for type B; both lookups read the
            // same goods info.
            GoodsInfoFormData.GoodsMutipleType mutipleTypeB =
                    GoodsInfoExtensionsKt.getGoodsMutipleType(purchaseData.getGoodsInfo());
            String typeB = mutipleTypeB != null ? mutipleTypeB.getGoodsTypeBTitle() : null;
            if (typeB == null) {
                typeB = "";
            }
            return "\u8acb\u9078\u64c7" + typeA + "\u3001" + typeB;
        }
        // Last fallback: a string resource read through the application-wide context rather than a
        // view's context.
        return ViewUtils.getString(App.companion.getContext(), R.string.goods_detail_tips_standard_select);
    }

    /**
     * Must run before the row is shown. It takes a snapshot of the display fields from the type
     * form and stores a click action that calls actionListener with this item and two zeros.
     */
    public final void bindPurchaseData(PurchaseData purchaseData, Function3 actionListener) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Intrinsics.checkNotNullParameter(actionListener, "actionListener");
        this.selectAction = () -> {
            actionListener.invoke(this, 0, 0);
            return Unit.INSTANCE;
        };

        GoodsInfoRtnGoodsData goodsData = purchaseData.getGoodsInfo();
        // formData may be null. Each read below is guarded, so the row still binds, with an empty
        // name, no images and a count of 0.
        GoodsInfoFormData formData = GoodsInfoExtensionsKt.findGoodsTypeForm(goodsData);
        String name = formData != null ? formData.getFormName() : null;
        this.formName = name != null ? name : "";
        List<String> sample = formData != null ? formData.getGoodsTypeSampleImgUrlArray() : null;
        this.sampleImageUrls = sample != null ? sample : CollectionsKt.emptyList();
        Integer count = formData != null ? formData.getTotalGoodsTypeCount() : null;
        this.goodsTypeCount = count != null ? count : 0;
        String title = formData != null ? formData.getTotalGoodsTypeTitle() : null;
        this.totalTypeTitle = title != null ? title : "";
        // Taken from purchaseData rather than formData, so a type name the user has already chosen
        // wins over the generic prompt.
        this.selectionText = buildSelectionText(purchaseData);
        // Example: two type entries give true, and the prompt goes to the content view. One entry
        // or none gives false, and the no-background view is used.
        this.multipleTypes = GoodsInfoExtensionsKt.getGoodsTypeInfoList(goodsData).size() > 1;
    }

    /**
     * Call this after the selection changes. Only the prompt is recomputed; the form name, images
     * and counts keep the values set by bindPurchaseData.
     */
    public final void refreshSelectionText(PurchaseData purchaseData) {
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        this.selectionText = buildSelectionText(purchaseData);
        adapter.notifyItemChanged(this, "update-data");
    }

    /**
     * Keeps direct references to the row's child views from the binding, and refills them from a
     * GoodsFormatItem each time the adapter binds the row.
     */
    public static final class FormatViewHolder extends BaseViewHolder {
        private final PhotoContentBinding binding;
        private final TextView nameView;
        private final TextView contentView;
        private final TextView noBackgroundView;
        private final LinearLayout photoLayout;

        public FormatViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            binding = PhotoContentBinding.bind(view);
            nameView = binding.tvName;
            contentView = binding.tvContent;
            noBackgroundView = binding.tvContentNoBackground;
            photoLayout = binding.layPhoto;
        }

        @Override
        public void bind(int position, Object item) {
            // The cast is needed because the base signature takes Object; any other item type here
            // throws ClassCastException.
            bindItem(position, (GoodsFormatItem) item);
        }

        public void bindItem(int position, GoodsFormatItem t) {
            Intrinsics.checkNotNullParameter(t, "t");
            nameView.setText(t.formName);
            // Exactly one of the two text views is visible at a time, and the prompt is written
            // only to the visible one.
            contentView.setVisibility(t.multipleTypes ? View.VISIBLE : View.GONE);
            noBackgroundView.setVisibility(t.multipleTypes ? View.GONE : View.VISIBLE);
            TextView target = t.multipleTypes ? contentView : noBackgroundView;
            target.setText(t.selectionText);

            // The listener reads t.selectAction when the click happens, so an action replaced by a
            // later bindPurchaseData call is used even without a rebind.
            itemView.setOnClickListener(view -> t.selectAction.invoke());

            ViewGroup container = photoLayout;
            // With no sample images, the whole photo strip is hidden and its earlier children are
            // not removed.
            if (!t.sampleImageUrls.isEmpty()) {
                // Cleared first because holders are reused; without this, thumbnails and headers
                // from earlier bindings would pile up.
                container.removeAllViews();
                // Example: 7 images on a wide screen give minOf(7, 4) = 4 thumbnails; 2 images
                // give 2 at any width.
                int columnCount = columnCount(t.sampleImageUrls.size());
                List<String> list = CollectionsKt.take(t.sampleImageUrls, columnCount);
                for (String url : list) {
                    ImageView imageView = new ImageView(itemView.getContext());
                    container.addView(imageView);
                    // Each thumbnail is a 48dp square with a 6dp right margin, converted to pixels
                    // and truncated to int.
                    loadSampleImage(imageView, url, (int) ViewUtils.dpToPx(48f), (int) ViewUtils.dpToPx(6f));
                }
                // The header is inflated with attachToRoot false so that it can be added
                // explicitly after the thumbnails, as the last child.
                View typeView = LayoutInflater.from(itemView.getContext())
                        .inflate(R.layout.goods_detail_item_format_text, container, false);
                container.addView(typeView);
                TypeHeaderBinding typeHeader = TypeHeaderBinding.bind(typeView);
                typeHeader.typeCount.setText(
                        typeView.getContext().getString(
                                R.string.goods_detail_spec_type_count,
                                Integer.valueOf(t.goodsTypeCount)));
                typeHeader.typeTitle.setText(t.totalTypeTitle);
                util.ViewUtils.show(container);
            } else {
                util.ViewUtils.hide(container);
            }
        }

        /**
         * Returns the smaller argument; when both are equal, either value is the same result.
         */
        public final int minOf(int value1, int value2) {
            return value1 >= value2 ? value2 : value1;
        }

        // Screens narrower than 375dp show at most three thumbnails, others four.
        public final int columnCount(int count) {
            // A width of zero or less is treated like a wide screen and allows four thumbnails.
            int screenWidth = DeviceIdProvider.instance.getScreenWidth(
                    itemView.getContext());
            int minScreenWidth = (int) ViewUtils.dpToPx(375f);
            return (screenWidth <= 0 || screenWidth >= minScreenWidth)
                    ? minOf(count, 4)
                    : minOf(count, 3);
        }

        /**
         * Sizes the view as a square of size pixels and sets a right margin when the params
         * support margins. It then loads url with Glide, showing the placeholder drawable while
         * loading, applying RoundedCornersTransformation(4, 4, 4, 4) and turning off Glide's
         * transition animation.
         */
        public final void loadSampleImage(ImageView imageView, String url, int size, int margin) {
            // The params are non-null because the view was already added to the LinearLayout. The
            // LinearLayout supplies default LinearLayout.LayoutParams, which extend
            // MarginLayoutParams, so the margin branch applies here.
            imageView.getLayoutParams().width = size;
            imageView.getLayoutParams().height = size;
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            ViewGroup.MarginLayoutParams marginParams =
                    layoutParams instanceof ViewGroup.MarginLayoutParams
                            ? (ViewGroup.MarginLayoutParams) layoutParams
                            : null;
            if (marginParams != null) {
                marginParams.setMargins(0, 0, margin, 0);
            }
            // Setting the params again makes the view request a new layout with the changed size
            // and margin.
            imageView.setLayoutParams(marginParams);
            Glide.with(itemView.getContext())
                    .load(url)
                    .placeholder(R.drawable.main_page_load_default)
                    .transform(new RoundedCornersTransformation(4, 4, 4, 4))
                    .dontAnimate()
                    .into(imageView);
        }
    }
}
