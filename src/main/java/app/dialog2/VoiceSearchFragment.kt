/*
 * Runs a voice search from a fragment that has no view. Attaching the fragment starts the flow: it
 * checks the record-audio permission, asks for it if needed, and then shows VoiceSearchDialog. If
 * the recognised result has a brand code, the brand name is fetched first. The result is then
 * turned into a search query, and the app navigates to the search page. Dismissing the dialog
 * removes this fragment, and the resulting onDetach disposes any pending brand-name request.
 * voiceDialog and disposables are the state shared between these steps.
 */
package app.dialog2

import app.text.ConfirmDialogBuilder
import analytics3.AnalyticsTracker
import android.Manifest.permission.RECORD_AUDIO
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.api.request.ApiRequests
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.common.ExtraValueResult
import com.dorviria.mobile.domain.data.model.isirdata.ISIRData
import com.dorviria.mobile.domain.data.model.isirdata.getMAttl
import com.dorviria.mobile.domain.data.model.isirdata.getNoAttL
import com.dorviria.mobile.domain.data.model.isirdata.getPriceE
import com.dorviria.mobile.domain.data.model.isirdata.getPriceS
import com.dorviria.mobile.domain.data.model.isirdata.getSAttL
import com.dorviria.mobile.domain.data.model.isirdata.getSearchValue
import com.dorviria.mobile.domain.data.model.search.BrandCodeParameter
import com.dorviria.mobile.domain.data.model.search.BrandNameResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.SearchPageNavigator
import com.dorviria.mobile.shoppingv2.android.modules.searchv3.v3.model.SearchMode
import util.ViewUtils
import app.net.NoOpObserver
import pub.devrel.easypermissions.EasyPermissions
import alarm.SearchQueryBuilder
import resources.FragmentResourceUtils

/**
 * 語音輸入/搜尋 邏輯
 */
class VoiceSearchFragment : Fragment(), EasyPermissions.PermissionCallbacks {

    /**
     * Kept so that openSearchResult can dismiss the dialog it was called from.
     */
    private var voiceDialog: VoiceSearchDialog? = null

    /**
     * Holds the brand-name requests so that onDetach can dispose them before they call back into a
     * detached fragment.
     */
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    companion object {}

    /**
     * Because the flow starts here, committing the transaction from addFragment is what launches
     * the voice search.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // 判斷是否已申請錄音權限
        if (EasyPermissions.hasPermissions(context, RECORD_AUDIO)) {
            // try launching speech dialog
            showVoiceDialog()
        } else {
            // no permission, must request its
            EasyPermissions.requestPermissions(
                    this,
                    ViewUtils.getString(context, R.string.voice_permission_request),
                    17458,
                    RECORD_AUDIO
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        disposables.clear()
    }

    /**
     * Offers a shortcut to this app's system settings page, where the permission can be switched
     * on by hand.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        context?.let { context ->
            ConfirmDialogBuilder(context)
                    .setMessageRes(R.string.voice_permission_deny_title)
                    .setDetailRes(R.string.voice_permission_deny)

                    .setPositiveButton(R.string.dialog_button_setting) { _, _ ->
                        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.packageName, null)))
                    }

                    .addDismissButton(R.string.cancel)
                    .show()
        }
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        // Passing the result to EasyPermissions lets it call onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(
                requestCode,
                permissions,
                grantResults,
                this
        )
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Takes the same path as when the permission was already held in onAttach.
        showVoiceDialog()
    }

    /**
     * 呼叫 VoiceDialog
     */
    fun showVoiceDialog() {
        // If the fragment is no longer attached there is no context, and no dialog is shown.
        context?.let { context ->
            VoiceSearchDialog(context) { result, rawData ->

                // 不需呼叫 BrandCode : 直接新增搜尋記錄
                if (result.brandCode.isNullOrEmpty()) {
                    openSearchResult(result, rawData)
                } else {
                    // 透過brandCode 打API 取 BrandName
                    fetchBrandNames(result, { searchDataWithBrandName ->
                        openSearchResult(searchDataWithBrandName, rawData)
                    })
                }
            }.also {
                voiceDialog = it

                // Runs on every dismissal, including the one at the end of openSearchResult. The
                // dialog is created first, as its onCreate sets its own dismiss listener, which this
                // one replaces and so runs too.
                it.create()
                it.setOnDismissListener { dialog ->
                    VoiceSearchDialog.onDialogDismiss(it, dialog)
                    // Removing the fragment leads to onDetach, which clears any pending requests.
                    parentFragmentManager.beginTransaction().remove(this@VoiceSearchFragment).commit()
                }
            }.show()

            // Analytics
            AnalyticsTracker.trackButtonClick(context,
                    "",
                    FragmentResourceUtils.getString(this, R.string.eguan_toolbar),
                    FragmentResourceUtils.getString(this, R.string.eguan_speech_search_btn_name)
            )
        }
    }

    /**
     * 透過API 去向伺服器查詢 Brand Name
     */
    private fun fetchBrandNames(result: ISIRData, callback: (result: ISIRData) -> Unit) {
        // A null brand code is sent as an empty string.
        val params = buildBrandCodeParameter(result)
        val disposable = ApiRequests.getBrandCode(params).subscribeWith(object : NoOpObserver<BrandNameResult>() {

            override fun onNext(brandNameResult: BrandNameResult) {
                // copy keeps every other recognised field and replaces only the brand name.
                val searchData = result.copy(brandName = brandNameResult.brandName)

                callback(searchData)
            }

            override fun onError(e: Throwable) {
                // Without a brand name the search still opens with the brand code.
                callback(result)
            }
        })

        // Without this, the request could finish after the fragment is gone and still call
        // openSearchResult.
        disposables.add(disposable)
    }

    /**
     * VoiceDialog 取得 ISIR 後，開啟搜尋頁面（AddSearchRecord)
     */
    private fun openSearchResult(result: ISIRData, rawData: String) {
        val extraValue = ExtraValueResult().apply {
            // Null fields fall back to defaults: an empty search type, and false for cp and stock.
            // Using listOfNotNull means an attribute helper that returns null gives an empty list
            // rather than a list holding null.
            urlParameter = SearchQueryBuilder()
                .withSearchType(result.searchType ?: "")
                .withAdvCp(result.cp ?: false)
                .withAdvPriceS(getPriceS(result))
                .withAdvPriceE(getPriceE(result))
                .withAdvNam(ViewUtils.toListFlag(result.NAM))
                .withAdvStock(result.stockYN ?: false)
                .withAdvPrefere(ViewUtils.toFlag(result.prefer))
                .withAdvFirst(ViewUtils.toFlag(result.first))

                .withAdvTvShop(ViewUtils.toFlag(result.tvShop))
                .withAdvSuperstore(ViewUtils.toFlag(result.superstore))

                .withBrandNameList(result.brandName.orEmpty())

                .withBrandNoList(result.brandCode.orEmpty())

                // atts
                // 主要屬性
                .withMAttL(listOfNotNull(getMAttl(result)))
                // 次要屬性
                .withSAttL(listOfNotNull(getSAttL(result)))
                // 其他屬性
                .withNoAttL(listOfNotNull(getNoAttL(result)))

                .toQueryString()
        }

        // The navigator receives the search value together with the query string in extraValue.
        val item = ActionResult().apply {
            value = getSearchValue(result)
            this.extraValue = extraValue
        }

        SearchPageNavigator.navigateWithVoiceSearch(
            requireContext(),
            item,
            SearchMode.FullSite.INSTANCE,
            rawData
        )

        context?.let { context ->
            AnalyticsTracker.trackButtonClick(
                context,
                FragmentResourceUtils.getString(this, R.string.eguan_speech_search_result_page_name),
                FragmentResourceUtils.getString(this, R.string.eguan_speech_search_result_btn_location),
                FragmentResourceUtils.getString(this, R.string.eguan_speech_search_result_btn_name)
            )
        }

        // Dismissing runs the listener set in showVoiceDialog, which also removes this fragment.
        voiceDialog?.dismiss()
    }

    fun addFragment(fragmentManager: FragmentManager) {
        // No tag is given, and commit is asynchronous, so onAttach, and with it the permission
        // check, runs after this call returns.
        fragmentManager.beginTransaction().add(this, null).commit()
    }

    fun buildBrandCodeParameter(result: ISIRData): BrandCodeParameter {
        // A null brand code becomes an empty string.
        return BrandCodeParameter(result.brandCode.orEmpty())
    }

}
