/*
 * Holds the home screen's state: the tab pages, the text to share and the member data from the
 * install referrer. Each way of loading tabs (cached list, stored personal list or network fetch)
 * ends in setTabs, which turns Tabs into TabPagerItems and replaces tabsLiveData. On creation it
 * watches the session's login flag and refetches tabs on each change, then reads the install
 * referrer once if this is the first app open. Share text is built from the content in
 * shareUrlParamLiveData plus a shortened URL, so updateShareContent should run before
 * shortenShareUrl.
 */
package com.dorviria.mobile.shoppingv2.android.modules.home.v2

import android.os.Bundle
import alarm.ApiResult
import alarm.ReferrerResult
import alarm.ReferrerSource
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.core.AppConfig
import fragment.EmptyFragment
import app.home.HomeCache
import app.home.HomeTabType
import app.limitbuy3.SessionStore
import app.prefs2.PreferenceStore
import com.dorviria.mobile.domain.data.model.action.ActionGoodsListResult
import com.dorviria.mobile.domain.data.model.common.ExtraValueResult
import com.dorviria.mobile.domain.data.model.share.v2.ShortShareUrlParam
import com.dorviria.mobile.domain.data.model.tabs.Tabs
import com.dorviria.mobile.shoppingv2.android.app.App
import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageFragment
import util.ViewUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import share.ShareRepository

class HomeActivityViewModel(
    private val repository: ShareRepository,
    private val userLocalDataRepositoryImpl: SessionStore,
    private val installReferrer: ReferrerSource,
    private val preferencesStorage: PreferenceStore
) : ViewModel() {

    /**
     * Written only by setTabs, which always replaces the whole list.
     */
    private val tabsLiveData: MutableLiveData<List<TabPagerItem>> = MutableLiveData()

    /**
     * Starts with a default value so that the copy in updateShareContent and the mapping in
     * getShareContent have something to work on.
     */
    private val shareUrlParamLiveData: MutableLiveData<ShortShareUrlParam> =
        MutableLiveData(ShortShareUrlParam())
    private val shareTextLiveData = MutableLiveData<String>()

    private val memberInfoLiveData = MutableLiveData<Any>()

    init {
        viewModelScope.launch {

            // Reload the tabs whenever the login state changes
            userLocalDataRepositoryImpl.state.map { it?.isLogin ?: false }
                .distinctUntilChanged().collect {
                    loadPersonalTabs(it)
                }

        }
        // Does nothing once the first-open flag has been cleared.
        loadMemberInfo()
    }

    fun loadMainTabs() {
        // AppConfig.tabList holds the personal tabs stored by the last successful
        // loadPersonalTabs; otherwise the cached list is shown.
        if (AppConfig.tabList.isNotEmpty()) {
            setTabs(AppConfig.tabList)
        } else {
            setTabs(HomeCache.getMainTabList())
        }
    }

    fun getMemberInfo(): LiveData<Any> = memberInfoLiveData

    fun getShareText(): LiveData<String> = shareTextLiveData

    fun shortenShareUrl() = viewModelScope.launch {
        // If there is no value, a default parameter is sent instead.
        val data = shareUrlParamLiveData.value ?: ShortShareUrlParam()

        val result = repository.getShortShareUrl(data)

        if (result is ApiResult.Success) {

            // The content goes on the first line and the short URL on the second; trimIndent
            // strips the shared leading spaces. A failed request leaves the previous share text.
            val shareText = """
                                ${shareUrlParamLiveData.value?.data?.content}
                                ${result.data}
                                """.trimIndent()

            // 分享文字
            shareTextLiveData.value = shareText
        }
    }

    fun getTabs2(): List<TabPagerItem>? = tabsLiveData.value

    fun getTabsLiveData(): LiveData<List<TabPagerItem>> = tabsLiveData

    fun buildTabItems(): List<Pair<String, Int>> {
        // Reads the cached list, not tabsLiveData, so it can differ from the tabs on screen.
        return HomeCache.getMainTabList().map { tab ->
            val colorInt = ViewUtils.parseColor(tab.tabBgColor) ?: -1  // 白色

            Pair(tab.name, colorInt)
        }
    }

    fun loadPersonalTabs(usePersonalTabs: Boolean) = viewModelScope.launch {

        // Each login change waits 300 ms before the request.
        delay(300)
        val result = repository.getTabs("")

        if (result is ApiResult.Success) {

            // Stored on every successful response, even one whose resultCode isn't "200".
            AppConfig.tabList = result.data.personalTabs

            if (result.data.resultCode != "200") {

                setTabs(HomeCache.getMainTabList())

            } else {

                // Personal tabs are shown only when logged in and the personal list is non-empty.
                // For example, a logged-in user with no personal tabs gets the general tabs. Both
                // branches cache the general list.
                when (usePersonalTabs && AppConfig.tabList.isNotEmpty()) {
                    true -> {
                        HomeCache.cacheTabs(App.context, result.data.tabs)
                        setTabs(result.data.personalTabs)
                    }
                    false -> {
                        HomeCache.cacheTabs(App.context, result.data.tabs)
                        setTabs(result.data.tabs)
                    }
                }

            }
        }

    }
    fun loadMemberInfo() {
        if (!preferencesStorage.isFirstOpenApp) return

        viewModelScope.launch {
            // The flag is cleared first, so the referrer is fetched only once
            preferencesStorage.isFirstOpenApp = false
            // On an error, member info stays unset, and since the flag is already false there is
            // no retry.
            when (val result = installReferrer.fetchReferrer()) {
                is ReferrerResult.Success -> {
                    memberInfoLiveData.value = result.data
                }
                is ReferrerResult.Error -> {

                }
            }

        }
    }

    fun getShareContent(): LiveData<Boolean> {
        // Recomputed each time updateShareContent sets a new value.
        return shareUrlParamLiveData.map {
            ViewUtils.isNotEmpty(it.data.content)
        }
    }

    fun setTabs(tabs: List<Tabs>) {

        val tabViewItems = tabs.map {

            // The tab's flag picks the page: home tabs get HomePageFragment with an empty bundle,
            // category tabs get EmptyFragment with the category arguments, and all other tabs get
            // an empty bundle.
            val item = when {
                it.flag == HomeTabType.HOME.tag -> {
                    TabPagerItem.factory.create(
                        it,
                        HomePageFragment::class.java.name, Bundle()
                    )
                }
                it.flag == HomeTabType.CATEGORY.tag -> {

                    // The category name and sort flag come from the tab itself.
                    val extraValue = ExtraValueResult().apply {
                        cateLevel = "0"
                        cateName = it.name
                        isSpecialSortType = it.isSpecialSortType
                    }

                    val actionGoodsListResult = ActionGoodsListResult().apply {
                        categoryCode = it.category
                        actionType = 10
                        categoryType = 2
                        this.extraValue = extraValue
                    }

                    TabPagerItem.factory.create(
                        it,
                        EmptyFragment::class.java.name,
                        Bundle().apply {
                            // Pages read the arguments back under this key.
                            putParcelable(
                                "bundle_parameter", actionGoodsListResult
                            )
                        }
                    )
                }
                else -> {
                    TabPagerItem.factory.create(
                        it,
                        EmptyFragment::class.java.name, Bundle()
                    )
                }
            }
            item
        }

        // viewModelScope runs on the main dispatcher, so setting the value directly works from the
        // coroutine callers as well.
        tabsLiveData.value = tabViewItems
    }

    fun refreshAccount() = viewModelScope.launch {

        // The result is discarded.
        repository.getRtbMainPage()

    }

    fun updateShareContent(data: ShortShareUrlParam.ShortShareUrlRequestData?) {
        // Null data is ignored; copy keeps the other fields of the current parameter.
        data?.let {
            shareUrlParamLiveData.value = shareUrlParamLiveData.value?.copy(data = data)
        }
    }
}
