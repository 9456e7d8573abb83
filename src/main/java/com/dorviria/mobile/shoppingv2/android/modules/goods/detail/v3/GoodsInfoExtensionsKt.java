/*
 * Static helpers that answer questions about one goods-detail response (GoodsInfoRtnGoodsData)
 * without keeping any state between calls. Most of them scan one of its lists (form data, item
 * info, tags or SIM info), turn each entry's type code into an enum constant through a lookup, and
 * take either the first match or every match. Finders give null when nothing matches, while list
 * getters give an empty list so callers can iterate at once. The variant-name and set-goods
 * helpers map image URLs to positions by calling extractCodeAfterKey and then indexOfCodeInList.
 * The price helpers normalise price text and style its dollar sign.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoFormData;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoGoodsAction;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData;
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.PeriodInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import util.ViewUtils;

/**
 * Every member is static and reads only its arguments, so calls can be made in any order and each
 * one re-scans the response lists from the start.
 */
public abstract class GoodsInfoExtensionsKt {
    /**
     * Returns the first item-info entry whose decoded item type is EXTRA_BUY, or null when the
     * item list is null, empty or has no such entry.
     */
    public static final GoodsInfoRtnGoodsData.GoodsInfoItemInfo findExtraBuyItem(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        Object item;
        List itemInfo = goodsInfoRtnGoodsData.getItemInfo();
        if (itemInfo != null) {
            Iterator it = itemInfo.iterator();
            while (true) {
                // Running out of items leaves item null, so the cast below returns null rather than
                // the last item visited.
                if (!it.hasNext()) {
                    item = null;
                    break;
                }
                item = it.next();
                GoodsInfoRtnGoodsData.GoodsInfoItemInfo goodsInfoItemInfo = (GoodsInfoRtnGoodsData.GoodsInfoItemInfo) item;
                // The type is decoded on every entry and compared by enum identity, so codes that
                // the lookup does not recognise simply never match.
                if (GoodsModuleType.Companion.fromCode(goodsInfoItemInfo.getItemType()) == GoodsModuleType.EXTRA_BUY) {
                    break;
                }
            }
            return (GoodsInfoRtnGoodsData.GoodsInfoItemInfo) item;
        }
        return null;
    }

    /**
     * Works like the extra-buy finder but matches PURCHASE_GIFT; with several such items, only the
     * first in list order is returned.
     */
    public static final GoodsInfoRtnGoodsData.GoodsInfoItemInfo findPurchaseGiftItem(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        Object item;
        List itemInfo = goodsInfoRtnGoodsData.getItemInfo();
        if (itemInfo != null) {
            Iterator it = itemInfo.iterator();
            while (true) {
                if (!it.hasNext()) {
                    item = null;
                    break;
                }
                item = it.next();
                GoodsInfoRtnGoodsData.GoodsInfoItemInfo goodsInfoItemInfo = (GoodsInfoRtnGoodsData.GoodsInfoItemInfo) item;
                if (GoodsModuleType.Companion.fromCode(goodsInfoItemInfo.getItemType()) == GoodsModuleType.PURCHASE_GIFT) {
                    break;
                }
            }
            return (GoodsInfoRtnGoodsData.GoodsInfoItemInfo) item;
        }
        return null;
    }

    /**
     * Finds the first GOODS_TYPE form and reports whether it carries a multiple-type object. Later
     * GOODS_TYPE forms are never examined, so a multiple type that appears only on a second such
     * form gives false.
     */
    public static final boolean hasGoodsMutipleType(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        Object form;
        List formData = goodsInfoRtnGoodsData.getFormData();
        if (formData != null) {
            Iterator it = formData.iterator();
            while (true) {
                if (!it.hasNext()) {
                    form = null;
                    break;
                }
                form = it.next();
                if (GoodsInfoType.Companion.fromCode(((GoodsInfoFormData) form).getFormType()) == GoodsInfoType.GOODS_TYPE) {
                    break;
                }
            }
            GoodsInfoFormData goodsInfoFormData = (GoodsInfoFormData) form;
            if (goodsInfoFormData != null) {
                // Only the presence of the object is tested; a multiple type with a null or empty
                // info list still counts as true.
                return goodsInfoFormData.getGoodsMutipleType() != null;
            }
        }
        return false;
    }

    /**
     * True only when the period info, its goods period type info and both the A and B lists are
     * all non-null and each list has at least one element.
     */
    public static final boolean hasPeriodTypeAAndBChecked(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        PeriodInfo.GoodsInfo goodsPeriodTypeInfo;
        List periodTypeAInfo;
        PeriodInfo.GoodsInfo goodsPeriodTypeInfo2;
        List periodTypeBInfo;
        PeriodInfo periodInfo = goodsInfoRtnGoodsData.getPeriodInfo();
        // The nested null checks short-circuit left to right; any null on the path or an empty A
        // list returns false before the B side is read.
        if (!((periodInfo == null || (goodsPeriodTypeInfo = periodInfo.getGoodsPeriodTypeInfo()) == null || (periodTypeAInfo = goodsPeriodTypeInfo.getPeriodTypeAInfo()) == null) ? false : !periodTypeAInfo.isEmpty())) {
            return false;
        }
        // The period info is fetched again rather than reused, so the B check follows the same
        // null-safe chain from the top.
        PeriodInfo periodInfo2 = goodsInfoRtnGoodsData.getPeriodInfo();
        return (periodInfo2 == null || (goodsPeriodTypeInfo2 = periodInfo2.getGoodsPeriodTypeInfo()) == null || (periodTypeBInfo = goodsPeriodTypeInfo2.getPeriodTypeBInfo()) == null) ? false : !periodTypeBInfo.isEmpty();
    }

    /**
     * Gives the same answer as the A-and-B check above: both period type lists must be present and
     * non-empty.
     */
    public static final boolean hasPeriodTypeAAndB(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        PeriodInfo.GoodsInfo goodsPeriodTypeInfo;
        List periodTypeAInfo;
        PeriodInfo.GoodsInfo goodsPeriodTypeInfo2;
        List periodTypeBInfo;
        PeriodInfo periodInfo = goodsInfoRtnGoodsData.getPeriodInfo();
        if (!((periodInfo == null || (goodsPeriodTypeInfo = periodInfo.getGoodsPeriodTypeInfo()) == null || (periodTypeAInfo = goodsPeriodTypeInfo.getPeriodTypeAInfo()) == null) ? false : !periodTypeAInfo.isEmpty())) {
            return false;
        }
        PeriodInfo periodInfo2 = goodsInfoRtnGoodsData.getPeriodInfo();
        return (periodInfo2 == null || (goodsPeriodTypeInfo2 = periodInfo2.getGoodsPeriodTypeInfo()) == null || (periodTypeBInfo = goodsPeriodTypeInfo2.getPeriodTypeBInfo()) == null) ? false : !periodTypeBInfo.isEmpty();
    }

    /**
     * Returns the period type A list, or an empty list when the period info, its goods period type
     * info or the A list itself is null, so callers never get null.
     */
    public static final List getPeriodTypeAInfoList(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        PeriodInfo.GoodsInfo goodsPeriodTypeInfo;
        PeriodInfo periodInfo = goodsInfoRtnGoodsData.getPeriodInfo();
        List periodTypeAInfo = (periodInfo == null || (goodsPeriodTypeInfo = periodInfo.getGoodsPeriodTypeInfo()) == null) ? null : goodsPeriodTypeInfo.getPeriodTypeAInfo();
        return periodTypeAInfo == null ? CollectionsKt.emptyList() : periodTypeAInfo;
    }

    /**
     * Each goods-type predicate decodes the raw goods type code through GoodsType.lookup and
     * compares the result with one constant.
     */
    public static final boolean isGroupGoods(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        return GoodsType.lookup.findByCode(goodsInfoRtnGoodsData.getGoodsType()) == GoodsType.GROUP_GOODS;
    }

    public static final boolean isCarGoods(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        return GoodsType.lookup.findByCode(goodsInfoRtnGoodsData.getGoodsType()) == GoodsType.CAR;
    }

    public static final boolean isEBookGoods(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        return GoodsType.lookup.findByCode(goodsInfoRtnGoodsData.getGoodsType()) == GoodsType.E_BOOK;
    }

    /**
     * getSimInfo() is read without a null check, so this relies on it returning a list; an empty
     * list gives false.
     */
    public static final boolean hasSimInfo(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        return !goodsInfoRtnGoodsData.getSimInfo().isEmpty();
    }

    /**
     * areEqual against Boolean.TRUE treats both null and false as "no insurance".
     */
    public static final boolean hasInsurance(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        return Intrinsics.areEqual(goodsInfoRtnGoodsData.getHasInsurance(), Boolean.TRUE);
    }

    /**
     * Only the exact string "1" counts; null, "0" or any other text gives false.
     */
    public static final boolean isRecyclable(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        return Intrinsics.areEqual(goodsInfoRtnGoodsData.getNeedRecycle(), "1");
    }

    public static final boolean hasBuyInstallData(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        return goodsInfoRtnGoodsData.getBuyInstallData() != null;
    }

    /**
     * Same rule as isRecyclable: true only for the exact flag string "1".
     */
    public static final boolean isSpeedArriveFlag(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        return Intrinsics.areEqual(goodsInfoRtnGoodsData.isSpeedArrive(), "1");
    }

    /**
     * The goods type code alone is not enough: setGoods and setGoodsLayout must also be non-null,
     * though either may be an empty list.
     */
    public static final boolean isSetGoodsType(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        return GoodsType.lookup.findByCode(goodsInfoRtnGoodsData.getGoodsType()) == GoodsType.SET_GOODS && goodsInfoRtnGoodsData.getSetGoods() != null && goodsInfoRtnGoodsData.getSetGoodsLayout() != null;
    }

    /**
     * True when setGoods has exactly one entry and either that entry has a non-empty single-set
     * type code or the period info has a non-empty goodsTypeCode. For example, one set entry with
     * an empty code but period code "P1" gives true, while two set entries give false whatever the
     * codes are.
     */
    public static final boolean hasSingleSetGoodsOrPeriodCode(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        GoodsInfoRtnGoodsData.GoodsInfoSetGoods goodsInfoSetGoods;
        CharSequence singleSetGoodsTypeCode;
        CharSequence goodsTypeCode;
        List setGoods = goodsInfoRtnGoodsData.getSetGoods();
        int periodCodeFlag = 1;
        // A null setGoods or a list with zero or two or more entries makes this false.
        boolean hasOneSetEntry = setGoods != null && setGoods.size() == 1;
        List setGoods2 = goodsInfoRtnGoodsData.getSetGoods();
        // getOrNull(…, 0) avoids an index error on an empty list; the code must be non-null and
        // have at least one character.
        boolean hasSingleSetCode = setGoods2 != null && (goodsInfoSetGoods = (GoodsInfoRtnGoodsData.GoodsInfoSetGoods) CollectionsKt.getOrNull(setGoods2, 0)) != null && (singleSetGoodsTypeCode = goodsInfoSetGoods.getSingleSetGoodsTypeCode()) != null && singleSetGoodsTypeCode.length() > 0;
        PeriodInfo periodInfo = goodsInfoRtnGoodsData.getPeriodInfo();
        // periodCodeFlag is used as a flag: 1 means the period info has a non-empty goodsTypeCode.
        if (periodInfo == null || (goodsTypeCode = periodInfo.getGoodsTypeCode()) == null || goodsTypeCode.length() <= 0) {
            periodCodeFlag = 0;
        }
        // The condition is written as a negation; it equals hasOneSetEntry && (hasSingleSetCode ||
        // periodCodeFlag == 1).
        return (!hasOneSetEntry || (!hasSingleSetCode && periodCodeFlag == 0)) ? false : true;
    }

    /**
     * Parses the ratio text as an int and falls back to 1 when it is null or not a valid integer.
     * "3" gives 3 and "abc" gives 1, while "0" gives 0 because only failed parses are replaced.
     */
    public static final int getOneGoodsRatio(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        Integer ratio;
        String oneGoodsRatio = goodsInfoRtnGoodsData.getOneGoodsRatio();
        // toIntOrNull returns null instead of throwing, so text such as "2.5" or a value beyond
        // the int range takes the fallback.
        if (oneGoodsRatio == null || (ratio = StringsKt.toIntOrNull(oneGoodsRatio)) == null) {
            return 1;
        }
        return ratio.intValue();
    }

    /**
     * Returns the first SIM entry whose sim type decodes to ApplyStatus.APPLY, or null when none
     * does.
     */
    public static final GoodsInfoRtnGoodsData.GoodsInfoSim findApplySim(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        Object sim;
        // The SIM list is iterated with no null check, unlike the form and item lists in this
        // class.
        Iterator it = goodsInfoRtnGoodsData.getSimInfo().iterator();
        while (true) {
            if (!it.hasNext()) {
                sim = null;
                break;
            }
            sim = it.next();
            if (ApplyStatus.lookup.findByCode(((GoodsInfoRtnGoodsData.GoodsInfoSim) sim).getSimType()) == ApplyStatus.APPLY) {
                break;
            }
        }
        return (GoodsInfoRtnGoodsData.GoodsInfoSim) sim;
    }

    /**
     * Same scan as findApplySim but matches ApplyStatus.PROJECT; the two finders can return
     * different entries from the same list.
     */
    public static final GoodsInfoRtnGoodsData.GoodsInfoSim findProjectSim(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        Object sim;
        Iterator it = goodsInfoRtnGoodsData.getSimInfo().iterator();
        while (true) {
            if (!it.hasNext()) {
                sim = null;
                break;
            }
            sim = it.next();
            if (ApplyStatus.lookup.findByCode(((GoodsInfoRtnGoodsData.GoodsInfoSim) sim).getSimType()) == ApplyStatus.PROJECT) {
                break;
            }
        }
        return (GoodsInfoRtnGoodsData.GoodsInfoSim) sim;
    }

    /**
     * Form finders share one pattern: return null when formData is null, otherwise the first form
     * whose decoded form type equals the wanted GoodsInfoType, or null if none does.
     */
    public static final GoodsInfoFormData findOriginalPriceForm(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        Object form;
        List formData = goodsInfoRtnGoodsData.getFormData();
        if (formData != null) {
            Iterator it = formData.iterator();
            while (true) {
                if (!it.hasNext()) {
                    form = null;
                    break;
                }
                form = it.next();
                if (GoodsInfoType.Companion.fromCode(((GoodsInfoFormData) form).getFormType()) == GoodsInfoType.ORIGINAL_PRICE) {
                    break;
                }
            }
            return (GoodsInfoFormData) form;
        }
        return null;
    }

    /**
     * Returns the first SPECIAL_PRICE form; getSpecialPriceText repeats this same scan on its own.
     */
    public static final GoodsInfoFormData findSpecialPriceForm(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        Object form;
        List formData = goodsInfoRtnGoodsData.getFormData();
        if (formData != null) {
            Iterator it = formData.iterator();
            while (true) {
                if (!it.hasNext()) {
                    form = null;
                    break;
                }
                form = it.next();
                if (GoodsInfoType.Companion.fromCode(((GoodsInfoFormData) form).getFormType()) == GoodsInfoType.SPECIAL_PRICE) {
                    break;
                }
            }
            return (GoodsInfoFormData) form;
        }
        return null;
    }

    /**
     * Derives display text for the special price: the first entry of the form's content array when
     * that array is non-empty, otherwise the plain form content trimmed at a marker. Any missing
     * piece along the way yields "".
     */
    public static final String getSpecialPriceText(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        Object form;
        List formData = goodsInfoRtnGoodsData.getFormData();
        // The missing-form-data case returns "" rather than null, so callers can show the result
        // directly.
        if (formData == null) {
            return "";
        }
        Iterator it = formData.iterator();
        while (true) {
            if (!it.hasNext()) {
                form = null;
                break;
            }
            form = it.next();
            if (GoodsInfoType.Companion.fromCode(((GoodsInfoFormData) form).getFormType()) == GoodsInfoType.SPECIAL_PRICE) {
                break;
            }
        }
        GoodsInfoFormData goodsInfoFormData = (GoodsInfoFormData) form;
        if (goodsInfoFormData == null) {
            return "";
        }
        List formContentArray = goodsInfoFormData.getFormContentArray();
        // A non-empty content array takes priority; the plain form content is then ignored even if
        // the first array entry has null content.
        if (formContentArray != null && !formContentArray.isEmpty()) {
            String firstContent = "";
            List formContentArray2 = goodsInfoFormData.getFormContentArray();
            if (formContentArray2 != null) {
                // getOrNull keeps this null-safe, although the emptiness check above already
                // guarantees an element at index 0.
                GoodsInfoFormData.GoodsInfoFormContentArray contentArray = (GoodsInfoFormData.GoodsInfoFormContentArray) CollectionsKt.getOrNull(formContentArray2, 0);
                if (contentArray != null) {
                    String content = contentArray.getContent();
                    if (content != null) {
                        firstContent = content;
                    }
                }
            }
            return firstContent;
        }
        // This path runs only when the content array is null or empty.
        String formContent = goodsInfoFormData.getFormContent();
        if (formContent == null) {
            return "";
        }
        // keep only the part before the currency unit or an opening bracket
        if (StringsKt.contains(formContent, "\u5143", false)) {
            // The text is cut before the first occurrence of the marker character, and the "("
            // branch is reached only when that marker is absent. "1,999 (limited)" becomes "1,999
            // " with the trailing space kept, because nothing is trimmed.
            formContent = formContent.substring(0, StringsKt.indexOf(formContent, "\u5143", 0, false));
        } else if (StringsKt.contains(formContent, "(", false)) {
            formContent = formContent.substring(0, StringsKt.indexOf(formContent, "(", 0, false));
        }
        return formContent;
    }

    /**
     * Returns the first CAR_PRICE form or null; it does not check whether the goods itself decodes
     * as a car.
     */
    public static final GoodsInfoFormData findCarPriceForm(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        Object form;
        List formData = goodsInfoRtnGoodsData.getFormData();
        if (formData != null) {
            Iterator it = formData.iterator();
            while (true) {
                if (!it.hasNext()) {
                    form = null;
                    break;
                }
                form = it.next();
                if (GoodsInfoType.Companion.fromCode(((GoodsInfoFormData) form).getFormType()) == GoodsInfoType.CAR_PRICE) {
                    break;
                }
            }
            return (GoodsInfoFormData) form;
        }
        return null;
    }

    /**
     * Returns the first PRICE_ARRAY form or null when formData is null or has none.
     */
    public static final GoodsInfoFormData findPriceArrayForm(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        Object form;
        List formData = goodsInfoRtnGoodsData.getFormData();
        if (formData != null) {
            Iterator it = formData.iterator();
            while (true) {
                if (!it.hasNext()) {
                    form = null;
                    break;
                }
                form = it.next();
                if (GoodsInfoType.Companion.fromCode(((GoodsInfoFormData) form).getFormType()) == GoodsInfoType.PRICE_ARRAY) {
                    break;
                }
            }
            return (GoodsInfoFormData) form;
        }
        return null;
    }

    /**
     * Returns the first GOODS_TYPE form. The variant helpers below each repeat this scan rather
     * than calling it.
     */
    public static final GoodsInfoFormData findGoodsTypeForm(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        Object form;
        List formData = goodsInfoRtnGoodsData.getFormData();
        if (formData != null) {
            Iterator it = formData.iterator();
            while (true) {
                if (!it.hasNext()) {
                    form = null;
                    break;
                }
                form = it.next();
                if (GoodsInfoType.Companion.fromCode(((GoodsInfoFormData) form).getFormType()) == GoodsInfoType.GOODS_TYPE) {
                    break;
                }
            }
            return (GoodsInfoFormData) form;
        }
        return null;
    }

    /**
     * Returns the first SHIP_DATE form or null.
     */
    public static final GoodsInfoFormData findShipDateForm(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        Object form;
        List formData = goodsInfoRtnGoodsData.getFormData();
        if (formData != null) {
            Iterator it = formData.iterator();
            while (true) {
                if (!it.hasNext()) {
                    form = null;
                    break;
                }
                form = it.next();
                if (GoodsInfoType.Companion.fromCode(((GoodsInfoFormData) form).getFormType()) == GoodsInfoType.SHIP_DATE) {
                    break;
                }
            }
            return (GoodsInfoFormData) form;
        }
        return null;
    }

    /**
     * Returns the first QUANTITY form or null.
     */
    public static final GoodsInfoFormData findQuantityForm(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        Object form;
        List formData = goodsInfoRtnGoodsData.getFormData();
        if (formData != null) {
            Iterator it = formData.iterator();
            while (true) {
                if (!it.hasNext()) {
                    form = null;
                    break;
                }
                form = it.next();
                if (GoodsInfoType.Companion.fromCode(((GoodsInfoFormData) form).getFormType()) == GoodsInfoType.QUANTITY) {
                    break;
                }
            }
            return (GoodsInfoFormData) form;
        }
        return null;
    }

    /**
     * Returns the first SIZE_AND_TRY_ON form or null.
     */
    public static final GoodsInfoFormData findSizeAndTryOnForm(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        Object form;
        List formData = goodsInfoRtnGoodsData.getFormData();
        if (formData != null) {
            Iterator it = formData.iterator();
            while (true) {
                if (!it.hasNext()) {
                    form = null;
                    break;
                }
                form = it.next();
                if (GoodsInfoType.Companion.fromCode(((GoodsInfoFormData) form).getFormType()) == GoodsInfoType.SIZE_AND_TRY_ON) {
                    break;
                }
            }
            return (GoodsInfoFormData) form;
        }
        return null;
    }

    /**
     * Returns the first SIM_TYPE form or null; this reads form data, not the separate SIM info
     * list.
     */
    public static final GoodsInfoFormData findSimTypeForm(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        Object form;
        List formData = goodsInfoRtnGoodsData.getFormData();
        if (formData != null) {
            Iterator it = formData.iterator();
            while (true) {
                if (!it.hasNext()) {
                    form = null;
                    break;
                }
                form = it.next();
                if (GoodsInfoType.Companion.fromCode(((GoodsInfoFormData) form).getFormType()) == GoodsInfoType.SIM_TYPE) {
                    break;
                }
            }
            return (GoodsInfoFormData) form;
        }
        return null;
    }

    /**
     * Returns the first TRAVEL_CARD form or null.
     */
    public static final GoodsInfoFormData findTravelCardForm(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        Object form;
        List formData = goodsInfoRtnGoodsData.getFormData();
        if (formData != null) {
            Iterator it = formData.iterator();
            while (true) {
                if (!it.hasNext()) {
                    form = null;
                    break;
                }
                form = it.next();
                if (GoodsInfoType.Companion.fromCode(((GoodsInfoFormData) form).getFormType()) == GoodsInfoType.TRAVEL_CARD) {
                    break;
                }
            }
            return (GoodsInfoFormData) form;
        }
        return null;
    }

    /**
     * Returns the first PERIOD_TYPE form or null; the period lists themselves come from
     * getPeriodInfo, not from this form.
     */
    public static final GoodsInfoFormData findPeriodTypeForm(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        Object form;
        List formData = goodsInfoRtnGoodsData.getFormData();
        if (formData != null) {
            Iterator it = formData.iterator();
            while (true) {
                if (!it.hasNext()) {
                    form = null;
                    break;
                }
                form = it.next();
                if (GoodsInfoType.Companion.fromCode(((GoodsInfoFormData) form).getFormType()) == GoodsInfoType.PERIOD_TYPE) {
                    break;
                }
            }
            return (GoodsInfoFormData) form;
        }
        return null;
    }

    /**
     * Scans the tag list rather than form data and decodes each tag type through GoodsDetailTab,
     * returning the first CATEGORY tag or null.
     */
    public static final GoodsInfoRtnGoodsData.GoodsInfoTag findCategoryTag(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        Object goodsInfoTag;
        List tag = goodsInfoRtnGoodsData.getTag();
        if (tag != null) {
            Iterator it = tag.iterator();
            while (true) {
                if (!it.hasNext()) {
                    goodsInfoTag = null;
                    break;
                }
                goodsInfoTag = it.next();
                if (GoodsDetailTab.Companion.fromCode(((GoodsInfoRtnGoodsData.GoodsInfoTag) goodsInfoTag).getTagType()) == GoodsDetailTab.CATEGORY) {
                    break;
                }
            }
            return (GoodsInfoRtnGoodsData.GoodsInfoTag) goodsInfoTag;
        }
        return null;
    }

    /**
     * Returns the goods-receive list of the first DELIVERY form, or an empty list when form data,
     * the form or its list is missing.
     */
    public static final List getGoodsReceiveList(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        Object form;
        GoodsInfoFormData goodsInfoFormData;
        List formData = goodsInfoRtnGoodsData.getFormData();
        if (formData != null) {
            Iterator it = formData.iterator();
            while (true) {
                if (!it.hasNext()) {
                    form = null;
                    break;
                }
                form = it.next();
                if (GoodsInfoType.Companion.fromCode(((GoodsInfoFormData) form).getFormType()) == GoodsInfoType.DELIVERY) {
                    break;
                }
            }
            goodsInfoFormData = (GoodsInfoFormData) form;
        } else {
            goodsInfoFormData = null;
        }
        List goodsReceive = goodsInfoFormData != null ? goodsInfoFormData.getGoodsReceive() : null;
        return goodsReceive == null ? CollectionsKt.emptyList() : goodsReceive;
    }

    /**
     * Matches a SIM_SECTION item only when its title equals the fixed string exactly, with no
     * trimming or case folding.
     */
    public static final GoodsInfoRtnGoodsData.GoodsInfoItemInfo findSimSectionItemWithTitle(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        Object item;
        List itemInfo = goodsInfoRtnGoodsData.getItemInfo();
        if (itemInfo != null) {
            Iterator it = itemInfo.iterator();
            while (true) {
                if (!it.hasNext()) {
                    item = null;
                    break;
                }
                item = it.next();
                GoodsInfoRtnGoodsData.GoodsInfoItemInfo goodsInfoItemInfo = (GoodsInfoRtnGoodsData.GoodsInfoItemInfo) item;
                // Both conditions must hold on the same entry; a SIM_SECTION item with any other
                // title, or with a null title, is skipped.
                if (GoodsModuleType.Companion.fromCode(goodsInfoItemInfo.getItemType()) == GoodsModuleType.SIM_SECTION && Intrinsics.areEqual(goodsInfoItemInfo.getItemTitle(), "看看其他門號專案")) {
                    break;
                }
            }
            return (GoodsInfoRtnGoodsData.GoodsInfoItemInfo) item;
        }
        return null;
    }

    /**
     * The complement of the previous finder: the first SIM_SECTION item whose title is not that
     * fixed string, a null title included.
     */
    public static final GoodsInfoRtnGoodsData.GoodsInfoItemInfo findSimSectionItemWithoutTitle(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        Object item;
        List itemInfo = goodsInfoRtnGoodsData.getItemInfo();
        if (itemInfo != null) {
            Iterator it = itemInfo.iterator();
            while (true) {
                if (!it.hasNext()) {
                    item = null;
                    break;
                }
                item = it.next();
                GoodsInfoRtnGoodsData.GoodsInfoItemInfo goodsInfoItemInfo = (GoodsInfoRtnGoodsData.GoodsInfoItemInfo) item;
                // Because of the negated equality, when the response holds only the titled section
                // this returns null, and when it holds only other sections the titled finder
                // returns null.
                if (GoodsModuleType.Companion.fromCode(goodsInfoItemInfo.getItemType()) == GoodsModuleType.SIM_SECTION && !Intrinsics.areEqual(goodsInfoItemInfo.getItemTitle(), "看看其他門號專案")) {
                    break;
                }
            }
            return (GoodsInfoRtnGoodsData.GoodsInfoItemInfo) item;
        }
        return null;
    }

    /**
     * Returns the multi-set info of the first MULTI_SET_INFO item. A missing item list, a missing
     * item or a null value on the item all give null here, unlike the list getters that return
     * empty lists.
     */
    public static final GoodsInfoRtnGoodsData.MultiSetInfo getMultiSetInfo(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        Object item;
        List itemInfo = goodsInfoRtnGoodsData.getItemInfo();
        if (itemInfo != null) {
            Iterator it = itemInfo.iterator();
            while (true) {
                if (!it.hasNext()) {
                    item = null;
                    break;
                }
                item = it.next();
                if (GoodsModuleType.Companion.fromCode(((GoodsInfoRtnGoodsData.GoodsInfoItemInfo) item).getItemType()) == GoodsModuleType.MULTI_SET_INFO) {
                    break;
                }
            }
            GoodsInfoRtnGoodsData.GoodsInfoItemInfo goodsInfoItemInfo = (GoodsInfoRtnGoodsData.GoodsInfoItemInfo) item;
            if (goodsInfoItemInfo != null) {
                return goodsInfoItemInfo.getMultiSetInfoList();
            }
            return null;
        }
        return null;
    }

    /**
     * Returns the set-info list of the first MULTI_SET_INFO_CHOOSE form, falling back to an empty
     * list whenever the form data, the form or its list is null.
     */
    public static final List getMultiSetInfoChooseList(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        Object form;
        List setInfoList;
        List formData = goodsInfoRtnGoodsData.getFormData();
        if (formData != null) {
            Iterator it = formData.iterator();
            while (true) {
                if (!it.hasNext()) {
                    form = null;
                    break;
                }
                form = it.next();
                if (GoodsInfoType.Companion.fromCode(((GoodsInfoFormData) form).getFormType()) == GoodsInfoType.MULTI_SET_INFO_CHOOSE) {
                    break;
                }
            }
            GoodsInfoFormData goodsInfoFormData = (GoodsInfoFormData) form;
            if (goodsInfoFormData != null && (setInfoList = goodsInfoFormData.getSetInfoList()) != null) {
                return setInfoList;
            }
        }
        return CollectionsKt.emptyList();
    }

    /**
     * Picks the entries that describe the variants of the first GOODS_TYPE form. When the form has
     * a multiple-type object, its info list is used; otherwise the form's plain goods-type info
     * list is used.
     */
    public static final List getGoodsTypeInfoList(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        Object form;
        GoodsInfoFormData goodsInfoFormData;
        List formData = goodsInfoRtnGoodsData.getFormData();
        if (formData != null) {
            Iterator it = formData.iterator();
            while (true) {
                if (!it.hasNext()) {
                    form = null;
                    break;
                }
                form = it.next();
                if (GoodsInfoType.Companion.fromCode(((GoodsInfoFormData) form).getFormType()) == GoodsInfoType.GOODS_TYPE) {
                    break;
                }
            }
            goodsInfoFormData = (GoodsInfoFormData) form;
        } else {
            goodsInfoFormData = null;
        }
        // The branch depends only on whether the multiple-type object exists. If it exists but its
        // info list is null, the result is empty and the plain goods-type list is not used as a
        // fallback.
        if ((goodsInfoFormData != null ? goodsInfoFormData.getGoodsMutipleType() : null) != null) {
            GoodsInfoFormData.GoodsMutipleType goodsMutipleType = goodsInfoFormData.getGoodsMutipleType();
            List goodsMutipleTypeInfo = goodsMutipleType != null ? goodsMutipleType.getGoodsMutipleTypeInfo() : null;
            return goodsMutipleTypeInfo == null ? CollectionsKt.emptyList() : goodsMutipleTypeInfo;
        }
        List goodsTypeInfo = goodsInfoFormData != null ? goodsInfoFormData.getGoodsTypeInfo() : null;
        return goodsTypeInfo == null ? CollectionsKt.emptyList() : goodsTypeInfo;
    }

    /**
     * Always reads the plain goods-type info list of the first GOODS_TYPE form and ignores any
     * multiple-type object; it returns empty when that list is missing.
     */
    public static final List getGoodsTypeInfos(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        Object form;
        GoodsInfoFormData goodsInfoFormData;
        List formData = goodsInfoRtnGoodsData.getFormData();
        if (formData != null) {
            Iterator it = formData.iterator();
            while (true) {
                if (!it.hasNext()) {
                    form = null;
                    break;
                }
                form = it.next();
                if (GoodsInfoType.Companion.fromCode(((GoodsInfoFormData) form).getFormType()) == GoodsInfoType.GOODS_TYPE) {
                    break;
                }
            }
            goodsInfoFormData = (GoodsInfoFormData) form;
        } else {
            goodsInfoFormData = null;
        }
        List goodsTypeInfo = goodsInfoFormData != null ? goodsInfoFormData.getGoodsTypeInfo() : null;
        return goodsTypeInfo == null ? CollectionsKt.emptyList() : goodsTypeInfo;
    }

    /**
     * Collects the distinct non-null A names from the multiple-type entries in order of first
     * appearance. Entries (Red,S), (Red,M), (Blue,S) give [Red, Blue].
     */
    public static final List getGoodsTypeANames(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        Object form;
        GoodsInfoFormData goodsInfoFormData;
        String goodsTypeAName;
        ArrayList arrayList = new ArrayList();
        List formData = goodsInfoRtnGoodsData.getFormData();
        if (formData != null) {
            Iterator it = formData.iterator();
            while (true) {
                if (!it.hasNext()) {
                    form = null;
                    break;
                }
                form = it.next();
                if (GoodsInfoType.Companion.fromCode(((GoodsInfoFormData) form).getFormType()) == GoodsInfoType.GOODS_TYPE) {
                    break;
                }
            }
            goodsInfoFormData = (GoodsInfoFormData) form;
        } else {
            goodsInfoFormData = null;
        }
        if (goodsInfoFormData != null) {
            GoodsInfoFormData.GoodsMutipleType goodsMutipleType = goodsInfoFormData.getGoodsMutipleType();
            List<GoodsInfoFormData.GoodsMutipleType.GoodsMutipleTypeInfo> goodsMutipleTypeInfo = goodsMutipleType != null ? goodsMutipleType.getGoodsMutipleTypeInfo() : null;
            if (goodsMutipleTypeInfo != null) {
                for (GoodsInfoFormData.GoodsMutipleType.GoodsMutipleTypeInfo goodsMutipleTypeInfo2 : goodsMutipleTypeInfo) {
                    // The contains check runs before the null check, so a null name is looked up
                    // first and then skipped, and a repeated name is added only once.
                    if (!CollectionsKt.contains(arrayList, goodsMutipleTypeInfo2.getGoodsTypeAName()) && (goodsTypeAName = goodsMutipleTypeInfo2.getGoodsTypeAName()) != null) {
                        arrayList.add(goodsTypeAName);
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Mirror of getGoodsTypeANames for B names. With the same entries this gives [S, M]; positions
     * here are what findMultipleTypeInfo's typeBIndex refers to.
     */
    public static final List getGoodsTypeBNames(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        Object form;
        GoodsInfoFormData goodsInfoFormData;
        String goodsTypeBName;
        ArrayList arrayList = new ArrayList();
        List formData = goodsInfoRtnGoodsData.getFormData();
        if (formData != null) {
            Iterator it = formData.iterator();
            while (true) {
                if (!it.hasNext()) {
                    form = null;
                    break;
                }
                form = it.next();
                if (GoodsInfoType.Companion.fromCode(((GoodsInfoFormData) form).getFormType()) == GoodsInfoType.GOODS_TYPE) {
                    break;
                }
            }
            goodsInfoFormData = (GoodsInfoFormData) form;
        } else {
            goodsInfoFormData = null;
        }
        if (goodsInfoFormData != null) {
            GoodsInfoFormData.GoodsMutipleType goodsMutipleType = goodsInfoFormData.getGoodsMutipleType();
            List<GoodsInfoFormData.GoodsMutipleType.GoodsMutipleTypeInfo> goodsMutipleTypeInfo = goodsMutipleType != null ? goodsMutipleType.getGoodsMutipleTypeInfo() : null;
            if (goodsMutipleTypeInfo != null) {
                for (GoodsInfoFormData.GoodsMutipleType.GoodsMutipleTypeInfo goodsMutipleTypeInfo2 : goodsMutipleTypeInfo) {
                    if (!CollectionsKt.contains(arrayList, goodsMutipleTypeInfo2.getGoodsTypeBName()) && (goodsTypeBName = goodsMutipleTypeInfo2.getGoodsTypeBName()) != null) {
                        arrayList.add(goodsTypeBName);
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Turns a pair of positions in the de-duplicated name lists back into the matching entry. Each
     * of the three helper calls re-scans the form data, so the result reflects the response at the
     * time of the call.
     */
    public static final GoodsInfoFormData.GoodsMutipleType.GoodsMutipleTypeInfo findMultipleTypeInfo(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData, int typeAIndex, int typeBIndex) {
        Object typeInfo;
        // typeAIndex and typeBIndex index the de-duplicated A-name and B-name lists, which are in first-appearance
        // order, not the raw entry list. For entries (Red,S), (Red,M) and (Blue,S), A is [Red,
        // Blue] and B is [S, M]. The pair (1,1) asks for Blue+M, which does not exist, so the
        // result is null.
        String typeAName = (String) CollectionsKt.getOrNull(getGoodsTypeANames(goodsInfoRtnGoodsData), typeAIndex);
        // An out-of-range or negative index yields null from getOrNull, so invalid positions end
        // the search without an exception.
        if (typeAName == null) {
            return null;
        }
        String typeBName = (String) CollectionsKt.getOrNull(getGoodsTypeBNames(goodsInfoRtnGoodsData), typeBIndex);
        if (typeBName == null) {
            return null;
        }
        // The entry is looked up in the original multiple-type list, not in the name lists, so a
        // missing A/B combination returns null.
        GoodsInfoFormData.GoodsMutipleType goodsMutipleType = getGoodsMutipleType(goodsInfoRtnGoodsData);
        List<GoodsInfoFormData.GoodsMutipleType.GoodsMutipleTypeInfo> goodsMutipleTypeInfo = goodsMutipleType != null ? goodsMutipleType.getGoodsMutipleTypeInfo() : null;
        if (goodsMutipleTypeInfo != null) {
            Iterator<GoodsInfoFormData.GoodsMutipleType.GoodsMutipleTypeInfo> it = goodsMutipleTypeInfo.iterator();
            while (true) {
                if (!it.hasNext()) {
                    typeInfo = null;
                    break;
                }
                typeInfo = it.next();
                GoodsInfoFormData.GoodsMutipleType.GoodsMutipleTypeInfo goodsMutipleTypeInfo2 = (GoodsInfoFormData.GoodsMutipleType.GoodsMutipleTypeInfo) typeInfo;
                // Both names must match the same entry; if several entries share the pair, the
                // first in list order wins.
                if (Intrinsics.areEqual(typeAName, goodsMutipleTypeInfo2.getGoodsTypeAName()) && Intrinsics.areEqual(typeBName, goodsMutipleTypeInfo2.getGoodsTypeBName())) {
                    break;
                }
            }
            return (GoodsInfoFormData.GoodsMutipleType.GoodsMutipleTypeInfo) typeInfo;
        }
        return null;
    }

    /**
     * Returns the multiple-type object of the first GOODS_TYPE form, or null when the form data or
     * the form is missing.
     */
    public static final GoodsInfoFormData.GoodsMutipleType getGoodsMutipleType(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        Object form;
        GoodsInfoFormData goodsInfoFormData;
        List formData = goodsInfoRtnGoodsData.getFormData();
        if (formData != null) {
            Iterator it = formData.iterator();
            while (true) {
                if (!it.hasNext()) {
                    form = null;
                    break;
                }
                form = it.next();
                if (GoodsInfoType.Companion.fromCode(((GoodsInfoFormData) form).getFormType()) == GoodsInfoType.GOODS_TYPE) {
                    break;
                }
            }
            goodsInfoFormData = (GoodsInfoFormData) form;
        } else {
            goodsInfoFormData = null;
        }
        if (goodsInfoFormData != null) {
            return goodsInfoFormData.getGoodsMutipleType();
        }
        return null;
    }

    /**
     * Keeps item-info entries, in their original order, whose item type decodes to REGISTER and
     * whose action type also decodes to ActionCode.REGISTER. A null item list gives an empty list.
     */
    public static final List filterRegisterItems(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        List filter = null;
        List itemInfo = goodsInfoRtnGoodsData.getItemInfo();
        if (itemInfo != null) {
            ArrayList arrayList = new ArrayList();
            for (Object item : itemInfo) {
                GoodsInfoRtnGoodsData.GoodsInfoItemInfo it = (GoodsInfoRtnGoodsData.GoodsInfoItemInfo) item;
                boolean matches = false;
                if (GoodsModuleType.Companion.fromCode(it.getItemType()) == GoodsModuleType.REGISTER) {
                    ActionCode.ActionCodeLookup actionCodeLookup = ActionCode.lookup;
                    GoodsInfoGoodsAction goodsAction = it.getGoodsAction();
                    // A null goods action passes null to the lookup, so items without an action
                    // are kept only if the lookup maps null to REGISTER.
                    if (actionCodeLookup.findByCode(goodsAction != null ? goodsAction.getType() : null) == ActionCode.REGISTER) {
                        matches = true;
                    }
                }
                if (matches) {
                    arrayList.add(item);
                }
            }
            filter = arrayList;
        }
        return filter == null ? CollectionsKt.emptyList() : filter;
    }

    /**
     * Keeps ACTIVITY items whose action type decodes to GIFT; items of type ACTIVITY with any
     * other action are dropped.
     */
    public static final List filterGiftActivityItems(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        List filter = null;
        List itemInfo = goodsInfoRtnGoodsData.getItemInfo();
        if (itemInfo != null) {
            ArrayList arrayList = new ArrayList();
            for (Object item : itemInfo) {
                GoodsInfoRtnGoodsData.GoodsInfoItemInfo it = (GoodsInfoRtnGoodsData.GoodsInfoItemInfo) item;
                boolean matches = false;
                if (GoodsModuleType.Companion.fromCode(it.getItemType()) == GoodsModuleType.ACTIVITY) {
                    ActionCode.ActionCodeLookup actionCodeLookup = ActionCode.lookup;
                    GoodsInfoGoodsAction goodsAction = it.getGoodsAction();
                    if (actionCodeLookup.findByCode(goodsAction != null ? goodsAction.getType() : null) == ActionCode.GIFT) {
                        matches = true;
                    }
                }
                if (matches) {
                    arrayList.add(item);
                }
            }
            filter = arrayList;
        }
        return filter == null ? CollectionsKt.emptyList() : filter;
    }

    /**
     * Keeps INSURANCE items by item type only; the action type is not examined here.
     */
    public static final List filterInsuranceItems(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        List filter = null;
        List itemInfo = goodsInfoRtnGoodsData.getItemInfo();
        if (itemInfo != null) {
            ArrayList arrayList = new ArrayList();
            for (Object item : itemInfo) {
                GoodsInfoRtnGoodsData.GoodsInfoItemInfo it = (GoodsInfoRtnGoodsData.GoodsInfoItemInfo) item;
                if (GoodsModuleType.Companion.fromCode(it.getItemType()) == GoodsModuleType.INSURANCE) {
                    arrayList.add(item);
                }
            }
            filter = arrayList;
        }
        return filter == null ? CollectionsKt.emptyList() : filter;
    }

    /**
     * Keeps every item except RELATED_GOODS ones, including items whose type code does not decode
     * to any known module type.
     */
    public static final List filterNonRelatedItems(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        List filter = null;
        List itemInfo = goodsInfoRtnGoodsData.getItemInfo();
        if (itemInfo != null) {
            ArrayList arrayList = new ArrayList();
            for (Object item : itemInfo) {
                GoodsInfoRtnGoodsData.GoodsInfoItemInfo it = (GoodsInfoRtnGoodsData.GoodsInfoItemInfo) item;
                if (GoodsModuleType.Companion.fromCode(it.getItemType()) != GoodsModuleType.RELATED_GOODS) {
                    arrayList.add(item);
                }
            }
            filter = arrayList;
        }
        return filter == null ? CollectionsKt.emptyList() : filter;
    }

    /**
     * Returns the goods list of the first RELATED_GOODS item, or an empty list when there is no
     * such item or its list is null.
     */
    public static final List getRelatedGoodsList(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        Object item;
        GoodsInfoRtnGoodsData.GoodsInfoItemInfo goodsInfoItemInfo;
        List itemInfo = goodsInfoRtnGoodsData.getItemInfo();
        if (itemInfo != null) {
            Iterator it = itemInfo.iterator();
            while (true) {
                if (!it.hasNext()) {
                    item = null;
                    break;
                }
                item = it.next();
                if (GoodsModuleType.Companion.fromCode(((GoodsInfoRtnGoodsData.GoodsInfoItemInfo) item).getItemType()) == GoodsModuleType.RELATED_GOODS) {
                    break;
                }
            }
            goodsInfoItemInfo = (GoodsInfoRtnGoodsData.GoodsInfoItemInfo) item;
        } else {
            goodsInfoItemInfo = null;
        }
        List goodsInfoList = goodsInfoItemInfo != null ? goodsInfoItemInfo.getGoodsInfoList() : null;
        return goodsInfoList == null ? CollectionsKt.emptyList() : goodsInfoList;
    }

    /**
     * Flattens the register-activity lists of every item kept by filterRegisterItems into one new
     * list, in item order and then in list order, keeping duplicates.
     */
    public static final List collectRegisterActivities(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        List registerActivityV2;
        ArrayList arrayList = new ArrayList();
        for (GoodsInfoRtnGoodsData.GoodsInfoItemInfo goodsInfoItemInfo : (List<GoodsInfoRtnGoodsData.GoodsInfoItemInfo>) filterRegisterItems(goodsInfoRtnGoodsData)) {
            GoodsInfoGoodsAction goodsAction = goodsInfoItemInfo.getGoodsAction();
            GoodsInfoGoodsAction.GoodsInfoGoodsExtraValue extraValue = goodsAction != null ? goodsAction.getExtraValue() : null;
            // An item without an action, extra value or list contributes nothing rather than
            // stopping the loop.
            if (extraValue == null || (registerActivityV2 = extraValue.getRegisterActivityV2()) == null) {
                registerActivityV2 = CollectionsKt.emptyList();
            }
            // addAll appends all elements of the item's list to the shared result.
            CollectionsKt.addAll(arrayList, registerActivityV2);
        }
        return arrayList;
    }

    /**
     * Same flattening as collectRegisterActivities, over the items from filterGiftActivityItems
     * and their gift-activity lists.
     */
    public static final List collectGiftActivities(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        List giftActivityV2;
        ArrayList arrayList = new ArrayList();
        for (GoodsInfoRtnGoodsData.GoodsInfoItemInfo goodsInfoItemInfo : (List<GoodsInfoRtnGoodsData.GoodsInfoItemInfo>) filterGiftActivityItems(goodsInfoRtnGoodsData)) {
            GoodsInfoGoodsAction goodsAction = goodsInfoItemInfo.getGoodsAction();
            GoodsInfoGoodsAction.GoodsInfoGoodsExtraValue extraValue = goodsAction != null ? goodsAction.getExtraValue() : null;
            if (extraValue == null || (giftActivityV2 = extraValue.getGiftActivityV2()) == null) {
                giftActivityV2 = CollectionsKt.emptyList();
            }
            CollectionsKt.addAll(arrayList, giftActivityV2);
        }
        return arrayList;
    }

    /**
     * Same flattening over the INSURANCE items and each extra value's insurance-activity list.
     */
    public static final List collectInsuranceActivities(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        List insuranceActivity;
        ArrayList arrayList = new ArrayList();
        for (GoodsInfoRtnGoodsData.GoodsInfoItemInfo goodsInfoItemInfo : (List<GoodsInfoRtnGoodsData.GoodsInfoItemInfo>) filterInsuranceItems(goodsInfoRtnGoodsData)) {
            GoodsInfoGoodsAction goodsAction = goodsInfoItemInfo.getGoodsAction();
            GoodsInfoGoodsAction.GoodsInfoGoodsExtraValue extraValue = goodsAction != null ? goodsAction.getExtraValue() : null;
            if (extraValue == null || (insuranceActivity = extraValue.getInsuranceActivity()) == null) {
                insuranceActivity = CollectionsKt.emptyList();
            }
            CollectionsKt.addAll(arrayList, insuranceActivity);
        }
        return arrayList;
    }

    /**
     * Returns the first RETURN_NOTICE item or null.
     */
    public static final GoodsInfoRtnGoodsData.GoodsInfoItemInfo findEvsaRioItem(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        Object item;
        List itemInfo = goodsInfoRtnGoodsData.getItemInfo();
        if (itemInfo != null) {
            Iterator it = itemInfo.iterator();
            while (true) {
                if (!it.hasNext()) {
                    item = null;
                    break;
                }
                item = it.next();
                if (GoodsModuleType.Companion.fromCode(((GoodsInfoRtnGoodsData.GoodsInfoItemInfo) item).getItemType()) == GoodsModuleType.RETURN_NOTICE) {
                    break;
                }
            }
            return (GoodsInfoRtnGoodsData.GoodsInfoItemInfo) item;
        }
        return null;
    }

    /**
     * Builds one label per entry of imgTypeUrlArray, so that each image position can show the
     * variant it belongs to. Positions that no variant claims stay "", and an absent or empty
     * image list returns an empty list.
     */
    public static final List buildGoodsTypeImageNames(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        List imgTypeUrlArray = goodsInfoRtnGoodsData.getImgTypeUrlArray();
        if (imgTypeUrlArray == null || imgTypeUrlArray.isEmpty()) {
            return new ArrayList();
        }
        List imgTypeUrlArray2 = goodsInfoRtnGoodsData.getImgTypeUrlArray();
        int size = imgTypeUrlArray2 != null ? imgTypeUrlArray2.size() : 0;
        // The list is pre-filled with "" up to the image count so that set(index, …) below always
        // replaces an existing slot.
        ArrayList arrayList = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            arrayList.add("");
        }
        // Exactly one of three sources fills the labels: the multiple-type entries, then set
        // goods, then plain goods types, chosen in that order of precedence.
        if (hasGoodsMutipleType(goodsInfoRtnGoodsData)) {
            for (GoodsInfoFormData.GoodsInfoGoodsTypeInfo goodsTypeInfo : (List<GoodsInfoFormData.GoodsInfoGoodsTypeInfo>) getGoodsTypeInfoList(goodsInfoRtnGoodsData)) {
                // Entries that are not GoodsMutipleTypeInfo instances are skipped, so a plain
                // goods-type list contributes nothing on this path.
                GoodsInfoFormData.GoodsMutipleType.GoodsMutipleTypeInfo goodsMutipleTypeInfo = goodsTypeInfo instanceof GoodsInfoFormData.GoodsMutipleType.GoodsMutipleTypeInfo ? (GoodsInfoFormData.GoodsMutipleType.GoodsMutipleTypeInfo) goodsTypeInfo : null;
                if (goodsMutipleTypeInfo == null) {
                    continue;
                }
                String typeAName = goodsMutipleTypeInfo.getGoodsTypeAName();
                if (typeAName == null) {
                    typeAName = "";
                }
                String typeBName = goodsMutipleTypeInfo.getGoodsTypeBName();
                if (typeBName == null) {
                    typeBName = "";
                }
                CharSequence goodsTypeAImgUrl = goodsMutipleTypeInfo.getGoodsTypeAImgUrl();
                // An entry is skipped only when both its A and its B image URLs are null or empty;
                // one usable URL is enough to continue.
                if (goodsTypeAImgUrl == null || goodsTypeAImgUrl.length() == 0) {
                    CharSequence goodsTypeBImgUrl = goodsMutipleTypeInfo.getGoodsTypeBImgUrl();
                    if (goodsTypeBImgUrl == null || goodsTypeBImgUrl.length() == 0) {
                        continue;
                    }
                }
                String goodsTypeAImgUrl2 = goodsMutipleTypeInfo.getGoodsTypeAImgUrl();
                // The code is cut from the URL using the response's goods code as the key and then
                // searched in the image list. A null URL or a code that fails the length or
                // underscore test gives -1 and leaves the slot alone.
                int typeAIndex = indexOfCodeInList(goodsInfoRtnGoodsData.getImgTypeUrlArray(), goodsTypeAImgUrl2 != null ? extractCodeAfterKey(goodsTypeAImgUrl2, goodsInfoRtnGoodsData.getGoodsCode()) : null);
                String goodsTypeBImgUrl2 = goodsMutipleTypeInfo.getGoodsTypeBImgUrl();
                int typeBIndex = indexOfCodeInList(goodsInfoRtnGoodsData.getImgTypeUrlArray(), goodsTypeBImgUrl2 != null ? extractCodeAfterKey(goodsTypeBImgUrl2, goodsInfoRtnGoodsData.getGoodsCode()) : null);
                if (typeAIndex >= 0) {
                    arrayList.set(typeAIndex, typeAName);
                }
                // B is written after A, so if both codes land on the same position the B name
                // wins; later entries also overwrite earlier ones at the same position.
                if (typeBIndex >= 0) {
                    arrayList.set(typeBIndex, typeBName);
                }
            }
        } else if (isSetGoodsType(goodsInfoRtnGoodsData)) {
            // In this branch each set entry's own set-goods code is the key, not the response's
            // goods code, and every detail of every layout entry is mapped into the single shared
            // label list.
            List setGoodsLayout = goodsInfoRtnGoodsData.getSetGoodsLayout();
            if (setGoodsLayout != null) {
                Iterator layoutIterator = setGoodsLayout.iterator();
                while (layoutIterator.hasNext()) {
                    GoodsInfoRtnGoodsData.GoodsInfoSetGoods goodsInfoSetGoods = (GoodsInfoRtnGoodsData.GoodsInfoSetGoods) layoutIterator.next();
                    List<GoodsInfoRtnGoodsData.GoodsInfoSetGoods.GoodsInfoSetGoodsDetail> setGoodsDetail = goodsInfoSetGoods.getSetGoodsDetail();
                    if (setGoodsDetail != null) {
                        for (GoodsInfoRtnGoodsData.GoodsInfoSetGoods.GoodsInfoSetGoodsDetail goodsInfoSetGoodsDetail : setGoodsDetail) {
                            // extractCodeAfterKey returns "" for a null URL or code, and
                            // indexOfCodeInList rejects "" because its length is not 14, so such
                            // details are skipped.
                            int detailIndex = indexOfCodeInList(goodsInfoRtnGoodsData.getImgTypeUrlArray(), extractCodeAfterKey(goodsInfoSetGoodsDetail.getSetGoodsTypeImgUrl(), goodsInfoSetGoods.getSetGoodsCode()));
                            if (detailIndex >= 0) {
                                String setGoodsType = goodsInfoSetGoodsDetail.getSetGoodsType();
                                if (setGoodsType == null) {
                                    setGoodsType = "";
                                }
                                arrayList.set(detailIndex, setGoodsType);
                            }
                        }
                    }
                }
            }
        } else {
            // The fallback path uses the plain goods-type info list and labels each matched
            // position with the entry's goods type, or "" when that is null.
            for (GoodsInfoFormData.GoodsInfoGoodsTypeInfo goodsTypeInfo : (List<GoodsInfoFormData.GoodsInfoGoodsTypeInfo>) getGoodsTypeInfos(goodsInfoRtnGoodsData)) {
                GoodsInfoFormData.GoodsMutipleType.GoodsMutipleTypeInfo goodsMutipleTypeInfo2 = goodsTypeInfo instanceof GoodsInfoFormData.GoodsMutipleType.GoodsMutipleTypeInfo ? (GoodsInfoFormData.GoodsMutipleType.GoodsMutipleTypeInfo) goodsTypeInfo : null;
                if (goodsMutipleTypeInfo2 == null) {
                    continue;
                }
                String goodsTypeImgUrl = goodsMutipleTypeInfo2.getGoodsTypeImgUrl();
                // As in the other branches, an unmatched or invalid code yields -1 and no write.
                int typeIndex = indexOfCodeInList(goodsInfoRtnGoodsData.getImgTypeUrlArray(), goodsTypeImgUrl != null ? extractCodeAfterKey(goodsTypeImgUrl, goodsInfoRtnGoodsData.getGoodsCode()) : null);
                if (typeIndex >= 0) {
                    String goodsType = goodsMutipleTypeInfo2.getGoodsType();
                    if (goodsType == null) {
                        goodsType = "";
                    }
                    arrayList.set(typeIndex, goodsType);
                }
            }
        }
        return arrayList;
    }

    /**
     * Chooses a type code for a goods with exactly one set entry: that entry's single-set code
     * when it is non-empty, otherwise the period info's goodsTypeCode when that is non-empty. Any
     * other case returns "".
     */
    public static final String getSingleSetGoodsTypeCode(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        String singleSetGoodsTypeCode;
        GoodsInfoRtnGoodsData.GoodsInfoSetGoods firstSetGoods;
        CharSequence singleSetGoodsTypeCode2;
        CharSequence goodsTypeCode;
        GoodsInfoRtnGoodsData.GoodsInfoSetGoods goodsInfoSetGoods;
        String goodsTypeCode2;
        List setGoods = goodsInfoRtnGoodsData.getSetGoods();
        boolean noPeriodCode = true;
        boolean hasOneSetEntry = setGoods != null && setGoods.size() == 1;
        List setGoods2 = goodsInfoRtnGoodsData.getSetGoods();
        boolean hasSingleSetCode = setGoods2 != null && (firstSetGoods = (GoodsInfoRtnGoodsData.GoodsInfoSetGoods) CollectionsKt.getOrNull(setGoods2, 0)) != null && (singleSetGoodsTypeCode2 = firstSetGoods.getSingleSetGoodsTypeCode()) != null && singleSetGoodsTypeCode2.length() > 0;
        PeriodInfo periodInfo = goodsInfoRtnGoodsData.getPeriodInfo();
        // noPeriodCode is inverted relative to its name: it stays true when there is no non-empty period
        // goodsTypeCode.
        if (!(periodInfo == null || (goodsTypeCode = periodInfo.getGoodsTypeCode()) == null || goodsTypeCode.length() <= 0)) {
            noPeriodCode = false;
        }
        String typeCode = "";
        // The set entry's own code has priority; the period code is used only when the single-set
        // code is null or empty.
        if (hasOneSetEntry && hasSingleSetCode) {
            List setGoods3 = goodsInfoRtnGoodsData.getSetGoods();
            if (setGoods3 != null && (goodsInfoSetGoods = (GoodsInfoRtnGoodsData.GoodsInfoSetGoods) CollectionsKt.getOrNull(setGoods3, 0)) != null && (singleSetGoodsTypeCode = goodsInfoSetGoods.getSingleSetGoodsTypeCode()) != null) {
                typeCode = singleSetGoodsTypeCode;
            }
        } else if (hasOneSetEntry && !noPeriodCode) {
            // Reached only with one set entry, no usable single-set code and a non-empty period
            // code, so the assignment below normally succeeds.
            PeriodInfo periodInfo2 = goodsInfoRtnGoodsData.getPeriodInfo();
            if (periodInfo2 != null && (goodsTypeCode2 = periodInfo2.getGoodsTypeCode()) != null) {
                typeCode = goodsTypeCode2;
            }
        } else {
            // Covers zero or several set entries, or one entry with neither code available.
            return "";
        }
        return typeCode;
    }

    /**
     * Wraps the price in a SpannableString and scales only the first "$" by the given ratio.
     * "$1,200" with 0.7 spans index 0 to 1, so the digits keep their size; text without "$" comes
     * back unstyled, and a null price gives "".
     */
    public static final CharSequence applyDollarSizeSpan(String price, float dollarSizeRatio) {
        if (price != null) {
            // Only the first occurrence is found, so a second "$" in the same text is not resized.
            int indexOf = StringsKt.indexOf(price, "$", 0, false);
            SpannableString spannableString = new SpannableString(price);
            if (indexOf >= 0) {
                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE: text inserted at either edge of
                // the "$" does not take the size.
                spannableString.setSpan(new RelativeSizeSpan(dollarSizeRatio), indexOf, indexOf + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannableString;
        }
        return "";
    }

    /**
     * Removes every character that is neither a digit nor a dot. "$1,299.00" becomes "1299.00";
     * several dots are all kept, and null or empty input gives "".
     */
    public static final String stripNonNumeric(String price) {
        return price == null || price.length() == 0 ? "" : new Regex("[^\\d.]").replace(price, "");
    }

    /**
     * Runs the price through three steps in order: strip to digits and dots, format through
     * ViewUtils.formatPrice, then add a leading "$" if the result does not already start with one.
     */
    public static final String formatPriceWithDollar(String price) {
        return ensureDollarPrefix(ViewUtils.formatPrice(stripNonNumeric(price)));
    }

    /**
     * Null or empty input gives "" rather than a lone "$". "1,299" becomes "$1,299", and "$1,299"
     * is returned unchanged.
     */
    public static final String ensureDollarPrefix(String price) {
        if (price == null || price.length() == 0) {
            return "";
        }
        if (StringsKt.startsWith(price, "$", false)) {
            return price;
        }
        return '$' + price;
    }

    /**
     * Installs a SafeClickListener whose callback forwards the clicked view to the given function
     * and returns Unit, as the Kotlin function type requires.
     */
    public static final void setOnSafeClickListener(View view, final Function1 onSafeClick) {
        view.setOnClickListener(new SafeClickListener(new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                onSafeClick.invoke(it);
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Maps "not found" (-1) to 0, so callers cannot tell a missing code from a match at the first
     * position.
     */
    public static final int indexOfCodeInListOrZero(List urls, String code) {
        int index = indexOfCodeInList(urls, code);
        return index == -1 ? 0 : index;
    }

    /**
     * Returns the position of the first URL that contains the code as a substring, or -1. Only
     * codes of exactly 14 characters that include "_" are searched.
     */
    public static final int indexOfCodeInList(List urls, String code) {
        // The checks short-circuit in order, so a null or empty list, or a blank, wrong-length or
        // underscore-free code, returns -1 without scanning.
        if (urls == null || urls.isEmpty() || code == null || StringsKt.isBlank(code) || code.length() != 14 || !StringsKt.contains(code, "_", false)) {
            return -1;
        }
        int i = 0;
        // Each element is cast to String; matching is case-sensitive containment, and the counter
        // gives the first matching position.
        for (Object url : urls) {
            if (StringsKt.contains((String) url, code, false)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    // Returns the 14 characters starting at the 7-character key inside the url, or "" when not found.
    public static final String extractCodeAfterKey(String url, String key) {
        String result = "";
        // The key must be exactly 7 characters and occur in the URL. With URL
        // "abc/1234567_ABCDEF.jpg" and key "1234567", start is 4 and end is 18, so the result is
        // "1234567_ABCDEF".
        if (url != null && !StringsKt.isBlank(url) && key != null && !StringsKt.isBlank(key) && StringsKt.contains(url, key, false) && key.length() == 7) {
            int start = StringsKt.indexOf(url, key, 0, false);
            int end = start + 14;
            // The end must be strictly less than the URL length, so a code that would end exactly
            // at the last character of the URL yields "".
            if (start >= 0 && start < url.length() && end >= 0 && end < url.length()) {
                result = url.substring(start, end);
            }
        }
        return result;
    }

    /**
     * Builds one row of labels per set-layout entry, each row sized to that entry's icon array,
     * for set goods that are not resolved through a single set or period code. Otherwise it
     * returns an empty list.
     */
    public static final List buildSetGoodsTypeMatrix(GoodsInfoRtnGoodsData goodsInfoRtnGoodsData) {
        // The early return combines isSetGoodsType with hasSingleSetGoodsOrPeriodCode, so a
        // single-entry set with a usable code never gets a matrix.
        if (!isSetGoodsType(goodsInfoRtnGoodsData) || hasSingleSetGoodsOrPeriodCode(goodsInfoRtnGoodsData)) {
            return new ArrayList();
        }
        List setGoodsLayout = goodsInfoRtnGoodsData.getSetGoodsLayout();
        int size = setGoodsLayout != null ? setGoodsLayout.size() : 0;
        ArrayList arrayList = new ArrayList(size);
        // Rows are created up front so that set(rowIndex, ...) below has an existing index to replace.
        // The outer size always equals the layout size.
        for (int i = 0; i < size; i++) {
            arrayList.add(new ArrayList());
        }
        List setGoodsLayout2 = goodsInfoRtnGoodsData.getSetGoodsLayout();
        if (setGoodsLayout2 != null) {
            int rowIndex = 0;
            // Each layout entry fills exactly the row at its own position; rowIndex advances once
            // per entry.
            for (Object layoutEntry : setGoodsLayout2) {
                int nextRowIndex = rowIndex + 1;
                // This guard throws only if the counter has wrapped past the int range.
                if (rowIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                GoodsInfoRtnGoodsData.GoodsInfoSetGoods goodsInfoSetGoods = (GoodsInfoRtnGoodsData.GoodsInfoSetGoods) layoutEntry;
                // A row with a null icon array has size 0, and then no detail can be placed in it.
                List setGoodsIconArray = goodsInfoSetGoods.getSetGoodsIconArray();
                int size2 = setGoodsIconArray != null ? setGoodsIconArray.size() : 0;
                ArrayList row = new ArrayList(size2);
                for (int j = 0; j < size2; j++) {
                    row.add("");
                }
                // The pre-created empty row is replaced by a row of "" slots matching the icon
                // count.
                arrayList.set(rowIndex, row);
                List setGoodsDetail = goodsInfoSetGoods.getSetGoodsDetail();
                if (setGoodsDetail != null) {
                    Iterator it = setGoodsDetail.iterator();
                    while (it.hasNext()) {
                        GoodsInfoRtnGoodsData.GoodsInfoSetGoods.GoodsInfoSetGoodsDetail goodsInfoSetGoodsDetail = (GoodsInfoRtnGoodsData.GoodsInfoSetGoods.GoodsInfoSetGoodsDetail) it.next();
                        // Details are matched against this entry's own icon array using this
                        // entry's set-goods code as the key, so each row is independent of the
                        // others.
                        int indexOfCodeInList = indexOfCodeInList(goodsInfoSetGoods.getSetGoodsIconArray(), extractCodeAfterKey(goodsInfoSetGoodsDetail.getSetGoodsTypeImgUrl(), goodsInfoSetGoods.getSetGoodsCode()));
                        // A slot is written only while it is still blank, so the first matching
                        // detail wins. This is the opposite of buildGoodsTypeImageNames, where a
                        // later write overwrites an earlier one.
                        if (indexOfCodeInList >= 0 && StringsKt.isBlank((CharSequence) ((List) arrayList.get(rowIndex)).get(indexOfCodeInList))) {
                            List list = (List) arrayList.get(rowIndex);
                            String setGoodsType = goodsInfoSetGoodsDetail.getSetGoodsType();
                            if (setGoodsType == null) {
                                setGoodsType = "";
                            }
                            list.set(indexOfCodeInList, setGoodsType);
                        }
                    }
                }
                rowIndex = nextRowIndex;
            }
        }
        return arrayList;
    }
}
