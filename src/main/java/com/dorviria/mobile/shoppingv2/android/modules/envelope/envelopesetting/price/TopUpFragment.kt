/*
 * Lets the user pick a preset amount or type one, checks that it lies between 100 and 5000, and
 * opens a browser fragment with a deposit URL built from stored envelope details and the
 * navigation arguments. The arguments are copied into fields in onCreate. The text watcher keeps
 * the submit text's look and click listener in step with whether the input is empty. onClick
 * routes every tap to either filling the input or submitTopUp.
 */
package com.dorviria.mobile.shoppingv2.android.modules.envelope.envelopesetting.price

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.EnvelopeTopUpBinding
import app.core.AppConfig
import app.envelope.theme.TopUpFragmentArgs
import app.intent.DeviceUtils
import app.member.eticket.DisposableFragment
import app.prefs2.AppPrefs
import app.session.SessionManager
import app.text.DialogFactory
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.envelope.MyRedEnvelopeActivity
import util.ViewUtils

class TopUpFragment: DisposableFragment(), View.OnClickListener {

    private val binding by lazy { EnvelopeTopUpBinding.inflate(layoutInflater) }
    private val inputPrice by lazy { binding.priceInput }
    private val deleteButton by lazy { binding.deletePriceButton }
    private val price100 by lazy { binding.price100 }
    private val price500 by lazy { binding.price500 }
    private val price1000 by lazy { binding.price1000 }
    private val tvTopUp by lazy { binding.topUpText }
    private val topUpLimit by lazy { binding.limitText }

    /**
     * Read only once, in onCreate, to fill the lateinit fields below; onCreateView and submitTopUp
     * rely on them already being set.
     */
    private val viewModel: TopUpFragmentArgs by navArgs()

    private lateinit var message: String
    private lateinit var topUpRange: String
    private lateinit var selectThemeID: String
    private lateinit var topUpMax: String
    private lateinit var topUpMin: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectThemeID = viewModel.selectThemeId
        message = viewModel.message
        topUpRange = viewModel.topUpRange
        topUpMax = viewModel.topUpMax
        topUpMin = viewModel.topUpMin

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Clearing a lone "0" here fires this watcher again with empty text. That second pass
        // hides the delete button and disables submit, so an amount can never start with zero.
        inputPrice.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                if (inputPrice.text.toString() == "0"){
                    inputPrice.text.clear()
                }

                deleteButton.isInvisible = inputPrice.text.isEmpty()

                if (inputPrice.text.isNotEmpty()){
                    tvTopUp.setBackgroundResource(R.drawable.bg_envelope_enable_btn)
                    tvTopUp.setTextColor(ViewUtils.getColor(context, R.color.white))
                    // Submit is only clickable while there is input, so submitTopUp is not reached
                    // from this view with an empty field.
                    tvTopUp.setOnClickListener(this@TopUpFragment)
                } else {
                    tvTopUp.setBackgroundResource(R.drawable.bg_grey_border_four)
                    tvTopUp.setTextColor(ViewUtils.getColor(context, R.color.color_888))
                    tvTopUp.setOnClickListener(null)
                }

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        // Setting a preset's text goes through the watcher above, so tapping a preset also enables
        // submit.
        price100.setOnClickListener(this)
        price500.setOnClickListener(this)
        price1000.setOnClickListener(this)
        deleteButton.setOnClickListener(this)

        // Shows the range text passed in the arguments; the numeric limits checked in submitTopUp
        // are fixed and do not come from this text.
        topUpLimit.text = topUpRange

        return binding.root
    }

    override fun onClick(view: View) {
        when (view.id){
            R.id.price_100 -> inputPrice.setText(getString(R.string.price_100))
            R.id.price_500 -> inputPrice.setText(getString(R.string.price_500))
            R.id.price_1000 -> inputPrice.setText(getString(R.string.price_1000))
            R.id.imgbtn_delete_price -> inputPrice.text.clear()
            R.id.tv_topUp -> submitTopUp()
        }
    }

    /**
     * Assumes the host activity is MyRedEnvelopeActivity; the cast throws for any other host.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as MyRedEnvelopeActivity).updateToolbarForFragment(TopUpFragment::class.java)
    }

    private fun submitTopUp(){

        // Hides the keyboard before any dialog or navigation below.
        DeviceUtils.instance.hideKeyboard(inputPrice)

        val price = if (inputPrice.text.isNotEmpty()) ViewUtils.parseAmount(inputPrice.text.toString())
        else return

        // Both bounds are inclusive: 5000 passes, while 5001 shows the maximum message and clears
        // the input once the user confirms. An empty topUpMax argument falls back to a string
        // resource.
        if (price > 5000){
            val errorMessage = if (topUpMax.isEmpty()) getString(R.string.red_envelope_topUp_upperLimit) else topUpMax
            DialogFactory.instance.createSureDialog(context, errorMessage){_, _ ->
                inputPrice.text.clear()
            }
            return
        }

        // For example, 50 shows the minimum message and keeps the typed value, unlike the
        // over-limit case.
        if (price < 100){
            val errorMessage = if (topUpMin.isEmpty()) getString(R.string.red_envelope_topUp_limit) else topUpMin
            DialogFactory.instance.createSureDialog(context, errorMessage){_, _ ->
            }
            return
        }

        val activity = (this.activity as MyRedEnvelopeActivity)
        // Stops here if the activity reports no network; the activity shows the error.
        if (!activity.checkNetworkOrShowError()) return
        val bundle = Bundle()

        // The values are passed to the group_param format in a fixed order that must match its
        // placeholders. The name and message are URI-encoded because they are free text.
        bundle.putString(
            "bundle_url", AppConfig.mobileHomeUrl
                + "mypage/giftSavegetDeposit.do?"
                +
                getString(
                    R.string.group_param,
                    AppPrefs.getEnvelopeCustNo(),
                    Uri.encode(AppPrefs.getEnvelopeName()),
                    AppPrefs.getEnvelopePhone(),
                    price.toString(),
                    selectThemeID,
                    Uri.encode(message),
                    SessionManager.getCustNo()
                )
        )

        // Asks the browser fragment to show a loading indicator while the URL loads.
        bundle.putBoolean("bundle_show_loading", true)
        findNavController().navigate(R.id.action_global_browserFragment, bundle)
    }

}
