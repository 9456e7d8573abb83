/*
 * Runs the search screen: it reads the launch extras, works out the search parameters and shows
 * either the standard search result fragment or the 5-hour (GalveRia) result fragment under a
 * shared search bar. When no SearchParam arrives in the extras, buildSearchParam derives one from
 * an ActionResult, merging URL-style query pairs, property filters or brand lists into it. While
 * doing so it also rewrites the activity's searchType, isBrandPage and hotKeywordsTitle, which
 * initFromIntent reads afterwards to pick the fragment and the title mode. New keywords from
 * searchByKeyword or submitKeyword are logged to analytics and the keyword history, then open
 * either GalveRiaActivity or the search result screen. onCreate reads binding3, so createBinding
 * must have filled it by then.
 */
package com.dorviria.mobile.shoppingv2.android.modules.searchv3.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.dorviria.mobile.domain.data.model.MoString;
import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.common.BrandResult;
import com.dorviria.mobile.domain.data.model.common.PropertiesResult;
import com.dorviria.mobile.domain.data.model.goods.GoodsDataParameter;
import com.dorviria.mobile.domain.data.model.search.KeywordResult;
import com.dorviria.mobile.domain.data.model.search.galveria.GalveRiaSearchParam;
import com.dorviria.mobile.domain.data.model.search.normal.SearchParam;
import com.dorviria.mobile.shoppingv2.android.R;
import com.dorviria.mobile.shoppingv2.android.common.ec.ActivityNavigator;
import com.dorviria.mobile.shoppingv2.android.modules.fivehours.GalveRiaActivity;
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsViewType;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.utils.SearchSortType;
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.utils.SearchType;
import com.dorviria.mobile.shoppingv2.android.templates.activity.v2.ActivityList;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import searchcode.SearchTypeCode;

import searchresult.SearchResultFragment;

import analytics.GaTracker;

import font.FontUtils;

import databinding.SearchBinding;

import presenter.SearchPresenter;
import presenter.SearchPresenterBase;

import filter.SearchFilter;

import session.CustomerManager;
import session.SearchEventTracker;

import searchbar.SearchBarController;

import fivehrresult.GalveRiaResultFragment;

import util.DimensionConverter;

public class SearchActivity extends ActivityList {

    /**
     * Written only by buildSearchParam: either the plain search value or the hot-keyword title
     * from the action's extra value.
     */
    public String hotKeywordsTitle = "";
    /**
     * Starts as the bundle's "bundle_type" value; when extras exist but that key is missing,
     * Bundle.getParcelable leaves it null. buildSearchParam may then overwrite it through
     * setSearchTypeFromCode before it is passed to the result fragment.
     */
    public SearchType searchType = SearchType.NONE;
    /**
     * Taken from the bundle first, then recomputed by buildSearchParam whenever the action carries
     * an extra value, so the derived value wins.
     */
    public boolean isBrandPage = false;
    /**
     * A pending view type: onActivityResult applies it to resultFragment once and then resets it
     * to NONE.
     */
    public GoodsViewType goodsViewType = GoodsViewType.NONE;
    /**
     * Created in onCreate; the setter helpers below check it for null because they can be reached
     * before it exists.
     */
    public SearchBarController searchBarController;
    /**
     * Set only on the standard route in initFromIntent; on the 5-hour route it stays null, so
     * scroll-to-top and view-type switching do nothing there.
     */
    public SearchResultFragment resultFragment;
    /**
     * Used only as the search box hint when it is non-empty and the 5-hour route is not active.
     */
    public String ecmKeyword;
    /**
     * Read from the intent only when extras exist; while it is null, isGalveRiaSearch is false and
     * the source tag is empty.
     */
    public GalveRiaSearchParam galveRiaSearchParam;
    public SearchBinding binding3;

    /**
     * Logs the keyword, stores it in the keyword history, then navigates with the given category.
     * Unlike submitKeyword it calls isEmpty directly, so callers must pass a non-null keyword.
     */
    public void searchByKeyword(String keyword, String cateCode) {

        if (keyword.isEmpty()) {
            return;
        }

        GaTracker.sendEvent(getString(R.string.ga_category_search), getString(R.string.ga_action_send), keyword);

        // The history entry carries the 5-hour source tag, so a keyword typed under the 5-hour
        // flag is tagged "five" even when the standard route is taken.
        SearchEventTracker.saveKeyword(new KeywordResult(-1, keyword, "", null, getGalveRiaSourceTag()));

        if (isGalveRiaSearch()) {
            // This writes into the shared galveRiaSearchParam, so the last keyword and category stay
            // on it for later launches. Sort is reset to accuracy on every new keyword.
            galveRiaSearchParam.getData().setSearchValue(keyword);
            galveRiaSearchParam.getData().setCateCode(cateCode);
            galveRiaSearchParam.getData().setSearchType(SearchSortType.Accuracy.getType());
            GalveRiaActivity.launch(this, galveRiaSearchParam, SearchType.NONE, false);
        } else {
            // The standard route passes the keyword and category straight to the result screen and
            // leaves galveRiaSearchParam untouched.
            ActivityNavigator.Companion.goSearchResultWithCategory(this, keyword, cateCode, SearchType.NONE, false);
        }
    }

    /**
     * Inflates the layout and hands it to the presenter; the same binding is kept in binding3 for
     * onCreate and showKeywordTitle.
     */
    @Override
    public SearchPresenterBase createBinding() {
        binding3 = SearchBinding.inflate(getLayoutInflater());
        return new SearchPresenter(binding3);
    }

    /**
     * Returns null for a null action. Otherwise the search value and customer number are always
     * set. When an extra value exists, exactly one of three sources fills the filters: a non-empty
     * URL parameter string, else the properties list, else the brands list. The brand-page flag,
     * category, brand number and author number are applied last.
     */
    public final SearchParam buildSearchParam(ActionResult actionResult) {

        if (actionResult == null) {
            return null;
        }

        SearchParam.SearchDataParam dataParam = new SearchParam.SearchDataParam();
        dataParam.setSearchValue(actionResult.getValue());
        dataParam.setCustNo(CustomerManager.getCustNo());

        if (actionResult.getExtraValue() != null) {

            // A null title is not treated as empty. An empty title only reuses the search value as
            // the title; a non-empty title counts as a hot keyword only when properties are also
            // present.
            if ("".equals(actionResult.getExtraValue().getHotKeywordsTitle())) {
                hotKeywordsTitle = actionResult.getValue();
            } else if (actionResult.getExtraValue().getProperties() != null) {
                hotKeywordsTitle = actionResult.getExtraValue().getHotKeywordsTitle();
                dataParam.setHotKeywords(true);
                dataParam.setHotKeywordsTitle(hotKeywordsTitle);
            }

            // The special goods type sets both the activity's searchType and the parameter; a URL
            // "specialGoodsType" handled later overrides both.
            if (actionResult.getExtraValue().getSpecialGoodsType() != null && !(actionResult.getExtraValue().getSpecialGoodsType().isEmpty())) {
                setSearchTypeFromCode(actionResult.getExtraValue().getSpecialGoodsType());
                dataParam.setSpecialGoodsType(actionResult.getExtraValue().getSpecialGoodsType());
            }

            // Declared outside the URL branch so the brand-page check below can read it; when
            // there is no URL parameter it stays empty.
            HashMap<String, String> urlParams = new HashMap<>();
            if (actionResult.getExtraValue().getUrlParameter() != null && !actionResult.getExtraValue().getUrlParameter().isEmpty()) {

                String urlParameter = actionResult.getExtraValue().getUrlParameter();
                // Each "&"-separated piece is split at its first "=". For example
                // "cateCode=12&_advCp=y" gives {cateCode=12, _advCp=y}, and "a=b=c" gives key "a"
                // with value "b=c". A piece without "=" makes substring(0, -1) throw; the
                // exception is caught and only that piece is skipped.
                for (String keyValue : urlParameter.split("&")) {


                    if (!keyValue.isEmpty()) {
                        try {

                            String key = keyValue.substring(0, keyValue.indexOf("="));
                            String value = keyValue.substring(keyValue.indexOf("=") + 1, keyValue.length());
                            try {
                                // URLDecoder turns "+" into a space and "%2C" into a comma, so
                                // encoded separators in values survive the "&" split above.
                                value = URLDecoder.decode(value, "utf8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            urlParams.put(key, value);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                if (actionResult.getValue() != null) {
                    dataParam.setSearchValue(actionResult.getValue());
                }

                if (urlParams.get("searchType") != null) {
                    dataParam.setSearchType(urlParams.get("searchType"));
                }

                String cateCode = urlParams.get("cateCode");
                // The URL category is kept only when DimensionConverter.toInt reports it as zero
                // or more; a category from the extra value, applied near the end, replaces it.
                if (cateCode != null && DimensionConverter.toInt(cateCode) >= 0) {
                    dataParam.setCateCode(cateCode);
                }

                if (urlParams.get("specialGoodsType") != null) {
                    setSearchTypeFromCode(urlParams.get("specialGoodsType"));
                    dataParam.setSpecialGoodsType(urlParams.get("specialGoodsType"));
                }

                // Each of these advanced flags is copied only when non-empty and is upper-cased,
                // so "y" becomes "Y". The price bounds below are copied as-is, even when empty.
                if (DimensionConverter.isNotEmpty(urlParams.get("_advCp"))) {
                    dataParam.setCp(urlParams.get("_advCp").toUpperCase());
                }

                if (DimensionConverter.isNotEmpty(urlParams.get("_advFirst"))) {
                    dataParam.setFirst(urlParams.get("_advFirst").toUpperCase());
                }

                if (DimensionConverter.isNotEmpty(urlParams.get("_advSuperstore"))) {
                    dataParam.setSuperstore(urlParams.get("_advSuperstore").toUpperCase());
                }

                if (DimensionConverter.isNotEmpty(urlParams.get("_advTvShop"))) {
                    dataParam.setTvshop(urlParams.get("_advTvShop").toUpperCase());
                }

                if (DimensionConverter.isNotEmpty(urlParams.get("_advFreeze"))) {
                    dataParam.setFreeze(urlParams.get("_advFreeze").toUpperCase());
                }

                if (urlParams.get("_advPriceS") != null) {
                    dataParam.setPriceS(urlParams.get("_advPriceS"));
                }

                if (urlParams.get("_advPriceE") != null) {
                    dataParam.setPriceE(urlParams.get("_advPriceE"));
                }

                if (urlParams.get("_brandNameList") != null && !urlParams.get("_brandNameList").isEmpty()) {
                    // Brand names are split on commas, and the spaces around each comma are
                    // dropped, so "A , B" gives [A, B]. Brand numbers further down are split on
                    // bare commas, so any spaces stay.
                    dataParam.setBrandName(Arrays.asList(urlParams.get("_brandNameList").split("\\s*,\\s*")));
                }

                if (urlParams.get("_isFuzzy") != null) {
                    dataParam.setFuzzy(urlParams.get("_isFuzzy"));
                }

                if (DimensionConverter.isNotEmpty(urlParams.get("_advNAM"))) {
                    dataParam.setNam(urlParams.get("_advNAM").toUpperCase());
                }

                if (DimensionConverter.isNotEmpty(urlParams.get("_advStock"))) {
                    dataParam.setStockYN(urlParams.get("_advStock").toUpperCase());
                }

                if (DimensionConverter.isNotEmpty(urlParams.get("_advPrefere"))) {
                    dataParam.setPrefere(urlParams.get("_advPrefere").toUpperCase());
                }

                if (urlParams.get("_brandNoList") != null && !urlParams.get("_brandNoList").isEmpty()) {
                    dataParam.setBrandCode(Arrays.asList(urlParams.get("_brandNoList").split(",")));
                }

                // Three parallel comma lists describe the attribute filters, and each entry holds
                // "##"-separated values. For example, _mAttL="Color,Size", _sAttL="Red##Blue,L"
                // and _noAttL="1##2,3" give Color with [Red, Blue] and [1, 2], then Size with [L]
                // and [3]. All three must be present and non-empty.
                String _mAttLs = urlParams.get("_mAttL");
                String _sAttLs = urlParams.get("_sAttL");
                String _noAttLs = urlParams.get("_noAttL");
                if ((_mAttLs != null && _sAttLs != null && _noAttLs != null)) {
                    if (!_mAttLs.isEmpty() && !_sAttLs.isEmpty() && !_noAttLs.isEmpty()) {
                        String[] m_Attls = _mAttLs.split(",");
                        String[] s_Attls = _sAttLs.split(",");
                        String[] NoAttls = _noAttLs.split(",");
                        // When the value and number lists differ in length, no index list is set
                        // at all. Otherwise the loop stops at the shorter of the name and value
                        // lists, so extra names are dropped.
                        if (s_Attls.length == NoAttls.length) {
                            List<GoodsDataParameter.GoodsParameterIndexInfoList> indexInfoLists = new LinkedList<>();

                            for (int i = 0; i < Math.min(m_Attls.length, s_Attls.length); i++) {
                                GoodsDataParameter.GoodsParameterIndexInfoList temp = new GoodsDataParameter.GoodsParameterIndexInfoList();
                                String IndexName = m_Attls[i];
                                String[] IndexContentList = s_Attls[i].split("##");
                                String[] IndexContentListNo = NoAttls[i].split("##");

                                temp.setIndexName(IndexName);
                                temp.setIndexContent(new LinkedList<>(Arrays.asList(IndexContentList)));
                                temp.setIndexContentNo(new LinkedList<>(Arrays.asList(IndexContentListNo)));
                                indexInfoLists.add(temp);

                            }
                            dataParam.setIndexInfoList(indexInfoLists);
                        }
                    }
                }

                // This always adds exactly one entry to the hot-keywords filter, even when no top*
                // keys are present; that entry then has no content, no name and an empty number
                // list.
                String topSAttL = urlParams.get("topSAttL");
                List<String> content = new ArrayList<>();
                final List<String> noContent = new ArrayList<>();
                if (urlParams.get("topNoAttL") != null)
                    noContent.add(urlParams.get("topNoAttL"));

                GoodsDataParameter.GoodsParameterIndexInfoList goodsParameterIndexInfoList = new GoodsDataParameter.GoodsParameterIndexInfoList();
                // A non-empty topSAttL replaces any hot-keyword title set from the extra value and
                // marks the search as a hot-keyword search.
                if (topSAttL != null && !topSAttL.isEmpty()) {
                    dataParam.setHotKeywordsTitle(topSAttL);
                    content.add(topSAttL);
                    goodsParameterIndexInfoList.setIndexContent(content);
                    dataParam.setHotKeywords(true);
                }

                if (urlParams.get("topMAttL") != null)
                    goodsParameterIndexInfoList.setIndexName(urlParams.get("topMAttL"));

                goodsParameterIndexInfoList.setIndexContentNo(noContent);
                List<GoodsDataParameter.GoodsParameterIndexInfoList> goodsParameterIndexInfoLists = new ArrayList<>();
                goodsParameterIndexInfoLists.add(goodsParameterIndexInfoList);
                dataParam.setHotKeywordsFilter(goodsParameterIndexInfoLists);
            } else if (actionResult.getExtraValue().getProperties() != null) {
                List<GoodsDataParameter.GoodsParameterIndexInfoList> goodsParameterIndexInfoLists = new ArrayList<>();
                for (PropertiesResult propertiesResult : actionResult.getExtraValue().getProperties()) {
                    GoodsDataParameter.GoodsParameterIndexInfoList goodsParameterIndexInfoList = new GoodsDataParameter.GoodsParameterIndexInfoList();

                    // A property whose value and number lists differ in size is skipped, so
                    // numbers can be paired with values by index.
                    if (propertiesResult.getSAttLs().size() != propertiesResult.getNoAttLs().size()) {
                        continue;
                    }

                    List<String> noAtt = new ArrayList<>();
                    for (int i = 0; i < propertiesResult.getSAttLs().size(); i++) {
                        // The part after the first "##" is used; an entry without it gives an
                        // empty number.
                        String[] ids = propertiesResult.getNoAttLs().get(i).split("##");
                        noAtt.add(ids.length > 1 ? ids[1] : "");
                    }
                    goodsParameterIndexInfoList.setIndexName(propertiesResult.getMAttLs());
                    goodsParameterIndexInfoList.setIndexContent(propertiesResult.getSAttLs());
                    goodsParameterIndexInfoList.setIndexContentNo(noAtt);

                    // A property with no values yields an empty number list and is left out.
                    if (!noAtt.isEmpty())
                        goodsParameterIndexInfoLists.add(goodsParameterIndexInfoList);

                }
                dataParam.setIndexInfoList(goodsParameterIndexInfoLists);

                // A null title counts as non-empty here, so the filter and the upper-category
                // button are set unless the title is exactly "".
                if (!"".equals(actionResult.getExtraValue().getHotKeywordsTitle())) {
                    dataParam.setHotKeywordsFilter(goodsParameterIndexInfoLists);
                    dataParam.setShowUpperCategoryButton(true);
                }

            } else if (actionResult.getExtraValue().getBrands() != null) {
                // Names and codes are filled in the same loop, so index i in both lists belongs to
                // the same brand.
                List<BrandResult> brands = actionResult.getExtraValue().getBrands();
                ArrayList<String> brandNames = new ArrayList<>();
                ArrayList<String> brandCodes = new ArrayList<>();
                for (BrandResult brandResult : brands) {
                    brandNames.add(brandResult.getBrandName());
                    brandCodes.add(brandResult.getBrandNo());
                }
                dataParam.setBrandName(brandNames);
                dataParam.setBrandCode(brandCodes);
            }

            // A search is a brand page when the extra value flags it with 1, or when the URL
            // brand-name filter equals the search value. Otherwise the flag is cleared, overriding
            // the bundle value.
            if (actionResult.getExtraValue().isBrandPage() == 1)
                isBrandPage = true;
            else if (urlParams.get("_brandNameList") != null && urlParams.get("_brandNameList").equals(dataParam.getSearchValue())) {
                isBrandPage = true;
            } else
                isBrandPage = false;

            // Applied after the URL branch, so a valid category from the extra value wins over a
            // URL "cateCode".
            String cateCode = actionResult.getExtraValue().getCategoryCode();
            if (cateCode != null && DimensionConverter.toLong(cateCode) >= 0)
                dataParam.setCateCode(actionResult.getExtraValue().getCategoryCode());

            // A brand number that is anything other than "" (null included) replaces the whole
            // brand-code list built above with a single entry.
            if (!"".equals(actionResult.getExtraValue().getBrandNo())) {
                ArrayList<String> codes = new ArrayList<>();
                codes.add(actionResult.getExtraValue().getBrandNo());
                dataParam.setBrandCode(codes);
            }

            // Copied unconditionally, whatever its value.
            dataParam.setAuthorNo(actionResult.getExtraValue().getAuthorNo());
        }

        SearchParam param = new SearchParam();
        param.setData(dataParam);
        return param;
    }

    /**
     * Results with request code 1001 carry RecognizerIntent.EXTRA_RESULTS; the first recognised
     * phrase, when non-empty, goes into the search bar. After any result, a pending view type is
     * applied once and then reset.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (results.get(0) != null && !results.get(0).isEmpty())
                searchBarController.setKeywordText(results.get(0), false);
        }
        if (resultFragment != null && GoodsViewType.NONE != goodsViewType) {
            resultFragment.switchGoodsViewType(goodsViewType);
            goodsViewType = GoodsViewType.NONE;
        }

    }

    /**
     * binding3 must exist before setContentView. The search bar controller is created before
     * initFromIntent, because setKeywordHint, setProgressVisible and setBrandMode do nothing while
     * it is null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding3.getRoot());
        binding3.bottomLayout.goTopLayout.getRoot().setOnClickListener(this::onItemClicked);
        setupToolbar();
        searchBarController = new SearchBarController(this, binding3);
        setToolbarFragmentVisible(false);
        initFromIntent();
    }

    /**
     * Handles the go-top button: it scrolls the result list when one exists and always animates
     * the footer.
     */
    public void onItemClicked(@Nullable View itemView) {
        if (resultFragment != null) {
            resultFragment.scrollToTop();
        }
        animateFooter(true);
    }

    /**
     * The tag needs only the from-5Hr flag, while isGalveRiaSearch also requires the hour to be
     * "five". So a search can be tagged "five" without taking the 5-hour route.
     */
    public String getGalveRiaSourceTag() {
        // A null galveRiaSearchParam gives an empty tag.
        return galveRiaSearchParam != null && galveRiaSearchParam.getData().getAddressSearchData().isFrom5HrSearch() ? "five" : "";
    }

    public boolean isGalveRiaSearch() {
        // All three conditions must hold: a parameter present, hour "five" and the from-5Hr flag
        // set. Any missing extra therefore falls back to the standard route.
        return galveRiaSearchParam != null && "five".equals(galveRiaSearchParam.getData().getHour()) && galveRiaSearchParam.getData().getAddressSearchData().isFrom5HrSearch();
    }

    /**
     * Reads the extras, sets the hint, resolves the search parameter, then shows one of two
     * fragments. It relies on searchBarController already existing, since most steps go through
     * it.
     */
    public final void initFromIntent() {

        ActionResult actionResult = null;
        SearchParam searchParameter = null;
        boolean isMenu = false;
        String voiceSearchRtnJSON = "";

        // Without extras every local and field keeps its default, galveRiaSearchParam stays null,
        // and the 5-hour fragment branch below is taken.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            searchParameter = bundle.getParcelable("bundle_search_parameter");
            actionResult = bundle.getParcelable("bundle_action");
            isMenu = bundle.getBoolean("bundle_is_menu");
            searchType = bundle.getParcelable("bundle_type");
            isBrandPage = bundle.getBoolean("bundle_is_brand");
            ecmKeyword = bundle.getString("bundle_search_ecm_keyword");
            voiceSearchRtnJSON = bundle.getString("bundle_voice_json", "");
            galveRiaSearchParam = getIntent().getParcelableExtra("bundle_key_search_param");
        }

        // Hint priority: the 5-hour hint first, then a non-empty ecmKeyword, then the default
        // hint.
        if (isGalveRiaSearch()) {
            setKeywordHint(getString(R.string.five_hr_search_keyword_hint));
        } else {
            // 設定關鍵字 hint
            if (ecmKeyword != null && !"".equals(ecmKeyword)) {
                setKeywordHint(ecmKeyword);
            } else {
                setKeywordHint(getString(R.string.search_keyword_hint));
            }
        }

        setProgressVisible(false);

        // 若 Intent 無 SearchParam 則用 ActionResult 生成
        if (searchParameter == null) {
            // When actionResult is also null this stays null. A non-empty voice JSON is attached
            // together with platform value "21".
            searchParameter = buildSearchParam(actionResult);
            if (!"".equals(voiceSearchRtnJSON)) {
                searchParameter.getData().setVoiceSearchRtnJSON(voiceSearchRtnJSON);
                searchParameter.getData().setPlatform("21");
            }
        }

        // Menu mode on the search bar is enabled only for brand pages that came from a menu.
        if (isBrandPage) {
            setBrandMode(isMenu);
        } else {
            setBrandMode(false);
        }

        // The standard route needs a resolved parameter and no 5-hour search. Every other case,
        // including a missing parameter, shows the 5-hour fragment with galveRiaSearchParam, which
        // may be null.
        if (searchParameter != null && !isGalveRiaSearch()){
            // Results are shown immediately, so the soft keyboard starts hidden.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            if (searchParameter.getData().isHotKeywords()) {
                // A hot-keyword search with an empty search type gets the Hot code; a non-empty
                // type is kept.
                if ("".equals(searchParameter.getData().getSearchType())) {
                    searchParameter.getData().setSearchType(SearchTypeCode.Hot.getCode());
                } else {
                    searchParameter.getData().setSearchType(searchParameter.getData().getSearchType());
                }
            }

            // searchType is read after buildSearchParam, so any special goods type from the action
            // is already reflected.
            resultFragment = SearchResultFragment.newInstance(searchParameter, searchType, isBrandPage);
            showFragment(resultFragment, "SearchResultFragmentV4", false, false);
            searchBarController.setResultMode(true);
            searchBarController.setSortVisible(false);
            searchBarController.setScannerVisible(false);
            // Title priority: brand pages show the search value, hot-keyword searches show their
            // title, barcode searches show the scanner label, and any other search puts the
            // keyword into the editable input.
            if (isBrandPage) {
                showKeywordTitle(searchParameter.getData().getSearchValue());
                searchBarController.setKeywordTitleMode(true);
            } else if (searchParameter.getData().isHotKeywords()) {
                showKeywordTitle(searchParameter.getData().getHotKeywordsTitle());
                searchBarController.setKeywordTitleMode(true);
            } else if (searchType == SearchType.BARCODE) {
                showKeywordTitle(getString(R.string.scanner_result));
                searchBarController.setKeywordTitleMode(false);
            } else {
                searchBarController.setKeywordText(searchParameter.getData().getSearchValue(), true);
                searchBarController.setKeywordTitleMode(false);
            }
        } else {
            // This branch shows an input-first screen: focus goes to the box, and the scanner and
            // voice buttons appear only when the 5-hour route is not active.
            GalveRiaResultFragment galveRiaResultFragment = GalveRiaResultFragment.newInstance(galveRiaSearchParam);
            showFragment(galveRiaResultFragment, GalveRiaResultFragment.class.getSimpleName(), false, false);
            searchBarController.setGalveRiaMode(isGalveRiaSearch());
            searchBarController.focusInput();
            searchBarController.setResultMode(false);
            searchBarController.setKeywordTitleMode(false);
            searchBarController.setSortVisible(false);
            searchBarController.setScannerVisible(!isGalveRiaSearch());
            searchBarController.setVoiceVisible(!isGalveRiaSearch());
        }

    }

    /**
     * Stored only; onActivityResult applies it on the next returned result.
     */
    public void setGoodsViewType(GoodsViewType goodsViewType) {
        this.goodsViewType = goodsViewType;
    }

    /**
     * Forwards the flag as the search bar's menu mode.
     */
    public void setBrandMode(boolean isMenuPage) {
        if (searchBarController != null) {
            searchBarController.setMenuMode(isMenuPage);
        }
    }

    public void setKeywordHint(String hint) {

        // Nothing happens when the controller or the hint is null.
        if ((searchBarController != null & hint != null)) {
            searchBarController.setHint(hint);
        }
    }

    public void setSearchFilter(SearchFilter filter) {

        if (searchBarController != null) {
            searchBarController.setSearchFilter(filter);
        }
    }

    public void setProgressVisible(boolean isVisible) {

        if (searchBarController != null) {
            searchBarController.setProgressVisible(isVisible);

        }
    }

    /**
     * "1" maps to BOOK, "2" to BARCODE and "3" to Car; any other string resets to NONE. Switching
     * on a null String throws, so both callers check for null first.
     */
    public final void setSearchTypeFromCode(String specialGoodsType) {
        switch (specialGoodsType) {
            case "1":
                searchType = SearchType.BOOK;
                break;
            case "2":
                searchType = SearchType.BARCODE;
                break;
            case "3":
                searchType = SearchType.Car;
                break;
            default:
                searchType = SearchType.NONE;
                break;
        }
    }

    /**
     * Swaps the input and action layouts for a fixed title; a null or empty keyword leaves the
     * input visible. When MoString reports a Mo word, the title uses FontUtils' Mo typeface.
     */
    public void showKeywordTitle(String keyword) {
        if (keyword != null && !keyword.isEmpty()) {
            binding3.titleLayout.searchInputLayout.setVisibility(View.GONE);
            binding3.titleLayout.searchActionLayout.setVisibility(View.GONE);
            binding3.titleLayout.titleText.setText(keyword);
            binding3.titleLayout.titleContainer.setVisibility(View.VISIBLE);

            if (new MoString(keyword).isMoWord()) {
                binding3.titleLayout.titleText.setTypeface(FontUtils.getMoTypeface(this));
            }
        }
    }

    /**
     * Null or empty keywords are ignored. Searches without a category and, on the 5-hour route,
     * keeps whatever category galveRiaSearchParam already holds.
     */
    public void submitKeyword(String keyword) {
        if (keyword != null && !keyword.isEmpty()) {
            // Same logging and history steps as searchByKeyword, so both entry points record the
            // keyword before navigating.
            GaTracker.sendEvent(getString(R.string.ga_category_search), getString(R.string.ga_action_send), keyword);

            SearchEventTracker.saveKeyword(new KeywordResult(-1, keyword, "", null, getGalveRiaSourceTag()));

            if (isGalveRiaSearch()) {
                // Only the keyword and sort are reset on the shared parameter; the category from
                // an earlier searchByKeyword call stays in place.
                galveRiaSearchParam.getData().setSearchValue(keyword);
                galveRiaSearchParam.getData().setSearchType(SearchSortType.Accuracy.getType());
                GalveRiaActivity.launch(this, galveRiaSearchParam, SearchType.NONE, false);
            } else {
                ActivityNavigator.Companion.goSearchResult(this, keyword, SearchType.NONE, false);
            }
        }
    }
}
