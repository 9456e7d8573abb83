/*
 * Shows a list row for one set goods in the purchase panel: image, title, installment text, count
 * and a type picker. bindSetGoods copies everything the row shows from PurchaseData into the
 * item's fields, indexed by the set goods position. SetGoodsHolder reads only those fields when
 * the adapter binds the view. updateImage and updatePurchasable change fields later and ask the
 * adapter to rebind with the "update-data" payload. Type choices made in the spinner flow back
 * through actionListener, which bindSetGoods wraps so that selectedTypeIndex is updated before the
 * caller's listener runs.
 */
package goods.detail.items;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import adapter.GoodsDetailAdapter;

import app.search.text.BaseViewHolder;
import app.text.DimenUtils;
import app.text.EudcFont;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Lambda;

import com.bumptech.glide.Glide;
import com.dorviria.mobile.domain.data.model.MoString;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.app.App;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import com.bumptech.glide.request.RequestOptions;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import util.ViewUtils;

/**
 * 搭配商品清單項目列表
 */
public final class SetGoodsItem extends GoodsDetailAdapter.BaseItem {

    /**
     * Adapter that owns this row; updateImage and updatePurchasable notify it after changing
     * fields.
     */
    public final GoodsDetailAdapter adapter;
    public MoString setGoodsTitle;
    public String imageUrl;
    public String installmentText;
    /**
     * Display names of the types, in the same order as the set goods details, so an index into
     * this list is also a type index.
     */
    public List typeNames;
    public String countText;
    public Function2 actionListener;
    public boolean canPurchase;
    /**
     * Index of the set goods in the layout list; it stays -1 until bindSetGoods succeeds, and
     * updateImage only reacts to a matching position.
     */
    public int position;
    /**
     * Selected type index, or -1 for none; the spinner shows it shifted by one because its first
     * entry is the hint.
     */
    public int selectedTypeIndex;

    public SetGoodsItem(final GoodsDetailAdapter adapter) {
        super(R.layout.goods_detail_item_set_goods_in_purchase_item);
        this.adapter = adapter;
        this.imageUrl = "";
        this.setGoodsTitle = new MoString();
        this.installmentText = "";
        this.countText = "";
        this.typeNames = CollectionsKt.emptyList();
        this.selectedTypeIndex = -1;
        this.position = -1;
        // The default no-op listener lets clicks and spinner callbacks run harmlessly before
        // bindSetGoods has installed a real one.
        this.actionListener = NoOpSetGoodsAction.INSTANCE;
    }

    @Override
    public BaseViewHolder createViewHolder(final View view) {
        return new SetGoodsHolder(view);
    }

    /**
     * Returns early, keeping all earlier field values and the earlier listener, when the layout
     * list is null or has no entry at position.
     */
    public final void bindSetGoods(final PurchaseData purchaseData, final int position, final Function3 actionListener) {
        final List<GoodsInfoRtnGoodsData.GoodsInfoSetGoods> setGoodsLayout = purchaseData.getGoodsInfo().getSetGoodsLayout();
        if (setGoodsLayout == null) {
            return;
        }
        final GoodsInfoRtnGoodsData.GoodsInfoSetGoods goodsInfoSetGoods = (GoodsInfoRtnGoodsData.GoodsInfoSetGoods) CollectionsKt.getOrNull(setGoodsLayout, position);
        if (goodsInfoSetGoods == null) {
            return;
        }
        // Local listener that records the chosen type on this item before forwarding (this item,
        // set goods position, type index) to the caller's three-argument listener, so the item's
        // state is current when the caller reacts.
        final class TypeSelectionListener extends Lambda implements Function2 {
            public TypeSelectionListener() {
                super(2);
            }

            public final void onSetGoodsSelected(final int setGoodsPosition, final int selectedTypeIndex) {
                SetGoodsItem.this.selectedTypeIndex = selectedTypeIndex;
                actionListener.invoke(SetGoodsItem.this, setGoodsPosition, selectedTypeIndex);
            }

            @Override
            public Object invoke(final Object first, final Object second) {
                onSetGoodsSelected(((Number) first).intValue(), ((Number) second).intValue());
                return Unit.INSTANCE;
            }
        }
        this.actionListener = new TypeSelectionListener();
        final MoString setGoodsTitle = goodsInfoSetGoods.getSetGoodsTitle() == null ? null : new MoString(goodsInfoSetGoods.getSetGoodsTitle());
        String typeImgUrl = null;
        this.setGoodsTitle = setGoodsTitle == null ? new MoString() : setGoodsTitle;
        // The content is passed through stripNonNumeric and, when anything is left, shown after a
        // localized prefix string.
        final String stripped = GoodsInfoExtensionsKt.stripNonNumeric(goodsInfoSetGoods.getSetGoodsContent());
        final String content = stripped == null ? "" : stripped;
        String imageUrl = "";
        this.installmentText = content.length() > 0
                ? ViewUtils.getString(App.Companion.getContext(), R.string.goods_detail_buy_install_set_goods_content) + content
                : "";
        // getSetGoods is a separate list from getSetGoodsLayout but is read at the same position;
        // a non-empty installment there overrides the text built from the layout content, while an
        // empty or missing one leaves that text in place.
        final List<GoodsInfoRtnGoodsData.GoodsInfoSetGoods> setGoods = purchaseData.getGoodsInfo().getSetGoods();
        GoodsInfoRtnGoodsData.GoodsInfoSetGoods goodsInfoSetGoods2;
        String installment;
        if (setGoods != null
                && (goodsInfoSetGoods2 = (GoodsInfoRtnGoodsData.GoodsInfoSetGoods) CollectionsKt.getOrNull(setGoods, position)) != null) {
            installment = goodsInfoSetGoods2.getSetGoodsInstallment();
        } else {
            installment = null;
        }
        if (installment == null) {
            installment = "";
        }
        if (installment.length() > 0) {
            this.installmentText = installment;
        }
        String goodsCnt;
        // A non-empty count is prefixed with "x", e.g. "2" becomes "x2"; a null or empty count
        // gives an empty string.
        if (goodsInfoSetGoods.getGoodsCnt() != null) {
            final String goodsCnt2 = goodsInfoSetGoods.getGoodsCnt();
            if (goodsCnt2 != null && goodsCnt2.length() > 0) {
                goodsCnt = "x" + goodsInfoSetGoods.getGoodsCnt();
            }
            else {
                goodsCnt = "";
            }
        }
        else {
            goodsCnt = "";
        }
        this.countText = goodsCnt;
        final List<GoodsInfoRtnGoodsData.GoodsInfoSetGoods.GoodsInfoSetGoodsDetail> setGoodsDetail = goodsInfoSetGoods.getSetGoodsDetail();
        List typeNames;
        if (setGoodsDetail != null) {
            // Capacity is the detail count; each detail maps to exactly one name, with null types
            // turned into "", so the list length always equals the detail count.
            typeNames = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(setGoodsDetail, 10));
            for (final GoodsInfoRtnGoodsData.GoodsInfoSetGoods.GoodsInfoSetGoodsDetail goodsInfoSetGoodsDetail : setGoodsDetail) {
                final List<GoodsInfoRtnGoodsData.GoodsInfoSetGoods.GoodsInfoSetGoodsDetail> allDetails = goodsInfoSetGoods.getSetGoodsDetail();
                String setGoodsType;
                // A single type called "無" (none) is shown as an empty name
                if (allDetails != null && allDetails.size() == 1) {
                    if (!Objects.equals(goodsInfoSetGoodsDetail.getSetGoodsType(), "無")) {
                        setGoodsType = goodsInfoSetGoodsDetail.getSetGoodsType();
                        if (setGoodsType == null) {
                            setGoodsType = "";
                        }
                    }
                    else {
                        setGoodsType = "";
                    }
                }
                else {
                    setGoodsType = goodsInfoSetGoodsDetail.getSetGoodsType();
                    if (setGoodsType == null) {
                        setGoodsType = "";
                    }
                }
                typeNames.add(setGoodsType);
            }
        }
        else {
            typeNames = CollectionsKt.emptyList();
        }
        this.typeNames = typeNames;
        this.position = position;
        // A missing saved selection defaults to 0, the first type, not to -1; a saved value is
        // used as it is.
        final Integer savedIndex = (Integer) CollectionsKt.getOrNull(purchaseData.getSetGoodsTypeSelectionList(), position);
        this.selectedTypeIndex = savedIndex != null ? savedIndex : 0;
        // Picks the selected type's image; if the index is out of range or the image is null or
        // empty, the set goods icon is used, and with no icon imageUrl ends up "".
        final List<GoodsInfoRtnGoodsData.GoodsInfoSetGoods.GoodsInfoSetGoodsDetail> setGoodsDetail2 = goodsInfoSetGoods.getSetGoodsDetail();
        if (setGoodsDetail2 != null) {
            final GoodsInfoRtnGoodsData.GoodsInfoSetGoods.GoodsInfoSetGoodsDetail goodsInfoSetGoodsDetail2 =
                    (GoodsInfoRtnGoodsData.GoodsInfoSetGoods.GoodsInfoSetGoodsDetail) CollectionsKt.getOrNull(setGoodsDetail2, this.selectedTypeIndex);
            if (goodsInfoSetGoodsDetail2 != null) {
                typeImgUrl = goodsInfoSetGoodsDetail2.getSetGoodsTypeImgUrl();
            }
        }
        if (typeImgUrl == null) {
            typeImgUrl = "";
        }
        // Fall back to the set goods icon when the selected type has no image
        if (typeImgUrl.length() == 0) {
            final String setGoodsIcon = goodsInfoSetGoods.getSetGoodsIcon();
            if (setGoodsIcon != null) {
                imageUrl = setGoodsIcon;
            }
        }
        else {
            imageUrl = typeImgUrl;
        }
        this.imageUrl = imageUrl;
        // The holder uses canPurchase to choose the spinner background.
        this.canPurchase = purchaseData.isDataChecked();
    }

    /**
     * Calls for any other position return at once, so one notification can be passed to every set
     * goods row and only the matching row changes.
     */
    public final void updateImage(final PurchaseData purchaseData, final int setGoodsPosition) {
        if (setGoodsPosition != this.position) {
            return;
        }
        final List<GoodsInfoRtnGoodsData.GoodsInfoSetGoods> setGoodsLayout = purchaseData.getGoodsInfo().getSetGoodsLayout();
        GoodsInfoRtnGoodsData.GoodsInfoSetGoods goodsInfoSetGoods;
        String setGoodsIcon;
        if (setGoodsLayout != null
                && (goodsInfoSetGoods = (GoodsInfoRtnGoodsData.GoodsInfoSetGoods) CollectionsKt.getOrNull(setGoodsLayout, this.position)) != null) {
            setGoodsIcon = goodsInfoSetGoods.getSetGoodsIcon();
        }
        else {
            setGoodsIcon = null;
        }
        if (setGoodsIcon == null) {
            setGoodsIcon = "";
        }
        List<GoodsInfoRtnGoodsData.GoodsInfoSetGoods> setGoodsLayout2;
        GoodsInfoRtnGoodsData.GoodsInfoSetGoods goodsInfoSetGoods2;
        List<GoodsInfoRtnGoodsData.GoodsInfoSetGoods.GoodsInfoSetGoodsDetail> setGoodsDetail;
        GoodsInfoRtnGoodsData.GoodsInfoSetGoods.GoodsInfoSetGoodsDetail goodsInfoSetGoodsDetail;
        String setGoodsTypeImgUrl;
        // No selection (-1) or any missing link in this chain falls back to the icon; e.g.
        // selectedTypeIndex 1 with a detail whose type image is null also yields the icon.
        if (this.selectedTypeIndex == -1 || this.position == -1
                || (setGoodsLayout2 = purchaseData.getGoodsInfo().getSetGoodsLayout()) == null
                || (goodsInfoSetGoods2 = (GoodsInfoRtnGoodsData.GoodsInfoSetGoods) CollectionsKt.getOrNull(setGoodsLayout2, this.position)) == null
                || (setGoodsDetail = goodsInfoSetGoods2.getSetGoodsDetail()) == null
                || (goodsInfoSetGoodsDetail = (GoodsInfoRtnGoodsData.GoodsInfoSetGoods.GoodsInfoSetGoodsDetail) CollectionsKt.getOrNull(setGoodsDetail,
                this.selectedTypeIndex)) == null
                || (setGoodsTypeImgUrl = goodsInfoSetGoodsDetail.getSetGoodsTypeImgUrl()) == null) {
            setGoodsTypeImgUrl = setGoodsIcon;
        }
        // An empty type image keeps the icon; a non-empty one takes precedence over it.
        if (setGoodsTypeImgUrl.length() != 0) {
            setGoodsIcon = setGoodsTypeImgUrl;
        }
        // imageUrl changes only when the new value passes ViewUtils.hasText and differs from the
        // current one, so an empty result keeps the last image; the payload update is posted
        // either way.
        if (ViewUtils.hasText(setGoodsIcon) && !Objects.equals(setGoodsIcon, this.imageUrl)) {
            this.imageUrl = setGoodsIcon;
        }
        this.adapter.updateItemPayload(this, "update-data");
    }

    /**
     * Re-reads isDataChecked and asks the adapter to rebind with the same payload, which refreshes
     * the spinner background.
     */
    public final void updatePurchasable(final PurchaseData purchaseData) {
        this.canPurchase = purchaseData.isDataChecked();
        this.adapter.updateItemPayload(this, "update-data");
    }

    /**
     * Caches the row's views and a spinner adapter; bindItem fills that adapter with the hint text
     * followed by the type names.
     */
    public static final class SetGoodsHolder extends BaseViewHolder
    {
        /**
         * Last spinner position this holder bound or reported, counting the hint as 0.
         */
        public int selectedPosition;
        public final ImageView image;
        public final TextView nameView;
        public final TextView contentView;
        public final TextView countView;
        public final TextView typeView;
        public final ArrayAdapter typeAdapter;
        public final Spinner typeSpinner;
        public final String tipText;
        private final Typeface defaultNameTypeface;

        public SetGoodsHolder(final View view) {
            super(view);
            this.image = (ImageView)view.findViewById(R.id.ivImage);
            this.nameView = (TextView)view.findViewById(R.id.tvName);
            // Stored so the title can return to its original typeface after a recycled view showed
            // a MoWord title in the custom font.
            this.defaultNameTypeface = this.nameView.getTypeface();
            this.contentView = (TextView)view.findViewById(R.id.tvContent);
            this.countView = (TextView)view.findViewById(R.id.tvCount);
            this.typeView = (TextView)view.findViewById(R.id.tvType);
            final ArrayAdapter typeAdapter = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_spinner_item);
            typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.typeAdapter = typeAdapter;
            final Spinner typeSpinner = (Spinner)view.findViewById(R.id.spinnerType);
            typeSpinner.setAdapter(this.typeAdapter);
            this.typeSpinner = typeSpinner;
            this.tipText = ViewUtils.getString(view.getContext(), R.string.goods_detail_tips_standard_select);
        }

        @Override
        public void bind(final int position, final Object item) {
            bindItem(position, (SetGoodsItem) item);
        }

        public void bindItem(final int position, final SetGoodsItem setGoodsItem) {
            // Loads imageUrl with corners rounded by 4 dp converted to pixels; the click listener
            // set next gets a fresh LongRef on each bind, so its 700 ms window restarts whenever
            // the row is rebound, and it sends the view id and this item's position to
            // actionListener.
            Glide.with(this.image).load(setGoodsItem.imageUrl).apply(RequestOptions.bitmapTransform(new RoundedCorners(DimenUtils.dpToPxByXdpi(this.image.getContext(), 4)))).into(this.image);
            // Ignores clicks that come within 700 ms of the last handled one
            this.image.setOnClickListener(new ThrottledClickListener(new LongRef(), 700L, setGoodsItem));
            this.nameView.setText(setGoodsItem.setGoodsTitle.toString());
            this.contentView.setText(setGoodsItem.installmentText);
            this.countView.setText(setGoodsItem.countText);
            // Titles for which isMoWord is true get the EudcFont typeface; others restore the
            // cached default, which a recycled holder needs.
            if (setGoodsItem.setGoodsTitle.isMoWord()) {
                final TextView nameView = this.nameView;
                final EudcFont.FontLoader fontLoader = EudcFont.instance;
                final Context context = this.itemView.getContext();
                nameView.setTypeface(fontLoader.loadTypeface(context));
            }
            else {
                this.nameView.setTypeface(this.defaultNameTypeface);
            }
            final int size = setGoodsItem.typeNames.size();
            int selectedPosition = 0;
            // Exactly one type shows as plain text and hides the spinner with INVISIBLE, which
            // keeps its layout space; the text is the name at selectedTypeIndex, or "" when that
            // index is -1 or out of range.
            if (size == 1) {
                this.typeView.setVisibility(View.VISIBLE);
                this.typeSpinner.setVisibility(View.INVISIBLE);
                final TextView typeView = this.typeView;
                final String s = (String) CollectionsKt.getOrNull(setGoodsItem.typeNames, setGoodsItem.selectedTypeIndex);
                typeView.setText(s == null ? "" : s);
            }
            else {
                // Zero or several types use the spinner, which is cleared and refilled on every
                // bind because holders are reused across rows; e.g. selectedTypeIndex 2 puts the
                // spinner at position 3, and -1 puts it on the hint at 0.
                this.typeView.setVisibility(View.INVISIBLE);
                this.typeSpinner.setVisibility(View.VISIBLE);
                this.typeAdapter.clear();
                this.typeAdapter.add(this.tipText);
                this.typeAdapter.addAll((Collection) setGoodsItem.typeNames);
                // Spinner position 0 is the hint, so type indexes are shifted by one
                this.typeSpinner.setSelection(
                        (setGoodsItem.selectedTypeIndex == -1) ? 0 : (setGoodsItem.selectedTypeIndex + 1));
            }
            // selectedPosition is stored before the listener is attached, so a spinner callback
            // that reports the position just bound is dropped by the guard below instead of being
            // sent back as a new choice.
            if (setGoodsItem.selectedTypeIndex != -1) {
                selectedPosition = setGoodsItem.selectedTypeIndex + 1;
            }
            this.selectedPosition = selectedPosition;
            this.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(final AdapterView<?> adapterView, final View view, final int selectedPosition, final long id) {
                    // Only real changes are forwarded: spinner position 0, the hint, becomes type
                    // -1, and position n becomes type n-1, e.g. picking position 1 sends type 0;
                    // the listener is read from the item at callback time, so it is the one
                    // bindSetGoods installed.
                    if (SetGoodsHolder.this.getSelectedPosition() != selectedPosition) {
                        SetGoodsHolder.this.setSelectedPosition(selectedPosition);
                        if (selectedPosition == 0) {
                            setGoodsItem.actionListener.invoke(setGoodsItem.position, -1);
                        }
                        else {
                            setGoodsItem.actionListener.invoke(setGoodsItem.position, selectedPosition - 1);
                        }
                    }
                }

                @Override
                public void onNothingSelected(final AdapterView<?> adapterView) {
                }
            });
            final Spinner typeSpinner = this.typeSpinner;
            int backgroundRes;
            // The unselected background is used only when purchase is allowed and no type is
            // chosen; every other case uses the default.
            if (setGoodsItem.canPurchase) {
                if (setGoodsItem.selectedTypeIndex == -1) {
                    backgroundRes = R.drawable.spinner_bg_unselected;
                }
                else {
                    backgroundRes = R.drawable.spinner_bg_default;
                }
            }
            else {
                backgroundRes = R.drawable.spinner_bg_default;
            }
            typeSpinner.setBackgroundResource(backgroundRes);
        }

        public final int getSelectedPosition() {
            return this.selectedPosition;
        }

        public final void setSelectedPosition(final int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }
    }
}
