package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.GoodsDetailAdapter
import app.gift.GiftActivityItemFactory
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoGoodsAction
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.GoodsInfoRtnGoodsData
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsInfoExtensionsKt
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsModuleType

/**
 * The first page of GiftActivityDialog: one gift, register or insurance activity of a goods, as
 * the rows GiftActivityItemFactory builds (title, period, method, gifts or thresholds, notices).
 * Its arguments carry the dialog title under "bundle_toolbar_title", which the dialog shows while
 * this page is on top.
 */
class GiftActivityFragment : Fragment() {

    /**
     * The activity to show. moduleType picks which activity is read; isAlternate picks the
     * alternate entries, which are used for the free-register variant.
     */
    class GiftActivityData(
        val moduleType: GoodsModuleType,
        val isAlternate: Boolean,
        val giftActivity: GoodsInfoGoodsAction.GoodsInfoGiftActivityV2?,
        val alternateGiftActivity: GoodsInfoGoodsAction.GoodsInfoGiftActivityV2?,
        val registerActivity: GoodsInfoGoodsAction.GoodsInfoRegisterActivityV2?,
        val alternateRegisterActivity: GoodsInfoGoodsAction.GoodsInfoRegisterActivityV2?,
        val insuranceActivity: GoodsInfoGoodsAction.GoodsInsuranceActivity?
    )

    /** Set by newInstance; a page recreated without it shows no rows. */
    private var data: GiftActivityData? = null

    private val adapter = GoodsDetailAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@GiftActivityFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = data ?: return
        // The rows only show the activity; their gift and threshold taps open nothing further.
        GiftActivityItemFactory(adapter).buildItems(data) { _, _, _ -> }
    }

    companion object {
        /**
         * The page for the activity at activityIndex among the goods' activities of itemType.
         * REGISTER_FREE reads the register activities as their alternate (free-register) form.
         * showTopBar and showBottomBar are the dialog's own; fromTitle is kept in the arguments.
         */
        @JvmStatic
        fun newInstance(
            goodsInfo: GoodsInfoRtnGoodsData,
            activityIndex: Int,
            itemType: GoodsModuleType,
            showTopBar: Boolean,
            showBottomBar: Boolean,
            dialogTitle: String,
            fromTitle: String
        ): GiftActivityFragment {
            @Suppress("UNCHECKED_CAST")
            val gifts = GoodsInfoExtensionsKt.collectGiftActivities(goodsInfo) as List<GoodsInfoGoodsAction.GoodsInfoGiftActivityV2>
            @Suppress("UNCHECKED_CAST")
            val registers = GoodsInfoExtensionsKt.collectRegisterActivities(goodsInfo) as List<GoodsInfoGoodsAction.GoodsInfoRegisterActivityV2>
            @Suppress("UNCHECKED_CAST")
            val insurances = GoodsInfoExtensionsKt.collectInsuranceActivities(goodsInfo) as List<GoodsInfoGoodsAction.GoodsInsuranceActivity>
            val isAlternate = itemType == GoodsModuleType.REGISTER_FREE
            return GiftActivityFragment().apply {
                data = GiftActivityData(
                    moduleType = itemType,
                    isAlternate = isAlternate,
                    giftActivity = gifts.getOrNull(activityIndex),
                    alternateGiftActivity = gifts.getOrNull(activityIndex),
                    registerActivity = registers.getOrNull(activityIndex),
                    alternateRegisterActivity = registers.getOrNull(activityIndex),
                    insuranceActivity = insurances.getOrNull(activityIndex)
                )
                arguments = bundleOf(
                    "bundle_toolbar_title" to dialogTitle,
                    "bundle_from_title" to fromTitle,
                    "show_top_bar" to showTopBar,
                    "show_bottom_bar" to showBottomBar
                )
            }
        }
    }
}
