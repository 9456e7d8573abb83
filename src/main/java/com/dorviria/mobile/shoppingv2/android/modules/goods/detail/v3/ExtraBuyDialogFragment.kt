package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.GoodsDetailAdapter
import app.api.request.ApiRequests
import app.binding.ExtraBuyBinding
import app.bottomsheet.BaseBottomSheetDialogFragment
import app.intent.ToastHelper
import app.listener.ApiObserver
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.parameter.GoodsInfoData
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.result.common.GoodsInfoCommonResult
import com.dorviria.mobile.shoppingv2.android.R
import goods.detail.items.ExtraBuyListUpdater
import goods.detail.items.ExtraBuyPanel
import goods.detail.items.ExtraBuySummaryItem

/**
 * The add-on selection page of the goods page (frag_extra_buy), opened by GoodsDetailFragment.showGoodsSelector:
 * each add-on goods of the purchase data (ExtraBuyPanel) with its add button, the picked ones (ExtraBuyListUpdater)
 * and their sum. A tap on an add-on goods opens its spec and quantity sheet (ExtraBuyAddGoodsDialog), which hands
 * the pick back through addOrUpdateGoods; each change is checked by the backend (ApiRequests.checkExtraBuy) before
 * it is kept. Add to cart and buy leave the picks with the goods page, whose purchase dialog sends them along.
 * Like ExtraBuyAddGoodsDialog, purchaseData is set only by newInstance (the goods page's own object).
 */
class ExtraBuyDialogFragment : BaseBottomSheetDialogFragment<ExtraBuyBinding>() {
    var purchaseData: PurchaseData? = null
    private val panel = ExtraBuyPanel(GoodsDetailAdapter())
    private val selectList = ExtraBuyListUpdater()
    private val summary = ExtraBuySummaryItem(panel.adapter)

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ExtraBuyBinding = ExtraBuyBinding::inflate

    override fun initView() {
        val data = purchaseData ?: return
        binding.tvTopBarTitle.text = GoodsInfoExtensionsKt.findExtraBuyItem(data.goodsInfo)?.itemTitle.orEmpty()
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = panel.adapter
        if (panel.adapter.itemCount == 0) {
            panel.addExtraBuyItems(data) { _: Any?, viewId: Any?, goodsIndex: Any? -> onGoodsClick(viewId as Int, goodsIndex as Int) }
            selectList.bind(data) { _, viewId, goodsIndex -> if (viewId == R.id.ivDelete) removeGoods(goodsIndex) }
        }
        binding.rvSelectList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvSelectList.adapter = selectList.getAdapter()
        showSummary(data)
        binding.ivClose.setOnClickListener { dismiss() }
        binding.tvAddToCart.setOnClickListener { leaveWith(PurchaseDialog.PurchaseAction.ADD_TO_CART) }
        binding.tvPurchase.setOnClickListener { leaveWith(PurchaseDialog.PurchaseAction.PURCHASE) }
    }

    /** A picked add-on goods (its delete) is dropped; any other tap opens its sheet on the pick so far or a new one. */
    private fun onGoodsClick(viewId: Int, goodsIndex: Int) {
        val data = purchaseData ?: return
        if (viewId == R.id.ivDelete) {
            removeGoods(goodsIndex)
            return
        }
        val picked = data.extraBuyGoodsSelectionList.firstOrNull { it.goodsIndex == goodsIndex }
        // A goods of one spec has it chosen; of more, the sheet asks for one.
        val types = data.extraBuyGoodsList.getOrNull(goodsIndex)?.goodsTypeInfo.orEmpty()
        val goods = picked?.copyWith(picked.goodsIndex, picked.typeIndex, picked.quantity, picked.isDataChecked)
            ?: PurchaseData.ExtraBuyGoods(goodsIndex, if (types.size == 1) 0 else -1, 1, false)
        ExtraBuyAddGoodsDialog.Companion().newInstance(goods, data).show(childFragmentManager, ExtraBuyAddGoodsDialog::class.java.simpleName)
    }

    /** The sheet's pick: it takes the place of an earlier pick of the same goods, else it is added. */
    fun addOrUpdateGoods(goods: PurchaseData.ExtraBuyGoods) {
        val list = purchaseData?.extraBuyGoodsSelectionList?.toMutableList() ?: return
        val at = list.indexOfFirst { it.goodsIndex == goods.goodsIndex }
        if (at >= 0) list[at] = goods else list.add(goods)
        save(list, goods.goodsIndex)
    }

    private fun removeGoods(goodsIndex: Int) {
        val list = purchaseData?.extraBuyGoodsSelectionList?.filter { it.goodsIndex != goodsIndex } ?: return
        save(list, goodsIndex)
    }

    /**
     * The picks are kept when the backend takes them with the goods' count (an empty list needs no check), with
     * their price sum; a refusal shows its message and keeps the picks as they were.
     */
    private fun save(list: List<PurchaseData.ExtraBuyGoods>, goodsIndex: Int) {
        val data = purchaseData ?: return
        if (list.isEmpty()) {
            keep(data, list, "", "", goodsIndex)
            return
        }
        val param = GoodsInfoData()
        data.copy().also { it.extraBuyGoodsSelectionList = list }.fillGoodsInfoData(param)
        viewModel.add(ApiRequests.checkExtraBuy(param).subscribeWith(object : ApiObserver<GoodsInfoCommonResult>() {
            override fun onResult(result: GoodsInfoCommonResult) {
                val check = result.rtnData ?: return
                if (YesNo.lookup.findByCode(check.addtionSuccess) == YesNo.NO) {
                    ToastHelper.instance.showToast(context, check.alertMessage.orEmpty(), 0)
                    return
                }
                keep(data, list, check.priceSum.orEmpty(), check.nextAddtionAlertMessage.orEmpty(), goodsIndex)
            }
        }))
    }

    private fun keep(data: PurchaseData, list: List<PurchaseData.ExtraBuyGoods>, priceSum: String, alert: String, goodsIndex: Int) {
        data.extraBuyGoodsSelectionList = list
        data.extraBuyGoodsPriceSum = priceSum
        data.extraBuyGoodsFullAlertMessage = alert
        panel.refreshExtraBuyItem(data, goodsIndex)
        selectList.updateList(data)
        if (view != null) showSummary(data)
        (parentFragment as? GoodsDetailFragment)?.updatePurchaseData(data)
    }

    private fun showSummary(data: PurchaseData) {
        summary.updateSummary(data)
        binding.tvSummary.text = summary.summary
        binding.rvSelectList.visibility = if (data.extraBuyGoodsSelectionList.isEmpty()) View.GONE else View.VISIBLE
    }

    /** The goods page opens its purchase dialog for the action, with the picks in its purchase data. */
    private fun leaveWith(action: PurchaseDialog.PurchaseAction) {
        val page = parentFragment as? GoodsDetailFragment
        dismiss()
        page?.openPurchaseDialog(action)
    }

    companion object {
        @JvmStatic
        fun newInstance(purchaseData: PurchaseData): ExtraBuyDialogFragment =
            ExtraBuyDialogFragment().also { it.purchaseData = purchaseData }
    }
}
