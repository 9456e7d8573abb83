/*
 * Turns a goods type list into selectable chips for three sources: the main goods, one extra-buy
 * goods picked by index, and an optional-selection dialog. For each source, a state method maps
 * every type to SELECTED, DISABLE or NORMAL. A bind method builds one TypeData per type from the
 * same list and installs them with setItems. A refresh method recomputes only the states and
 * passes them to the inherited updateStatuses. Each bind method and its state method walk the same
 * list in the same order, so states.get(i) lines up with type i. Clicks are not applied here; each
 * one is forwarded with this section and the type's position.
 */
package goods.detail.items;

import adapter.GoodsDetailAdapter;
import com.dorviria.mobile.domain.data.model.goods.GoodsTypeInfoResult;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData;
import com.dorviria.mobile.shoppingv2.android.modules.goods.v2.optionalv2.dialog.OptionalSelectData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import util.ViewUtils;

public final class GoodsTypeSelectionSection extends PurchaseTypeItem {

    /**
     * A type whose position equals getTypeSingleIndex is SELECTED; otherwise a goodsNum of exactly
     * "0" makes it DISABLE. For example, goodsNum values "5", "0" and "12" with typeSingleIndex 2
     * give [NORMAL, DISABLE, SELECTED]. A selected type stays SELECTED even when its goodsNum is
     * "0".
     */
    public final List<PurchaseTypeItem.TypeStatus> getSelectionStates(PurchaseData data) {
        List result = new ArrayList();
        int index = 0;
        for (Object item : GoodsInfoExtensionsKt.getGoodsTypeInfos(data.getGoodsInfo())) {
            int currentIndex = index;
            index++;
            // The counter turns negative once it passes Integer.MAX_VALUE, and throwIndexOverflow
            // then throws instead of yielding a bogus position.
            if (currentIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            GoodsInfoFormData.GoodsInfoGoodsTypeInfo info = (GoodsInfoFormData.GoodsInfoGoodsTypeInfo) item;
            result.add(currentIndex == data.getTypeSingleIndex() ? PurchaseTypeItem.TypeStatus.SELECTED : Intrinsics.areEqual(info.getGoodsNum(), "0") ? PurchaseTypeItem.TypeStatus.DISABLE : PurchaseTypeItem.TypeStatus.NORMAL);
        }
        return result;
    }

    /**
     * The goods is looked up with getOrNull, so a goodsIndex outside getExtraBuyGoodsList, or a
     * goods without type info, yields an empty list rather than an exception.
     */
    public final List<PurchaseTypeItem.TypeStatus> getExtraSelectionStates(PurchaseData data, PurchaseData.ExtraBuyGoods goodsData) {
        List result = new ArrayList();
        GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList goodsInfo = (GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList) CollectionsKt.getOrNull(data.getExtraBuyGoodsList(), goodsData.getGoodsIndex());
        if (goodsInfo != null) {
            List goodsTypeInfo = goodsInfo.getGoodsTypeInfo();
            if (goodsTypeInfo != null) {
                int index = 0;
                for (Object item : goodsTypeInfo) {
                    int currentIndex = index;
                    index++;
                    if (currentIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    GoodsTypeInfoResult info = (GoodsTypeInfoResult) item;
                    PurchaseTypeItem.TypeStatus state;
                    if (currentIndex == goodsData.getTypeIndex()) {
                        state = PurchaseTypeItem.TypeStatus.SELECTED;
                    } else {
                        String goodsNum = info.getGoodsNum();
                        // goodsNum is checked as a number through ViewUtils.toIntOrDefault, with 0
                        // as the fallback, rather than as the text "0" used by the other two
                        // lists. A null goodsNum skips the check and leaves the type NORMAL.
                        state = goodsNum != null && ViewUtils.toIntOrDefault(goodsNum, 0) == 0 ? PurchaseTypeItem.TypeStatus.DISABLE : PurchaseTypeItem.TypeStatus.NORMAL;
                    }
                    result.add(state);
                }
            }
        }
        return result;
    }

        public GoodsTypeSelectionSection(GoodsDetailAdapter adapter) {
            super(adapter);
        }

        /**
         * Applies the same rule as getSelectionStates to the optional dialog's type list and its
         * own typeSingleIndex; a null type list gives an empty result.
         */
        public final List<PurchaseTypeItem.TypeStatus> getOptionalSelectionStates(OptionalSelectData optionalSelectData) {
            List result = (List) (new ArrayList());
            List goodsTypeInfo = optionalSelectData.getOptionalInfoResult().getGoodsTypeInfo();
            if (goodsTypeInfo != null) {
                int index = 0;

                for (Object item : goodsTypeInfo) {
                    int currentIndex = index;
                    index++;
                    if (currentIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }

                    GoodsTypeInfoResult info = (GoodsTypeInfoResult) item;
                    result.add(currentIndex == optionalSelectData.getTypeSingleIndex() ? PurchaseTypeItem.TypeStatus.SELECTED : Intrinsics.areEqual(info.getGoodsNum(), "0") ? PurchaseTypeItem.TypeStatus.DISABLE : PurchaseTypeItem.TypeStatus.NORMAL);
                }
            }

            return result;
        }

        /**
         * Rebuilds every chip for the main goods. Only the code and the title come from the type
         * info, and a null in either becomes an empty string.
         */
        public final void bindGoodsTypes(PurchaseData purchaseData, Function2 actionListener) {
            Collection destination = (Collection) (new ArrayList());
            List states = getSelectionStates(purchaseData);
            int index = 0;

            for (Object item : GoodsInfoExtensionsKt.getGoodsTypeInfos(purchaseData.getGoodsInfo())) {
                // Copying the counter into currentIndex gives each click lambda its own fixed
                // position, so clicking the third chip reports index 2.
                int currentIndex = index;
                index++;
                if (currentIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                GoodsInfoFormData.GoodsInfoGoodsTypeInfo info = (GoodsInfoFormData.GoodsInfoGoodsTypeInfo) item;
                String goodsTypeCode = info.getGoodsTypeCode();
                String goodsType = info.getGoodsType();
                // Mask 8 lets PurchaseTypeItem.TypeData use the default for its fourth argument
                destination.add(new PurchaseTypeItem.TypeData(goodsTypeCode == null ? "" : goodsTypeCode, goodsType == null ? "" : goodsType, (PurchaseTypeItem.TypeStatus) states.get(currentIndex), null, (Function0<Unit>) () -> {
                    actionListener.invoke(GoodsTypeSelectionSection.this, currentIndex);
                    return Unit.INSTANCE;
                }, 8, null));
            }

            // Replaces the whole item list; refreshSelection covers the case where only the
            // selected index has changed.
            setItems((List) destination);
        }

        /**
         * Resolves the goods with the same getOrNull lookup as getExtraSelectionStates. As a
         * result, both lists are empty together when the goods or its type info is missing, and
         * setItems then receives an empty list.
         */
        public final void bindExtraGoodsTypes(PurchaseData purchaseData, PurchaseData.ExtraBuyGoods goodsData, Function2 actionListener) {
            Collection destination = (Collection) (new ArrayList());
            List states = getExtraSelectionStates(purchaseData, goodsData);
            GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList goodsInfo = (GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList) CollectionsKt.getOrNull(purchaseData.getExtraBuyGoodsList(), goodsData.getGoodsIndex());
            if (goodsInfo != null) {
                List goodsTypeInfo = goodsInfo.getGoodsTypeInfo();
                if (goodsTypeInfo != null) {
                    int index = 0;
                    for (Object item : goodsTypeInfo) {
                        int currentIndex = index;
                        index += 1;
                        if (currentIndex < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }

                        GoodsTypeInfoResult info = (GoodsTypeInfoResult) item;
                        String goodsTypeCode = info.getGoodsTypeCode();
                        String goodsType = info.getGoodsType();
                        destination.add(new PurchaseTypeItem.TypeData(goodsTypeCode == null ? "" : goodsTypeCode, goodsType == null ? "" : goodsType, (PurchaseTypeItem.TypeStatus) states.get(currentIndex), null, (Function0<Unit>) () -> {
                            actionListener.invoke(GoodsTypeSelectionSection.this, currentIndex);
                            return Unit.INSTANCE;
                        }, 8, null));
                    }
                }
            }

            setItems((List) destination);
        }

        /**
         * Builds chips for the optional dialog; a null type list installs an empty list, and the
         * listener gets this section and the type's position, as in the other bind methods.
         */
        public final void bindOptionalGoodsTypes(OptionalSelectData optionalSelectData, Function2 actionListener) {
            Collection destination = (Collection) (new ArrayList());
            List states = getOptionalSelectionStates(optionalSelectData);
            List goodsTypeInfo = optionalSelectData.getOptionalInfoResult().getGoodsTypeInfo();
            if (goodsTypeInfo != null) {
                int index = 0;

                for (Object item : goodsTypeInfo) {
                    int currentIndex = index;
                    index += 1;
                    if (currentIndex < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }

                    GoodsTypeInfoResult info = (GoodsTypeInfoResult) item;
                    String goodsTypeCode = info.getGoodsTypeCode();
                    String goodsType = info.getGoodsType();
                    destination.add(new PurchaseTypeItem.TypeData(goodsTypeCode == null ? "" : goodsTypeCode, goodsType == null ? "" : goodsType, (PurchaseTypeItem.TypeStatus) states.get(currentIndex), null, (Function0<Unit>) () -> {
                        actionListener.invoke(GoodsTypeSelectionSection.this, currentIndex);
                        return Unit.INSTANCE;
                    }, 8, null));
                }
            }

            setItems((List) destination);
        }

        /**
         * The recomputed states are positional, one per type in the order bindGoodsTypes used, so
         * they match the chips already installed only while the type list is the same.
         */
        public final void refreshSelection(PurchaseData purchaseData) {
            updateStatuses(getSelectionStates(purchaseData));
        }

        /**
         * Does the same as refreshSelection for one extra-buy goods, driven by goodsData's type
         * index.
         */
        public final void refreshExtraSelection(PurchaseData purchaseData, PurchaseData.ExtraBuyGoods goodsData) {
            updateStatuses(getExtraSelectionStates(purchaseData, goodsData));
        }

        /**
         * Does the same for the optional dialog, driven by optionalSelectData's typeSingleIndex.
         */
        public final void refreshOptionalSelection(OptionalSelectData optionalSelectData) {
            updateStatuses(getOptionalSelectionStates(optionalSelectData));
        }
}
