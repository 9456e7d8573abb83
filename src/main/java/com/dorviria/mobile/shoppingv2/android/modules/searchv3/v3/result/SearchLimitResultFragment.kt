package com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.result

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.search5.SearchNavigator
import com.dorviria.mobile.domain.data.model.search.normal.SearchResultType
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchPageDefaults
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchPageParameters
import search.result.ui.ResultFragmentHiltB
import javax.inject.Inject

/**
 * The result page of a search limited to a category or a brand (NormalLimitOnboarding's and BrandLimitOnboarding's
 * result fragment): the result list ([SearchResultFragment], on the same page parameters) under a line that says, in
 * the words of its [DescriptionResourceProvider], what the search found in the limited category or brand
 * ([SearchResultViewModel.fuzzyInfoLiveData]): its results, near matches there, or the whole site's results.
 */
class SearchLimitResultFragment : ResultFragmentHiltB(R.layout.fragment_search_limit_result) {

    /** The search navigator, under the name that ResultViewModelInjectorB sets. */
    @Inject
    lateinit var resultAdapter: SearchNavigator

    private val viewModel: SearchResultViewModel by activityViewModels()

    private val pageParameters: SearchPageParameters by lazy {
        arguments?.getParcelable<SearchPageParameters>(ARG_PAGE_PARAMS) ?: SearchPageDefaults.DEFAULT
    }

    private val descriptions: DescriptionResourceProvider by lazy {
        arguments?.getParcelable<DescriptionResourceProvider>(ARG_DESCRIPTIONS)
            ?: DescriptionResourceProvider.NormalLimitResourceProvider.INSTANCE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentByTag(SearchResultFragment.getTag()) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.result_container, SearchResultFragment.newInstance(pageParameters), SearchResultFragment.getTag())
                .commit()
        }
        val description = view.findViewById<TextView>(R.id.description)
        viewModel.fuzzyInfoLiveData.observe(viewLifecycleOwner) { info ->
            val text = when {
                // Nothing found anywhere: the list shows its own no-match view.
                info.resultType == SearchResultType.NoResult -> null
                info.resultType == SearchResultType.HasFullSiteResult -> descriptions.fullSiteRes
                viewModel.fuzzyEventLiveData.value != null -> descriptions.fuzzyRes
                else -> descriptions.titleRes
            }
            description.isVisible = text != null
            if (text != null) description.text = getString(text, info.categoryName)
        }
    }

    companion object {
        private const val ARG_PAGE_PARAMS = "search_page_params"
        private const val ARG_DESCRIPTIONS = "search_limit_descriptions"

        fun newInstance(pageParameters: SearchPageParameters, descriptions: DescriptionResourceProvider) =
            SearchLimitResultFragment().apply {
                arguments = bundleOf(ARG_PAGE_PARAMS to pageParameters, ARG_DESCRIPTIONS to descriptions)
            }
    }
}
