package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.session.SessionManager
import com.dorviria.mobile.domain.data.model.galveria.AddressSearchData
import kotlinx.parcelize.Parcelize

/**
 * The goods page body hosted by GoodsDetailActivity (tag: this class's simple name, container
 * R.id.fragmentLayout). It keeps the page's purchase data, which the purchase dialog edits and
 * hands back through updatePurchaseData, and opens that dialog for the bottom bar's actions.
 */
class GoodsDetailFragment : Fragment() {

    /**
     * Everything the page is opened with, stored under "fragment-argument". The source code is
     * "0" unless a caller sets another.
     */
    @Parcelize
    data class FragmentArgument(
        var goodsCode: String = "",
        var simOrderYn: String = "0",
        var categoryCode: String = "",
        var addressSearchData: AddressSearchData = AddressSearchData(),
        var isFromCategory: Boolean = false,
        var bannerStartIndex: Int = 0,
        var fromWhere: String = "",
        var hasSharedElement: Boolean = false,
        var sourceCode: String = "0"
    ) : Parcelable

    private var purchaseData: PurchaseData? = null
    private var onAddToCartAnimationEnd: () -> Unit = {}
    private var loadingView: View? = null

    val fragmentArgument: FragmentArgument
        get() = arguments?.getParcelable<FragmentArgument>("fragment-argument") ?: FragmentArgument()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        val progress = ProgressBar(inflater.context).apply { visibility = View.GONE }
        root.addView(
            progress,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        )
        loadingView = progress
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity postponed its enter transition for the shared image; it starts once the
        // page's view exists.
        if (fragmentArgument.hasSharedElement) {
            view.post { activity?.supportStartPostponedEnterTransition() }
        }
    }

    override fun onDestroyView() {
        loadingView = null
        super.onDestroyView()
    }

    fun purchaseData(): PurchaseData? = purchaseData

    /** The purchase dialog returns its edited copy here when it is dismissed. */
    fun updatePurchaseData(data: PurchaseData) {
        purchaseData = data
        goodsDetailActivity()?.goodsTypeState()?.value =
            GoodsType.lookup.findByCode(data.goodsInfo.goodsType)
    }

    /** Goods that allow visitor purchase log in as a guest; all other goods need a member. */
    fun userType(): String =
        if (purchaseData?.goodsInfo?.isVisitorBuy == LoginStatus.GUEST.code) {
            LoginStatus.GUEST.code
        } else {
            LoginStatus.MEMBER.code
        }

    /**
     * Opens the purchase dialog for the given action. key names where the tap came from and is
     * sent with the dialog's events. Without purchase data nothing opens.
     */
    fun showPurchaseDialog(action: PurchaseDialog.PurchaseAction, key: String, buyFamilyGoods: Boolean) {
        val data = purchaseData ?: return
        if (!isAdded) {
            return
        }
        PurchaseDialog.newInstance(
            action,
            data,
            isFrom5H = fragmentArgument.addressSearchData.isFrom5HrSearch(),
            eventName = key
        ).show(childFragmentManager)
    }

    fun updateStockNotice(status: StockNoticeStatus) {
        goodsDetailActivity()?.setStockNoticeStatus(status)
    }

    /** Pre-order goods take their order through the purchase dialog. */
    fun showCanOrderNotice() {
        showPurchaseDialog(PurchaseDialog.PurchaseAction.PURCHASE, "", false)
    }

    fun setOnAddToCartAnimationEnd(listener: () -> Unit) {
        onAddToCartAnimationEnd = listener
    }

    /**
     * The cart button in the bottom bar shakes (the activity's translation flag) and the stored
     * end listener runs once; it is cleared afterwards.
     */
    fun playAddToCartAnimation(animate: Boolean) {
        if (animate) {
            goodsDetailActivity()?.addImgCartAndBuyButtonTranslationYState()?.value = true
        }
        val listener = onAddToCartAnimationEnd
        onAddToCartAnimationEnd = {}
        listener.invoke()
    }

    /** Toggles the tracked flag of the goods; a guest is sent to login first. */
    fun addOrRemoveFavourite() {
        val goodsInfo = purchaseData?.goodsInfo ?: return
        val activity = goodsDetailActivity() ?: return
        if (!SessionManager.isLoggedIn()) {
            activity.goLogin(GoodsDetailFragment::class.java.simpleName)
            return
        }
        goodsInfo.tracked = goodsInfo.tracked != true
    }

    /** A goods-detail update event asks the page to start over from its arguments. */
    fun resetController() {
        purchaseData = null
        hideLoading()
    }

    fun showLoading() {
        loadingView?.visibility = View.VISIBLE
    }

    fun hideLoading() {
        loadingView?.visibility = View.GONE
    }

    private fun goodsDetailActivity(): GoodsDetailActivity? = activity as? GoodsDetailActivity

    companion object {
        @JvmStatic
        fun newInstance(
            goodsCode: String,
            simOrderYn: String,
            categoryCode: String,
            addressSearchData: AddressSearchData,
            isFromCategory: Boolean,
            bannerStartIndex: Int,
            fromWhere: String,
            hasSharedElement: Boolean
        ): GoodsDetailFragment = GoodsDetailFragment().apply {
            arguments = bundleOf(
                "fragment-argument" to FragmentArgument(
                    goodsCode = goodsCode,
                    simOrderYn = simOrderYn,
                    categoryCode = categoryCode,
                    addressSearchData = addressSearchData,
                    isFromCategory = isFromCategory,
                    bannerStartIndex = bannerStartIndex,
                    fromWhere = fromWhere,
                    hasSharedElement = hasSharedElement
                )
            )
        }
    }
}
