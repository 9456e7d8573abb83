/*
 * Turns an action result, made of a search value and optional extra data whose URL parameter is an
 * ampersand-separated key=value string, into a search request plus a few page flags, and holds
 * small helpers that read such strings. buildSearchParam fills one data object step by step, and a
 * later step overwrites what an earlier one set, before wrapping it as GalveRia or normal search
 * parameters. resolveServiceCode walks a fixed order of checks over a page's parameters, including
 * fields of the kind buildSearchParam fills, and logs the code it picks. extractParamValue,
 * extractWhCode and getSearchValue cut a value out of a string and keep it only when
 * ViewUtils.parseLong of it is not negative. Nothing is shared between calls except the customer
 * number read from SessionManager.
 */
package app.search.params;

import com.dorviria.mobile.domain.data.model.ad.ServiceCode;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.common.BrandResult;
import com.dorviria.mobile.domain.data.model.common.ExtraValueResult;
import com.dorviria.mobile.domain.data.model.common.PropertiesResult;
import com.dorviria.mobile.domain.data.model.galveria.AddressSearchData;
import com.dorviria.mobile.domain.data.model.goods.GoodsDataParameter.GoodsParameterIndexInfoList;
import com.dorviria.mobile.domain.data.model.search.BrandSeriesListResult;
import com.dorviria.mobile.domain.data.model.search.base.BaseSearchDataParam;
import com.dorviria.mobile.domain.data.model.search.base.BaseSearchParam;
import com.dorviria.mobile.domain.data.model.search.galveria.GalveRiaSearchParam;
import com.dorviria.mobile.domain.data.model.search.normal.SearchParam;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.utils.HotKeyType;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.utils.SpecialGoodsType;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchPageParameters;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import logging.Logger;

import app.session.SessionManager;

import app.search.share.SearchSortType;

import util.ViewUtils;

/**
 * Every member is static, so callers use the class directly and need no instance.
 */
public abstract class SearchParamBuilder {
    /**
     * Builds search parameters from an action. The class argument selects GalveRia data or normal
     * search data. A null action gives a result with no parameters, no brand page, NONE goods type
     * and a false brand-category flag. The returned flags are, in order, the brand page, the
     * special goods type and the brand category.
     */
    public static final SearchParameters buildSearchParam(ActionResult actionResult, Class<?> cls) {
        // Scratch holder reused by each upper-casing step below; every step assigns it before
        // reading it, so a value never leaks from one key into the next.
        String upperCase;
        String brandCategoryLower;
        // Starts false and can only turn true inside the normal-search block near the end, so a
        // GalveRia search or a missing extra value keeps it false.
        boolean isBrandCategory = false;
        if (actionResult == null) {
            return new SearchParameters(false, SpecialGoodsType.NONE, null, false);
        }
        // Any class other than GalveRiaSearchParam, including null, takes the normal-search path
        // here and again when the result is wrapped at the end.
        boolean isGalveRia = Intrinsics.areEqual(cls, GalveRiaSearchParam.class);
        SpecialGoodsType specialGoodsType = SpecialGoodsType.NONE;
        BaseSearchDataParam data = isGalveRia
                ? new GalveRiaSearchParam.GalveRiaSearchDataParam()
                : new SearchParam.SearchDataParam();
        // The raw action value goes in first; if a URL parameter is present it is written again
        // with null replaced by an empty string.
        data.setSearchValue(actionResult.getValue());
        data.setCustNo(SessionManager.getCustNo());
        // Only GalveRia searches start with the accuracy sort. A hot-keyword title below switches to
        // the hot sort.
        data.setSearchType(Intrinsics.areEqual(cls, GalveRiaSearchParam.class) ? SearchSortType.Accuracy.getCode() : "");
        // An empty code is the default; the extra value and then the URL parameter may replace it,
        // and the URL wins when both give one.
        data.setSpecialGoodsType("");
        ExtraValueResult extraValue = actionResult.getExtraValue();
        // Stays false unless extra data exists, because every rule that can set it reads that
        // extra data.
        boolean brandPage = false;
        if (extraValue != null) {
            // A hot-keyword title marks the search as hot, marks it as a brand hot search only
            // when the extra value lists brands, and switches the sort to Hot. A searchType or
            // sortType key in the URL parameter can still replace that sort below.
            if (ViewUtils.isNotBlank(extraValue.getHotKeywordsTitle())) {
                data.setHotKeywords(true);
                data.setHotKeywordsTitle(extraValue.getHotKeywordsTitle());
                data.setHotKeyBrand(ViewUtils.hasItems(extraValue.getBrands()));
                data.setSearchType(SearchSortType.Hot.getCode());
                data.setHashtagCode(extraValue.getHashtagCode());
            }
            // A non-empty brandSeriesStr key in the URL parameter later replaces this list.
            data.setBrandSeriesList(extraValue.getBrandSeriesList());
            String urlParameter = extraValue.getUrlParameter();
            // The URL text wins when it contains isBrandSeriesPage=1 anywhere; otherwise the extra
            // value's own flag is used.
            data.setBrandSeriesPage((urlParameter != null && StringsKt.contains(urlParameter, "isBrandSeriesPage=1", false)) ? Boolean.TRUE : Boolean.valueOf(extraValue.isBrandSeriesPage()));
            // Both the string code and the enum are kept, and the URL parameter's specialGoodsType
            // can replace them both further down.
            if (ViewUtils.isNotBlank(extraValue.getSpecialGoodsType())) {
                String specialGoodsCode = extraValue.getSpecialGoodsType();
                data.setSpecialGoodsType(specialGoodsCode);
                specialGoodsType = toSpecialGoodsType(specialGoodsCode);
            }
            // Declared outside the URL branch because the brand-page check and the normal-search
            // block read it as well. When there is no URL parameter it stays empty, so those reads
            // get null. Keys and values are both Strings.
            HashMap hashMap = new HashMap();
            // Exactly one of three sources feeds the filters: the URL parameter if it is not
            // blank, else the properties list, else the brand list.
            if (ViewUtils.isNotBlank(extraValue.getUrlParameter())) {
                String urlParameter2 = extraValue.getUrlParameter();
                if (urlParameter2 != null) {
                    // Splits on every '&' and keeps empty pieces, so "a=1&&b=2" gives "a=1", "",
                    // "b=2"; the empty piece is skipped by the length check.
                    for (String keyValue : (String[]) new Regex("&").split(urlParameter2, 0).toArray(new String[0])) {
                        if (keyValue.length() != 0) {
                            try {
                                // Key is the text before the first '=' and value the rest, so
                                // "x=a=b" gives key x and value "a=b". A piece without '=' makes
                                // substring throw, the catch below prints the trace, and that
                                // piece is dropped. A repeated key keeps its last value.
                                String key = keyValue.substring(0, StringsKt.indexOf(keyValue, "=", 0, false));
                                String rawValue = keyValue.substring(StringsKt.indexOf(keyValue, "=", 0, false) + 1, keyValue.length());
                                Object decodedValue = rawValue;
                                try {
                                    // Percent escapes and '+' are decoded, so "red%20shoes" and
                                    // "red+shoes" both become "red shoes".
                                    decodedValue = URLDecoder.decode(rawValue, "utf8");
                                } catch (Throwable th) {
                                    // keep the raw value when it cannot be decoded
                                    decodedValue = rawValue;
                                }
                                hashMap.put(key, decodedValue);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // Null when the key is absent. Later steps (brand series, hot keyword type,
                // original category) can overwrite it, and the last one to run wins.
                data.setServiceCode((String) hashMap.get("serviceCode"));
                String value = actionResult.getValue();
                if (value == null) {
                    value = "";
                }
                data.setSearchValue(value);
                // searchType and sortType both write the search type; sortType is read second, so
                // with searchType=1&sortType=2 the result is "2".
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("searchType"))) {
                    String searchType = (String) hashMap.get("searchType");
                    data.setSearchType(searchType == null ? SearchSortType.Accuracy.getCode() : searchType);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("sortType"))) {
                    String sortType = (String) hashMap.get("sortType");
                    data.setSearchType(sortType == null ? SearchSortType.Hot.getCode() : sortType);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("specialGoodsType"))) {
                    String specialGoodsCode = (String) hashMap.get("specialGoodsType");
                    data.setSpecialGoodsType(specialGoodsCode);
                    specialGoodsType = toSpecialGoodsType(specialGoodsCode);
                }
                // A missing key becomes an empty string, and the category is set only when
                // ViewUtils.parseLong of it is not negative. A categoryCode on the extra value
                // later overrides it without this check.
                String cateCode = (String) hashMap.get("cateCode");
                if (cateCode == null) {
                    cateCode = "";
                }
                if (ViewUtils.parseLong(cateCode) >= 0) {
                    data.setCateCode(cateCode);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("hour"))) {
                    String hour = (String) hashMap.get("hour");
                    if (hour == null) {
                        hour = "";
                    }
                    // Upper-cased with the device's default locale, as are all the flag values
                    // below.
                    data.setHour(hour.toUpperCase(Locale.getDefault()));
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("whCode"))) {
                    // The warehouse code goes into the address data held by the search data, not
                    // onto the search data itself.
                    AddressSearchData addressSearchData = data.getAddressSearchData();
                    String whCode = (String) hashMap.get("whCode");
                    if (whCode != null) {
                        upperCase = whCode.toUpperCase(Locale.getDefault());
                    } else {
                        upperCase = null;
                    }
                    addressSearchData.setWhCode(upperCase);
                }
                // The underscore-prefixed keys are read first. Keys cp, first, superstore, tvshop,
                // freeze, priceS, priceE, NAM, stock and prefere write the same fields afterwards,
                // so those plain keys win when both forms are present.
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("_advCp"))) {
                    String advCp = (String) hashMap.get("_advCp");
                    if (advCp != null) {
                        upperCase = advCp.toUpperCase(Locale.getDefault());
                    } else {
                        upperCase = null;
                    }
                    data.setCp(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("_advFirst"))) {
                    String advFirst = (String) hashMap.get("_advFirst");
                    if (advFirst != null) {
                        upperCase = advFirst.toUpperCase(Locale.getDefault());
                    } else {
                        upperCase = null;
                    }
                    data.setFirst(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("_advSuperstore"))) {
                    String advSuperstore = (String) hashMap.get("_advSuperstore");
                    if (advSuperstore != null) {
                        upperCase = advSuperstore.toUpperCase(Locale.getDefault());
                    } else {
                        upperCase = null;
                    }
                    data.setSuperstore(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("_advTvShop"))) {
                    String advTvShop = (String) hashMap.get("_advTvShop");
                    if (advTvShop != null) {
                        upperCase = advTvShop.toUpperCase(Locale.getDefault());
                    } else {
                        upperCase = null;
                    }
                    data.setTvshop(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("_advFreeze"))) {
                    String advFreeze = (String) hashMap.get("_advFreeze");
                    if (advFreeze != null) {
                        upperCase = advFreeze.toUpperCase(Locale.getDefault());
                    } else {
                        upperCase = null;
                    }
                    data.setFreeze(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("_advPriceS"))) {
                    String advPriceS = (String) hashMap.get("_advPriceS");
                    if (advPriceS != null) {
                        upperCase = advPriceS.toUpperCase(Locale.getDefault());
                    } else {
                        upperCase = null;
                    }
                    data.setPriceS(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("_advPriceE"))) {
                    String advPriceE = (String) hashMap.get("_advPriceE");
                    if (advPriceE != null) {
                        upperCase = advPriceE.toUpperCase(Locale.getDefault());
                    } else {
                        upperCase = null;
                    }
                    data.setPriceE(upperCase);
                }
                // Fuzzy, video, cycle, cash-on-delivery and superstore-pay flags come only from
                // underscore keys; no plain key writes them later.
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("_isFuzzy"))) {
                    String isFuzzy = (String) hashMap.get("_isFuzzy");
                    if (isFuzzy != null) {
                        upperCase = isFuzzy.toUpperCase(Locale.getDefault());
                    } else {
                        upperCase = null;
                    }
                    data.setFuzzy(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("_advNAM"))) {
                    String advNam = (String) hashMap.get("_advNAM");
                    if (advNam != null) {
                        upperCase = advNam.toUpperCase(Locale.getDefault());
                    } else {
                        upperCase = null;
                    }
                    data.setNam(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("_advStock"))) {
                    String advStock = (String) hashMap.get("_advStock");
                    if (advStock != null) {
                        upperCase = advStock.toUpperCase(Locale.getDefault());
                    } else {
                        upperCase = null;
                    }
                    data.setStockYN(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("_advPrefere"))) {
                    String advPrefere = (String) hashMap.get("_advPrefere");
                    if (advPrefere != null) {
                        upperCase = advPrefere.toUpperCase(Locale.getDefault());
                    } else {
                        upperCase = null;
                    }
                    data.setPrefere(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("_brandNameList"))) {
                    String brandNameList = (String) hashMap.get("_brandNameList");
                    if (brandNameList == null) {
                        brandNameList = "";
                    }
                    // Comma-separated and empty parts are kept, so "A,,B" gives three names with
                    // an empty middle one. A later brandName key replaces this list.
                    String[] brandNames = (String[]) new Regex(",").split(brandNameList, 0).toArray(new String[0]);
                    data.setBrandName(CollectionsKt.listOf(Arrays.copyOf(brandNames, brandNames.length)));
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("_brandNoList"))) {
                    String brandNoList = (String) hashMap.get("_brandNoList");
                    if (brandNoList == null) {
                        brandNoList = "";
                    }
                    // Same comma split for brand numbers; a later brandNoList key replaces this
                    // list.
                    String[] brandNos = (String[]) new Regex(",").split(brandNoList, 0).toArray(new String[0]);
                    data.setBrandCode(CollectionsKt.listOf(Arrays.copyOf(brandNos, brandNos.length)));
                }
                // Copied as is, without upper-casing.
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("promoNo"))) {
                    data.setPromoNo((String) hashMap.get("promoNo"));
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("_advVideo"))) {
                    String advVideo = (String) hashMap.get("_advVideo");
                    if (advVideo != null) {
                        upperCase = advVideo.toUpperCase(Locale.getDefault());
                    } else {
                        upperCase = null;
                    }
                    data.setVideo(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("_advCycle"))) {
                    String advCycle = (String) hashMap.get("_advCycle");
                    if (advCycle != null) {
                        upperCase = advCycle.toUpperCase(Locale.getDefault());
                    } else {
                        upperCase = null;
                    }
                    data.setCycle(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("_advCod"))) {
                    String advCod = (String) hashMap.get("_advCod");
                    if (advCod != null) {
                        upperCase = advCod.toUpperCase(Locale.getDefault());
                    } else {
                        upperCase = null;
                    }
                    data.setCod(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("_advSuperstorePay"))) {
                    String advSuperstorePay = (String) hashMap.get("_advSuperstorePay");
                    if (advSuperstorePay != null) {
                        upperCase = advSuperstorePay.toUpperCase(Locale.getDefault());
                    } else {
                        upperCase = null;
                    }
                    data.setSuperstorePay(upperCase);
                }
                // With "_advCp=a&cp=b" the first step stores "A" and this one replaces it with
                // "B".
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("cp"))) {
                    String cp = (String) hashMap.get("cp");
                    if (cp != null) {
                        upperCase = cp.toUpperCase(Locale.getDefault());
                    } else {
                        upperCase = null;
                    }
                    data.setCp(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("first"))) {
                    String first = (String) hashMap.get("first");
                    if (first != null) {
                        upperCase = first.toUpperCase(Locale.getDefault());
                    } else {
                        upperCase = null;
                    }
                    data.setFirst(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("superstore"))) {
                    String superstore = (String) hashMap.get("superstore");
                    if (superstore != null) {
                        upperCase = superstore.toUpperCase(Locale.getDefault());
                    } else {
                        upperCase = null;
                    }
                    data.setSuperstore(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("tvshop"))) {
                    String tvshop = (String) hashMap.get("tvshop");
                    if (tvshop != null) {
                        upperCase = tvshop.toUpperCase(Locale.getDefault());
                    } else {
                        upperCase = null;
                    }
                    data.setTvshop(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("freeze"))) {
                    String freeze = (String) hashMap.get("freeze");
                    if (freeze != null) {
                        upperCase = freeze.toUpperCase(Locale.getDefault());
                    } else {
                        upperCase = null;
                    }
                    data.setFreeze(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("priceS"))) {
                    String priceS = (String) hashMap.get("priceS");
                    if (priceS != null) {
                        upperCase = priceS.toUpperCase(Locale.getDefault());
                    } else {
                        upperCase = null;
                    }
                    data.setPriceS(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("priceE"))) {
                    String priceE = (String) hashMap.get("priceE");
                    if (priceE != null) {
                        upperCase = priceE.toUpperCase(Locale.getDefault());
                    } else {
                        upperCase = null;
                    }
                    data.setPriceE(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("NAM"))) {
                    String nam = (String) hashMap.get("NAM");
                    if (nam != null) {
                        upperCase = nam.toUpperCase(Locale.getDefault());
                    } else {
                        upperCase = null;
                    }
                    data.setNam(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("stock"))) {
                    String stock = (String) hashMap.get("stock");
                    if (stock != null) {
                        upperCase = stock.toUpperCase(Locale.getDefault());
                    } else {
                        upperCase = null;
                    }
                    data.setStockYN(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("prefere"))) {
                    String prefere = (String) hashMap.get("prefere");
                    if (prefere != null) {
                        upperCase = prefere.toUpperCase(Locale.getDefault());
                    } else {
                        upperCase = null;
                    }
                    data.setPrefere(upperCase);
                }
                // Replaces any list built from _brandNameList, which also changes the first brand
                // name the brand-page and BRAND hot-key steps read.
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("brandName"))) {
                    String brandName = (String) hashMap.get("brandName");
                    if (brandName == null) {
                        brandName = "";
                    }
                    String[] brandNames = (String[]) new Regex(",").split(brandName, 0).toArray(new String[0]);
                    data.setBrandName(CollectionsKt.listOf(Arrays.copyOf(brandNames, brandNames.length)));
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("brandNoList"))) {
                    String brandNoList = (String) hashMap.get("brandNoList");
                    if (brandNoList == null) {
                        brandNoList = "";
                    }
                    String[] brandNos = (String[]) new Regex(",").split(brandNoList, 0).toArray(new String[0]);
                    data.setBrandCode(CollectionsKt.listOf(Arrays.copyOf(brandNos, brandNos.length)));
                }
                // The three attribute keys hold parallel comma lists: names, contents and content
                // numbers. A missing key counts as empty, and all three must be non-empty for any
                // filter to be built.
                CharSequence attrNames = (String) hashMap.get("_mAttL");
                if (attrNames == null) {
                    attrNames = "";
                }
                CharSequence attrContents = (String) hashMap.get("_sAttL");
                if (attrContents == null) {
                    attrContents = "";
                }
                CharSequence attrContentNos = (String) hashMap.get("_noAttL");
                if (attrContentNos == null) {
                    attrContentNos = "";
                }
                if (attrNames.length() > 0 && attrContents.length() > 0 && attrContentNos.length() > 0) {
                    String[] indexNames = (String[]) new Regex(",").split(attrNames, 0).toArray(new String[0]);
                    String[] indexContents = (String[]) new Regex(",").split(attrContents, 0).toArray(new String[0]);
                    String[] indexContentNos = (String[]) new Regex(",").split(attrContentNos, 0).toArray(new String[0]);
                    // When the contents and numbers counts differ, the index list is left as it
                    // was.
                    if (indexContents.length == indexContentNos.length) {
                        List<GoodsParameterIndexInfoList> linkedList = new LinkedList<>();
                        // The entry count is the shorter of the name list and the content list.
                        int length = Math.min(indexNames.length, indexContents.length);
                        // For names "Color,Size", contents "Red##Blue,L" and numbers "1##2,3", two
                        // entries result: Color with [Red, Blue] and [1, 2], then Size with [L]
                        // and [3]. A surplus name has no content and is dropped by the minimum
                        // above.
                        for (int index = 0; index < length; index++) {
                            GoodsParameterIndexInfoList goodsParameterIndexInfoList = new GoodsParameterIndexInfoList();
                            String indexName = indexNames[index];
                            String contents = indexContents[index];
                            String[] indexContent = (String[]) new Regex("##").split(contents, 0).toArray(new String[0]);
                            String contentNos = indexContentNos[index];
                            String[] indexContentNo = (String[]) new Regex("##").split(contentNos, 0).toArray(new String[0]);
                            goodsParameterIndexInfoList.setIndexName(indexName);
                            goodsParameterIndexInfoList.setIndexContent(ArraysKt.toList(indexContent));
                            goodsParameterIndexInfoList.setIndexContentNo(ArraysKt.toList(indexContentNo));
                            linkedList.add(goodsParameterIndexInfoList);
                        }
                        data.setIndexInfoList(linkedList);
                    }
                }
                // Each comma item is "name##number": "A##10,B##11" yields (A, 10) and (B, 11), and
                // an item without "##" gets an empty number. This replaces the list taken from the
                // extra value and sets the brand-series service code.
                CharSequence brandSeriesStr = (String) hashMap.get("brandSeriesStr");
                if (brandSeriesStr == null) {
                    brandSeriesStr = "";
                }
                if (brandSeriesStr.length() > 0) {
                    String[] brandSeriesItems = (String[]) new Regex(",").split(brandSeriesStr, 0).toArray(new String[0]);
                    List<BrandSeriesListResult> brandSeriesList = new ArrayList<>();
                    int length = brandSeriesItems.length;
                    int i = 0;
                    while (i < length) {
                        String brandSeriesItem = brandSeriesItems[i];
                        i++;
                        BrandSeriesListResult brandSeriesListResult = new BrandSeriesListResult();
                        List<String> split = new Regex("##").split(brandSeriesItem, 0);
                        String brandSeriesName = CollectionsKt.getOrNull(split, 0);
                        if (brandSeriesName == null) {
                            brandSeriesName = "";
                        }
                        brandSeriesListResult.setBrandSeriesName(brandSeriesName);
                        String brandSeriesNo = CollectionsKt.getOrNull(split, 1);
                        if (brandSeriesNo == null) {
                            brandSeriesNo = "";
                        }
                        brandSeriesListResult.setBrandSeriesNo(brandSeriesNo);
                        brandSeriesList.add(brandSeriesListResult);
                    }
                    data.setBrandSeriesList(brandSeriesList);
                    data.setServiceCode(ServiceCode.BrandSeriesZone.INSTANCE.getCode());
                }
                // Absent or unmatched types leave the hot-keyword fields and service code as
                // earlier steps set them.
                String hotKeyType = (String) hashMap.get("hotKeyType");
                if (Intrinsics.areEqual(hotKeyType, HotKeyType.ATTR.getCode())) {
                    String hotKeywordsTitle = (String) hashMap.get("topSAttL");
                    if (hotKeywordsTitle == null) {
                        hotKeywordsTitle = "";
                    }
                    // Holds at most one number, from topNoAttL; the single filter's content is the
                    // title and its name comes from topMAttL.
                    List<String> contentNos = new ArrayList<>();
                    String contentNo = (String) hashMap.get("topNoAttL");
                    if (contentNo != null) {
                        contentNos.add(contentNo);
                    }
                    GoodsParameterIndexInfoList hotKeywordFilter = new GoodsParameterIndexInfoList();
                    // A blank title still produces the filter, only without content and without
                    // marking the search as hot.
                    if (ViewUtils.isNotBlank(hotKeywordsTitle)) {
                        data.setHotKeywordsTitle(hotKeywordsTitle);
                        hotKeywordFilter.setIndexContent(CollectionsKt.listOf(hotKeywordsTitle));
                        data.setHotKeywords(true);
                    }
                    if (ViewUtils.isNotBlank((CharSequence) hashMap.get("topMAttL"))) {
                        hotKeywordFilter.setIndexName((String) hashMap.get("topMAttL"));
                    }
                    hotKeywordFilter.setIndexContentNo(contentNos);
                    data.setHotKeywordsFilter(CollectionsKt.listOf(hotKeywordFilter));
                    data.setServiceCode(ServiceCode.AttributeHotTag.INSTANCE.getCode());
                } else if (Intrinsics.areEqual(hotKeyType, HotKeyType.BRAND.getCode())) {
                    data.setHotKeyBrand(true);
                    data.setHotKeywords(true);
                    List<String> brandName = data.getBrandName();
                    // Uses the first brand name from whichever brand-name key was read last, and
                    // null when no brand list was set.
                    data.setHotKeywordsTitle(brandName == null ? null : brandName.get(0));
                    data.setServiceCode(ServiceCode.BrandHotTag.INSTANCE.getCode());
                } else if (Intrinsics.areEqual(hotKeyType, HotKeyType.HASHTAG.getCode())) {
                    // Code and title come straight from the hashtagCode and hotKeyTitle keys, null
                    // when absent.
                    data.setHotKeywords(true);
                    data.setHashtagCode((String) hashMap.get("hashtagCode"));
                    data.setHotKeywordsTitle((String) hashMap.get("hotKeyTitle"));
                    data.setServiceCode(ServiceCode.HashTag.INSTANCE.getCode());
                }
            } else if (ViewUtils.hasItems(extraValue.getProperties())) {
                List<GoodsParameterIndexInfoList> indexInfoList = new ArrayList<>();
                List<PropertiesResult> properties = extraValue.getProperties();
                if (properties != null) {
                    for (PropertiesResult propertiesResult : properties) {
                        String indexName = propertiesResult.component1();
                        List<String> indexContent = propertiesResult.component2();
                        List<String> indexContentNo = propertiesResult.component3();
                        GoodsParameterIndexInfoList indexInfo = new GoodsParameterIndexInfoList();
                        // A property is kept only when its contents and numbers lists have the
                        // same size and the contents list is non-empty; others are dropped without
                        // a trace. With sizes 2 and 2 it is kept, with 2 and 3 it is skipped.
                        if (Intrinsics.areEqual(indexContent == null ? null : Integer.valueOf(indexContent.size()), indexContentNo == null ? null : Integer.valueOf(indexContentNo.size())) && indexContent != null && !indexContent.isEmpty()) {
                            int size = indexContent.size();
                            List<String> contentNos = new ArrayList<>();
                            for (int i = 0; i < size; i++) {
                                if (indexContentNo != null) {
                                    // Keeps the part after the first "##", so "12##345" yields
                                    // "345". A missing part gives an empty number.
                                    List<String> noParts = new Regex("##").split(indexContentNo.get(i), 0);
                                    String contentNo = CollectionsKt.getOrNull(noParts, 1);
                                    contentNos.add(contentNo == null ? "" : contentNo);
                                }
                            }
                            indexInfo.setIndexName(indexName);
                            indexInfo.setIndexContent(indexContent);
                            indexInfo.setIndexContentNo(contentNos);
                            indexInfoList.add(indexInfo);
                        }
                    }
                }
                // Set even when every property was dropped, leaving an empty list.
                data.setIndexInfoList(indexInfoList);
                if (ViewUtils.isNotBlank(extraValue.getHotKeywordsTitle())) {
                    // The hot-keyword filter is the same list object as the index list, not a
                    // copy.
                    data.setHotKeywordsFilter(indexInfoList);
                }
            } else if (ViewUtils.hasItems(extraValue.getBrands())) {
                List<BrandResult> brands = extraValue.getBrands();
                List<String> brandNames = new ArrayList<>();
                List<String> brandCodes = new ArrayList<>();
                if (brands != null) {
                    for (BrandResult brandResult : brands) {
                        String brandName = brandResult.component1();
                        String brandCode = brandResult.component2();
                        if (brandName == null) {
                            brandName = "";
                        }
                        brandNames.add(brandName);
                        if (brandCode == null) {
                            brandCode = "";
                        }
                        brandCodes.add(brandCode);
                    }
                }
                data.setBrandName(brandNames);
                data.setBrandCode(brandCodes);
            }
            // brand page: explicit flag, a search for the first brand from the URL, or a brand hot keyword
            Integer isBrandPage = extraValue.isBrandPage();
            // An explicit value of 1 decides alone; any other value, or none, falls through to the
            // three derived rules.
            if (isBrandPage != null && isBrandPage.intValue() == 1) {
                brandPage = true;
            } else {
                boolean matchesBrandName = false;
                // This rule runs only when the _brandNameList key was present. It compares the
                // search value with the first stored brand name, which a later brandName key may
                // have supplied, so search "Acme" with brands [Acme, Beta] passes.
                if (hashMap.get("_brandNameList") != null) {
                    List<String> brandName = data.getBrandName();
                    String firstBrandName = brandName != null ? CollectionsKt.getOrNull(brandName, 0) : null;
                    matchesBrandName = Intrinsics.areEqual(data.getSearchValue(), firstBrandName == null ? "" : firstBrandName);
                }
                // Otherwise a hot-keyword title with a non-empty brand list, or hotKeyType equal
                // to the BRAND code, also makes it a brand page.
                brandPage = matchesBrandName
                        || (ViewUtils.isNotBlank(extraValue.getHotKeywordsTitle()) && ViewUtils.hasItems(extraValue.getBrands()))
                        || Intrinsics.areEqual(hashMap.get("hotKeyType"), HotKeyType.BRAND.getCode());
            }
            // Overrides the URL's cateCode and skips the numeric check applied there.
            if (ViewUtils.isNotBlank(extraValue.getCategoryCode())) {
                String categoryCode = extraValue.getCategoryCode();
                if (categoryCode == null) {
                    categoryCode = "";
                }
                data.setCateCode(categoryCode);
            }
            // Replaces any brand code list from the URL or the brand list with this single number.
            if (ViewUtils.isNotBlank(extraValue.getBrandNo())) {
                List<String> brandCodes = new ArrayList<>();
                String brandNo = extraValue.getBrandNo();
                if (brandNo == null) {
                    brandNo = "";
                }
                brandCodes.add(brandNo);
                data.setBrandCode(brandCodes);
            }
            // Written whenever extra data exists, as an empty string when the author number is
            // absent.
            String authorNo = extraValue.getAuthorNo();
            if (authorNo == null) {
                authorNo = "";
            }
            data.setAuthorNo(authorNo);
            // These fields exist only on the normal search data, so a GalveRia search leaves the
            // brand-category flag false.
            if (data instanceof SearchParam.SearchDataParam) {
                SearchParam.SearchDataParam searchDataParam = (SearchParam.SearchDataParam) data;
                // Both fields fall back to an empty string when their keys are absent, including
                // when there is no URL parameter.
                String originalCateCode = (String) hashMap.get("originalCateCode");
                searchDataParam.setOriginalCateCode(originalCateCode == null ? "" : originalCateCode);
                String cateType = (String) hashMap.get("cateType");
                searchDataParam.setCateType(cateType == null ? "" : cateType);
                // Case-insensitive: "Y" or "y" makes it true, any other value or a missing key
                // leaves it false.
                String brandCategory = (String) hashMap.get("isBrandCategory");
                if (brandCategory != null) {
                    brandCategoryLower = brandCategory.toLowerCase(Locale.ROOT);
                } else {
                    brandCategoryLower = null;
                }
                isBrandCategory = Intrinsics.areEqual(brandCategoryLower, "y");
                // This is the last write to the service code, so a non-blank original category
                // code overrides every code chosen earlier.
                if (ViewUtils.isNotBlank(searchDataParam.getOriginalCateCode())) {
                    data.setServiceCode(ServiceCode.LimitedZone.INSTANCE.getCode());
                }
            }
        }
        // data was built from the same class check, so the cast matches; the fresh empty object
        // only covers a mismatch.
        BaseSearchParam searchParam;
        if (Intrinsics.areEqual(cls, GalveRiaSearchParam.class)) {
            GalveRiaSearchParam.GalveRiaSearchDataParam galveRiaDataParam = data instanceof GalveRiaSearchParam.GalveRiaSearchDataParam
                    ? (GalveRiaSearchParam.GalveRiaSearchDataParam) data : null;
            searchParam = new GalveRiaSearchParam(galveRiaDataParam == null
                    ? new GalveRiaSearchParam.GalveRiaSearchDataParam()
                    : galveRiaDataParam);
        } else {
            SearchParam.SearchDataParam normalDataParam = data instanceof SearchParam.SearchDataParam
                    ? (SearchParam.SearchDataParam) data : null;
            searchParam = new SearchParam(normalDataParam == null
                    ? new SearchParam.SearchDataParam()
                    : normalDataParam);
        }
        // A null action never gets here; it returned the empty result at the top.
        return new SearchParameters(brandPage, specialGoodsType, searchParam, isBrandCategory);
    }

    /**
     * Picks a service code by the first rule that matches: search by hot keyword; a non-blank code
     * already on the data, looked up by value; book goods, choosing author zone when an author
     * number is set and publisher zone otherwise; brand page with an empty hot key type; brand
     * series page with an empty hot key type; then a blank hot key type, which leads to voice,
     * limited or text search. Any other hot key type is mapped by its code.
     */
    public static final ServiceCode resolveServiceCode(SearchPageParameters param) {
        SearchParam.SearchDataParam data = param.getSearchParam().getData();
        // With a blank hot key type, platform "21" gives VoiceSearchZone, a limited-category
        // search mode gives LimitedZone, else TextSearch. Hot key types "11" and "13" give
        // BrandHotTag, "12", "14" and "15" AttributeHotTag, "16" and "17" HashTag, "18"
        // BrandSeriesHotTag, and any other Undefined. The brand checks test for an empty type, so
        // a whitespace-only type skips them and lands in the blank branch.
        ServiceCode serviceCode = param.isSearchByHotKeyword() ? ServiceCode.UndefinedHotKeyWord.INSTANCE : ViewUtils.isNotBlank(data.getServiceCode()) ? ServiceCode.Companion.valueOf(data.getServiceCode() == null ? "" : data.getServiceCode()) : param.getSpecialGoodsType() == SpecialGoodsType.BOOK ? ViewUtils.isNotBlank(data.getAuthorNo()) ? ServiceCode.AuthorZone.INSTANCE : ServiceCode.PublisherZone.INSTANCE : (!param.isBrandPage() || param.getHotKeyType().length() != 0) ? (!Intrinsics.areEqual(data.isBrandSeriesPage(), Boolean.TRUE) || param.getHotKeyType().length() != 0) ? !ViewUtils.isNotBlank(param.getHotKeyType()) ? Intrinsics.areEqual(data.getPlatform(), "21") ? ServiceCode.VoiceSearchZone.INSTANCE : param.getSearchMode().isLimitedCategory() ? ServiceCode.LimitedZone.INSTANCE : ServiceCode.TextSearch.INSTANCE : Intrinsics.areEqual(param.getHotKeyType(), "11") ? ServiceCode.BrandHotTag.INSTANCE : Intrinsics.areEqual(param.getHotKeyType(), "12") ? ServiceCode.AttributeHotTag.INSTANCE : Intrinsics.areEqual(param.getHotKeyType(), "13") ? ServiceCode.BrandHotTag.INSTANCE : Intrinsics.areEqual(param.getHotKeyType(), "14") ? ServiceCode.AttributeHotTag.INSTANCE : Intrinsics.areEqual(param.getHotKeyType(), "15") ? ServiceCode.AttributeHotTag.INSTANCE : Intrinsics.areEqual(param.getHotKeyType(), "16") ? ServiceCode.HashTag.INSTANCE : Intrinsics.areEqual(param.getHotKeyType(), "17") ? ServiceCode.HashTag.INSTANCE : Intrinsics.areEqual(param.getHotKeyType(), "18") ? ServiceCode.BrandSeriesHotTag.INSTANCE : ServiceCode.Undefined.INSTANCE : ServiceCode.BrandSeriesZone.INSTANCE : ServiceCode.BrandZone.INSTANCE;
        // Logs a fixed prefix followed by the name and the code, joined without a separator.
        StringBuilder sb = new StringBuilder();
        sb.append("[廣告平台] ServiceCode = ");
        sb.append(serviceCode.getName());
        sb.append(serviceCode.getCode());
        Logger.INSTANCE.log(sb.toString());
        return serviceCode;
    }

    /**
     * Exact, case-sensitive match against the BOOK, BARCODE and CAR codes in that order; null or
     * any other string gives NONE.
     */
    public static final SpecialGoodsType toSpecialGoodsType(String specialGoodsCode) {
        SpecialGoodsType specialGoodsType = SpecialGoodsType.NONE;
        if (Intrinsics.areEqual(specialGoodsCode, SpecialGoodsType.BOOK.getCode())) {
            return SpecialGoodsType.BOOK;
        }
        if (Intrinsics.areEqual(specialGoodsCode, SpecialGoodsType.BARCODE.getCode())) {
            return SpecialGoodsType.BARCODE;
        }
        return Intrinsics.areEqual(specialGoodsCode, SpecialGoodsType.CAR.getCode()) ? SpecialGoodsType.CAR : specialGoodsType;
    }

    /**
     * Same rules as extractParamValue, with the key fixed to "whCode=".
     */
    public static final String extractWhCode(String text) {
        return extractParamValue(text, "whCode=");
    }

    /**
     * Returns an empty string for a null or blank text or when the key does not occur. The key is
     * matched as plain text at its first occurrence, and the value runs to the next '&' or to the
     * end of the text.
     */
    public static final String extractParamValue(String text, String key) {
        if (text == null || StringsKt.isBlank(text) || !StringsKt.contains(text, key, false)) {
            return "";
        }
        // For "a=1&whCode=123&b=2" with key "whCode=", the key starts at 4, so the value starts at
        // 11 and the remaining text is "123&b=2".
        int valueStart = StringsKt.indexOf(text, key, 0, false) + key.length();
        String substring = text.substring(valueStart);
        int length = substring.length();
        if (StringsKt.contains(substring, "&", false)) {
            // the value ends at the first '&'
            int length2 = substring.length();
            int i = 0;
            while (true) {
                if (i >= length2) {
                    i = -1;
                    break;
                } else if (Intrinsics.areEqual(String.valueOf(substring.charAt(i)), "&")) {
                    break;
                } else {
                    i++;
                }
            }
            // Here '&' is at index 3 of "123&b=2", so the value length becomes 3; the -1 fallback
            // cannot be reached because contains already found '&'.
            length = i;
        }
        int endIndex = length + valueStart;
        // The example yields "123" when ViewUtils.parseLong of it is not negative; otherwise the
        // result is an empty string.
        return ViewUtils.parseLong(text.substring(valueStart, endIndex)) >= 0 ? text.substring(valueStart, endIndex) : "";
    }

    /**
     * Returns an empty string for a null action. A value of ten or more non-blank characters is
     * read as a code; shorter values fall back to the URL parameter.
     */
    public static final String getSearchValue(ActionResult actionResult) {
        String urlParameter;
        if (actionResult == null) {
            return "";
        }
        String value = actionResult.getValue();
        ExtraValueResult extraValue = actionResult.getExtraValue();
        boolean isBlank = true;
        if (value != null && !StringsKt.isBlank(value)) {
            isBlank = false;
        }
        // Only values of at least ten characters are treated as a code; a non-numeric long value
        // returns empty here and never reaches the URL fallback.
        if (!isBlank && value.length() >= 10) {
            String substring = value.substring(0);
            int length = substring.length();
            if (StringsKt.contains(substring, "#", false)) {
                // the code ends at the first '#'
                int length2 = substring.length();
                int i = 0;
                while (true) {
                    if (i >= length2) {
                        i = -1;
                        break;
                    } else if (Intrinsics.areEqual(String.valueOf(substring.charAt(i)), "#")) {
                        break;
                    } else {
                        i++;
                    }
                }
                length = i;
            }
            // For "1234567890#abc" the cut at index 10 gives "1234567890"; without '#' the whole
            // value is checked.
            return ViewUtils.parseLong(value.substring(0, length)) >= 0 ? value.substring(0, length) : "";
        }
        // The "cn=" key is preferred over "cateCode=": value "shoes" with URL parameter
        // "cn=42&x=1" gives "42". Blank or missing URL data gives an empty string.
        return (extraValue == null || (urlParameter = extraValue.getUrlParameter()) == null || StringsKt.isBlank(urlParameter)) ? "" : StringsKt.contains(urlParameter, "cn=", false) ? extractParamValue(urlParameter, "cn=") : StringsKt.contains(urlParameter, "cateCode=", false) ? extractParamValue(urlParameter, "cateCode=") : "";
    }
}
