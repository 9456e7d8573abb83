/*
 * Shows the previously viewed goods kept by GoodsViewModel and lets the user open or delete them.
 * Two LiveData observers drive the screen. The goods list refills the adapter and switches between
 * the empty hint and the list with its delete-all bar, and each result removes the row whose code
 * matches. Row taps reach ResultListener, which either submits a delete to the view model or
 * closes the history and opens the goods page. Delete-all logs an event and asks the view model to
 * refresh, so the screen then changes only through the list observer.
 */
package com.dorviria.mobile.shoppingv2.android.components.history

import app.action.PageType
import ads.AnalyticsTracker
import alarm.UrlHelper
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseDrawerActivity
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.common.GoodsResult
import com.dorviria.mobile.shoppingv2.android.R
import app.binding.GoodsHistoryBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate
import util.ViewUtils as ViewVisibility
import goods2.GoodsDataCache
import app.limitbuy3.GoodsSyncRepository
import app.ui2.ViewBindingBinder
import util.ViewUtils
import app.goods.viewmodel.GoodsHistoryAdapter
import app.goods.viewmodel.GoodsHistoryHost
import app.goods.viewmodel.GoodsViewModel
import goods.GoodsItem

/**
 * Fragment for displaying goods history
 */
class GoodsHistoryFragment : androidx.fragment.app.Fragment() {

    companion object {
        @JvmStatic
        fun create(): GoodsHistoryFragment {
            return GoodsHistoryFragment()
        }
    }

    private val viewModel: GoodsViewModel by viewModels {
        viewModelFactory { initializer { GoodsViewModel(GoodsSyncRepository.obtain()) } }
    }

    private val binding: GoodsHistoryBinding by ViewBindingDelegate(
        ViewBindingBinder(GoodsHistoryBinding::class.java)::bind
    )

    private var host: GoodsHistoryHost? = null
    /**
     * Both are lazy because goodsAdapter needs resultListener, which is declared after it; plain
     * initializers run in declaration order and would hand the adapter an uninitialized listener.
     */
    private val goodsAdapter by lazy { GoodsHistoryAdapter(resultListener) }
    private val resultListener by lazy { ResultListener(this) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // host stays null unless the activity implements GoodsHistoryHost, and then closeGoodsHistory
        // is skipped.
        if (context is GoodsHistoryHost) {
            host = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? =
        inflater.inflate(R.layout.frag_goods_history, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.content) { v, insets ->
            applyWindowInsets(v, insets)
        }

        // Ignores repeated taps within 700 ms
        var lastClickTime = 0L
        // The last tap time lives in this closure, so the window starts over whenever the view is
        // recreated.
        binding.rootContainer.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > 700L) {
                (activity as? BaseDrawerActivity)?.closeDrawer()
                lastClickTime = now
            }
        }

        binding.recyclerGoodsHistory.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = goodsAdapter
        }

        binding.layoutAllDelete.setOnClickListener { onDeleteAllClick(it) }

        // The hint stays visible until the first list arrives.
        ViewVisibility.show(binding.tvHistoryHint)

        // Null emissions are ignored, leaving the previous rows and visibility in place.
        viewModel.getGoodsList().observe(viewLifecycleOwner) { goods ->
            goods ?: return@observe
            if (goods.isEmpty()) {
                ViewVisibility.show(binding.tvHistoryHint)
                ViewVisibility.hide(binding.recyclerGoodsHistory)
                ViewVisibility.hide(binding.layoutAllDelete)
            } else {
                ViewVisibility.hide(binding.tvHistoryHint)
                ViewVisibility.show(binding.recyclerGoodsHistory)
                ViewVisibility.show(binding.layoutAllDelete)
            }
            // The adapter holds the unwrapped data, and the record text is formatted with the
            // adapter's count; for example, three rows give the count 3.
            goodsAdapter.setItems(goods.map { it.data }.toMutableList())
            binding.textRecord.text =
                ViewUtils.getString(context, R.string.goods_history_record)
                    .format(goodsAdapter.itemCount)
        }

        viewModel.getResults().observe(viewLifecycleOwner) {
            val code = it.data.code ?: return@observe
            // Adapter rows are wrapped back into GoodsItem so the view model can search them by
            // code. With rows A, B and C and a result for B, index 1 is removed and the count
            // becomes 2. A negative index leaves the list unchanged.
            val index = viewModel.indexOfCode(code, goodsAdapter.items.map { GoodsItem(it) })
            if (index >= 0) {
                goodsAdapter.removeAt(index)
                binding.textRecord.text =
                    ViewUtils.getString(context, R.string.goods_history_record)
                        .format(goodsAdapter.itemCount)
            }
        }
    }

    private fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // The top and bottom padding take the system bar sizes while the side padding is kept;
        // returning CONSUMED stops the insets from reaching child views.
        view.setPadding(view.paddingLeft, systemInsets.top, view.paddingRight, systemInsets.bottom)
        return WindowInsetsCompat.CONSUMED
    }

    private fun onDeleteAllClick(view: View) {
        val eventLoc = getString(R.string.ev_loc_history_delete_all)
        val pairs = listOf(null as String? to getString(R.string.ev_sub_cat_history_delete_all))
        AnalyticsTracker.trackLocationList(eventLoc, emptyList(), pairs)
        // Nothing is cleared here directly; the visible list changes only through the getGoodsList
        // observer.
        viewModel.refreshGoods()
    }

    private class ResultListener(private val fragment: GoodsHistoryFragment) :
        (Boolean, GoodsResult) -> Unit {

        override fun invoke(delete: Boolean, goods: GoodsResult) {
            if (delete) {
                val eventLoc = fragment.getString(R.string.ev_loc_history_delete)
                val pairs = listOf(null as String? to (goods.code ?: ""))
                AnalyticsTracker.trackLocationList(eventLoc, emptyList(), pairs)
                // The row is not removed here; removal happens only in the getResults observer,
                // when a result with the same code arrives.
                fragment.viewModel.submitGoodsResult(goods)
            } else {
                val eventLoc = fragment.getString(R.string.ev_loc_history_view)
                val pairs = listOf(null as String? to (goods.code ?: ""))
                AnalyticsTracker.trackLocationList(eventLoc, emptyList(), pairs)

                // The history closes before the code check, so tapping goods without a code still
                // closes it but opens nothing.
                fragment.host?.closeGoodsHistory()
                if (goods.code.isNullOrEmpty()) return

                val actionResult = ActionResult().apply {
                    type = PageType.GoodsInfo.code
                    // The page value is the i_code query parameter of the goods URL built from the
                    // code.
                    value = Uri.parse(UrlHelper.INSTANCE.goodsUrl(goods.code ?: ""))
                        .getQueryParameter("i_code")
                }
                val ctx = fragment.context
                // Caching and the image preload need a context and are skipped when the fragment
                // is detached, while handleAction still runs with whatever context is present.
                if (ctx != null) {
                    GoodsDataCache.putData(
                        actionResult.value,
                        goods.picture,
                        goods.name.toString()
                    )
                    GoodsDataCache.preloadImage(ctx, goods.picture)
                }
                PageType.handleAction(
                    fragment.context, actionResult, true,
                    GoodsHistoryFragment::class.java.simpleName, null, null
                )
            }
        }
    }

}
