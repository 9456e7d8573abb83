package com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import app.binding.ActivitySearchV3Binding
import app.search5.SearchHiltActivity
import app.search.SearchTrackDefaults
import app.search.presenter.FullSiteAutoCompleteFragment
import app.search.presenter.SearchBaseFragment
import app.search.presenter.SearchLimitAutoCompleteFragment
import app.search.ui.FullSiteSearchFragment
import app.search.ui.SearchCommonMainFragment
import app.search.ui.SearchLimitFragment
import app.ui.style.DefaultSearchStyle
import app.ui.theme2.MomoTheme
import com.dorviria.mobile.domain.data.model.search.normal.SearchParam
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchCommonMainType
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchMode
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchOnboardingType
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.result.DescriptionResourceProvider
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.result.SearchFullSiteResultFragment
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.result.SearchLimitResultFragment
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.result.SearchResultFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * The search screen that [navigation.Navigator.openSearchPage] opens with its page parameters (`search_page_params`):
 * the search bar (box, hint, voice and image search) above the content frame, which hosts the page's fragments as
 * they come into the build: on a result page, the result list ([SearchResultFragment]: on the whole site, under
 * [SearchFullSiteResultFragment]; limited to a category or brand, under [SearchLimitResultFragment]); on the full-site main page, its hot keywords and recent
 * searches ([SearchCommonMainFragment]), and the suggestions while the box holds text ([FullSiteAutoCompleteFragment]); on a
 * category-limited main page, the way to the whole site and the recent searches ([SearchLimitFragment]) with the
 * suggestions within the category ([SearchLimitAutoCompleteFragment]). A submitted keyword opens the result page through the search navigator.
 */
@AndroidEntryPoint
class SearchActivity : SearchHiltActivity() {

    /** The result code last passed by the web page, or null before any. */
    var jsResultCode: String? = null
        private set

    lateinit var binding: ActivitySearchV3Binding
        private set

    val viewModel: SearchViewModel by viewModels()

    val pageParameters: SearchPageParameters
        get() = intent.getParcelableExtra("search_page_params") ?: SearchPageDefaults.DEFAULT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchV3Binding.inflate(layoutInflater)
        setContentView(binding.root)
        if (savedInstanceState == null) {
            viewModel.start(pageParameters)
            // A result page (a submitted keyword, a voice or barcode search) shows the search's result list.
            if (pageParameters.onboardingType is SearchOnboardingType.Result && pageParameters.searchMode.isLimitedCategory) {
                // A search limited to a category or brand (Normal/BrandLimitOnboarding's result page): its list under
                // the line that tells what the search found there.
                val descriptions = if (pageParameters.searchMode == SearchMode.BrandCategoryLimit.INSTANCE) {
                    DescriptionResourceProvider.BrandLimitResourceProvider.INSTANCE
                } else {
                    DescriptionResourceProvider.NormalLimitResourceProvider.INSTANCE
                }
                supportFragmentManager.beginTransaction()
                    .replace(binding.fragmentLayout.id, SearchLimitResultFragment.newInstance(pageParameters, descriptions))
                    .commit()
            } else if (pageParameters.onboardingType is SearchOnboardingType.Result &&
                pageParameters.searchMode != SearchMode.FiveHour.INSTANCE) {
                // A whole-site search (Full/NormalFull/BrandFullSiteOnboarding's result page): its list under the note
                // that shows when the search answers related goods only.
                supportFragmentManager.beginTransaction()
                    .replace(binding.fragmentLayout.id, SearchFullSiteResultFragment.FACTORY.newInstance(pageParameters))
                    .commit()
            } else if (pageParameters.onboardingType is SearchOnboardingType.Result) {
                supportFragmentManager.beginTransaction()
                    .replace(binding.fragmentLayout.id, SearchResultFragment.newInstance(pageParameters), SearchResultFragment.getTag())
                    .commit()
            } else if (pageParameters.searchMode == SearchMode.NormaCategoryFullSite.INSTANCE ||
                pageParameters.searchMode == SearchMode.BrandCategoryFullSite.INSTANCE) {
                // A category's full-site main page (Normal/BrandFullSiteOnboarding's): the way back to the category
                // only, above the full-site main page, and the suggestions over it while the box holds text.
                val suggestions = FullSiteAutoCompleteFragment()
                supportFragmentManager.beginTransaction()
                    .replace(binding.fragmentLayout.id, FullSiteSearchFragment.newInstance(pageParameters))
                    .add(binding.fragmentLayout.id, suggestions, SUGGESTIONS_TAG)
                    .hide(suggestions)
                    .commit()
            } else if (pageParameters.searchMode.isLimitedCategory) {
                // A category-limited main page (Normal/BrandLimitOnboarding's): the way to the whole site and the
                // recent searches, and the suggestions within the category over it while the box holds text.
                val suggestions = SearchLimitAutoCompleteFragment.companion.newInstance(pageParameters)
                supportFragmentManager.beginTransaction()
                    .replace(binding.fragmentLayout.id, SearchLimitFragment.Companion.newInstance(pageParameters))
                    .add(binding.fragmentLayout.id, suggestions, SUGGESTIONS_TAG)
                    .hide(suggestions)
                    .commit()
            } else if (pageParameters.searchMode == SearchMode.FullSite.INSTANCE) {
                // The full-site main page (FullSiteOnboarding's): hot keywords and recent searches.
                // Over it, the suggestions while the box holds text (FullSiteOnboarding's result fragment).
                val suggestions = FullSiteAutoCompleteFragment()
                supportFragmentManager.beginTransaction()
                    .replace(binding.fragmentLayout.id, SearchCommonMainFragment.Companion.newInstance(
                        SearchMode.FullSite.INSTANCE, SearchCommonMainType.FullSite.INSTANCE))
                    .add(binding.fragmentLayout.id, suggestions, SUGGESTIONS_TAG)
                    .hide(suggestions)
                    .commit()
            }
        }
        binding.cymeTor.setContent {
            val query by viewModel.query.collectAsState()
            val hint by viewModel.hint.collectAsState()
            MomoTheme {
                CymeTorCompact(
                    currentTopBarStyle = DefaultSearchStyle.instance,
                    onBackClick = { finish() },
                    query = query,
                    inputHint = hint.displayText,
                    onSearchValueChange = ::onQueryChanged,
                    onSearchClick = { submit() },
                    onClearClick = viewModel::clearSearch,
                    isSearchEnabled = true,
                )
            }
        }
    }

    /** The box's text: the view model's query, and the suggestions for it while it holds text (on the main page). */
    fun onQueryChanged(query: String) {
        viewModel.setQuery(query)
        val suggestions = supportFragmentManager.findFragmentByTag(SUGGESTIONS_TAG) as? SearchBaseFragment ?: return
        if (query.isEmpty()) {
            suggestions.resetSearchUi()
            supportFragmentManager.beginTransaction().hide(suggestions).commit()
        } else {
            supportFragmentManager.beginTransaction().show(suggestions).commit()
            suggestions.applySearchText(query)
        }
    }

    /** Searches the box's keyword (see [SearchViewModel.keywordToSubmit]); without one nothing happens. */
    fun submit() {
        val keyword = viewModel.keywordToSubmit() ?: return
        val parameters = pageParameters
        val data = SearchParam.SearchDataParam()
        data.searchValue = keyword
        if (parameters.searchMode.isLimitedCategory) {
            // A category- or brand-limited page searches within its category, as its "Search in … for" suggestion does.
            data.originalCateCode = parameters.originalCateCode
            data.cateType = parameters.cateType
        }
        SearchPageNavigator.openFiveHoursSearch(
            this,
            parameters.copy(
                SearchOnboardingType.Result.INSTANCE, parameters.mode, SearchParam(data), parameters.searchHint,
                parameters.specialGoodsType, parameters.isBrandPage, SearchTrackDefaults.getDefaultParameters(),
                parameters.cacheLimitSearchParams, false, "",
            ),
        )
    }

    fun handleJsResultCode(resultCode: String) {
        jsResultCode = resultCode
    }

    companion object {
        const val SUGGESTIONS_TAG = "FullSiteAutoCompleteFragment"
    }
}
