/*
 * Shows a bottom sheet where the shopper picks a goods type or an A/B type pair and a quantity,
 * then confirms or asks for a stock notice. The sheet shares an OptionalViewModel with its parent
 * fragment. Tap callbacks from the header item and the section dispatcher call into that view
 * model, and its LiveData streams drive the section refreshes, validation toasts, delivery date
 * and stock buttons. The saved selection is restored in onActivityCreated before the observers
 * attach, and it is saved again in onStop.
 */
package app.goods.optional2

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.GoodsDetailAdapter
import app.binding.PurchaseDialogBinding
import app.bottomsheet.BaseBottomSheetDialogFragment
import goods.detail.items.GoodsTypeSectionBuilder
import goods.detail.items.GoodsTypeSelectionSection
import goods.detail.items.PurchaseHeaderItem
import goods.detail.items.PurchaseQuantityItem
import goods.detail.items.PurchaseSectionBuilder
import goods.detail.items.PurchaseSpecSection
import goods.detail.items.SpecItemBuilder
import app.intent.ToastHelper
import message.MessageBuilder
import message.MessageShower
import app.session.SessionManager
import util.ViewUtils
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.parameter.GoodsInfoData
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.common.gallery.GalleryActivityV2
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.PurchaseData.ValidationError
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.StockNoticeStatus
import com.dorviria.mobile.shoppingv2.android.modules.goods.v2.optionalv2.OptionalViewModel
import app.core.AppStateKt.isInForeground

internal class OptionalSelectDialog : BaseBottomSheetDialogFragment<PurchaseDialogBinding>() {
	/**
	 * Owned by the parent fragment, so this sheet and its parent share one instance and one
	 * selection. requireParentFragment throws if the sheet is not shown as a child fragment.
	 */
	private val optionalViewModel by viewModels<OptionalViewModel>(
		ownerProducer = { requireParentFragment() },
		factoryProducer = { requireParentFragment().defaultViewModelProviderFactory }
	)

	/**
	 * Header row. Inside apply, adapter is the header item's own GoodsDetailAdapter, so the header
	 * adds itself to that adapter, and initView hands the same adapter to rvHeader.
	 */
	private val adapter = PurchaseHeaderItem(GoodsDetailAdapter()).apply {
		adapter.addItem(this@apply)
	}

	/**
	 * Holds the type, spec and quantity sections in its own adapter, which initView sets on
	 * rvList. The observers redraw it from optionalSelectData.
	 */
	private val selectionTracker = OptionalSelectDispatcher(GoodsDetailAdapter())

	/**
	 * Maps each gallery image URL to the type name shown with it. mutableMapOf keeps insertion
	 * order, so that order becomes the gallery's page order.
	 */
	private var typeImageMap = mutableMapOf<String, String>()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
	}

	override fun getBindingInflater(): BindingInflater<PurchaseDialogBinding> = PurchaseDialogBinding::inflate

	override val scopeHolder: PurchaseHeaderItem get() = adapter

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		// Runs before the observers and the bindings below, so they all start from the selection
		// saved in onStop.
		optionalViewModel.restoreSelectedOptional()
		// The observers take the sheet's view lifecycle, which stands from onCreateView on (not yet in onCreate).
		observeViewModel() // 監聽資料改變
		// URLs from imgUrlList go in first with empty names. The loops below then overwrite the
		// name of a matching URL, and that URL keeps its first place. For example, imgUrlList [u1,
		// u2] plus a type Red on u2 gives {u1: "", u2: Red}.
		optionalViewModel.imgUrlList().forEach { typeImageMap.put(it, "") }
		optionalViewModel.goodsTypeInfoList().forEach { item ->
			if (ViewUtils.isNotEmpty(item.goodsTypeImgUrl)) typeImageMap.put(item.goodsTypeImgUrl ?: "", item.goodsType ?: "")
		}
		// For a two-axis entry, both its A and B images are added, each labelled with its own axis
		// name.
		optionalViewModel.mutipleTypeInfo().forEach { item ->
			if (ViewUtils.isNotEmpty(item.goodsTypeAImgUrl)) typeImageMap.put(item.goodsTypeAImgUrl ?: "", item.goodsTypeAName ?: "")
			if (ViewUtils.isNotEmpty(item.goodsTypeBImgUrl)) typeImageMap.put(item.goodsTypeBImgUrl ?: "", item.goodsTypeBName ?: "")
		}
		// Header taps work this way: the close icon dismisses the sheet, and any other id opens
		// the gallery, with data taken as the tapped image URL.
		adapter.bindOptionalInfo(optionalViewModel.optionalSelectData.optionalInfoResult) { sender: Any?, id: Any?, data: Any? ->
			when (sender) {
				is PurchaseHeaderItem -> {
					when (id) {
						R.id.ivClose -> dismiss()
						else -> {
							val imageUrls = ArrayList<String>()
							val typeNames = ArrayList<String>()
							// Stays 0 when data matches no key. With the map above and data u2,
							// the gallery opens on index 1 with names ["", Red].
							var selectedIndex = 0
							typeImageMap.keys.forEachIndexed { index, url ->
								imageUrls.add(url)
								typeNames.add(typeImageMap[url] ?: "")
								if (url == data) selectedIndex = index
							}
							GalleryActivityV2.Companion.launch(requireContext(), imageUrls, selectedIndex, typeNames, false, "")
							// Passes 0 for both animations, so the gallery opens with no activity
							// transition.
							activity?.overridePendingTransition(0, 0)
						}
					}
				}
			}
		}
		// index is cast to Int, so a section must pass an Int or the cast throws. Option taps go
		// through updateSelection, link taps open the form action, and the plus and minus icons
		// step the quantity.
		selectionTracker.bindOptionalSections(optionalViewModel.optionalSelectData) { sender: Any?, id: Any?, index: Any? ->
			when (sender) {
				is GoodsTypeSelectionSection -> updateSelection(sender, index as Int)
				is SpecItemBuilder -> updateSelection(sender, index as Int)
				is PurchaseSpecSection -> updateSelection(sender, index as Int)
				is GoodsTypeSectionBuilder -> {
					when (id) {
						R.id.tvLink -> handleActionResult(optionalViewModel.optionalSelectData.optionalInfoResult.formData?.action)
					}
				}
				is PurchaseSectionBuilder -> {
					when (id) {
						R.id.tvLink -> handleActionResult(optionalViewModel.optionalSelectData.optionalInfoResult.formData?.action)
					}
				}
				is PurchaseQuantityItem -> {
					when (id) {
						R.id.ivPlus -> optionalViewModel.incrementQuantity()
						R.id.ivMinus -> optionalViewModel.decrementQuantity()
					}
				}
			}
		}
	}

	override fun initView() {
		binding.rvHeader.run {
			setHasFixedSize(false)
			layoutManager = LinearLayoutManager(context)
			adapter = this@OptionalSelectDialog.adapter.adapter
		}
		// 700ms 內的重複點擊不處理
		var soldOutClickTime = 0L
		binding.btnSoldOut.setOnClickListener {
			val currentTimeMillis = System.currentTimeMillis()
			if (currentTimeMillis - soldOutClickTime > 700L) {
				soldOutClickTime = currentTimeMillis
			}
		}
		var comingSoonClickTime = 0L
		binding.btnComingSoon.setOnClickListener {
			val currentTimeMillis = System.currentTimeMillis()
			if (currentTimeMillis - comingSoonClickTime > 700L) {
				comingSoonClickTime = currentTimeMillis
			}
		}
		// Starts at 0, so the first tap always passes the 700 ms check and dismisses the sheet.
		var emptyClickTime = 0L
		binding.viewEmpty.setOnClickListener {
			val currentTimeMillis = System.currentTimeMillis()
			if (currentTimeMillis - emptyClickTime > 700L) {
				dismiss()
				emptyClickTime = currentTimeMillis
			}
		}
		binding.rvList.run {
			setHasFixedSize(false)
			layoutManager = LinearLayoutManager(context)
			adapter = selectionTracker.adapter
		}
		// Every action button except confirm starts hidden. The stock status observer later
		// reveals sold-out or order-notice.
		ViewUtils.hide(binding.llDoubleBtn)
		ViewUtils.hide(binding.btnGoActivity)
		ViewUtils.hide(binding.btnComingSoon)
		ViewUtils.hide(binding.btnSoldOut)
		ViewUtils.hide(binding.btnOrderNotice)
		var confirmClickTime = 0L
		binding.btnConfirm.setOnClickListener {
			val currentTimeMillis = System.currentTimeMillis()
			if (currentTimeMillis - confirmClickTime > 700L) {
				// The selection is sent only while the app is in the foreground (the host's check).
				if (optionalViewModel.selectDefaultType() && isVisible) {
					if (isInForeground()) {
						// The previously selected goods are cleared before the new selection is
						// submitted, and only then does the sheet close.
						optionalViewModel.removeSelectedGoods()
						optionalViewModel.submitOptional("identify_update_goods")
						dismiss()
					}
				}
				// Stamped even when validation fails or the app is in the background. So after a
				// tap at 1000 ms, a tap at 1500 ms is dropped and one at 1800 ms is handled.
				confirmClickTime = currentTimeMillis
			}
		}
		binding.btnOrderNotice.setOnClickListener { submitPurchase() }
		// Called last, after the buttons it may affect have been hidden and wired.
		optionalViewModel.updateStockStatus()
	}

	private fun submitPurchase() {
		if (!optionalViewModel.selectDefaultType()) return
        // If a login is needed, the listener reruns this whole method afterwards, so validation
        // and the parameters use the state at that later time.
        if (!isLoginCheck(loginListener = { submitPurchase() })) return
        val optionalInfoResult = optionalViewModel.optionalSelectData.optionalInfoResult
        // The quantity is sent as its decimal string, and a null type code is sent as an empty
        // string.
        val parameter = GoodsInfoData().apply {
            custNo = SessionManager.getCustNo()
            jsessionid = SessionManager.getJsessionId()
            goodsCode = optionalInfoResult.goodsCode
            goodsNum = optionalViewModel.optionalSelectData.quantity.toString()
            goodsTypeCode = optionalViewModel.optionalSelectData.goodsTypeCode ?: ""
        }
        optionalViewModel.queryStockNotify(param = parameter)
    }

    private fun observeViewModel() {
        // Captured once. Every observer below reads this same object, so it sees later changes
        // only if they are made to this instance.
        val optionalInfo = optionalViewModel.optionalSelectData
        optionalViewModel.singleIndexLiveData.observe(viewLifecycleOwner, Observer { isType ->
            selectionTracker.refreshTypeSection(optionalInfo)
            selectionTracker.refreshOptionalSection(optionalInfo)
            adapter.updateOptionalImageForPosition(optionalInfo) { _ -> }
        })
        optionalViewModel.indexChangeLiveData.observe(viewLifecycleOwner, Observer { type ->
            selectionTracker.refreshMultiType(optionalInfo)
            selectionTracker.refreshOptionalSection(optionalInfo)
            // A type.first equal to "A" passes true to pick the A-axis image; any other value
            // passes false.
            adapter.resolveOptionalImage(optionalInfo, type.first == "A") { _ -> }
        })
        optionalViewModel.selectedGoodsLiveData.observe(viewLifecycleOwner, Observer {
            val context = context ?: return@Observer
            ToastHelper.instance.showToast(
                context,
                "\"" + it + "\"" + getString(R.string.goods_spilt_alert),
                Toast.LENGTH_SHORT
            )
        })
        optionalViewModel.quantityLiveData.observe(viewLifecycleOwner, Observer {
            selectionTracker.refreshOptionalSection(optionalInfo)
        })
        // The sections are redrawn for every value, but a toast appears only for the four
        // not-selected errors. Any other value returns before the toast.
        optionalViewModel.defaultTypeLiveData.observe(viewLifecycleOwner, Observer { message ->
            val context = context ?: return@Observer
            selectionTracker.refreshTypeSection(optionalInfo)
            selectionTracker.refreshMultiType(optionalInfo)
            val optionalInfoResult = optionalInfo.optionalInfoResult
            val goodsMutipleType = optionalInfoResult.goodsMutipleType
            val toast: String = when (message) {
                ValidationError.GOODS_TYPE_SINGLE_NOT_SELECTED -> getString(R.string.goods_detail_tips_standard_select)
                // Formats both axis titles into the message. When goodsMutipleType is null, the
                // format receives null arguments.
                ValidationError.GOODS_TYPE_MULTI_NOT_SELECTED -> getString(
                    R.string.goods_split_type_error_both,
                    goodsMutipleType?.goodsTypeATitle,
                    goodsMutipleType?.goodsTypeBTitle
                )
                ValidationError.GOODS_TYPE_A_NOT_SELECTED -> getString(
                    R.string.goods_split_type_error_single,
                    goodsMutipleType?.goodsTypeATitle
                )
                ValidationError.GOODS_TYPE_B_NOT_SELECTED -> getString(
                    R.string.goods_split_type_error_single,
                    goodsMutipleType?.goodsTypeBTitle
                )
                else -> return@Observer
            }
            ToastHelper.instance.showToast(context, toast, Toast.LENGTH_SHORT)
        })
        optionalViewModel.paymentLiveData.observe(viewLifecycleOwner, Observer { date ->
            binding.includeFrame.txtExpectedDeliveryDay.text = date
            // A null or empty date hides the delivery line.
            binding.includeFrame.txtExpectedDeliveryDay.visibility =
                if (date.isNullOrEmpty()) View.GONE else View.VISIBLE
        })
        optionalViewModel.stockStatusLiveData.observe(viewLifecycleOwner, Observer { status ->
            when (status) {
                StockNoticeStatus.SOLD_OUT -> {
                    ViewUtils.show(binding.btnSoldOut)
                    ViewUtils.hide(binding.btnOrderNotice)
                }
                StockNoticeStatus.ON_NOTICE -> {
                    ViewUtils.show(binding.btnOrderNotice)
                    ViewUtils.hide(binding.btnSoldOut)
                }
                else -> {
                    ViewUtils.hide(binding.btnOrderNotice)
                    ViewUtils.hide(binding.btnSoldOut)
                }
            }
        })
        // When rtnData or alertMessage is null, nothing is shown and the sheet stays open.
        optionalViewModel.stockNotifyLiveData.observe(viewLifecycleOwner, Observer { data ->
            data.rtnData?.alertMessage?.run {
                // 顯示訂貨通知訊息
                MessageShower.show(message = MessageBuilder.Message(messageString = this), view = requireView())
                dismiss()
            }
        })
    }

    /**
     * Ignores a tap on the option that is already selected, so the view model only hears real
     * changes. Each section kind maps to its own index: GoodsTypeSelectionSection to the single
     * type, SpecItemBuilder to the A axis, and PurchaseSpecSection to the B axis.
     */
    private fun updateSelection(
        item: GoodsDetailAdapter.AdapterItem,
        index: Int,
    ) {
        val current = optionalViewModel.optionalSelectData
        when (item) {
            is GoodsTypeSelectionSection -> {
                if (current.typeSingleIndex == index) return
                optionalViewModel.onSingleChanged(index)
            }
            is SpecItemBuilder -> {
                if (current.typeAIndex == index) return
                optionalViewModel.onTypeAChanged(index)
            }
            is PurchaseSpecSection -> {
                if (current.typeBIndex == index) return
                optionalViewModel.onTypeBChanged(index)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with restoreSelectedOptional in onActivityCreated, so the selection survives the
        // sheet being stopped and recreated.
        optionalViewModel.saveOptionalData()
    }

    companion object {
        /**
         * Takes no arguments, because all state comes from the parent's shared view model.
         */
        fun newInstance(): OptionalSelectDialog = OptionalSelectDialog()
    }
}
