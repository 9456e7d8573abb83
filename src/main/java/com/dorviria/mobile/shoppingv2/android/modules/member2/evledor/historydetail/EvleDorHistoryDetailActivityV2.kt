/*
 * Shows the detail of one payment history record, using the record and an id that arrive in the
 * launching intent's extras. The view model turns the record into a list of rows for the
 * RecyclerView adapter. A download row is shown only for one payment type. Tapping it asks the
 * view model for a certificate URL, and the observers in observeData react to that request by
 * toggling a loading dialog, then opening the URL as a web page or showing an error dialog when no
 * URL comes back.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.historydetail

import app.action.PageType
import android.app.Activity
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.base2.BaseToolbarActivity
import app.ui2.requireView
import app.ui2.ViewBindingFactory
import payment.certificate.PaymentCertificateServiceImpl
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.evledor.livingpayhistory.historydetail.EvleDorHistoryDetailResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.app.ActivityThemeHelper
import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings
import app.binding.DownloadListBinding
import com.dorviria.module.base.utils.viewModelsFactory
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate
import evledor.historydetail.HistoryDetailAdapter
import evledor.historydetail.HistoryDetailViewModel
import evledor.historydetail.EvleDorHistoryDetailBuilder
import app.text.DialogFactory
import app.dialog.LoadingDialog
import navigation.Navigator
import app.payment.PayType
import app.ui.theme2.MomoTheme
import resources.FragmentResourceUtils
import util.ViewUtils

class EvleDorHistoryDetailActivityV2 : BaseToolbarActivity(R.layout.living_pay_history_detail_2) {

    /**
     * Falls back to a default-constructed ResultData when the extras or the key are absent, so the
     * list is still built and the payment-type check below compares against the default values.
     */
    private val resultData: EvleDorHistoryDetailResult.ResultData by lazy {
        intent?.extras
            ?.getParcelable(BUNDLE_LIVING_PAY_HISTORY_DETAIL_DATA)
            ?: EvleDorHistoryDetailResult.ResultData()
    }

    /**
     * Empty string when the extra is missing; it is passed unchanged to fetchCertificateUrl.
     */
    private val uuid: String by lazy {
        intent?.extras
            ?.getString(BUNDLE_LIVING_PAY_HISTORY_DETAIL_UUID)
            ?: ""
    }

    /**
     * Binds to the layHistoryDetail view found in the activity rather than to the content root,
     * and is first used only after super.onCreate.
     */
    private val binding: DownloadListBinding by ViewBindingDelegate(
        ViewBindingFactory(DownloadListBinding::class.java) { activity ->
            activity.requireView(R.id.layHistoryDetail)
        }::bind
    )

    /**
     * The view model gets a new PaymentCertificateServiceImpl as its repository, created inside
     * the factory lambda.
     */
    private val viewModel: HistoryDetailViewModel by viewModelsFactory {
        HistoryDetailViewModel(
            repository = PaymentCertificateServiceImpl()
        )
    }

    private val adapter by lazy { HistoryDetailAdapter() }

    private val loadingDialog by lazy { LoadingDialog(this@EvleDorHistoryDetailActivityV2) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the theme helper runs before the base class handles
        // creation.
        ActivityThemeHelper.applyTheme(this@EvleDorHistoryDetailActivityV2)
        super.onCreate(savedInstanceState)
        // Observers are registered before the list is built and before any click can request a
        // URL.
        observeData()
        viewModel.buildDetailList(data = EvleDorHistoryDetailBuilder(resultData))

        /**
         * 初始化 Top-bar
         */
        binding.cymeTor.setContent {
            MomoTheme {
                // The back button passes result code 8080 to setResult and then closes this
                // screen.
                CymeTorCompact(
                    currentTopBarStyle = ScreenConfig,
                    title = FragmentResourceUtils.getString(
                        this,
                        R.string.living_pay_history_detail_title
                    ),
                    onBackClick = {
                        setResult(8080)
                        finish()
                    }
                )
            }
        }

        /**
         * 初始化 Recycler View
         */
        with(binding.rvList) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@EvleDorHistoryDetailActivityV2.adapter
        }

        /**
         * 繳費證明
         */
        var lastClickTime = 0L
        // lastClickTime is a local captured by the click listener, so it keeps its value across
        // clicks for the life of that listener.
        binding.downloadLayout.root.run {

            /**
             * 學費繳費紀錄顯示 [繳費證明]
             */
            val isSelsaNix = resultData.paymentType == PayType.SelsaNix.code
            // The download row is visible only when paymentType equals PayType.SelsaNix.code and
            // hidden for every other value.
            if (isSelsaNix) {
                ViewUtils.show(this)
            } else {
                ViewUtils.hide(this)
            }

            setOnClickListener {
                val currentTime = System.currentTimeMillis()
                // Example: a click at 1000 ms fires and stores 1000; a click at 1500 ms (gap 500)
                // is ignored without moving the stored time; a click at 1701 ms (gap 701) fires
                // again.
                if (currentTime - lastClickTime > 700L) {
                    viewModel.fetchCertificateUrl(uuid)
                    lastClickTime = currentTime
                }
            }
        }
    }

    private fun observeData() {
        viewModel.detailList.observe(this@EvleDorHistoryDetailActivityV2) { data ->
            adapter.setItems(data)
        }
        // true shows the single lazily created loading dialog and false dismisses it.
        viewModel.status.observe(this@EvleDorHistoryDetailActivityV2) { isShow ->
            if (isShow) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }
        viewModel.certificateUrl.observe(this@EvleDorHistoryDetailActivityV2) { url ->
            if (url.isNullOrBlank()) {
                DialogFactory.instance.createRecyclingErrorDialog(this@EvleDorHistoryDetailActivityV2) { _, _ ->
                    // do nothing
                }
            } else {
                ActionResult(
                    type = PageType.Web.code,
                    value = url
                ).let { result ->
                    PageType.navigate(
                        this@EvleDorHistoryDetailActivityV2,
                        result,
                        false,
                        EvleDorHistoryDetailActivityV2::class.java.simpleName
                    )
                }
            }
        }
    }

    companion object {
        private const val BUNDLE_LIVING_PAY_HISTORY_DETAIL_DATA = "bundle_living_pay_history_detail_data"
        private const val BUNDLE_LIVING_PAY_HISTORY_DETAIL_UUID = "bundle_living_pay_history_detail_uuid"
        /**
         * Writes the data and uuid under the same keys the lazy properties read, launches this
         * activity, then finishes the calling activity.
         */
        fun start(activity: Activity, data: EvleDorHistoryDetailResult.ResultData, uuid: String) {
            Bundle().apply {
                putParcelable(BUNDLE_LIVING_PAY_HISTORY_DETAIL_DATA, data)
                putString(BUNDLE_LIVING_PAY_HISTORY_DETAIL_UUID, uuid)
            }.also { bundle ->
                Navigator.launchActivity(activity, EvleDorHistoryDetailActivityV2::class.java, bundle, true)
                activity.finish()
            }
        }
    }

    /** Compact Top Bar */
    object ScreenConfig : TopBarSettings(
        NavigationButtonSettings(false, true, false, false, false),
        ActionButtonSettings(false, false, false, false, false, false, false, false),
        null
    )
}
