/*
 * Chooses the SearchParam the marketing search screen uses, based on the ActionResult that opened
 * it. processActionResult sorts the action into three cases by its type code. A marketing search
 * result keeps the parsed param. A market search re-checks the warehouse and may rebuild the param
 * and post a toast. Anything else, including null, gets a fresh param for the stored promoNo, so
 * setPromoNo should run before processActionResult for that path. Toasts and styles are posted
 * through LiveData, so they can be set from any thread.
 */
package marketing;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.fivehours.address.AddressDialogUtils;

import com.dorviria.mobile.domain.data.model.common.ActionResult;
import com.dorviria.mobile.domain.data.model.galveria.AddressSearchData;
import com.dorviria.mobile.domain.data.model.search.normal.SearchParam;

import kotlin.jvm.internal.Intrinsics;

import app.action.PageType;

import app.prefs2.AppPrefs;

import app.search.params.SearchParamBuilder;

import app.search.share.SearchSortType;

public final class MarketingSearchViewModel extends AndroidViewModel {
    /**
     * Defaults to an empty string; only the fallback branch of processActionResult reads it.
     */
    public String promoNo;
    /**
     * Holds whatever Pair postStyle receives and is exposed read-only through getSearchResults.
     */
    public final MutableLiveData searchResults;
    /**
     * Null until processActionResult runs, and it stays null when a parsed action yields no param.
     */
    public SearchParam searchParam;
    /**
     * Receives either a message or an empty string, and only in the market search case.
     */
    public final MutableLiveData toastMessages;

    public MarketingSearchViewModel(Application mApplication) {
        super(mApplication);
        Intrinsics.checkNotNullParameter(mApplication, "mApplication");
        this.searchResults = new MutableLiveData();
        this.toastMessages = new MutableLiveData();
        this.promoNo = "";
    }

    public final LiveData getToastMessages() {
        return this.toastMessages;
    }

    public final SearchParam getSearchParam() {
        return this.searchParam;
    }

    public final LiveData getSearchResults() {
        return this.searchResults;
    }

    public final void processActionResult(ActionResult mData, boolean isInit) {
        boolean isMarketingSearch;
        if(mData != null) {
            int code = PageType.MarketingSearchResult.getCode();
            Integer type = mData.getType();
            // A null type never matches, so an action without a type falls through to the default
            // param.
            isMarketingSearch = type != null && code == type.intValue();
        }
        else {
            isMarketingSearch = false;
        }
        String custNo = null;
        SearchParam resolvedParam = null;

        if(isMarketingSearch) {
            // A null parse result leaves searchParam null, and the method still returns here.
            SearchParam origSearchParam = (SearchParam)SearchParamBuilder.buildSearchParam(mData, SearchParam.class).getSearchParam();
            if(origSearchParam != null) {
                CharSequence searchType = origSearchParam.getData().getSearchType();
                // A missing or empty sort type defaults to Hot; a non-empty type from the action
                // is kept.
                if(searchType == null || searchType.length() == 0) {
                    origSearchParam.getData().setSearchType(SearchSortType.Hot.getCode());
                }
                resolvedParam = origSearchParam;
            }
            // Returning here keeps the market-search and default branches from overwriting this
            // result.
            this.searchParam = resolvedParam;
            return;
        }

        boolean isGalveRiaSearch;
        if(mData != null) {
            int code = PageType.GalveRiaMarketSearch.getCode();
            Integer type = mData.getType();
            isGalveRiaSearch = type != null && code == type.intValue();
        }
        else {
            isGalveRiaSearch = false;
        }

        if(isGalveRiaSearch) {
            SearchParam origSearchParam = (SearchParam)SearchParamBuilder.buildSearchParam(mData, SearchParam.class).getSearchParam();
            SearchParam.SearchDataParam data;
            AddressSearchData addressSearchData;
            String whCode;
            // This chain is null-safe: any missing piece gives a null whCode, which then matches
            // only if the local warehouse code is also null.
            if(origSearchParam != null && (data = origSearchParam.getData()) != null
                    && (addressSearchData = data.getAddressSearchData()) != null) {
                whCode = addressSearchData.getWhCode();
            }
            else {
                whCode = null;
            }

            boolean sameWarehouse = Intrinsics.areEqual(whCode, AppPrefs.getLocalWhCode());
            // The param is rebuilt only on the initial call. Example: if the action's whCode is A
            // and the local code is B, isInit true builds a new param, while isInit false keeps
            // the original param and gives it warehouse B.
            if(!sameWarehouse && isInit) {
                // The delivery area changed, so start a fresh search for the current warehouse
                SearchParam newSearchParam = new SearchParam();
                SearchParam.SearchDataParam origData;
                String promoNo;
                if(origSearchParam != null && (origData = origSearchParam.getData()) != null) {
                    promoNo = origData.getPromoNo();
                }
                else {
                    promoNo = null;
                }
                // Only promoNo and custNo carry over from the parsed param; the search restarts at
                // page 1 with Hot sorting and hot keywords off.
                newSearchParam.getData().setPromoNo(promoNo);
                newSearchParam.getData().setHour("five");
                if(origSearchParam != null) {
                    SearchParam.SearchDataParam custData = origSearchParam.getData();
                    if(custData != null) {
                        custNo = custData.getCustNo();
                    }
                }
                // custNo becomes an empty string when the action has none.
                newSearchParam.getData().setCustNo(custNo != null ? custNo : "");
                // A parsed address keeps its other fields but takes the local warehouse. With no
                // parsed address, a new one holding only the warehouse code and empty strings is
                // used.
                AddressSearchData searchAddress = AddressDialogUtils.parseSearchAddress();
                if(searchAddress != null) {
                    searchAddress.setWhCode(AppPrefs.getLocalWhCode());
                }
                else {
                    searchAddress = new AddressSearchData(AppPrefs.getLocalWhCode(), "", "", "", "", "");
                }
                newSearchParam.getData().setAddressSearchData(searchAddress);
                newSearchParam.getData().setSearchType(SearchSortType.Hot.getCode());
                newSearchParam.getData().setHotKeywords(Boolean.FALSE);
                newSearchParam.getData().setCurPage("1");
                this.searchParam = newSearchParam;
                // postValue delivers to observers on the main thread later, so they see the
                // message after this method returns.
                this.toastMessages.postValue("因配送地區不同，將重新顯示可支援超市快配配送之商品");
            }
            else {
                // For the same warehouse, or a non-initial call, the parsed param is kept: its
                // sort type defaults to Hot if empty, and its address is replaced by the current
                // one with the local warehouse.
                if(origSearchParam != null) {
                    CharSequence searchType = origSearchParam.getData().getSearchType();
                    if(searchType == null || searchType.length() == 0) {
                        origSearchParam.getData().setSearchType(SearchSortType.Hot.getCode());
                    }
                    AddressSearchData searchAddress = AddressDialogUtils.parseSearchAddress();
                    if(searchAddress != null) {
                        searchAddress.setWhCode(AppPrefs.getLocalWhCode());
                    }
                    else {
                        searchAddress = new AddressSearchData(AppPrefs.getLocalWhCode(), "", "", "", "", "");
                    }
                    origSearchParam.getData().setAddressSearchData(searchAddress);
                    resolvedParam = origSearchParam;
                }
                this.searchParam = resolvedParam;
                // The empty string replaces any earlier message held in the LiveData.
                this.toastMessages.postValue("");
            }
            return;
        }

        // Fallback for any other type or a null action: a first-page Hot search with hot keywords
        // off, filtered only by the stored promoNo.
        SearchParam defaultSearchParam = new SearchParam();
        defaultSearchParam.getData().setPromoNo(this.promoNo);
        defaultSearchParam.getData().setSearchType(SearchSortType.Hot.getCode());
        defaultSearchParam.getData().setHotKeywords(Boolean.FALSE);
        defaultSearchParam.getData().setCurPage("1");
        this.searchParam = defaultSearchParam;
    }

    public final void setPromoNo(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.promoNo = value;
    }

    public final void setSearchParam(SearchParam value) {
        this.searchParam = value;
    }

    /**
     * Posts the pair unchanged; its contents are not checked here.
     */
    public final void postStyle(kotlin.Pair style) {
        Intrinsics.checkNotNullParameter(style, "style");
        this.searchResults.postValue(style);
    }
}
