/*
 * Reads the option data of a goods item and answers the questions a selection screen asks of it:
 * whether the options form an A+B grid or a single list, whether any option still has stock, which
 * distinct A and B names exist, and which grid entry an A/B index pair picks. The grid entries are
 * the only source for the name lists. findMatchingInfo resolves its indices against those same
 * lists, so the indices should come from listGoodsTypeANames and listGoodsTypeBNames built on the
 * same result.
 */
package app.goods.optional2;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.goods.GoodsTypeInfoResult;
import com.dorviria.mobile.domain.data.model.goods.OptionalInfoResult;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData.GoodsMutipleType;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData.GoodsMutipleType.GoodsMutipleTypeInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import util.ViewUtils;

import kotlin.collections.CollectionsKt;

/**
 * 選貨資訊工具
 */
public abstract class OptionalInfoUtils {
    /**
     * 判斷是否為多選項
     */
    public static final boolean isMultipleType(OptionalInfoResult result) {
        // Grid mode holds only when the grid object exists and its entry list has items, as judged
        // by ViewUtils.hasItems; a null grid is treated like an empty one.
        Intrinsics.checkNotNullParameter(result, "<this>");
        GoodsMutipleType mutipleType = result.getGoodsMutipleType();
        return ViewUtils.hasItems(mutipleType != null ? mutipleType.getGoodsMutipleTypeInfo() : null);
    }

    /**
     * 是否有可販賣的選項A或選項B型庫存
     */
    public static final boolean hasPositiveTypeStock(OptionalInfoResult result) {
        Intrinsics.checkNotNullParameter(result, "<this>");
        boolean found = false;
        // Single-list stock is counted only outside grid mode, so a result that has both lists is
        // answered from the grid alone. Grid mode, a null list or an empty list all give false.
        if (!isMultipleType(result)) {
            List<GoodsTypeInfoResult> goodsTypeInfo = result.getGoodsTypeInfo();
            if (goodsTypeInfo != null) {
                if (!goodsTypeInfo.isEmpty()) {
                    Iterator<GoodsTypeInfoResult> it = goodsTypeInfo.iterator();
                    while (it.hasNext()) {
                        String goodsNum = it.next().getGoodsNum();
                        // A null stock string counts as -1, and the scan stops at the first entry
                        // whose parsed count is above zero; a count of exactly 0 does not qualify.
                        if ((goodsNum != null ? ViewUtils.parseStockCount(goodsNum) : -1) > 0) {
                            found = true;
                            break;
                        }
                    }
                }
                return found;
            }
        }
        return false;
    }

    /**
     * 是否有可販賣的選項A+B型庫存
     */
    public static final boolean hasPositiveMultipleStock(OptionalInfoResult result) {
        Intrinsics.checkNotNullParameter(result, "<this>");
        boolean found = false;
        GoodsMutipleType mutipleType;
        // Mirrors hasPositiveTypeStock for grid entries: outside grid mode, or with a null or
        // empty entry list, the result is false.
        if (isMultipleType(result)) {
            mutipleType = result.getGoodsMutipleType();
            if (mutipleType != null) {
                List<GoodsMutipleTypeInfo> goodsMutipleTypeInfo = mutipleType.getGoodsMutipleTypeInfo();
                if (goodsMutipleTypeInfo != null) {
                    if (!goodsMutipleTypeInfo.isEmpty()) {
                        Iterator<GoodsMutipleTypeInfo> it = goodsMutipleTypeInfo.iterator();
                        while (it.hasNext()) {
                            String goodsNum = it.next().getGoodsNum();
                            if ((goodsNum != null ? ViewUtils.parseStockCount(goodsNum) : -1) > 0) {
                                found = true;
                                break;
                            }
                        }
                    }
                    return found;
                }
            }
        }
        return false;
    }

    /**
     * 列出所有選項A的名稱
     */
    public static final List<String> listGoodsTypeANames(OptionalInfoResult optionalInfoResult) {
        Intrinsics.checkNotNullParameter(optionalInfoResult, "<this>");
        ArrayList result = new ArrayList();
        GoodsMutipleType goodsMutipleType = optionalInfoResult.getGoodsMutipleType();
        if (goodsMutipleType != null) {
            List<GoodsMutipleTypeInfo> goodsMutipleTypeInfo = goodsMutipleType.getGoodsMutipleTypeInfo();
            if (goodsMutipleTypeInfo != null) {
                Iterator<GoodsMutipleTypeInfo> it = goodsMutipleTypeInfo.iterator();
                while (it.hasNext()) {
                    GoodsMutipleTypeInfo info = it.next();
                    // Keeps names distinct in first-seen order and never adds null, so entries
                    // (Red,S), (Red,M), (Blue,S) give [Red, Blue]. The list is empty rather than
                    // null when there is no grid.
                    if (!CollectionsKt.contains(result, info.getGoodsTypeAName())) {
                        String goodsTypeAName = info.getGoodsTypeAName();
                        if (goodsTypeAName != null) {
                            result.add(goodsTypeAName);
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * 列出所有選項B的名稱
     */
    public static final List<String> listGoodsTypeBNames(OptionalInfoResult optionalInfoResult) {
        Intrinsics.checkNotNullParameter(optionalInfoResult, "<this>");
        ArrayList result = new ArrayList();
        GoodsMutipleType goodsMutipleType = optionalInfoResult.getGoodsMutipleType();
        if (goodsMutipleType != null) {
            List<GoodsMutipleTypeInfo> goodsMutipleTypeInfo = goodsMutipleType.getGoodsMutipleTypeInfo();
            if (goodsMutipleTypeInfo != null) {
                Iterator<GoodsMutipleTypeInfo> it = goodsMutipleTypeInfo.iterator();
                while (it.hasNext()) {
                    GoodsMutipleTypeInfo info = it.next();
                    // Same de-duplication as the A list: for (Red,S), (Red,M), (Blue,S) the B
                    // names are [S, M].
                    if (!CollectionsKt.contains(result, info.getGoodsTypeBName())) {
                        String goodsTypeBName = info.getGoodsTypeBName();
                        if (goodsTypeBName != null) {
                            result.add(goodsTypeBName);
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * 取得指定選項
     */
    public static final GoodsMutipleTypeInfo findMatchingInfo(OptionalInfoResult result, int typeAIndex, int typeBIndex) {
        Intrinsics.checkNotNullParameter(result, "<this>");
        // Indices address the de-duplicated name lists, not the raw entries, and an out-of-range
        // index yields a null name instead of throwing.
        String typeAName = (String) CollectionsKt.getOrNull(listGoodsTypeANames(result), typeAIndex);
        String typeBName = (String) CollectionsKt.getOrNull(listGoodsTypeBNames(result), typeBIndex);
        GoodsMutipleType mutipleType = result.getGoodsMutipleType();
        GoodsMutipleTypeInfo match = null;
        List<GoodsMutipleTypeInfo> goodsMutipleTypeInfo = mutipleType != null ? mutipleType.getGoodsMutipleTypeInfo() : null;
        if (goodsMutipleTypeInfo == null) {
            return null;
        }
        Iterator<GoodsMutipleTypeInfo> it = goodsMutipleTypeInfo.iterator();
        while (it.hasNext()) {
            GoodsMutipleTypeInfo info = it.next();
            // Returns the first entry whose A and B names both equal the looked-up names, compared
            // null-safely. With the example grid, indices (1, 0) look up Blue and S and return the
            // third entry, while a null name from an out-of-range index only matches entries whose
            // name is also null.
            if (Intrinsics.areEqual(typeAName, info.getGoodsTypeAName()) && Intrinsics.areEqual(typeBName, info.getGoodsTypeBName())) {
                match = info;
                break;
            }
        }
        return match;
    }
}
