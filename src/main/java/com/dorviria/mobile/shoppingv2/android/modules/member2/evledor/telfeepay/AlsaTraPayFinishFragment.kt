package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.telfeepay

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.member.eticket.DisposableFragment
import com.dorviria.mobile.domain.data.model.evledor.common.data.PayFinishData
import com.dorviria.mobile.domain.data.model.setDefaultEmpty
import com.dorviria.mobile.shoppingv2.android.R
import app.dialog.LoadingDialog
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.EvleDorHomeActivity
import util.ViewUtils

/**
 * Shows the outcome of a telephone fee payment from a PayFinishData passed in its arguments. The
 * result code picks the icon, status text and message, and the buttons return control to the host
 * AlsaTraPayActivity.
 */
class AlsaTraPayFinishFragment : DisposableFragment() {

    /**
     * Set in onCreateView from the host activity, before any click handler can run. The handlers
     * use it to switch fragments or close the flow.
     */
    lateinit var mActivity: AlsaTraPayActivity
    private lateinit var mView: View
    private lateinit var dialogHelper: LoadingDialog
    /**
     * Assigned only in loadPayFinishData, and only when arguments exist. Create the fragment
     * through newInstance, or the first read in onCreateView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPayFinishData: PayFinishData

    private lateinit var imgCircle: ImageView
    private lateinit var txtPayFinishStatus: TextView
    private lateinit var txtPayFinishInfo: TextView
    private lateinit var txtPayPriceTitle: TextView
    private lateinit var txtPayFinishPrice: TextView
    private lateinit var txtPayPrice: TextView
    private lateinit var txtPayTime: TextView
    private lateinit var txtPayItem: TextView
    private lateinit var txtPayTelNumber: TextView
    private lateinit var txtPhoneBillDate: TextView
    private lateinit var txtPayType: TextView
    private lateinit var txtPayTypeBank: TextView
    private lateinit var txtPayTypeAccount: TextView
    private lateinit var btnRepay: Button
    private lateinit var btnPayHistory: Button
    private lateinit var btnOtherEvleDor: Button
    private lateinit var btnEvleDorDown: Button

    companion object {
        /**
         * Short local alias for View.GONE, used by every visibility change in this class.
         */
        private const val GONE = View.GONE

        /**
         * The only shown way to build the fragment. It stores the data under the same key that
         * loadPayFinishData reads back, so the two strings must stay identical.
         */
        fun newInstance(payFinishData: PayFinishData): AlsaTraPayFinishFragment {
            return AlsaTraPayFinishFragment().apply {
                val bundle = Bundle()
                // PayFinishData must be Parcelable for this call to compile. The key is repeated
                // literally in loadPayFinishData rather than shared as a constant.
                bundle.putParcelable(
                    "bundle_living_pay_down_page_data", payFinishData
                )
                arguments = bundle
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.tel_fee_pay_finish_layout, container, false)
        // The host activity must be AlsaTraPayActivity, or this cast throws. The button handlers
        // call its methods.
        mActivity = activity as AlsaTraPayActivity
        dialogHelper = LoadingDialog(mView.context)
        // Must run before setupViews, because bindTextViews and showPayResult read mPayFinishData.
        loadPayFinishData()
        setupViews()
        // On the success code the home activity is launched right after the views are filled. The
        // result view is still built and returned.
        if(mPayFinishData.tradeResultCode == "0001"){
            navigation.Navigator.launchActivity(requireContext(), EvleDorHomeActivity::class.java, null, true)
        }
        return mView
    }

    /**
     * Delegates to the host to show its search fragment. bindButtons and showPayResult both leave
     * btnRepay hidden.
     */
    private fun onRepayClick(view: View) {
        mActivity.showSearchFragment()
    }

    private fun onPayHistoryClick(view: View) {
        // result code read by the calling activity
        mActivity.setResult(1014, Intent())
        mActivity.finish()
    }

    /**
     * Closes the host without calling setResult, unlike onPayHistoryClick.
     */
    private fun onOtherEvleDorClick(view: View) {
        mActivity.finish()
    }

    /**
     * Same effect as onOtherEvleDorClick. This is the handler for the one button left visible.
     */
    private fun onEvleDorDownClick(view: View) {
        mActivity.finish()
    }

    /**
     * Only btnEvleDorDown is left visible. History and other-pay are hidden here, and
     * showPayResult hides repay for every code. Nothing shown here makes them visible again.
     */
    private fun bindButtons() {
        // Each id must exist in tel_fee_pay_finish_layout. A missing id yields null, and assigning
        // it to the non-null lateinit field throws.
        btnRepay = mView.findViewById(R.id.btnRepay)
        btnPayHistory = mView.findViewById(R.id.btnPayHistory)
        btnOtherEvleDor = mView.findViewById(R.id.btnOtherEvleDor)
        btnEvleDorDown = mView.findViewById(R.id.btnEvleDorDown)

        btnPayHistory.visibility = GONE
        btnOtherEvleDor.visibility = GONE

        // Listeners are attached even to hidden buttons, so changing a button's visibility is
        // enough to make its handler reachable.
        btnRepay.setOnClickListener { onRepayClick(it) }
        btnPayHistory.setOnClickListener { onPayHistoryClick(it) }
        btnOtherEvleDor.setOnClickListener { onOtherEvleDorClick(it) }
        btnEvleDorDown.setOnClickListener { onEvleDorDownClick(it) }
    }

    /**
     * Sets the result screen from tradeResultCode. Every failure branch hides the large price,
     * shows a warning icon and colours both texts with rad_dd2726. The success branch hides only
     * the price row.
     */
    private fun showPayResult() {
        // Repay is hidden before branching, so no code path below shows it.
        btnRepay.visibility = GONE
        // Codes are matched as exact strings. "KA014", "F9902" and "M402" show the timeout status
        // with the KA014 message. "F4201", "F4202" and "F4505" show the error status, each with
        // its own message.
        when (mPayFinishData.tradeResultCode) {
            "KA014" -> {
                txtPayFinishPrice.visibility = GONE
                // background is replaced, not the image source, so any src set in the layout stays
                // drawn on top.
                imgCircle.background = ViewUtils.getDrawable(
                    requireContext(),
                    R.drawable.ic_exclamation_mark
                )
                txtPayFinishStatus.text = ViewUtils.getString(
                    requireContext(),
                    R.string.water_pay_finish_status_timeout
                )
                txtPayFinishStatus.setTextColor(
                    ViewUtils.getColor(
                        requireContext(),
                        R.color.rad_dd2726
                    )
                )
                txtPayFinishInfo.text = ViewUtils.getString(
                    requireContext(),
                    R.string.water_pay_finish_info_error_KA014
                )
                txtPayFinishInfo.setTextColor(
                    ViewUtils.getColor(
                        requireContext(),
                        R.color.rad_dd2726
                    )
                )
            }
            "F4201" -> {
                txtPayFinishPrice.visibility = GONE
                imgCircle.background = ViewUtils.getDrawable(
                    requireContext(),
                    R.drawable.ic_exclamation_mark
                )
                txtPayFinishStatus.text = ViewUtils.getString(
                    requireContext(),
                    R.string.water_pay_finish_status_error
                )
                txtPayFinishStatus.setTextColor(
                    ViewUtils.getColor(
                        requireContext(),
                        R.color.rad_dd2726
                    )
                )
                txtPayFinishInfo.text = ViewUtils.getString(
                    requireContext(),
                    R.string.water_pay_finish_info_error_F4201
                )
                txtPayFinishInfo.setTextColor(
                    ViewUtils.getColor(
                        requireContext(),
                        R.color.rad_dd2726
                    )
                )
            }
            "F4202" -> {
                txtPayFinishPrice.visibility = GONE
                imgCircle.background = ViewUtils.getDrawable(
                    requireContext(),
                    R.drawable.ic_exclamation_mark
                )
                txtPayFinishStatus.text = ViewUtils.getString(
                    requireContext(),
                    R.string.water_pay_finish_status_error
                )
                txtPayFinishStatus.setTextColor(
                    ViewUtils.getColor(
                        requireContext(),
                        R.color.rad_dd2726
                    )
                )
                txtPayFinishInfo.text = ViewUtils.getString(
                    requireContext(),
                    R.string.water_pay_finish_info_error_F4202
                )
                txtPayFinishInfo.setTextColor(
                    ViewUtils.getColor(
                        requireContext(),
                        R.color.rad_dd2726
                    )
                )
            }
            "F4505" -> {
                txtPayFinishPrice.visibility = GONE
                imgCircle.background = ViewUtils.getDrawable(
                    requireContext(),
                    R.drawable.ic_exclamation_mark
                )
                txtPayFinishStatus.text = ViewUtils.getString(
                    requireContext(),
                    R.string.water_pay_finish_status_error
                )
                txtPayFinishStatus.setTextColor(
                    ViewUtils.getColor(
                        requireContext(),
                        R.color.rad_dd2726
                    )
                )
                txtPayFinishInfo.text = ViewUtils.getString(
                    requireContext(),
                    R.string.water_pay_finish_info_error_F4505
                )
                txtPayFinishInfo.setTextColor(
                    ViewUtils.getColor(
                        requireContext(),
                        R.color.rad_dd2726
                    )
                )
            }
            "F9902" -> {
                // F9902 repeats the KA014 branch exactly: same icon, status and message strings.
                txtPayFinishPrice.visibility = GONE
                imgCircle.background = ViewUtils.getDrawable(
                    requireContext(),
                    R.drawable.ic_exclamation_mark
                )
                txtPayFinishStatus.text = ViewUtils.getString(
                    requireContext(),
                    R.string.water_pay_finish_status_timeout
                )
                txtPayFinishStatus.setTextColor(
                    ViewUtils.getColor(
                        requireContext(),
                        R.color.rad_dd2726
                    )
                )
                txtPayFinishInfo.text = ViewUtils.getString(
                    requireContext(),
                    R.string.water_pay_finish_info_error_KA014
                )
                txtPayFinishInfo.setTextColor(
                    ViewUtils.getColor(
                        requireContext(),
                        R.color.rad_dd2726
                    )
                )
            }
            "M402" -> {
                // Differs from the KA014 branch only in the icon. It uses ic_executing_mark
                // instead of the exclamation mark, while the texts and red colour stay the same.
                txtPayFinishPrice.visibility = GONE
                imgCircle.background = ViewUtils.getDrawable(
                    requireContext(),
                    R.drawable.ic_executing_mark
                )
                txtPayFinishStatus.text = ViewUtils.getString(
                    requireContext(),
                    R.string.water_pay_finish_status_timeout
                )
                txtPayFinishStatus.setTextColor(
                    ViewUtils.getColor(
                        requireContext(),
                        R.color.rad_dd2726
                    )
                )
                txtPayFinishInfo.text = ViewUtils.getString(
                    requireContext(),
                    R.string.water_pay_finish_info_error_KA014
                )
                txtPayFinishInfo.setTextColor(
                    ViewUtils.getColor(
                        requireContext(),
                        R.color.rad_dd2726
                    )
                )
            }
            "0001" -> {
                // Success keeps txtPayFinishPrice visible. Icon, status and info texts keep
                // whatever the layout defines, since none are set here.
                txtPayPriceTitle.visibility = GONE
                txtPayPrice.visibility = GONE
            }
            else -> {
                // Catches every unlisted code, including null, with the generic error message. For
                // example, "F9999" lands here and shows water_pay_finish_status_error with
                // water_pay_finish_info_error_common.
                txtPayFinishPrice.visibility = GONE
                imgCircle.background = ViewUtils.getDrawable(
                    requireContext(),
                    R.drawable.ic_exclamation_mark
                )
                txtPayFinishStatus.text = ViewUtils.getString(
                    requireContext(),
                    R.string.water_pay_finish_status_error
                )
                txtPayFinishStatus.setTextColor(
                    ViewUtils.getColor(
                        requireContext(),
                        R.color.rad_dd2726
                    )
                )
                txtPayFinishInfo.text = ViewUtils.getString(
                    requireContext(),
                    R.string.water_pay_finish_info_error_common
                )
                txtPayFinishInfo.setTextColor(
                    ViewUtils.getColor(
                        requireContext(),
                        R.color.rad_dd2726
                    )
                )
            }
        }
    }

    private fun setupViews() {
        // bindTextViews and bindButtons must both run before showPayResult, which touches views
        // and btnRepay. Reordering would throw on an uninitialized lateinit field.
        bindTextViews()
        bindButtons()
        showPayResult()
    }

    private fun loadPayFinishData() {
        // With null arguments the block is skipped and mPayFinishData stays uninitialized.
        arguments?.let {
            mPayFinishData =
                it.getParcelable("bundle_living_pay_down_page_data") ?: PayFinishData()
        }
    }

    private fun bindTextViews() {
        imgCircle = mView.findViewById(R.id.imgCircle)
        txtPayFinishStatus = mView.findViewById(R.id.txtPayFinishStatus)
        txtPayFinishInfo = mView.findViewById(R.id.txtPayFinishInfo)
        txtPayPriceTitle = mView.findViewById(R.id.txtPayPriceTitle)
        txtPayFinishPrice = mView.findViewById(R.id.txtPayFinishPrice)
        // Both price fields use the same format string and value. A null payPrice, or a null from
        // formatPrice, puts an empty string into the format instead of the word "null".
        txtPayFinishPrice.text = String.format(
            ViewUtils.getString(
                requireContext(),
                R.string.living_pay_price_string_format
            ),
            mPayFinishData.payPrice?.let { ViewUtils.formatPrice(it)?.setDefaultEmpty() } ?: ""
        )
        // Hidden on success by showPayResult while txtPayFinishPrice stays, so only one of the two
        // identical prices is visible there.
        txtPayPrice = mView.findViewById(R.id.txtPayPrice)
        txtPayPrice.text = String.format(
            ViewUtils.getString(
                requireContext(),
                R.string.living_pay_price_string_format
            ),
            mPayFinishData.payPrice?.let { ViewUtils.formatPrice(it)?.setDefaultEmpty() } ?: ""
        )
        txtPayTime = mView.findViewById(R.id.txtPayTime)
        // When tradeTime is null the text becomes null. TextView.setText treats null as empty
        // text, so nothing is shown.
        txtPayTime.text = mPayFinishData.tradeTime?.setDefaultEmpty()
        txtPayItem = mView.findViewById(R.id.txtPayItem)
        txtPayItem.text = mPayFinishData.payTypeName?.setDefaultEmpty()
        txtPayTelNumber = mView.findViewById(R.id.txtPayTelNumber)
        txtPayTelNumber.text = mPayFinishData.phoneNumber?.setDefaultEmpty()
        txtPhoneBillDate = mView.findViewById(R.id.txtPhoneBillDate)
        // Unlike the neighbouring fields, this skips setDefaultEmpty and falls back to an empty
        // string directly. A non-null date is shown exactly as received.
        txtPhoneBillDate.text = mPayFinishData.phoneBillDate ?: ""
        txtPayType = mView.findViewById(R.id.txtPayType)
        txtPayType.text = mPayFinishData.payMode?.setDefaultEmpty()
        txtPayTypeBank = mView.findViewById(R.id.txtPayTypeBank)
        // Bank name and account are set unconditionally for every result code. Showing or hiding
        // them is left to the layout.
        txtPayTypeBank.text = mPayFinishData.payBankName?.setDefaultEmpty()
        txtPayTypeAccount = mView.findViewById(R.id.txtPayTypeAccount)
        txtPayTypeAccount.text = mPayFinishData.payBankAccount?.setDefaultEmpty()

    }

}
