/*
 * Bottom sheet where the user picks a type and quantity for one extra-buy goods item and then
 * confirms it into the parent ExtraBuyDialogFragment. Companion.newInstance puts the ExtraBuyGoods
 * selection into the arguments and sets purchaseData on the field. getFragmentArgument reads that
 * selection once through a lazy, so later calls see and edit the same ExtraBuyGoods. onCreate
 * binds the header and selection lists with click callbacks, and initView attaches their adapters
 * and sets up the buttons. Taps flow through the callbacks into applyTypeSelection,
 * increaseQuantity and decreaseQuantity, which update the selection and refresh list items.
 * Confirm runs validateSelection before handing the selection back.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.GoodsDetailAdapter;

import ads.AnalyticsTracker;

import kotlin.jvm.functions.Function1;

import app.bottomsheet.BaseBottomSheetDialogFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.dorviria.mobile.domain.data.model.goods.GoodsTypeInfoResult;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.modules.common.gallery.GalleryActivityV2;

import app.binding.ExtraBuyAddGoodsBinding;

import goods.detail.items.ExtraBuyBinder;
import goods.detail.items.GoodsTypeSelectionSection;
import goods.detail.items.PurchaseHeaderItem;
import goods.detail.items.PurchaseQuantityItem;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import resources.FragmentResourceUtils;

import app.intent.ToastHelper;

import util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public final class ExtraBuyAddGoodsDialog extends BaseBottomSheetDialogFragment<ExtraBuyAddGoodsBinding> {
    public static final Companion Companion = new Companion(null);
    public static final int $stable;
    /**
     * Goods data for the whole purchase. newInstance sets it and applyImageUrl later replaces it.
     * It is not in the arguments bundle, and the methods that need it return early or fall back
     * when it is null.
     */
    public PurchaseData purchaseData;
    /**
     * Kotlin's lazy computes the argument on first use and returns that same instance afterwards,
     * so edits to its ExtraBuyGoods last for the dialog's lifetime.
     */
    public final kotlin.Lazy argumentLazy;
    /**
     * Owns the adapter of rvList and refreshes its extra-buy and price items from purchaseData and
     * the current selection.
     */
    public final ExtraBuyBinder selectionManager;

    static {
        $stable = 8;
    }

    public ExtraBuyAddGoodsDialog() {
        // Falls back to a default argument when there is no bundle or nothing is stored under the
        // key, so getFragmentArgument never returns null.
        final class ArgumentProvider extends Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public final FragmentArgument invoke() {
                Bundle bundle = ExtraBuyAddGoodsDialog.this.getArguments();
                FragmentArgument fragmentArgument = null;
                if (bundle != null) {
                    // The key must match the one newInstance writes.
                    fragmentArgument = (FragmentArgument) bundle.getParcelable("fragment-argument");
                }
                if (fragmentArgument == null) {
                    // Mask 1 sets bit 0, so the constructor discards the null and builds a default
                    // ExtraBuyGoods.
                    fragmentArgument = new FragmentArgument(null, 1, null);
                }
                return fragmentArgument;
            }

            public ArgumentProvider() {
                super(0);
            }
        }
        this.argumentLazy = kotlin.LazyKt.lazy(new ArgumentProvider());
        this.selectionManager = new ExtraBuyBinder(null, 1, null);
    }

    /**
     * Static forwarders such as this one let the local callback classes reach this dialog's
     * methods and its purchaseData field.
     */
    public static final List access$getTypeImageList(ExtraBuyAddGoodsDialog extraBuyAddGoodsDialog) {
        return extraBuyAddGoodsDialog.getTypeImageList();
    }

    public static final FragmentArgument access$getFragmentArgument(ExtraBuyAddGoodsDialog extraBuyAddGoodsDialog) {
        return extraBuyAddGoodsDialog.getFragmentArgument();
    }

    public static final PurchaseData access$getPurchaseData$p(ExtraBuyAddGoodsDialog extraBuyAddGoodsDialog) {
        return extraBuyAddGoodsDialog.purchaseData;
    }

    public static final void access$decreaseQuantity(ExtraBuyAddGoodsDialog extraBuyAddGoodsDialog) {
        extraBuyAddGoodsDialog.decreaseQuantity();
    }

    public static final void access$openGallery(ExtraBuyAddGoodsDialog extraBuyAddGoodsDialog, int index, List imageUrls, List typeNames) {
        extraBuyAddGoodsDialog.openGallery(index, imageUrls, typeNames);
    }

    public static final void access$increaseQuantity(ExtraBuyAddGoodsDialog extraBuyAddGoodsDialog) {
        extraBuyAddGoodsDialog.increaseQuantity();
    }

    public static final void access$applyImageUrl(ExtraBuyAddGoodsDialog extraBuyAddGoodsDialog, String url, PurchaseData purchaseData) {
        extraBuyAddGoodsDialog.applyImageUrl(url, purchaseData);
    }

    public static final void access$applyTypeSelection(ExtraBuyAddGoodsDialog extraBuyAddGoodsDialog, int typeIndex) {
        extraBuyAddGoodsDialog.applyTypeSelection(typeIndex);
    }

    public static final void access$setPurchaseData$p(ExtraBuyAddGoodsDialog extraBuyAddGoodsDialog, PurchaseData purchaseData) {
        extraBuyAddGoodsDialog.purchaseData = purchaseData;
    }

    public static final void initView$lambda$10(ExtraBuyAddGoodsDialog this$0, ExtraBuyAddGoodsBinding binding, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_with");
        // Validation and the hand-off to the parent happen first. The analytics below is sent on
        // every confirm tap, including taps that fail validation.
        this$0.submitSelection();
        // Each event label joins the page name and a suffix with an underscore.
        final String appendAnalyticsValue = FragmentResourceUtils.getString(this$0, R.string.ev_goods_page) + "_" + FragmentResourceUtils.getString(this$0, R.string.ev_goods_discount_buy_goods);
        final String appendAnalyticsValue2 = FragmentResourceUtils.getString(this$0, R.string.ev_goods_page) + "_" + FragmentResourceUtils.getString(this$0, R.string.ev_goods_discount_buy_floating);
        final String appendAnalyticsValue3 = FragmentResourceUtils.getString(this$0, R.string.ev_goods_buy_floating);
        // The event carries the confirm button's current label.
        final kotlin.Pair action = new kotlin.Pair(null, binding.btnConfirm.getText().toString());
        String pair3 = null;
        PurchaseData purchaseData = this$0.purchaseData;
        GoodsInfoRtnGoodsData goodsInfoData;
        // The goods code stays null when purchaseData or its goods info is missing.
        if (purchaseData != null && (goodsInfoData = purchaseData.getGoodsInfo()) != null) {
            pair3 = goodsInfoData.getGoodsCode();
        }
        AnalyticsTracker.trackSubLocation$default(appendAnalyticsValue, appendAnalyticsValue2, appendAnalyticsValue3, action, null, null, pair3, 48, null);
    }

    public final void applyImageUrl(String url, PurchaseData purchaseData) {
        boolean hasUrl;
        // An empty URL leaves purchaseData unchanged.
        if (url.length() > 0) {
            hasUrl = true;
        } else {
            hasUrl = false;
        }
        if (!hasUrl) {
            return;
        }
        int index = getFragmentArgument().getExtraBuyGoods().getGoodsIndex();
        // getOrNull turns an out-of-range goodsIndex into a silent return.
        GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList list = (GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList) CollectionsKt.getOrNull(purchaseData.getExtraBuyGoodsList(), index);
        if (list == null) {
            return;
        }
        // Stores the gallery start position that matches the code extracted from the selected
        // type's image URL, and the header click handler reads it from the field. Callers pass the
        // purchaseData they captured, which is not necessarily the current field.
        PurchaseData copy = purchaseData.copy();
        copy.extraTypeGalleryInitIndex = GoodsInfoExtensionsKt.indexOfCodeInListOrZero(
                list.getImgTypeUrlArray(),
                GoodsInfoExtensionsKt.extractCodeAfterKey(url, list.getGoodsCode()));
        this.purchaseData = copy;
    }

    /**
     * Stores the quantity and refreshes only the price item; missing data or an unchanged value
     * does nothing. Example: with quantity 2, q 2 returns at once, while q 3 stores 3 and
     * reprices.
     */
    public final void applyQuantity(int q) {
        PurchaseData purchaseData = this.purchaseData;
        if (purchaseData == null) {
            return;
        }
        if (getFragmentArgument().getExtraBuyGoods().getQuantity() == q) {
            return;
        }
        getFragmentArgument().getExtraBuyGoods().setQuantity(q);
        this.selectionManager.refreshPriceItem(purchaseData, getFragmentArgument().getExtraBuyGoods());
    }

    /**
     * A tap on the already selected type is ignored. Otherwise the new index is stored before the
     * refreshes so they read it, and the type image request reports back through applyImageUrl.
     * The quantity then resets to 1 and the sold-out button is re-evaluated. Example: quantity 3
     * on type 0, then a tap on type 2, gives type 2 with quantity 1.
     */
    public final void applyTypeSelection(int typeIndex) {
        PurchaseData purchaseData = this.purchaseData;
        if (purchaseData == null) {
            return;
        }
        if (getFragmentArgument().getExtraBuyGoods().getTypeIndex() == typeIndex) {
            return;
        }
        getFragmentArgument().getExtraBuyGoods().setTypeIndex(typeIndex);
        final class SelectedTypeImageCallback extends Lambda implements Function1 {
            public final void invoke(String url) {
                Intrinsics.checkNotNullParameter(url, "it");
                ExtraBuyAddGoodsDialog.access$applyImageUrl(ExtraBuyAddGoodsDialog.this, url, purchaseData);
            }

            @Override
            public Object invoke(Object o) {
                invoke((String) o);
                return Unit.INSTANCE;
            }

            public SelectedTypeImageCallback() {
                super(1);
            }
        }
        getScopeHolder().updateTypeImage(purchaseData, getFragmentArgument().getExtraBuyGoods().getGoodsIndex(), typeIndex, new SelectedTypeImageCallback());
        this.selectionManager.refreshExtraBuyItem(purchaseData, getFragmentArgument().getExtraBuyGoods());
        this.selectionManager.refreshPriceItem(purchaseData, getFragmentArgument().getExtraBuyGoods());
        // When the quantity is already 1 this returns at once, and the price refresh just above
        // stands.
        applyQuantity(1);
        updateStockVisibility();
    }

    public final FragmentArgument getFragmentArgument() {
        return (FragmentArgument) this.argumentLazy.getValue();
    }

    /**
     * Builds labels parallel to the goods' image URL list, one slot per image. A slot holds the
     * name of the type whose image URL carries the same extracted code, or an empty string.
     * Example: with three images where only the second matches a type named Red, the result is
     * ["", "Red", ""]. Missing data, goods or type info yields an empty list.
     */
    public final List getTypeImageList() {
        PurchaseData purchaseData = this.purchaseData;
        if (purchaseData == null) {
            return new ArrayList<>();
        }
        int goodsIndex = getFragmentArgument().getExtraBuyGoods().getGoodsIndex();
        GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList goodsData = (GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList) CollectionsKt.getOrNull(purchaseData.getExtraBuyGoodsList(), goodsIndex);
        if (goodsData == null) {
            return new ArrayList<>();
        }
        List<GoodsTypeInfoResult> typeList = goodsData.getGoodsTypeInfo();
        if (typeList == null) {
            return new ArrayList<>();
        }
        List<String> imgArray = goodsData.getImgTypeUrlArray();
        // A null image list gives zero slots.
        int imgSize = imgArray != null ? imgArray.size() : 0;
        // Pre-filling with empty strings lets set() write any matched slot and leaves unmatched
        // images unlabeled.
        ArrayList ar = new ArrayList<>(imgSize);
        int i = 0;
        while (i < imgSize) {
            ar.add("");
            i++;
        }

        // Each type name goes to the slot of the image that shows that type
        for (GoodsTypeInfoResult typeInfo : typeList) {
            String typeUrl = typeInfo.getGoodsTypeImgUrl();
            String goodsCode = goodsData.getGoodsCode();
            // A type without an image URL passes a null code to the lookup.
            String sourceObj = typeUrl != null ? GoodsInfoExtensionsKt.extractCodeAfterKey(typeUrl, goodsCode) : null;
            int index = GoodsInfoExtensionsKt.indexOfCodeInList(goodsData.getImgTypeUrlArray(), sourceObj);
            // Types whose code matches no image are skipped.
            if (index < 0) {
                continue;
            }
            // A null type name becomes an empty label.
            ar.set(index, typeInfo.getGoodsType() != null ? typeInfo.getGoodsType() : "");
        }
        return ar;
    }

    /**
     * Shows btnSoldOut only when the selected type has a stock count that ViewUtils.toIntOrDefault
     * turns into 0. A missing goods entry, type entry or count keeps the button hidden.
     */
    public final void updateStockVisibility() {
        GoodsTypeInfoResult item;
        PurchaseData purchaseData = this.purchaseData;
        if (purchaseData == null) {
            return;
        }
        GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList goodsData = (GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList) CollectionsKt.getOrNull(purchaseData.getExtraBuyGoodsList(), getFragmentArgument().getExtraBuyGoods().getGoodsIndex());
        List<GoodsTypeInfoResult> goodsTypeInfo;
        if (goodsData != null && (goodsTypeInfo = goodsData.getGoodsTypeInfo()) != null) {
            item = (GoodsTypeInfoResult) CollectionsKt.getOrNull(goodsTypeInfo, getFragmentArgument().getExtraBuyGoods().getTypeIndex());
        } else {
            item = null;
        }
        // 0 is View.VISIBLE and 8 is View.GONE; the value is chosen below from soldOut.
        int i = 0;
        boolean soldOut = false;
        if (item != null) {
            String goodsNum = item.getGoodsNum();
            if (goodsNum != null) {
                if (ViewUtils.toIntOrDefault(goodsNum, 0) == 0) {
                    soldOut = true;
                }
            }
        }
        View button = ((ExtraBuyAddGoodsBinding) getBinding()).btnSoldOut;
        if (!soldOut) {
            i = 8;
        }
        button.setVisibility(i);
    }

    /**
     * Attaches the scope holder's adapter to the header list and selectionManager's adapter to
     * rvList. Each of three views gets its own 700 ms throttle with a separate LongRef, and the
     * buttons are set up for a single-confirm layout.
     */
    @Override
    public void initView() {
        ExtraBuyAddGoodsBinding binding = (ExtraBuyAddGoodsBinding) getBinding();
        RecyclerView headerList = binding.rvHeader;
        headerList.setHasFixedSize(false);
        headerList.setLayoutManager(new LinearLayoutManager(headerList.getContext()));
        headerList.setAdapter(getScopeHolder().getAdapter());
        View soldOutButton = binding.btnSoldOut;
        kotlin.jvm.internal.Ref.LongRef timestamp = new kotlin.jvm.internal.Ref.LongRef();
        soldOutButton.setOnClickListener(new ThrottledClickHandler(timestamp, 700L));
        View comingSoonButton = binding.btnComingSoon;
        kotlin.jvm.internal.Ref.LongRef timestamp2 = new kotlin.jvm.internal.Ref.LongRef();
        comingSoonButton.setOnClickListener(new ThrottledTapHandler(timestamp2, 700L));
        View emptyView = binding.viewEmpty;
        kotlin.jvm.internal.Ref.LongRef timestamp3 = new kotlin.jvm.internal.Ref.LongRef();
        // A tap on the empty area dismisses the sheet, at most once per 700 ms.
        emptyView.setOnClickListener(new ThrottledDismissListener(timestamp3, 700L, this));
        MaxHeightRecyclerView itemList = binding.rvList;
        itemList.setHasFixedSize(false);
        itemList.setLayoutManager(new LinearLayoutManager(itemList.getContext()));
        itemList.setAdapter(this.selectionManager.getAdapter());
        // Only the single confirm button is shown; the double-button row stays hidden.
        binding.llDoubleBtn.setVisibility(View.GONE);
        binding.btnConfirm.setVisibility(View.VISIBLE);
        ExtraBuyAddGoodsDialog dialog = this;
        binding.btnConfirm.setOnClickListener(view -> initView$lambda$10(dialog, binding, view));
        // Replaces the throttled listener given to btnSoldOut above, leaving that button with no
        // click handler.
        binding.btnSoldOut.setOnClickListener(null);
        binding.btnOrderNotice.setVisibility(View.GONE);
        binding.btnComingSoon.setVisibility(View.GONE);
        // Sets the sold-out button's initial visibility from the preselected type.
        this.updateStockVisibility();
        binding.tvPaymentDescription.setVisibility(View.GONE);
    }

    /**
     * Returns right after super.onCreate when purchaseData is null, binding no items or callbacks.
     * Otherwise it binds the header, adds the selection items and asks for the image of the
     * preselected type, whose URL sets the gallery start index.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PurchaseData purchaseData = this.purchaseData;
        if (purchaseData == null) {
            return;
        }
        // Opens the gallery only for taps on the header item. It starts at the stored start index
        // (0 without data) and passes the goods' image URLs, or an empty list if there are none,
        // with labels from getTypeImageList.
        final class HeaderItemClickHandler extends Lambda implements kotlin.jvm.functions.Function3 {
            public final void invoke(GoodsDetailAdapter.AdapterItem item, int viewId, int position) {
                Intrinsics.checkNotNullParameter(item, "data");
                if (item instanceof PurchaseHeaderItem) {
                    ExtraBuyAddGoodsDialog dialog = ExtraBuyAddGoodsDialog.this;
                    // Reads the field rather than the captured value, because applyImageUrl
                    // replaces the field with a copy that holds the latest index.
                    PurchaseData currentData = ExtraBuyAddGoodsDialog.access$getPurchaseData$p(dialog);
                    int imageIndex = currentData != null ? currentData.extraTypeGalleryInitIndex : 0;
                    GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList goodsData = (GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList) CollectionsKt.getOrNull(purchaseData.getExtraBuyGoodsList(),
                            ExtraBuyAddGoodsDialog.access$getFragmentArgument(ExtraBuyAddGoodsDialog.this).getExtraBuyGoods().getGoodsIndex());
                    List<String> imgTypeUrlArray;
                    if (goodsData != null) {
                        imgTypeUrlArray = goodsData.getImgTypeUrlArray();
                    } else {
                        imgTypeUrlArray = null;
                    }
                    ExtraBuyAddGoodsDialog.access$openGallery(dialog, imageIndex, imgTypeUrlArray == null ? CollectionsKt.emptyList() : imgTypeUrlArray,
                            ExtraBuyAddGoodsDialog.access$getTypeImageList(ExtraBuyAddGoodsDialog.this));
                }
            }

            @Override
            public Object invoke(Object var1, Object var2, Object var3) {
                this.invoke((GoodsDetailAdapter.AdapterItem) var1, ((Number) var2).intValue(), ((Number) var3).intValue());
                return Unit.INSTANCE;
            }

            public HeaderItemClickHandler() {
                super(3);
            }
        }
        getScopeHolder().bindExtraBuyGoods(purchaseData, getFragmentArgument().getExtraBuyGoods(), new HeaderItemClickHandler());
        // A tap on the type section uses the click position as the new type index. On the quantity
        // item only the ivPlus and ivMinus view ids act, and other items or ids are ignored.
        final class ExtraBuyItemClickHandler extends Lambda implements kotlin.jvm.functions.Function3 {
            public final void invoke(GoodsDetailAdapter.AdapterItem item, int viewId, int position) {
                Intrinsics.checkNotNullParameter(item, "data");
                if (item instanceof GoodsTypeSelectionSection) {
                    ExtraBuyAddGoodsDialog.access$applyTypeSelection(ExtraBuyAddGoodsDialog.this, position);
                } else if (item instanceof PurchaseQuantityItem) {
                    if (viewId == R.id.ivPlus) {
                        ExtraBuyAddGoodsDialog.access$increaseQuantity(ExtraBuyAddGoodsDialog.this);
                    } else if (viewId == R.id.ivMinus) {
                        ExtraBuyAddGoodsDialog.access$decreaseQuantity(ExtraBuyAddGoodsDialog.this);
                    }
                }
            }

            @Override
            public Object invoke(Object var1, Object var2, Object var3) {
                this.invoke((GoodsDetailAdapter.AdapterItem) var1, ((Number) var2).intValue(), ((Number) var3).intValue());
                return Unit.INSTANCE;
            }

            public ExtraBuyItemClickHandler() {
                super(3);
            }
        }
        this.selectionManager.addExtraBuyItems(purchaseData, getFragmentArgument().getExtraBuyGoods(), new ExtraBuyItemClickHandler());
        PurchaseData.ExtraBuyGoods goods = getFragmentArgument().getExtraBuyGoods();
        final class TypeImageCallback extends Lambda implements Function1 {
            public final void invoke(String url) {
                Intrinsics.checkNotNullParameter(url, "it");
                ExtraBuyAddGoodsDialog.access$applyImageUrl(ExtraBuyAddGoodsDialog.this, url, purchaseData);
            }

            @Override
            public Object invoke(Object var1) {
                this.invoke((String) var1);
                return Unit.INSTANCE;
            }

            public TypeImageCallback() {
                super(1);
            }
        }
        // Requests the image for the preselected type so the gallery start index matches it before
        // any tap.
        getScopeHolder().updateTypeImage(purchaseData, goods.getGoodsIndex(), goods.getTypeIndex(), new TypeImageCallback());
    }

    /**
     * Keeps the sheet open when validation fails. Otherwise it dismisses the sheet and passes the
     * edited ExtraBuyGoods to the parent fragment, but only when that parent is an
     * ExtraBuyDialogFragment.
     */
    public final void submitSelection() {
        if (!validateSelection()) {
            return;
        }
        dismiss();
        Fragment fragment = getParentFragment();
        ExtraBuyDialogFragment parentDialog = null;
        if (fragment instanceof ExtraBuyDialogFragment) {
            parentDialog = (ExtraBuyDialogFragment) fragment;
        }
        if (parentDialog != null) {
            parentDialog.addOrUpdateGoods(getFragmentArgument().getExtraBuyGoods());
        }
    }

    /**
     * Returns false without data. The error list is read before the extra-buy item is refreshed,
     * and only its first entry matters. Only GOODS_TYPE_SINGLE_NOT_SELECTED shows a toast, so
     * other errors block submission without one.
     */
    public final boolean validateSelection() {
        PurchaseData purchaseData = this.purchaseData;
        if (purchaseData == null) {
            return false;
        }
        List mutableList = getFragmentArgument().getExtraBuyGoods().getValidationErrors();
        this.selectionManager.refreshExtraBuyItem(purchaseData, getFragmentArgument().getExtraBuyGoods());
        if (mutableList.isEmpty()) {
            return true;
        }
        PurchaseData.ValidationError error = (PurchaseData.ValidationError) mutableList.get(0);
        switch (error) {
            case GOODS_TYPE_SINGLE_NOT_SELECTED:
                ToastHelper.instance.showToast(getContext(), getString(R.string.goods_detail_tips_standard_select), 0);
                break;
            default:
                break;
        }

        return false;
    }

    /**
     * Caps the quantity at the selected type's stock count as parsed by ViewUtils.toIntOrDefault.
     * A missing goods entry, type or count leaves the cap at 0, so nothing increases. Example:
     * stock "5" with quantity 4 moves to 5, and further taps then stop.
     */
    public final void increaseQuantity() {
        PurchaseData purchaseData = this.purchaseData;
        if (purchaseData == null) {
            return;
        }
        GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList goodsData = (GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList) CollectionsKt.getOrNull(purchaseData.getExtraBuyGoodsList(), getFragmentArgument().getExtraBuyGoods().getGoodsIndex());
        if (goodsData == null) {
            return;
        }
        PurchaseData.ExtraBuyGoods goods = getFragmentArgument().getExtraBuyGoods();
        List<GoodsTypeInfoResult> info = goodsData.getGoodsTypeInfo();
        int availableQty = 0;
        if (info != null) {
            GoodsTypeInfoResult item = (GoodsTypeInfoResult) CollectionsKt.getOrNull(info, goods.getTypeIndex());
            if (item != null) {
                String goodsNum = item.getGoodsNum();
                if (goodsNum != null) {
                    availableQty = ViewUtils.toIntOrDefault(goodsNum, 0);
                }
            }
        }
        if (goods.getQuantity() >= availableQty) {
            return;
        }
        applyQuantity(goods.getQuantity() + 1);
    }

    /**
     * The quantity never drops below 1 here: 2 becomes 1, and 1 stays 1.
     */
    public final void decreaseQuantity() {
        if (getFragmentArgument().getExtraBuyGoods().getQuantity() <= 1) {
            return;
        }
        applyQuantity(getFragmentArgument().getExtraBuyGoods().getQuantity() - 1);
    }

    @Override
    public kotlin.jvm.functions.Function3 getBindingInflater() {
        // Returns the shared singleton, so no inflater object is created per call.
        return BindingInflaterFunction.INSTANCE;
    }

    /**
     * Starts the gallery at index with the given images and labels. It then passes 0 and 0 to
     * overridePendingTransition so the switch has no animation.
     */
    public final void openGallery(int index, List imageUrls, List typeNames) {
        GalleryActivityV2.GalleryLauncher companion = GalleryActivityV2.Companion;
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        GalleryActivityV2.GalleryLauncher.launch$default(companion, context, imageUrls, index, typeNames, false, null, 48, null);
        Activity activity = this.getActivity();
        if (activity != null) {
            activity.overridePendingTransition(0, 0);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Only the selection goes into the arguments bundle; purchaseData is set straight on the
         * field and is not part of the arguments.
         */
        public final ExtraBuyAddGoodsDialog newInstance(PurchaseData.ExtraBuyGoods extraBuyGoods, PurchaseData purchaseData) {
            Intrinsics.checkNotNullParameter(extraBuyGoods, "extraBuyGoods");
            Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
            ExtraBuyAddGoodsDialog dialogFragment = new ExtraBuyAddGoodsDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("fragment-argument", new FragmentArgument(extraBuyGoods));
            dialogFragment.setArguments(bundle);
            ExtraBuyAddGoodsDialog.access$setPurchaseData$p(dialogFragment, purchaseData);
            return dialogFragment;
        }

        public Companion() {
        }
    }

    /**
     * Parcelable wrapper whose parcel form is exactly that of ExtraBuyGoods, with no extra fields.
     * Equality, hash and text all delegate to it.
     */
    public static final class FragmentArgument implements Parcelable {
        public static final Parcelable.Creator<FragmentArgument> CREATOR = new ParcelCreator();
        public final PurchaseData.ExtraBuyGoods extraBuyGoods;

        public FragmentArgument(PurchaseData.ExtraBuyGoods extraBuyGoods) {
            Intrinsics.checkNotNullParameter(extraBuyGoods, "extraBuyGoods");
            this.extraBuyGoods = extraBuyGoods;
        }

        public final PurchaseData.ExtraBuyGoods getExtraBuyGoods() {
            return this.extraBuyGoods;
        }

        // Bit 0 of the mask replaces the given goods with a default one
        public FragmentArgument(PurchaseData.ExtraBuyGoods extraBuyGoods, int n, DefaultConstructorMarker defaultConstructorMarker) {
            this((n & 1) != 0 ? new PurchaseData.ExtraBuyGoods(0, 0, 0, false, 15, null) : extraBuyGoods);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FragmentArgument)) {
                return false;
            }
            FragmentArgument argument = (FragmentArgument) o;
            if (!Intrinsics.areEqual(this.extraBuyGoods, argument.extraBuyGoods)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.extraBuyGoods.hashCode();
        }

        @Override
        public String toString() {
            return "FragmentArgument(extraBuyGoods=" + this.extraBuyGoods + ")";
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            Intrinsics.checkNotNullParameter(dest, "out");
            this.extraBuyGoods.writeToParcel(dest, flags);
        }

        public static final class ParcelCreator implements Parcelable.Creator {
            @Override
            public final FragmentArgument createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "parcel");
                // Must mirror writeToParcel, which writes only the ExtraBuyGoods.
                return new FragmentArgument(PurchaseData.ExtraBuyGoods.CREATOR.createFromParcel(in));
            }

            @Override
            public final FragmentArgument[] newArray(int size) {
                return new FragmentArgument[size];
            }
        }
    }
}
