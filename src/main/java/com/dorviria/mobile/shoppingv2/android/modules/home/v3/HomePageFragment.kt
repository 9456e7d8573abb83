package com.dorviria.mobile.shoppingv2.android.modules.home.v3

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.action.PageType
import app.home.FullAdDialog
import app.home.common.HiltBaseFragment
import callbacks.ActionCallbacks
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.shoppingv2.android.R

/**
 * The home tab's page, shown by HomeActivityV2's pager for the tab flagged HOME, through its Hilt
 * base. Its view model loads the main page: the full-screen ad it offers is shown once a process
 * (FullAdDialog), and its columns become the feed's items, drawn by HomePageAdapter; a tapped card
 * opens its action through PageType, a closed personal card leaves it. The feed list scrolls
 * vertically; the shared flags below are read by the home cards and the home view model.
 */
class HomePageFragment : HiltBaseFragment(R.layout.fragment_home_page) {

    val viewModel: HomePageViewModel by viewModels()

    val adapter = HomePageAdapter()

    /** Which pre-main ad set applies: the one for guests or the customised one for members. */
    enum class LoginState {
        NON_LOGIN,
        NORMAL_CUSTOMIZED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.clickListener = { action ->
            PageType.navigate(context, action, false, HomePageFragment::class.java.simpleName)
        }
        // A closed personal card (or personal ad) is remembered until its end date and leaves the feed.
        adapter.onPersonalItemClick = { viewModel.removePersonalItem(it) }
        adapter.adViewListener = { viewModel.removePersonalAdItem(it) }
        adapter.edmWebViewListener = EdmLinks()
        view.findViewById<RecyclerView>(R.id.rvHomePage)?.let {
            it.layoutManager = LinearLayoutManager(view.context)
            it.adapter = adapter
        }
        viewModel.mainPage.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.streamingCards.observe(viewLifecycleOwner) { adapter.submitStreamingCards(it) }
        viewModel.preMainInfo.observe(viewLifecycleOwner) { (ads, state) ->
            FullAdDialog.showIfNeeded(requireActivity(), ads, state)
        }
        viewModel.loadMainPage(true)
    }

    override fun onDestroyView() {
        view?.findViewById<RecyclerView>(R.id.rvHomePage)?.adapter = null
        super.onDestroyView()
    }

    /**
     * The EDM row's links (EdmWebViewHolder's UrlRouteHandler sorts them by site: article, partner
     * store, EDM page, desktop store): each opens in the in-app browser as an Appweb action, whose
     * web client routes the app's own links natively.
     */
    private inner class EdmLinks : ActionCallbacks {
        private val open: (Any?) -> Unit = { url ->
            val action = ActionResult()
            action.type = PageType.Appweb.code
            action.value = url as String
            PageType.navigate(context, action, false, HomePageFragment::class.java.simpleName)
        }

        override fun getOnShow() = open
        override fun getOnCardClick() = open
        override fun getOnBannerClick() = open
        override fun getOnTabClick() = open
    }

    companion object {
        /** Clicks closer together than this are dropped. */
        private const val CLICK_INTERVAL_MS = 500L

        private var lastClickTime = 0L
        private var loadingMore = false
        private var pelvoFenUpdated = false

        /** True at most once per interval, so a quick double tap opens one page. */
        @JvmStatic
        fun canClick(): Boolean {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClickTime < CLICK_INTERVAL_MS) return false
            lastClickTime = now
            return true
        }

        @JvmStatic
        fun setLoadingMore(value: Boolean) {
            loadingMore = value
        }

        @JvmStatic
        fun isLoadingMore(): Boolean = loadingMore

        @JvmStatic
        fun setPelvoFenUpdated(value: Boolean) {
            pelvoFenUpdated = value
        }

        @JvmStatic
        fun isPelvoFenUpdated(): Boolean = pelvoFenUpdated
    }
}
