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

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import logging.Logger;

import app.session.SessionManager;

import app.search.share.SearchSortType;

import util.ViewUtils;

public abstract class SearchParamBuilder {
    /**
     * Builds search parameters from an action. The class argument selects GalveRia data or normal
     * search data. A null action gives a result with no parameters, no brand page, NONE goods type
     * and a false brand-category flag. The returned flags are, in order, the brand page, the
     * special goods type and the brand category.
     */
    public static final SearchParameters buildSearchParam(ActionResult actionResult, Class<?> cls) {
        String upperCase;
        String str4;
        boolean z = false;
        if (actionResult == null) {
            return new SearchParameters(false, SpecialGoodsType.NONE, null, false);
        }
        boolean areEqual = Intrinsics.areEqual(cls, GalveRiaSearchParam.class);
        SpecialGoodsType specialGoodsType = SpecialGoodsType.NONE;
        BaseSearchDataParam data = areEqual
                ? new GalveRiaSearchParam.GalveRiaSearchDataParam()
                : new SearchParam.SearchDataParam();
        // In the URL branch this value is set again with "" in place of null.
        data.setSearchValue(actionResult.getValue());
        data.setCustNo(SessionManager.getCustNo());
        // Only GalveRia searches start with the accuracy sort. A hot-keyword title below switches to
        // the hot sort.
        data.setSearchType(Intrinsics.areEqual(cls, GalveRiaSearchParam.class) ? SearchSortType.Accuracy.getCode() : "");
        data.setSpecialGoodsType("");
        ExtraValueResult extraValue2 = actionResult.getExtraValue();
        boolean z2 = false;
        if (extraValue2 != null) {
            if (ViewUtils.isNotBlank(extraValue2.getHotKeywordsTitle())) {
                data.setHotKeywords(true);
                data.setHotKeywordsTitle(extraValue2.getHotKeywordsTitle());
                // The brand flag is true only when brands come with the hot-keyword title.
                data.setHotKeyBrand(ViewUtils.hasItems(extraValue2.getBrands()));
                data.setSearchType(SearchSortType.Hot.getCode());
                data.setHashtagCode(extraValue2.getHashtagCode());
            }
            data.setBrandSeriesList(extraValue2.getBrandSeriesList());
            String urlParameter = extraValue2.getUrlParameter();
            // Matched as plain text anywhere in the URL parameter string. On a match the page is a
            // brand-series page regardless of the flag on extraValue.
            data.setBrandSeriesPage(((urlParameter == null || !StringsKt.contains(urlParameter, "isBrandSeriesPage=1", false)) ? false : true) ? Boolean.TRUE : Boolean.valueOf(extraValue2.isBrandSeriesPage()));
            if (ViewUtils.isNotBlank(extraValue2.getSpecialGoodsType())) {
                String specialGoodsType2 = extraValue2.getSpecialGoodsType();
                data.setSpecialGoodsType(specialGoodsType2);
                specialGoodsType = toSpecialGoodsType(specialGoodsType2);
            }
            // This map stays empty when there is no URL parameter string, so every later lookup
            // yields null and its default.
            HashMap hashMap = new HashMap();
            if (ViewUtils.isNotBlank(extraValue2.getUrlParameter())) {
                String urlParameter2 = extraValue2.getUrlParameter();
                if (urlParameter2 != null) {
                    // Each '&' piece is split at its first '='. For "a=b=c" the key is "a" and the
                    // value is "b=c". A piece with no '=' makes substring(0, -1) throw, which the
                    // catch below swallows, so that piece is dropped. Empty pieces such as those
                    // from "&&" or a trailing '&' are skipped. The Kotlin split keeps trailing
                    // empty strings, which is why the length check is needed.
                    for (String str5 : (String[]) new Regex("&").split(urlParameter2, 0).toArray(new String[0])) {
                        if (str5.length() != 0) {
                            try {
                                String str = str5.substring(0, StringsKt.indexOf(str5, "=", 0, false));
                                String substring = str5.substring(StringsKt.indexOf(str5, "=", 0, false) + 1, str5.length());
                                Object obj = substring;
                                try {
                                    // Decoding turns '+' into a space and percent escapes into
                                    // characters. A value that fails to decode stays raw.
                                    obj = URLDecoder.decode(substring, "utf8");
                                } catch (Throwable th) {
                                    // keep the raw value when it cannot be decoded
                                    obj = substring;
                                }
                                // A key repeated in the URL keeps only its last value.
                                hashMap.put(str, obj);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                }
                // The service code set here can be overwritten later, in order, by brandSeriesStr,
                // by hotKeyType and, for normal searches, by originalCateCode. The last one
                // present wins.
                data.setServiceCode((String) hashMap.get("serviceCode"));
                String value = actionResult.getValue();
                if (value == null) {
                    value = "";
                }
                data.setSearchValue(value);
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("searchType"))) {
                    String str6 = (String) hashMap.get("searchType");
                    data.setSearchType(str6 == null ? SearchSortType.Accuracy.getCode() : str6);
                }
                // sortType writes the same field as searchType and comes second, so it wins when
                // both are given.
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("sortType"))) {
                    String str7 = (String) hashMap.get("sortType");
                    data.setSearchType(str7 == null ? SearchSortType.Hot.getCode() : str7);
                }
                // The URL's special goods type overrides the one from extraValue.
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("specialGoodsType"))) {
                    String str8 = (String) hashMap.get("specialGoodsType");
                    data.setSpecialGoodsType(str8);
                    specialGoodsType = toSpecialGoodsType(str8);
                }
                String str9 = (String) hashMap.get("cateCode");
                if (str9 == null) {
                    str9 = "";
                }
                // The URL category is kept only when ViewUtils.parseLong gives a non-negative
                // value.
                if (ViewUtils.parseLong(str9) >= 0) {
                    data.setCateCode(str9);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("hour"))) {
                    String str10 = (String) hashMap.get("hour");
                    if (str10 == null) {
                        str10 = "";
                    }
                    Locale locale = Locale.getDefault();
                    String upperCase2 = str10.toUpperCase(locale);
                    data.setHour(upperCase2);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("whCode"))) {
                    AddressSearchData addressSearchData = data.getAddressSearchData();
                    String obj2 = (String) hashMap.get("whCode");
                    if (obj2 != null) {
                        Locale locale2 = Locale.getDefault();
                        upperCase = obj2.toUpperCase(locale2);
                    } else {
                        upperCase = null;
                    }
                    addressSearchData.setWhCode(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("_advCp"))) {
                    String obj3 = (String) hashMap.get("_advCp");
                    if (obj3 != null) {
                        Locale locale3 = Locale.getDefault();
                        upperCase = obj3.toUpperCase(locale3);
                    } else {
                        upperCase = null;
                    }
                    data.setCp(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("_advFirst"))) {
                    String obj4 = (String) hashMap.get("_advFirst");
                    if (obj4 != null) {
                        Locale locale4 = Locale.getDefault();
                        upperCase = obj4.toUpperCase(locale4);
                    } else {
                        upperCase = null;
                    }
                    data.setFirst(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("_advSuperstore"))) {
                    String obj5 = (String) hashMap.get("_advSuperstore");
                    if (obj5 != null) {
                        Locale locale5 = Locale.getDefault();
                        upperCase = obj5.toUpperCase(locale5);
                    } else {
                        upperCase = null;
                    }
                    data.setSuperstore(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("_advTvShop"))) {
                    String obj6 = (String) hashMap.get("_advTvShop");
                    if (obj6 != null) {
                        Locale locale6 = Locale.getDefault();
                        upperCase = obj6.toUpperCase(locale6);
                    } else {
                        upperCase = null;
                    }
                    data.setTvshop(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("_advFreeze"))) {
                    String obj7 = (String) hashMap.get("_advFreeze");
                    if (obj7 != null) {
                        Locale locale7 = Locale.getDefault();
                        upperCase = obj7.toUpperCase(locale7);
                    } else {
                        upperCase = null;
                    }
                    data.setFreeze(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("_advPriceS"))) {
                    String obj8 = (String) hashMap.get("_advPriceS");
                    if (obj8 != null) {
                        Locale locale8 = Locale.getDefault();
                        upperCase = obj8.toUpperCase(locale8);
                    } else {
                        upperCase = null;
                    }
                    data.setPriceS(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("_advPriceE"))) {
                    String obj9 = (String) hashMap.get("_advPriceE");
                    if (obj9 != null) {
                        Locale locale9 = Locale.getDefault();
                        upperCase = obj9.toUpperCase(locale9);
                    } else {
                        upperCase = null;
                    }
                    data.setPriceE(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("_isFuzzy"))) {
                    String obj10 = (String) hashMap.get("_isFuzzy");
                    if (obj10 != null) {
                        Locale locale10 = Locale.getDefault();
                        upperCase = obj10.toUpperCase(locale10);
                    } else {
                        upperCase = null;
                    }
                    data.setFuzzy(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("_advNAM"))) {
                    String obj11 = (String) hashMap.get("_advNAM");
                    if (obj11 != null) {
                        Locale locale11 = Locale.getDefault();
                        upperCase = obj11.toUpperCase(locale11);
                    } else {
                        upperCase = null;
                    }
                    data.setNam(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("_advStock"))) {
                    String obj12 = (String) hashMap.get("_advStock");
                    if (obj12 != null) {
                        Locale locale12 = Locale.getDefault();
                        upperCase = obj12.toUpperCase(locale12);
                    } else {
                        upperCase = null;
                    }
                    data.setStockYN(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("_advPrefere"))) {
                    String obj13 = (String) hashMap.get("_advPrefere");
                    if (obj13 != null) {
                        Locale locale13 = Locale.getDefault();
                        upperCase = obj13.toUpperCase(locale13);
                    } else {
                        upperCase = null;
                    }
                    data.setPrefere(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("_brandNameList"))) {
                    String str11 = (String) hashMap.get("_brandNameList");
                    if (str11 == null) {
                        str11 = "";
                    }
                    // Kotlin's split keeps empty items, so "a,,b," gives ["a", "", "b", ""].
                    String[] brandNames = (String[]) new Regex(",").split(str11, 0).toArray(new String[0]);
                    data.setBrandName(CollectionsKt.listOf(Arrays.copyOf(brandNames, brandNames.length)));
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("_brandNoList"))) {
                    String str12 = (String) hashMap.get("_brandNoList");
                    if (str12 == null) {
                        str12 = "";
                    }
                    String[] brandNos = (String[]) new Regex(",").split(str12, 0).toArray(new String[0]);
                    data.setBrandCode(CollectionsKt.listOf(Arrays.copyOf(brandNos, brandNos.length)));
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("promoNo"))) {
                    data.setPromoNo((String) hashMap.get("promoNo"));
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("_advVideo"))) {
                    String obj14 = (String) hashMap.get("_advVideo");
                    if (obj14 != null) {
                        Locale locale14 = Locale.getDefault();
                        upperCase = obj14.toUpperCase(locale14);
                    } else {
                        upperCase = null;
                    }
                    data.setVideo(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("_advCycle"))) {
                    String obj15 = (String) hashMap.get("_advCycle");
                    if (obj15 != null) {
                        Locale locale15 = Locale.getDefault();
                        upperCase = obj15.toUpperCase(locale15);
                    } else {
                        upperCase = null;
                    }
                    data.setCycle(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("_advCod"))) {
                    String obj16 = (String) hashMap.get("_advCod");
                    if (obj16 != null) {
                        Locale locale16 = Locale.getDefault();
                        upperCase = obj16.toUpperCase(locale16);
                    } else {
                        upperCase = null;
                    }
                    data.setCod(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("_advSuperstorePay"))) {
                    String obj17 = (String) hashMap.get("_advSuperstorePay");
                    if (obj17 != null) {
                        Locale locale17 = Locale.getDefault();
                        upperCase = obj17.toUpperCase(locale17);
                    } else {
                        upperCase = null;
                    }
                    data.setSuperstorePay(upperCase);
                }
                // The plain keys from here on are read after their "_adv" twins and write the same
                // fields. When both are present, the plain key wins, for example "cp" over
                // "_advCp".
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("cp"))) {
                    String obj18 = (String) hashMap.get("cp");
                    if (obj18 != null) {
                        Locale locale18 = Locale.getDefault();
                        upperCase = obj18.toUpperCase(locale18);
                    } else {
                        upperCase = null;
                    }
                    data.setCp(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("first"))) {
                    String obj19 = (String) hashMap.get("first");
                    if (obj19 != null) {
                        Locale locale19 = Locale.getDefault();
                        upperCase = obj19.toUpperCase(locale19);
                    } else {
                        upperCase = null;
                    }
                    data.setFirst(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("superstore"))) {
                    String obj20 = (String) hashMap.get("superstore");
                    if (obj20 != null) {
                        Locale locale20 = Locale.getDefault();
                        upperCase = obj20.toUpperCase(locale20);
                    } else {
                        upperCase = null;
                    }
                    data.setSuperstore(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("tvshop"))) {
                    String obj21 = (String) hashMap.get("tvshop");
                    if (obj21 != null) {
                        Locale locale21 = Locale.getDefault();
                        upperCase = obj21.toUpperCase(locale21);
                    } else {
                        upperCase = null;
                    }
                    data.setTvshop(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("freeze"))) {
                    String obj22 = (String) hashMap.get("freeze");
                    if (obj22 != null) {
                        Locale locale22 = Locale.getDefault();
                        upperCase = obj22.toUpperCase(locale22);
                    } else {
                        upperCase = null;
                    }
                    data.setFreeze(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("priceS"))) {
                    String obj23 = (String) hashMap.get("priceS");
                    if (obj23 != null) {
                        Locale locale23 = Locale.getDefault();
                        upperCase = obj23.toUpperCase(locale23);
                    } else {
                        upperCase = null;
                    }
                    data.setPriceS(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("priceE"))) {
                    String obj24 = (String) hashMap.get("priceE");
                    if (obj24 != null) {
                        Locale locale24 = Locale.getDefault();
                        upperCase = obj24.toUpperCase(locale24);
                    } else {
                        upperCase = null;
                    }
                    data.setPriceE(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("NAM"))) {
                    String obj25 = (String) hashMap.get("NAM");
                    if (obj25 != null) {
                        Locale locale25 = Locale.getDefault();
                        upperCase = obj25.toUpperCase(locale25);
                    } else {
                        upperCase = null;
                    }
                    data.setNam(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("stock"))) {
                    String obj26 = (String) hashMap.get("stock");
                    if (obj26 != null) {
                        Locale locale26 = Locale.getDefault();
                        upperCase = obj26.toUpperCase(locale26);
                    } else {
                        upperCase = null;
                    }
                    data.setStockYN(upperCase);
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("prefere"))) {
                    String obj27 = (String) hashMap.get("prefere");
                    if (obj27 != null) {
                        Locale locale27 = Locale.getDefault();
                        upperCase = obj27.toUpperCase(locale27);
                    } else {
                        upperCase = null;
                    }
                    data.setPrefere(upperCase);
                }
                // "brandName" and "brandNoList" are read after "_brandNameList" and
                // "_brandNoList", so they replace those lists when both are present.
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("brandName"))) {
                    String str13 = (String) hashMap.get("brandName");
                    if (str13 == null) {
                        str13 = "";
                    }
                    String[] brandNames = (String[]) new Regex(",").split(str13, 0).toArray(new String[0]);
                    data.setBrandName(CollectionsKt.listOf(Arrays.copyOf(brandNames, brandNames.length)));
                }
                if (ViewUtils.isNotBlank((CharSequence) hashMap.get("brandNoList"))) {
                    String str14 = (String) hashMap.get("brandNoList");
                    if (str14 == null) {
                        str14 = "";
                    }
                    String[] brandNos = (String[]) new Regex(",").split(str14, 0).toArray(new String[0]);
                    data.setBrandCode(CollectionsKt.listOf(Arrays.copyOf(brandNos, brandNos.length)));
                }
                CharSequence charSequence = (String) hashMap.get("_mAttL");
                if (charSequence == null) {
                    charSequence = "";
                }
                CharSequence charSequence2 = (String) hashMap.get("_sAttL");
                if (charSequence2 == null) {
                    charSequence2 = "";
                }
                CharSequence charSequence3 = (String) hashMap.get("_noAttL");
                if (charSequence3 == null) {
                    charSequence3 = "";
                }
                // All three attribute lists must be non-empty. The names come from _mAttL, and the
                // contents and numbers from _sAttL and _noAttL, index by index. Within one index,
                // contents and numbers are split on "##". For example, _mAttL=Color,Size with
                // _sAttL=Red##Blue,L and _noAttL=1##2,3 gives two entries: Color with [Red,
                // Blue]/[1, 2] and Size with [L]/[3].
                if (charSequence.length() > 0 && charSequence2.length() > 0 && charSequence3.length() > 0) {
                    String[] strArr = (String[]) new Regex(",").split(charSequence, 0).toArray(new String[0]);
                    String[] strArr2 = (String[]) new Regex(",").split(charSequence2, 0).toArray(new String[0]);
                    String[] strArr3 = (String[]) new Regex(",").split(charSequence3, 0).toArray(new String[0]);
                    if (strArr2.length == strArr3.length) {
                        List<GoodsParameterIndexInfoList> linkedList = new LinkedList<>();
                        // The entry count is the shorter of the name list and the content list.
                        int length = Math.min(strArr.length, strArr2.length);
                        for (int index = 0; index < length; index++) {
                            GoodsParameterIndexInfoList goodsParameterIndexInfoList = new GoodsParameterIndexInfoList();
                            String str15 = strArr[index];
                            String str16 = strArr2[index];
                            String[] strArr4 = (String[]) new Regex("##").split(str16, 0).toArray(new String[0]);
                            String str17 = strArr3[index];
                            String[] strArr5 = (String[]) new Regex("##").split(str17, 0).toArray(new String[0]);
                            goodsParameterIndexInfoList.setIndexName(str15);
                            goodsParameterIndexInfoList.setIndexContent(ArraysKt.toList(strArr4));
                            goodsParameterIndexInfoList.setIndexContentNo(ArraysKt.toList(strArr5));
                            linkedList.add(goodsParameterIndexInfoList);
                        }
                        data.setIndexInfoList(linkedList);
                    }
                }
                // The format is "Name##No,Name2##No2". A missing "##No" part gives an empty number
                // rather than an error. Any series list from the URL replaces the one set from
                // extraValue above and forces the BrandSeriesZone service code.
                CharSequence charSequence4 = (String) hashMap.get("brandSeriesStr");
                if (charSequence4 == null) {
                    charSequence4 = "";
                }
                if (charSequence4.length() > 0) {
                    String[] strArr6 = (String[]) new Regex(",").split(charSequence4, 0).toArray(new String[0]);
                    List<BrandSeriesListResult> arrayList = new ArrayList<>();
                    int length = strArr6.length;
                    int i = 0;
                    while (i < length) {
                        String str18 = strArr6[i];
                        i++;
                        BrandSeriesListResult brandSeriesListResult = new BrandSeriesListResult();
                        List<String> split = new Regex("##").split(str18, 0);
                        String str19 = CollectionsKt.getOrNull(split, 0);
                        if (str19 == null) {
                            str19 = "";
                        }
                        brandSeriesListResult.setBrandSeriesName(str19);
                        String str20 = CollectionsKt.getOrNull(split, 1);
                        if (str20 == null) {
                            str20 = "";
                        }
                        brandSeriesListResult.setBrandSeriesNo(str20);
                        arrayList.add(brandSeriesListResult);
                    }
                    data.setBrandSeriesList(arrayList);
                    data.setServiceCode(ServiceCode.BrandSeriesZone.INSTANCE.getCode());
                }
                // The hot-key type from the URL decides the title, the filter and the service
                // code. For ATTR, topSAttL is both the title and the single content, topNoAttL is
                // the number, and topMAttL is the name. The title and hotKeywords flag are set
                // only when topSAttL is not blank.
                String str21 = (String) hashMap.get("hotKeyType");
                if (Intrinsics.areEqual(str21, HotKeyType.ATTR.getCode())) {
                    String str3 = (String) hashMap.get("topSAttL");
                    if (str3 == null) {
                        str3 = "";
                    }
                    List<String> arrayList2 = new ArrayList<>();
                    String str22 = (String) hashMap.get("topNoAttL");
                    if (str22 != null) {
                        arrayList2.add(str22);
                    }
                    GoodsParameterIndexInfoList goodsParameterIndexInfoList2 = new GoodsParameterIndexInfoList();
                    if (ViewUtils.isNotBlank(str3)) {
                        data.setHotKeywordsTitle(str3);
                        goodsParameterIndexInfoList2.setIndexContent(CollectionsKt.listOf(str3));
                        data.setHotKeywords(true);
                    }
                    if (ViewUtils.isNotBlank((CharSequence) hashMap.get("topMAttL"))) {
                        goodsParameterIndexInfoList2.setIndexName((String) hashMap.get("topMAttL"));
                    }
                    goodsParameterIndexInfoList2.setIndexContentNo(arrayList2);
                    data.setHotKeywordsFilter(CollectionsKt.listOf(goodsParameterIndexInfoList2));
                    data.setServiceCode(ServiceCode.AttributeHotTag.INSTANCE.getCode());
                } else if (Intrinsics.areEqual(str21, HotKeyType.BRAND.getCode())) {
                    data.setHotKeyBrand(true);
                    data.setHotKeywords(true);
                    List<String> brandName = data.getBrandName();
                    // The title is the first brand name taken from the URL lists above. It is null
                    // when neither brand-name key was present.
                    data.setHotKeywordsTitle(brandName == null ? null : brandName.get(0));
                    data.setServiceCode(ServiceCode.BrandHotTag.INSTANCE.getCode());
                } else if (Intrinsics.areEqual(str21, HotKeyType.HASHTAG.getCode())) {
                    data.setHotKeywords(true);
                    data.setHashtagCode((String) hashMap.get("hashtagCode"));
                    data.setHotKeywordsTitle((String) hashMap.get("hotKeyTitle"));
                    data.setServiceCode(ServiceCode.HashTag.INSTANCE.getCode());
                }
            } else if (ViewUtils.hasItems(extraValue2.getProperties())) {
                List<GoodsParameterIndexInfoList> arrayList3 = new ArrayList<>();
                List<PropertiesResult> properties = extraValue2.getProperties();
                if (properties != null) {
                    for (PropertiesResult propertiesResult : properties) {
                        String component1 = propertiesResult.component1();
                        List<String> component2 = propertiesResult.component2();
                        List<String> component3 = propertiesResult.component3();
                        GoodsParameterIndexInfoList goodsParameterIndexInfoList3 = new GoodsParameterIndexInfoList();
                        // A property is used only when its content and number lists are both
                        // present, non-empty and of equal size.
                        if (Intrinsics.areEqual(component2 == null ? null : Integer.valueOf(component2.size()), component3 == null ? null : Integer.valueOf(component3.size())) && component2 != null && !component2.isEmpty()) {
                            int size = component2.size();
                            List<String> arrayList4 = new ArrayList<>();
                            for (int i2 = 0; i2 < size; i2++) {
                                if (component3 != null) {
                                    // Keeps the part after the first "##", so "12##345" yields
                                    // "345". A missing part gives an empty number.
                                    List<String> noParts = new Regex("##").split(component3.get(i2), 0);
                                    String contentNo = CollectionsKt.getOrNull(noParts, 1);
                                    arrayList4.add(contentNo == null ? "" : contentNo);
                                }
                            }
                            goodsParameterIndexInfoList3.setIndexName(component1);
                            goodsParameterIndexInfoList3.setIndexContent(component2);
                            goodsParameterIndexInfoList3.setIndexContentNo(arrayList4);
                            arrayList3.add(goodsParameterIndexInfoList3);
                        }
                    }
                    Unit unit2 = Unit.INSTANCE;
                }
                data.setIndexInfoList(arrayList3);
                // The attribute filter doubles as the hot-keyword filter only when a hot-keyword
                // title is present.
                if (ViewUtils.isNotBlank(extraValue2.getHotKeywordsTitle())) {
                    data.setHotKeywordsFilter(arrayList3);
                }
            } else if (ViewUtils.hasItems(extraValue2.getBrands())) {
                List<BrandResult> brands = extraValue2.getBrands();
                List<String> arrayList5 = new ArrayList<>();
                List<String> arrayList6 = new ArrayList<>();
                if (brands != null) {
                    for (BrandResult brandResult : brands) {
                        String component12 = brandResult.component1();
                        String component22 = brandResult.component2();
                        if (component12 == null) {
                            component12 = "";
                        }
                        arrayList5.add(component12);
                        if (component22 == null) {
                            component22 = "";
                        }
                        arrayList6.add(component22);
                    }
                    Unit unit3 = Unit.INSTANCE;
                }
                data.setBrandName(arrayList5);
                data.setBrandCode(arrayList6);
            }
            // brand page: explicit flag, a search for the first brand from the URL, or a brand hot keyword
            Integer isBrandPage = extraValue2.isBrandPage();
            if (isBrandPage != null && isBrandPage.intValue() == 1) {
                z2 = true;
            } else {
                boolean matchesBrandName = false;
                // The hashMap is empty unless a URL parameter string was present, so without one
                // this test is always false.
                if (hashMap.get("_brandNameList") != null) {
                    List<String> brandName = data.getBrandName();
                    String firstBrandName = brandName != null ? CollectionsKt.getOrNull(brandName, 0) : null;
                    // A brand page also results when the search text equals the first brand name
                    // exactly.
                    matchesBrandName = Intrinsics.areEqual(data.getSearchValue(), firstBrandName == null ? "" : firstBrandName);
                }
                z2 = matchesBrandName
                        || (ViewUtils.isNotBlank(extraValue2.getHotKeywordsTitle()) && ViewUtils.hasItems(extraValue2.getBrands()))
                        || Intrinsics.areEqual(hashMap.get("hotKeyType"), HotKeyType.BRAND.getCode());
            }
            // A category code on extraValue overrides a cateCode taken from the URL.
            if (ViewUtils.isNotBlank(extraValue2.getCategoryCode())) {
                String categoryCode = extraValue2.getCategoryCode();
                if (categoryCode == null) {
                    categoryCode = "";
                }
                data.setCateCode(categoryCode);
            }
            // A single brandNo replaces any brand-code list built above.
            if (ViewUtils.isNotBlank(extraValue2.getBrandNo())) {
                List<String> arrayList7 = new ArrayList<>();
                String brandNo = extraValue2.getBrandNo();
                if (brandNo == null) {
                    brandNo = "";
                }
                arrayList7.add(brandNo);
                Unit unit4 = Unit.INSTANCE;
                data.setBrandCode(arrayList7);
            }
            String authorNo = extraValue2.getAuthorNo();
            if (authorNo == null) {
                authorNo = "";
            }
            data.setAuthorNo(authorNo);
            // These fields exist only on the normal search data, so a GalveRia search leaves the
            // brand-category flag false.
            if (data instanceof SearchParam.SearchDataParam) {
                SearchParam.SearchDataParam searchDataParam = (SearchParam.SearchDataParam) data;
                String str23 = (String) hashMap.get("originalCateCode");
                searchDataParam.setOriginalCateCode(str23 == null ? "" : str23);
                String str24 = (String) hashMap.get("cateType");
                searchDataParam.setCateType(str24 == null ? "" : str24);
                String obj29 = (String) hashMap.get("isBrandCategory");
                if (obj29 != null) {
                    str4 = obj29.toLowerCase(Locale.ROOT);
                } else {
                    str4 = null;
                }
                // True only for "y" in any case. Locale.ROOT keeps the lower-casing independent of
                // the device locale.
                z = Intrinsics.areEqual(str4, "y");
                // A non-empty originalCateCode forces LimitedZone and overrides every service code
                // set earlier.
                if (ViewUtils.isNotBlank(searchDataParam.getOriginalCateCode())) {
                    data.setServiceCode(ServiceCode.LimitedZone.INSTANCE.getCode());
                }
            }
            Unit unit5 = Unit.INSTANCE;
        }
        BaseSearchParam searchParam;
        // data was built from the same class test, so the cast matches the chosen wrapper.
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
        return new SearchParameters(z2, specialGoodsType, searchParam, z);
    }

    /**
     * Picks the ad service code by a fixed priority, and the first match wins. A hot-keyword
     * search comes first, then an explicit service code on the data, then book goods (AuthorZone
     * when an author number is set, otherwise PublisherZone). Next come a brand page and then a
     * brand-series page, each only while hotKeyType is empty. After that the hotKeyType codes map
     * to tags (11/13 brand, 12/14/15 attribute, 16/17 hashtag, 18 brand series, any other
     * Undefined). With a blank hotKeyType it falls to platform "21", then limited mode, then
     * TextSearch. A whitespace-only hotKeyType has non-zero length, so it skips both zone branches
     * but still counts as blank, ending in the text-search group. getHotKeyType() must not be
     * null.
     */
    public static final ServiceCode resolveServiceCode(SearchPageParameters param) {
        SearchParam.SearchDataParam data = param.getSearchParam().getData();
        ServiceCode serviceCode = param.isSearchByHotKeyword() ? ServiceCode.UndefinedHotKeyWord.INSTANCE : ViewUtils.isNotBlank(data.getServiceCode()) ? ServiceCode.Companion.valueOf(data.getServiceCode() == null ? "" : data.getServiceCode()) : param.getSpecialGoodsType() == SpecialGoodsType.BOOK ? ViewUtils.isNotBlank(data.getAuthorNo()) ? ServiceCode.AuthorZone.INSTANCE : ServiceCode.PublisherZone.INSTANCE : (!param.isBrandPage() || param.getHotKeyType().length() != 0) ? (!Intrinsics.areEqual(data.isBrandSeriesPage(), Boolean.TRUE) || param.getHotKeyType().length() != 0) ? !ViewUtils.isNotBlank(param.getHotKeyType()) ? Intrinsics.areEqual(data.getPlatform(), "21") ? ServiceCode.VoiceSearchZone.INSTANCE : param.getSearchMode().isLimitedCategory() ? ServiceCode.LimitedZone.INSTANCE : ServiceCode.TextSearch.INSTANCE : Intrinsics.areEqual(param.getHotKeyType(), "11") ? ServiceCode.BrandHotTag.INSTANCE : Intrinsics.areEqual(param.getHotKeyType(), "12") ? ServiceCode.AttributeHotTag.INSTANCE : Intrinsics.areEqual(param.getHotKeyType(), "13") ? ServiceCode.BrandHotTag.INSTANCE : Intrinsics.areEqual(param.getHotKeyType(), "14") ? ServiceCode.AttributeHotTag.INSTANCE : Intrinsics.areEqual(param.getHotKeyType(), "15") ? ServiceCode.AttributeHotTag.INSTANCE : Intrinsics.areEqual(param.getHotKeyType(), "16") ? ServiceCode.HashTag.INSTANCE : Intrinsics.areEqual(param.getHotKeyType(), "17") ? ServiceCode.HashTag.INSTANCE : Intrinsics.areEqual(param.getHotKeyType(), "18") ? ServiceCode.BrandSeriesHotTag.INSTANCE : ServiceCode.Undefined.INSTANCE : ServiceCode.BrandSeriesZone.INSTANCE : ServiceCode.BrandZone.INSTANCE;
        StringBuilder sb = new StringBuilder();
        // The name and code are appended with no separator between them.
        sb.append("[廣告平台] ServiceCode = ");
        sb.append(serviceCode.getName());
        sb.append(serviceCode.getCode());
        Logger.INSTANCE.log(sb.toString());
        return serviceCode;
    }

    /**
     * Maps a goods code to its type. A null or unrecognised code gives NONE.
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
     * Returns the whCode value from a query-like string, or "" when it is missing or not numeric.
     */
    public static final String extractWhCode(String text) {
        return extractParamValue(text, "whCode=");
    }

    /**
     * Returns the value after the first text match of key, up to the next '&' or the end of the
     * string. The key is matched as plain text, so it also matches inside a longer name ending the
     * same way. The value is returned only when ViewUtils.parseLong gives a non-negative value,
     * otherwise "". Blank or null text, or text without the key, gives "". For example,
     * "a=1&whCode=42&b=2" with "whCode=" gives "42".
     */
    public static final String extractParamValue(String text, String key) {
        if (text == null || StringsKt.isBlank(text) || !StringsKt.contains(text, key, false)) {
            return "";
        }
        int indexOf = StringsKt.indexOf(text, key, 0, false) + key.length();
        String substring = text.substring(indexOf);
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
            length = i;
        }
        int endIndex = length + indexOf;
        String substring2 = text.substring(indexOf, endIndex);
        return ViewUtils.parseLong(substring2) >= 0 ? text.substring(indexOf, endIndex) : "";
    }

    /**
     * A value of at least 10 characters is read as a code up to the first '#' and kept only when
     * ViewUtils.parseLong gives a non-negative value. For example, "1234567890#x" gives
     * "1234567890". Shorter or blank values fall back to the URL parameter string, where "cn=" is
     * preferred over "cateCode=". A null actionResult, or no usable source, gives "".
     */
    public static final String getSearchValue(ActionResult actionResult) {
        String value;
        if (actionResult == null) {
            return "";
        }
        String value2 = actionResult.getValue();
        ExtraValueResult extraValue2 = actionResult.getExtraValue();
        boolean z = true;
        if (value2 != null && !StringsKt.isBlank(value2)) {
            z = false;
        }
        // The 10-character minimum counts the whole value, including any '#' suffix.
        if (!z && value2.length() >= 10) {
            String substring = value2.substring(0);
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
            String substring2 = value2.substring(0, length);
            return ViewUtils.parseLong(substring2) >= 0 ? value2.substring(0, length) : "";
        }
        return (extraValue2 == null || (value = extraValue2.getUrlParameter()) == null || StringsKt.isBlank(value)) ? "" : StringsKt.contains(value, "cn=", false) ? extractParamValue(value, "cn=") : StringsKt.contains(value, "cateCode=", false) ? extractParamValue(value, "cateCode=") : "";
    }
}
