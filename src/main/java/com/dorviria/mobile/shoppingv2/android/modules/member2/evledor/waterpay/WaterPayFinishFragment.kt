/*
 * Builds the result screen shown after a water payment. newInstance stores a PayFinishData in the
 * fragment arguments, and onCreateView inflates the layout, reads that data back and runs
 * initViews. initViews fills the text fields, wires the buttons to the hosting WaterPayActivity,
 * then restyles the page by tradeResultCode. Every field is a lateinit set during onCreateView, so
 * none of the other methods may run before it. When the code is "0001", the view also launches
 * EvleDorHomeActivity as soon as it is built.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.waterpay

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.dialog.LoadingDialog
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.EvleDorHomeActivity
import app.member.eticket.DisposableFragment
import com.dorviria.mobile.domain.data.model.evledor.common.data.PayFinishData
import com.dorviria.mobile.domain.data.model.setDefaultEmpty
import com.dorviria.mobile.shoppingv2.android.R
import util.ViewUtils

class WaterPayFinishFragment : DisposableFragment() {
    /**
     * Set by a cast in onCreateView, so this fragment only works when hosted by WaterPayActivity;
     * every button listener calls into it.
     */
    private lateinit var activity: WaterPayActivity

    private lateinit var rootView: View

    private lateinit var loadingDialog: LoadingDialog

    /**
     * Read-only source for every text and style decision in this screen.
     */
    private lateinit var payFinishData: PayFinishData

    private lateinit var statusCircleImage: ImageView

    private lateinit var statusText: TextView

    private lateinit var finishPriceText: TextView

    private lateinit var infoText: TextView

    private lateinit var priceTitleText: TextView

    private lateinit var priceText: TextView

    private lateinit var payTimeText: TextView

    private lateinit var payItemText: TextView

    private lateinit var waterNumberText: TextView

    private lateinit var payTypeText: TextView

    private lateinit var payBankText: TextView

    private lateinit var payAccountText: TextView

    private lateinit var repayButton: Button

    private lateinit var payHistoryButton: Button

    private lateinit var otherEvleDorButton: Button

    private lateinit var evleDorDownButton: Button

    /**
     * payFinishData is assigned only inside this block. If arguments is null, it stays
     * uninitialised, and the first read in bindViews throws. A bundle without the key falls back
     * to an empty PayFinishData instead.
     */
    private fun readArguments() {
        arguments?.apply {
            payFinishData =
                getParcelable("bundle_living_pay_down_page_data") ?: PayFinishData()
        }
    }

    /**
     * Looks up each view and copies the matching PayFinishData field into it. Lookups and
     * assignments are interleaved, so a view is bound just before its text is set.
     */
    fun bindViews() {
        statusCircleImage = rootView.findViewById(R.id.imgCircle)
        statusText = rootView.findViewById(R.id.txtPayFinishStatus)
        infoText = rootView.findViewById(R.id.txtPayFinishInfo)
        priceTitleText = rootView.findViewById(R.id.txtPayPriceTitle)
        finishPriceText = rootView.findViewById(R.id.txtPayFinishPrice)
        // The same format resource and price are applied to both finishPriceText and priceText.
        // showPayResult later hides one or the other depending on the code. A null payPrice is
        // passed to formatPrice as "".
        val priceString =
            ViewUtils.getString(context, R.string.living_pay_price_string_format)
        val formatPriceString = String.format(
            priceString,
            ViewUtils.formatPrice(payFinishData.payPrice ?: "").setDefaultEmpty()
        )
        finishPriceText.text = formatPriceString
        priceText = rootView.findViewById(R.id.txtPayPrice)
        val priceString2 =
            ViewUtils.getString(context, R.string.living_pay_price_string_format)
        val formatPriceString2 = String.format(
            priceString2,
            ViewUtils.formatPrice(payFinishData.payPrice ?: "").setDefaultEmpty()
        )
        priceText.text = formatPriceString2
        payTimeText = rootView.findViewById(R.id.txtPayTime)
        // With a null field, the safe call yields null, which clears the TextView rather than
        // leaving the layout's placeholder text.
        payTimeText.text = payFinishData.tradeTime?.setDefaultEmpty()
        payItemText = rootView.findViewById(R.id.txtPayItem)
        payItemText.text = payFinishData.payTypeName?.setDefaultEmpty()
        waterNumberText = rootView.findViewById(R.id.txtPayWaterNumber)
        waterNumberText.text = payFinishData.waterNumber?.setDefaultEmpty()
        payTypeText = rootView.findViewById(R.id.txtPayType)
        payTypeText.text = payFinishData.payMode?.setDefaultEmpty()
        payBankText = rootView.findViewById(R.id.txtPayTypeBank)
        payBankText.text = payFinishData.payBankName?.setDefaultEmpty()
        payAccountText = rootView.findViewById(R.id.txtPayTypeAccount)
        payAccountText.text = payFinishData.payBankAccount?.setDefaultEmpty()
    }

    /**
     * Only repayButton and evleDorDownButton keep their layout visibility here. showPayResult then
     * hides repayButton for every code, so only the down button stays reachable.
     */
    fun bindButtons() {
        repayButton = rootView.findViewById(R.id.btnRepay)
        payHistoryButton = rootView.findViewById(R.id.btnPayHistory)
        otherEvleDorButton = rootView.findViewById(R.id.btnOtherEvleDor)
        evleDorDownButton = rootView.findViewById(R.id.btnEvleDorDown)
        // Both buttons are hidden unconditionally here; nothing in this class shows them again.
        payHistoryButton.visibility = View.GONE
        otherEvleDorButton.visibility = View.GONE
        repayButton.setOnClickListener {
            // Swaps the host activity back to its search step instead of closing it.
            activity.showSearchFragment()
        }
        payHistoryButton.setOnClickListener {
            // Result code 1014 asks the caller to open the payment history
            activity.setResult(1014, Intent())
            activity.finish()
        }
        otherEvleDorButton.setOnClickListener {
            // Finishes without setting a result, unlike the history button above.
            activity.finish()
        }
        evleDorDownButton.setOnClickListener {
            activity.finish()
        }
    }

    /**
     * Relies on bindViews and bindButtons having run, since it only restyles views they bound. The
     * codes are compared with String equality, so a null tradeResultCode matches no listed code
     * and falls to else.
     */
    fun showPayResult() {
        repayButton.visibility = View.GONE
        when (payFinishData.tradeResultCode) {
            "0001" -> {
                priceTitleText.visibility = View.GONE
                priceText.visibility = View.GONE
            }
            "KA014", "F9902" -> {
                finishPriceText.visibility = View.GONE
                statusCircleImage.background =
                    ViewUtils.getDrawable(context, R.drawable.ic_exclamation_mark)
                statusText.text =
                    ViewUtils.getString(context, R.string.water_pay_finish_status_timeout)
                statusText.setTextColor(ViewUtils.getColor(context, R.color.rad_dd2726))
                infoText.text = ViewUtils.getString(
                    context,
                    R.string.water_pay_finish_info_error_KA014
                )
                infoText.setTextColor(ViewUtils.getColor(context, R.color.rad_dd2726))
            }
            "F4505" -> {
                finishPriceText.visibility = View.GONE
                statusCircleImage.background =
                    ViewUtils.getDrawable(context, R.drawable.ic_exclamation_mark)
                statusText.text =
                    ViewUtils.getString(context, R.string.water_pay_finish_status_error)
                statusText.setTextColor(ViewUtils.getColor(context, R.color.rad_dd2726))
                infoText.text = ViewUtils.getString(
                    context,
                    R.string.water_pay_finish_info_error_F4505
                )
                infoText.setTextColor(ViewUtils.getColor(context, R.color.rad_dd2726))
            }
            "F4201" -> {
                finishPriceText.visibility = View.GONE
                statusCircleImage.background =
                    ViewUtils.getDrawable(context, R.drawable.ic_exclamation_mark)
                statusText.text =
                    ViewUtils.getString(context, R.string.water_pay_finish_status_error)
                statusText.setTextColor(ViewUtils.getColor(context, R.color.rad_dd2726))
                infoText.text = ViewUtils.getString(
                    context,
                    R.string.water_pay_finish_info_error_F4201
                )
                infoText.setTextColor(ViewUtils.getColor(context, R.color.rad_dd2726))
            }
            "F4202" -> {
                finishPriceText.visibility = View.GONE
                statusCircleImage.background =
                    ViewUtils.getDrawable(context, R.drawable.ic_exclamation_mark)
                statusText.text =
                    ViewUtils.getString(context, R.string.water_pay_finish_status_error)
                statusText.setTextColor(ViewUtils.getColor(context, R.color.rad_dd2726))
                infoText.text = ViewUtils.getString(
                    context,
                    R.string.water_pay_finish_info_error_F4202
                )
                infoText.setTextColor(ViewUtils.getColor(context, R.color.rad_dd2726))
            }
            "M402" -> {
                finishPriceText.visibility = View.GONE
                statusCircleImage.background =
                    ViewUtils.getDrawable(context, R.drawable.ic_executing_mark)
                statusText.text =
                    ViewUtils.getString(context, R.string.water_pay_finish_status_timeout)
                statusText.setTextColor(ViewUtils.getColor(context, R.color.rad_dd2726))
                infoText.text = ViewUtils.getString(
                    context,
                    R.string.water_pay_finish_info_error_KA014
                )
                infoText.setTextColor(ViewUtils.getColor(context, R.color.rad_dd2726))
            }
            else -> {
                finishPriceText.visibility = View.GONE
                statusCircleImage.background =
                    ViewUtils.getDrawable(context, R.drawable.ic_exclamation_mark)
                statusText.text =
                    ViewUtils.getString(context, R.string.water_pay_finish_status_error)
                statusText.setTextColor(ViewUtils.getColor(context, R.color.rad_dd2726))
                infoText.text = ViewUtils.getString(
                    context,
                    R.string.water_pay_finish_info_error_common
                )
                infoText.setTextColor(ViewUtils.getColor(context, R.color.rad_dd2726))
            }
        }
    }

    /**
     * The order matters: views and buttons must be bound before showPayResult touches them.
     */
    fun initViews() {
        bindViews()
        bindButtons()
        showPayResult()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false; the fragment manager attaches the returned view.
        rootView = inflater.inflate(R.layout.water_pay_finish_layout, container, false)
        activity = getActivity() as WaterPayActivity
        // Constructed with the inflated view's context.
        loadingDialog = LoadingDialog(rootView.context)
        // Must run before initViews, because every binding step reads payFinishData.
        readArguments()
        initViews()
        // Runs on every onCreateView with code "0001", including when the view is recreated. The
        // fragment's own page has already been built by this point.
        if (payFinishData.tradeResultCode == "0001") {
            navigation.Navigator.launchActivity(context, EvleDorHomeActivity::class.java, null, true)
        }
        return rootView
    }

    companion object {
        /**
         * The one place the arguments bundle is built. Creating the fragment any other way leaves
         * readArguments with nothing to read.
         */
        fun newInstance(payFinishData: PayFinishData): WaterPayFinishFragment {
            val fragment = WaterPayFinishFragment()
            val bundle = Bundle()
            bundle.putParcelable("bundle_living_pay_down_page_data", payFinishData)
            fragment.arguments = bundle
            return fragment
        }
    }
}
