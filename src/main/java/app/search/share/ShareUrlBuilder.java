/*
 * Turns a search parameter object into a ShortShareUrlParam share request for the current search,
 * category, brand or promotion view. buildShareUrlParam picks a share type through
 * resolveShareType, then overrides it for promotions and brand-series pages. It URL-encodes the
 * search value and picks a hot-key type through resolveHotKeyType. It replaces null strings and
 * lists from data with empty ones before packing them into a FilterCondition and a
 * ShortShareUrlRequestData tagged "mobile". buildShareUrlParamWithDefaults lets a caller use
 * defaults for the last three arguments through a bit mask. Builder has no state, and one instance
 * is exposed as the static builder field.
 */
package app.search.share;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.goods.GoodsDataParameter;
import com.dorviria.mobile.domain.data.model.search.BrandSeriesListResult;
import com.dorviria.mobile.domain.data.model.search.base.BaseSearchDataParam;
import com.dorviria.mobile.domain.data.model.search.galveria.GalveRiaSearchParam;
import com.dorviria.mobile.domain.data.model.search.normal.SearchParam;
import com.dorviria.mobile.domain.data.model.share.v2.ShareType;
import com.dorviria.mobile.domain.data.model.share.v2.ShortShareUrlParam;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.utils.HotKeyType;

import java.net.URLEncoder;
import java.util.List;

import util.ViewUtils;


import kotlin.collections.CollectionsKt;

public abstract class ShareUrlBuilder {

    /**
     * Shared Builder instance; since Builder has no fields, each call depends only on its
     * arguments.
     */
    public static final Builder builder = new Builder(null);

    public static final class Builder {
        public Builder(DefaultConstructorMarker marker) {
            this();
        }

        public Builder() {
        }

        // Bits 8, 0x10 and 0x20 of the mask replace whCode, cateFlag and includeHour with their defaults.
        public static ShortShareUrlParam buildShareUrlParamWithDefaults(
                Builder target,
                BaseSearchDataParam data,
                boolean brandPage,
                String fuzzy,
                String whCode,
                boolean cateFlag,
                boolean includeHour,
                int defaultMask,
                Object unusedMarker) {
            // Bits other than the three listed are ignored. Example: mask 0x18 passes "" as whCode
            // and false as cateFlag but keeps the caller's includeHour.
            return target.buildShareUrlParam(data, brandPage, fuzzy,
                    (defaultMask & 8) != 0 ? "" : whCode,
                    (defaultMask & 0x10) != 0 ? false : cateFlag,
                    (defaultMask & 0x20) != 0 ? false : includeHour);
        }

        /**
         * data, fuzzy and whCode must be non-null, or the Kotlin checks below throw before any
         * work is done.
         */
        public ShortShareUrlParam buildShareUrlParam(
                final BaseSearchDataParam data,
                final boolean brandPage,
                final String fuzzy,
                final String whCode,
                final boolean cateFlag,
                final boolean includeHour) {
            Intrinsics.checkNotNullParameter(data, "data");
            Intrinsics.checkNotNullParameter(fuzzy, "fuzzy");
            Intrinsics.checkNotNullParameter(whCode, "whCode");
            final String dataCateType;
            // The hour is taken from data only for GalveRia search params or when includeHour is
            // set; otherwise it is "". This means only those cases can reach the "five" branch of
            // resolveShareType.
            String hour = ((data instanceof GalveRiaSearchParam.GalveRiaSearchDataParam || includeHour) ? data.getHour() : "");
            String shareType = resolveShareType(data, brandPage, hour, whCode);
            String cateType = "";
            String searchValue = "";
            // A failure during encoding, including a null search value, is swallowed and leaves
            // searchValue as "". Example: "red shoes" encodes to "red+shoes".
            try {
                String value = URLEncoder.encode(data.getSearchValue(), "utf-8");
                searchValue = value == null ? "" : value;
            } catch (Exception unused) {
            }
            // The order of overrides matters. A promo number accepted by ViewUtils.hasValue
            // switches the share to Marketing and replaces the encoded search value with the raw
            // promo number. A brand-series flag then overrides both the computed type and
            // Marketing.
            if (ViewUtils.hasValue(data.getPromoNo())) {
                shareType = ShareType.Marketing.getValue();
                searchValue = data.getPromoNo();
            }
            // Only Boolean.TRUE counts as a brand-series page; null is treated as false.
            if (Intrinsics.areEqual(data.isBrandSeriesPage(), Boolean.TRUE)) {
                shareType = ShareType.BrandSeries.getValue();
            }
            boolean isNormalSearch = data instanceof SearchParam.SearchDataParam;
            String originalCateCode = isNormalSearch ? ((SearchParam.SearchDataParam) data).getOriginalCateCode() : null;
            if (originalCateCode == null) {
                originalCateCode = "";
            }
            // originalCateCode and isBrandCategory have values only for normal search params; for
            // other types both stay "". Example: original code "123" with cateFlag false gives
            // "N", while an empty code gives "" whatever cateFlag is.
            boolean hasOriginalCateCode = isNormalSearch && originalCateCode.length() > 0;
            String isBrandCategory = hasOriginalCateCode ? cateFlag ? "Y" : "N" : "";
            // cateType likewise stays "" unless data is a normal search param with a non-null cate
            // type.
            if (isNormalSearch && (dataCateType = ((SearchParam.SearchDataParam) data).getCateType()) != null) {
                cateType = dataCateType;
            }
            // From here on, each nullable string becomes "" and each null list becomes CollectionsKt.emptyList(), so
            // these fields never reach the request as null.
            String specialGoodsType = data.getSpecialGoodsType();
            if (specialGoodsType == null) {
                specialGoodsType = "";
            }
            String hotKeywordsTitle = data.getHotKeywordsTitle();
            String hotKeywordsTitleOrEmpty = hotKeywordsTitle == null ? "" : hotKeywordsTitle;
            List<GoodsDataParameter.GoodsParameterIndexInfoList> hotKeywordsFilter = data.getHotKeywordsFilter();
            if (hotKeywordsFilter == null) {
                hotKeywordsFilter = CollectionsKt.emptyList();
            }
            String authorNo = data.getAuthorNo();
            String authorNoOrEmpty = authorNo == null ? "" : authorNo;
            String resolveHotKeyType = resolveHotKeyType(data);
            String hashtagCode = data.getHashtagCode();
            String hashtagCodeOrEmpty = hashtagCode == null ? "" : hashtagCode;
            String searchType = data.getSearchType();
            String searchTypeOrEmpty = searchType == null ? "" : searchType;
            String cateCode = data.getCateCode();
            String cateCodeOrEmpty = cateCode == null ? "" : cateCode;
            String cp = data.getCp();
            String cpOrEmpty = cp == null ? "" : cp;
            String nam = data.getNam();
            String namOrEmpty = nam == null ? "" : nam;
            String superstorePayOrEmpty = "";
            String prefere = data.getPrefere();
            String prefereOrEmpty = prefere == null ? "" : prefere;
            String stockYN = data.getStockYN();
            String stockYNOrEmpty = stockYN == null ? "" : stockYN;
            String first = data.getFirst();
            String firstOrEmpty = first == null ? "" : first;
            String superstore = data.getSuperstore();
            String superstoreOrEmpty = superstore == null ? "" : superstore;
            String priceS = data.getPriceS();
            String priceSOrEmpty = priceS == null ? "" : priceS;
            String priceE = data.getPriceE();
            String priceEOrEmpty = priceE == null ? "" : priceE;
            String tvshop = data.getTvshop();
            String tvshopOrEmpty = tvshop == null ? "" : tvshop;
            String freeze = data.getFreeze();
            String freezeOrEmpty = freeze == null ? "" : freeze;
            String video = data.getVideo();
            String videoOrEmpty = video == null ? "" : video;
            String cycle = data.getCycle();
            String cycleOrEmpty = cycle == null ? "" : cycle;
            String cod = data.getCod();
            String codOrEmpty = cod == null ? "" : cod;
            String superstorePay = data.getSuperstorePay();
            if (superstorePay != null) {
                superstorePayOrEmpty = superstorePay;
            }
            List<String> brandName = data.getBrandName();
            if (brandName == null) {
                brandName = CollectionsKt.emptyList();
            }
            List<String> brandCode = data.getBrandCode();
            if (brandCode == null) {
                brandCode = CollectionsKt.emptyList();
            }
            List<BrandSeriesListResult> brandSeriesList = data.getBrandSeriesList();
            if (brandSeriesList == null) {
                brandSeriesList = CollectionsKt.emptyList();
            }
            List<GoodsDataParameter.GoodsParameterIndexInfoList> indexInfoList = data.getIndexInfoList();
            if (indexInfoList == null) {
                indexInfoList = CollectionsKt.emptyList();
            }
            // Argument order must match the FilterCondition constructor, with the four lists last:
            // brand names, brand codes, brand series, then index info.
            ShortShareUrlParam.FilterCondition filterCondition = new ShortShareUrlParam.FilterCondition(searchTypeOrEmpty, cateCodeOrEmpty, cpOrEmpty, namOrEmpty, "", prefereOrEmpty, stockYNOrEmpty, firstOrEmpty, "", superstoreOrEmpty, priceSOrEmpty, priceEOrEmpty, tvshopOrEmpty, freezeOrEmpty, "", videoOrEmpty, cycleOrEmpty, codOrEmpty, superstorePayOrEmpty, brandName, brandCode, brandSeriesList, indexInfoList);
            String serviceCode = data.getServiceCode();
            // The hour passed here is the same value that chose the share type, and whCode goes
            // through unchanged; serviceCode is the last field turned from null into "" inline.
            ShortShareUrlParam.ShortShareUrlRequestData shortShareUrlRequestData = new ShortShareUrlParam.ShortShareUrlRequestData(shareType, searchValue, specialGoodsType, "", "", cateType, fuzzy, hour, whCode, hotKeywordsTitleOrEmpty, hotKeywordsFilter, filterCondition, authorNoOrEmpty, resolveHotKeyType, hashtagCodeOrEmpty, "", serviceCode == null ? "" : serviceCode, "", originalCateCode, isBrandCategory);
            return new ShortShareUrlParam("mobile", shortShareUrlRequestData);
        }

        /**
         * Only an hour of exactly "five" selects the GalveRia share types; any other value,
         * including "", uses the normal ones. Within each family the checks run in a fixed
         * priority: brand page first, then search value, then category.
         */
        public final String resolveShareType(
                BaseSearchDataParam data,
                boolean brandPage,
                String hour,
                String whCode) {
            if (Intrinsics.areEqual(hour, "five")) {
                if (brandPage) {
                    return ShareType.GalveRiaBrandPage.getValue();
                } else {
                    // When kotlin.text.StringsKt.isBlank(whCode) holds, the main page is chosen before the search value or
                    // category are even looked at.
                    if (kotlin.text.StringsKt.isBlank(whCode)) {
                        return ShareType.GalveRiaMainPage.getValue();
                    }
                    if (ViewUtils.hasValue(data.getSearchValue())) {
                        return ShareType.GalveRiaSearchResult.getValue();
                    }
                    // A category of "homeTab" is excluded even when ViewUtils.hasValue accepts it.
                    // For example, hour "five", whCode "W1", no accepted search value and cate
                    // code "homeTab" falls through to GalveRiaMainPage.
                    if (ViewUtils.hasValue(data.getCateCode()) && !Intrinsics.areEqual(data.getCateCode(), "homeTab")) {
                        return ShareType.GalveRiaClassification.getValue();
                    }
                    return ShareType.GalveRiaMainPage.getValue();
                }
            } else {
                if (brandPage) {
                    return ShareType.BrandPage.getValue();
                }
                // In the normal branch, a view with neither an accepted search value nor a
                // category still yields SearchResult, so SearchResult is the fallback here.
                if (ViewUtils.hasValue(data.getSearchValue())) {
                    return ShareType.SearchResult.getValue();
                }
                if (ViewUtils.hasValue(data.getCateCode())) {
                    return ShareType.Classification.getValue();
                }
                return ShareType.SearchResult.getValue();
            }
        }

        /**
         * Checks run in priority order. A hot-keyword filter accepted by ViewUtils.hasItems gives
         * ATTR; otherwise a hot-key-brand flag of exactly TRUE gives BRAND, with null counting as
         * false. After that, an accepted hashtag code gives HASHTAG, and anything else gives "".
         * Example: a filter plus a hashtag still yields ATTR.
         */
        public final String resolveHotKeyType(final BaseSearchDataParam data) {
            return (
                    ViewUtils.hasItems(data.getHotKeywordsFilter()) ?
                            HotKeyType.ATTR.getCode() :
                            Intrinsics.areEqual(data.isHotKeyBrand(), Boolean.TRUE) ?
                                    HotKeyType.BRAND.getCode() :
                                    ViewUtils.hasValue(data.getHashtagCode()) ?
                                            HotKeyType.HASHTAG.getCode() :
                                            "");
        }
    }

}
