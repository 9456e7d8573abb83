package com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.FragmentManager
import app.binding.ActivitySearchV3Binding
import app.search5.SearchHiltActivity
import app.search5.SearchHost
import app.search.SearchTrackDefaults
import app.search.inject.SearchModule
import app.ui.style.SearchResultWithTitle
import app.ui.theme2.ColorSource
import app.ui.theme2.MomoTheme
import com.dorviria.mobile.domain.data.model.search.normal.SearchParam
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchOnboardingType
import dagger.hilt.android.AndroidEntryPoint
import search.onboarding.SearchOnboarding

/**
 * The search screen that [navigation.Navigator.openSearchPage] opens with its page parameters (`search_page_params`):
 * the search bar (box, hint, voice and image search) above the content frame. The page's mode picks its onboarding
 * ([SearchOnboarding.Factory]), which places the page's fragments in the frame (the main page, or the result page, and
 * the suggestions over it while the box holds text) and gives the bar its style, title and colours. A submitted
 * keyword opens the result page through the mode's search source.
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

    /** The onboarding of the page's mode. */
    lateinit var onboarding: SearchOnboarding
        private set

    /**
     * What the onboarding places its fragments through: this page, its fragment manager and its content frame. (The
     * activity can't be the host itself: the platform's own getFragmentManager() returns another type.)
     */
    private val host = object : SearchHost {
        override fun getContext(): Context = this@SearchActivity
        override fun getFragmentManager(): FragmentManager = supportFragmentManager
        override fun getSpanCount(): Int = binding.fragmentLayout.id
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchV3Binding.inflate(layoutInflater)
        setContentView(binding.root)
        onboarding = SearchOnboarding.factory.createOnboarding(pageParameters, host)
        if (savedInstanceState == null) viewModel.start(pageParameters)
        // The onboarding places the page's fragments (a recreated page keeps the one it placed).
        onboarding.attachOnboarding()
        binding.cymeTor.setContent {
            val query by viewModel.query.collectAsState()
            val hint by viewModel.hint.collectAsState()
            val style = onboarding.titleBarState.value as TopBarSettings
            MomoTheme(colorSource = onboarding.modeState.value as ColorSource) {
                CymeTorCompact(
                    currentTopBarStyle = style,
                    onBackClick = { finish() },
                    query = query,
                    inputHint = hint.displayText,
                    onSearchValueChange = ::onQueryChanged,
                    // A titled bar has no box: its search button opens the search page on the keyword, as the bar does.
                    onSearchClick = if (style is SearchResultWithTitle) null else ({ submit() }),
                    onClearClick = viewModel::clearSearch,
                    title = onboarding.titleText.value as String,
                    isSearchEnabled = true,
                )
            }
        }
    }

    /** The box's text: the view model's query, and the onboarding's suggestions for it while it holds text. */
    fun onQueryChanged(query: String) {
        viewModel.setQuery(query)
        onboarding.onSearchTextChanged(query)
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
        SearchModule.locator.getSourceForMode(this, parameters.mode).openFiveHoursSearch(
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
}
