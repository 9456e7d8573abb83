/*
 * Screen that lists FAQ items for one goods code, fetched through a single API request. onCreate
 * builds the toolbar and the list. onStart requests data only while the adapter holds no items, so
 * the fetch is not repeated once items have arrived. onDestroy clears the held subscriptions.
 * Tapping an item toggles it in the adapter and scrolls the list to it.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.faq

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.base.BaseDrawerActivity
import app.goods.faq.GoodsFaqAdapter
import app.net.DisposableHolder
import app.net.NoOpObserver
import app.api.request.ApiRequests
import toolbar.ToolbarItem

import com.dorviria.mobile.domain.data.model.goods.SpecFaqParam
import com.dorviria.mobile.domain.data.model.goods.SpecFaqResult
import com.dorviria.mobile.shoppingv2.android.R

class GoodsFaqActivity : BaseDrawerActivity() {

    private val disposables = DisposableHolder()

    private lateinit var rvList: RecyclerView

    /**
     * The click handler reads rvList, which is assigned only in initRecyclerView, so clicks depend
     * on onCreate having run first.
     */
    private val rvAdapter = GoodsFaqAdapter { position ->
        (rvList.adapter as GoodsFaqAdapter)
            .toggleItem(position)

        rvList.smoothScrollToPosition(position)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_goods_faq)

        updateToolbarItems(ToolbarItem.Back, ToolbarItem.Title)
        initRecyclerView()

        updateTopToolbarTitle(getString(R.string.goods_detail_spec_faq_title))
    }

    private fun initRecyclerView() {
        rvList = findViewById<RecyclerView>(R.id.rvList).apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = rvAdapter
        }
    }

    private fun loadData() {
        // A missing extra falls back to an empty goods code, and the request is still sent with
        // it.
        val goodsCode = intent.getStringExtra("bundle_goods_code") ?: ""

        disposables.add(
            ApiRequests.getSpecFaq(SpecFaqParam(SpecFaqParam.Data(goodsCode)))
                .subscribeWith(object : NoOpObserver<SpecFaqResult>() {
                    override fun onNext(result: SpecFaqResult) {
                        // The whole result is handed to the adapter, which from then on counts its
                        // items for the check in onStart.
                        rvAdapter.setFaqItems(result)
                    }
                })
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    override fun onStart() {
        super.onStart()
        if (rvAdapter.itemCount == 0) {
            loadData()
        }
    }
}
