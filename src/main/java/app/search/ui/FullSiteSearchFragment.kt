/*
 * Shows the full-site search page with a banner offering to switch to a search limited to one
 * category. On view creation it sets the banner text, wires the banner click and puts
 * SearchCommonMainFragment in full-site mode into R.id.container. Page parameters come from the
 * arguments that newInstance writes. A banner click opens a new search page whose parameters are
 * copied from the current ones, switched to a limited mode with the cached category, and then
 * finishes the activity.
 */
package app.search.ui

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ads.AnalyticsTracker
import ads.AnalyticsTracker2
import util.KeyboardUtils as DeviceUtils
import app.search5.SearchNavigator
import app.text.awaitMeasured
import app.text.ellipsizeAroundTarget
import app.ui2.ViewBindingBinder
import resources.FragmentResourceUtils
import com.dorviria.mobile.domain.data.model.search.normal.SearchParam
import com.dorviria.mobile.shoppingv2.android.R
import app.binding.ChangeLimitBinding
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchPageDefaults
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchPageParameters
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchCommonMainType
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchMode
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchOnboardingType
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FullSiteSearchFragment : HiltBaseFragmentWithArg(R.layout.fragment_category_full_site_main) {

    private val binding: ChangeLimitBinding by ViewBindingDelegate(
        ViewBindingBinder(ChangeLimitBinding::class.java)::bind
    )

    @Inject
    lateinit var searchNavigator: SearchNavigator

    /**
     * Read fresh from the arguments on every access, under the same key newInstance uses; with no
     * arguments or no entry it falls back to SearchPageDefaults.DEFAULT.
     */
    private val pageParameters: SearchPageParameters
        get() = arguments?.getParcelable<SearchPageParameters>("search_category_full_site_main_page_params")
            ?: SearchPageDefaults.DEFAULT

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
    }

    private fun initViews() {
        loadTitleText()
        // Local to this call and captured by the listener, so the debounce state starts again at 0
        // each time the view is created; the first click always passes.
        var lastClickTime = 0L
        binding.changeToLimitArea.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // Debounce: after an accepted click at t=1000, a click at t=1500 (gap 500) is ignored
            // and one at t=1701 (gap 701) is accepted.
            if (currentTimeMillis - lastClickTime > 700L) {
                trackChangeToLimitClick()
                DeviceUtils.hideKeyboard(it)
                searchNavigator.openSearchPage(
                    requireContext(),
                    buildLimitSearchParameters(),
                )
                // The current activity is closed once the limited search page has been requested.
                requireActivity().finish()
                // Updated only for accepted clicks, so ignored taps do not extend the 700 ms
                // window.
                lastClickTime = currentTimeMillis
            }
        }
        childFragmentManager.commit {
            replace(
                R.id.container,
                SearchCommonMainFragment.Companion.newInstance(
                    SearchMode.FullSite.INSTANCE,
                    SearchCommonMainType.FullSite.INSTANCE,
                ),
            )
        }
    }

    private fun loadTitleText() {
        // The formatted category text is used twice: inserted into the title and passed as the
        // part to highlight.
        val cateName = FragmentResourceUtils.getFormattedString(
            requireView(),
            R.string.search_goods_category,
            pageParameters.cacheLimitSearchParams.categoryName,
        )
        val titleText = FragmentResourceUtils.getFormattedString(requireView(), R.string.search_change_to_limit, cateName)

        // Runs in the view lifecycle's scope, so the work stops when the view is destroyed; the
        // text is set only after awaitMeasured returns for the banner TextView.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.changeToLimitSearch.apply {
                awaitMeasured(this)
                text = buildChangeToLimitText(titleText, cateName)
            }
        }
    }

    /**
     * Passes the full title, the category part and an azure colour span to ellipsizeAroundTarget
     * on the banner TextView, then returns the result as an immutable SpannedString.
     */
    private fun buildChangeToLimitText(fullText: String, targetText: String): SpannedString {
        val builder = SpannableStringBuilder()
        val colorSpan = ForegroundColorSpan(FragmentResourceUtils.getColor(this, R.color.search_azure_radiance))

        val ellipsizedText = binding.changeToLimitSearch.ellipsizeAroundTarget(
            text = fullText,
            targetText = targetText,
            span = colorSpan,
        )

        builder.append(ellipsizedText)
        return SpannedString(builder)
    }

    /**
     * The copy uses positional arguments, so the order must match SearchPageParameters'
     * constructor. It sets the Main onboarding type and picks the brand or normal limited mode
     * from isBrandCategory. It builds a new SearchParam from the cached category code and type,
     * and keeps the suggestion keyword but replaces the hint with the category hint. Every other
     * field is carried over unchanged.
     */
    private fun buildLimitSearchParameters(): SearchPageParameters =
        pageParameters.copy(
            SearchOnboardingType.Main.INSTANCE,
            if (pageParameters.searchMode.isBrandCategory) {
                SearchMode.BrandCategoryLimit.INSTANCE
            } else {
                SearchMode.NormalCategoryLimit.INSTANCE
            },
            SearchParam(
                SearchParam.SearchDataParam(
                    originalCateCode = pageParameters.cacheLimitSearchParams.categoryCode,
                    cateType = pageParameters.cacheLimitSearchParams.cateType,
                ),
            ),
            pageParameters.searchHint.copy(
                pageParameters.searchHint.suggestionKeyword,
                FragmentResourceUtils.getFormattedString(
                    requireView(),
                    R.string.search_category_hint,
                    pageParameters.cacheLimitSearchParams.categoryName,
                ),
            ),
            pageParameters.specialGoodsType,
            pageParameters.isBrandPage,
            pageParameters.trackParameters,
            pageParameters.cacheLimitSearchParams,
            pageParameters.isSearchByHotKeyword,
            pageParameters.hotKeyType,
        )

    /**
     * Sends a category click event built from the search location and change-to-limit label
     * strings.
     */
    private fun trackChangeToLimitClick() {
        AnalyticsTracker.INSTANCE.trackCategoryClick(
            FragmentResourceUtils.getString(this, R.string.ev_loc_search),
            AnalyticsTracker2.ActionType.Click,
            FragmentResourceUtils.getString(this, R.string.ev_change_to_limit),
        )
    }

    companion object {
        /**
         * Stores the params under the key that pageParameters reads back.
         */
        fun newInstance(params: SearchPageParameters): FullSiteSearchFragment =
            FullSiteSearchFragment().apply {
                arguments = bundleOf("search_category_full_site_main_page_params" to params)
            }
    }
}
