/*
 * Runs the red envelope setup screen, where the user picks a theme, types an amount and an
 * optional message, then sends. Once the view exists, two requests run side by side: one loads the
 * themes and the per-send limits into priceThemeData, the other loads the balance into
 * currentBalance. Every edit to the price or message goes through onTextChanged to refreshUi,
 * which enables sending only when the adapter has a selected theme and the price is not empty.
 * onSend checks the input against the limits and the balance, then opens a web gift page, shows a
 * dialog, or navigates to top-up.
 */
package com.dorviria.mobile.shoppingv2.android.modules.envelope.envelopesetting.price

import app.envelope.theme.EnvelopeThemeAdapter
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.request.ApiRequests
import app.member.eticket.DisposableFragment
import com.bumptech.glide.Glide
import com.dorviria.mobile.domain.data.model.envelope.currentBalance.CurrentBalanceData
import com.dorviria.mobile.domain.data.model.envelope.currentBalance.CurrentBalanceRoot
import com.dorviria.mobile.domain.data.model.envelope.settingPriceTheme.PriceAndThemeData
import com.dorviria.mobile.domain.data.model.envelope.settingPriceTheme.SettingPriceThemeRoot
import com.dorviria.mobile.domain.data.model.envelope.settingPriceTheme.Theme
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.envelope.MyRedEnvelopeActivity
import app.core.AppConfig
import app.intent.DeviceUtils
import app.text.DialogFactory
import app.ui.theme.ThemeAdapter
import androidx.navigation.Navigation
import app.net.NoOpObserver
import app.prefs2.AppPrefs
import app.session.SessionManager
import ui.transform.RoundedCornersTransformation
import util.ViewUtils
import java.net.URLEncoder

class PriceSettingFragment : DisposableFragment(), TextWatcher {

    private lateinit var mActivity: MyRedEnvelopeActivity
    private lateinit var recyclerChooseTheme: RecyclerView
    private lateinit var themeImage: ImageView
    private lateinit var viewAllTheme: View
    private lateinit var viewAllArrow: View
    private var priceInput: EditText? = null
    private lateinit var inputMessage: EditText
    private lateinit var messageLength: TextView
    private lateinit var send: View
    private var everydayLimit: TextView? = null
    private lateinit var clearPrice: ImageView
    /**
     * Assigned only when the theme status response arrives, so onSend and selectTheme(theme, true)
     * must not run before that.
     */
    private lateinit var priceThemeData: PriceAndThemeData
    private var selectedTheme: Theme? = null
    /**
     * Set only by selectTheme, and read by openGiftPage and onBalanceConfirm, so a theme must have
     * been selected before either runs.
     */
    private lateinit var selectThemeID: String
    /**
     * Holds range, max and min in that order, and is passed to topUpAction in the same order; it
     * stays empty strings until a status response carries rtnData.
     */
    private var topUpRange: Triple<String, String, String> = Triple("", "", "")
    /**
     * Starts empty, and onSend stops silently while its balance is empty, so sending waits for the
     * summary response.
     */
    private var currentBalance: CurrentBalanceData = CurrentBalanceData()
    /**
     * Built on first use in onCreateView; it gets this fragment as its argument.
     */
    private val themeAdapter: EnvelopeThemeAdapter by lazy { EnvelopeThemeAdapter(this) }

    /** 載入可用的主題與單次紅包限制 */
    private fun loadThemePrices() {
        // Both loaders show the loading view and each dismisses it on its own response or error.
        mActivity.showLoading()
        addDisposable(
            ApiRequests.getEnvelopeStatus(mActivity.getEnvelopeInfoParam())
                .subscribeWith(object : NoOpObserver<SettingPriceThemeRoot>() {

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    mActivity.dismissLoading()
                }

                override fun onNext(t: SettingPriceThemeRoot) {
                    mActivity.dismissLoading()
                    // A missing rtnData falls back to an empty object, so later reads of
                    // priceThemeData still have an initialised value.
                    priceThemeData = t.rtnData ?: PriceAndThemeData()
                    everydayLimit?.text = getString(R.string.every_limit_note, ViewUtils.formatPrice(priceThemeData.upperLimit))
                    priceInput?.hint = getString(R.string.input_price_hint, ViewUtils.formatPrice(priceThemeData.ownoverage))
                    t.rtnData?.let { data ->
                        topUpRange = Triple(data.topUpRange, data.topUpMax, data.topUpMin)
                    }

                    // The list is set before refreshUi so the view-all visibility uses the new
                    // item count.
                    themeAdapter.setThemeList(priceThemeData.themeList)
                    refreshUi()
                }
            })
        )
    }

    /** 載入目前餘額 */
    private fun loadCurrentBalance() {
        mActivity.showLoading()
        addDisposable(
            ApiRequests.getEnvelopeSummary(mActivity.getEnvelopeInfoParam())
                .subscribeWith(object : NoOpObserver<CurrentBalanceRoot>() {

                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                        mActivity.dismissLoading()
                    }

                    override fun onNext(result: CurrentBalanceRoot) {
                        mActivity.dismissLoading()
                        currentBalance = result.rtnData ?: CurrentBalanceData()
                    }
                })
        )
    }

    /** 點擊送出紅包按鈕 */
    fun onSend() {

        DeviceUtils.instance.hideKeyboard(inputMessage)

        // An empty price returns with no feedback; a null priceInput gives a null length and
        // passes this check.
        if (priceInput?.text?.length == 0) {
            return
        }
        // With no typed message and no hint from a theme, the send stops here and only the UI is
        // refreshed.
        if (inputMessage.text.isNullOrEmpty()) {
            if (inputMessage.hint.isNullOrEmpty()) {
                refreshUi()
                return
            }
        }

        val price = ViewUtils.parseAmount(priceInput?.text.toString())
        // An empty message falls back to the hint, which selectTheme sets to the theme subtitle.
        val message = (if (inputMessage.text.isNotEmpty()) inputMessage.text else inputMessage.hint).toString()
        // Encoded for use in the gift page query string; the top-up path gets the plain message
        // instead.
        val encodedMessage = URLEncoder.encode(message, "utf-8")

        // Example: upperLimit "3000", ownoverage "5000" and price 4000 show the titled error. This
        // check applies only when ownoverage parses to exactly 5000, and it runs before the next
        // check, so it wins when both match.
        if (price > ViewUtils.parseAmount(priceThemeData.upperLimit) &&
                ViewUtils.parseAmount(priceThemeData.ownoverage) == 5000) {
            DialogFactory.instance.createTitledDialog(context,
                ViewUtils.getString(context, R.string.dialog_error_price_error),
                String.format(
                    ViewUtils.getString(context, R.string.dialog_error_price_error_content),
                    priceThemeData.upperLimit)
            )
            return
        }

        // Example: ownoverage "2000" and price 2500 show the over-limit dialog, whose confirm puts
        // 2000 into the price field.
        if (price > ViewUtils.parseAmount(priceThemeData.ownoverage)) {
            DialogFactory.instance.createMessageDialog(context,
                getString(R.string.dialog_error_overLimit,
                    ViewUtils.formatPrice(priceThemeData.upperLimit),
                    ViewUtils.formatPrice(priceThemeData.ownoverage)),
                this::onOverLimitConfirm)
            return
        }

        // The balance has not loaded yet, so the send stops silently.
        if (currentBalance.balance.isNullOrEmpty()) {
            return
        }

        // Commas are stripped first, so "1,200" parses to 1200; a price of 1500 then opens the
        // top-up dialog.
        if (ViewUtils.parseAmount(currentBalance.balance.replace(",", "")) < price) {
            DialogFactory.instance.createTopUpDialog(context,
                ViewUtils.getString(context, R.string.red_envelope_price_not_enough),
                { dialog, which -> onBalanceConfirm(message, dialog, which) },
                { dialog, which -> onBalanceDialogCancel(dialog, which) }
            )
            return
        }

        openGiftPage(encodedMessage, price)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {

        val layoutInflater = LayoutInflater.from(context)
        val pageView: View = layoutInflater.inflate(R.layout.envelope_frag_price, container, false)

        recyclerChooseTheme = pageView.findViewById(R.id.recycler_choose_theme)
        // A horizontal list whose adapter is the lazily built themeAdapter.
        recyclerChooseTheme.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = themeAdapter
        }

        themeImage = pageView.findViewById(R.id.iv_image)
        viewAllTheme = pageView.findViewById(R.id.tv_list_all)
        priceInput = pageView.findViewById(R.id.et_price)
        inputMessage = pageView.findViewById(R.id.et_message)
        messageLength = pageView.findViewById(R.id.tv_message_length)
        send = pageView.findViewById(R.id.tv_send)
        everydayLimit = pageView.findViewById(R.id.everyday_limit)
        clearPrice = pageView.findViewById(R.id.iv_clear_price)
        viewAllArrow = pageView.findViewById(R.id.iv_right_arrow)
        viewAllTheme.setOnClickListener(this::onViewAllClick)
        viewAllArrow.setOnClickListener(this::onViewAllArrowClick)
        // Both inputs share this fragment as their watcher, so any edit to either one runs
        // refreshUi.
        priceInput?.addTextChangedListener(this)
        inputMessage.addTextChangedListener(this)
        send.setOnClickListener(this::onSendClick)
        clearPrice.setOnClickListener(this::onClearPriceClick)

        return pageView
    }

    private fun openGiftPage(message: String, price: Int) {
        // Stops before the loading view appears when the activity's network check fails.
        if (!mActivity.checkNetworkOrShowError()) return

        mActivity.showLoading()
        val bundle = Bundle().apply {
            // The name is encoded here, while the message arrives already encoded from onSend; the
            // other values go into the group_param format unchanged.
            putString("bundle_url", AppConfig.mobileHomeUrl + "mymomo/giftSaveget.momo?" + getString(
                R.string.group_param,
                AppPrefs.getEnvelopeCustNo(),
                URLEncoder.encode(AppPrefs.getEnvelopeName(), "utf-8"),
                AppPrefs.getEnvelopePhone(),
                price.toString(),
                selectThemeID,
                message,
                SessionManager.getCustNo()))
            // Asks the browser fragment to show its own loading state.
            putBoolean("bundle_show_loading", true)
        }
        findNavController().navigate(R.id.action_global_browserFragment, bundle)
    }

    fun selectTheme(theme: Theme, isToast: Boolean) {

        // Kept so that onResume can apply it again.
        selectedTheme = theme

        // The image load is skipped when the fragment has no context.
        context?.let {
            Glide.with(it)
                .load(theme.themeImg)
                .placeholder(R.drawable.main_page_load_default)
                .transform(RoundedCornersTransformation(4))
                .into(themeImage)
        }

        selectThemeID = theme.themeID
        inputMessage.hint = theme.themeSubTitle

        val lm: LinearLayoutManager = recyclerChooseTheme.layoutManager as LinearLayoutManager
        val index = themeAdapter.indexOfTheme(theme)
        val firstVisible = lm.findFirstVisibleItemPosition()
        val lastVisible = lm.findLastVisibleItemPosition()
        // Scrolls only when the theme is off screen; for example, with items 0 to 3 visible and
        // index 5, the list scrolls to 5.
        if (!(index in firstVisible..lastVisible)) {
            lm.scrollToPosition(index)
        }

        // The resume path (isToast true) only resets the price hint and does not run refreshUi.
        if (!isToast) {
            refreshUi()
        } else {
            priceInput?.hint = getString(R.string.input_price_hint, ViewUtils.formatPrice(priceThemeData.ownoverage))
        }
    }

    private fun refreshUi() {
        // A lone "0" is cleared, so the amount cannot be zero; the clear fires onTextChanged
        // again, which then finds the text empty.
        if (priceInput?.text.toString() == "0") {
            priceInput?.text?.clear()
        }
        // The view-all link and arrow show only when there are more than 10 themes.
        viewAllTheme.visibility = if (themeAdapter.itemCount > 10) View.VISIBLE else View.INVISIBLE
        viewAllArrow.visibility = if (themeAdapter.itemCount > 10) View.VISIBLE else View.INVISIBLE
        // The elvis operator binds tighter than >, so a null field counts as length 0 and keeps
        // send disabled.
        send.isEnabled = themeAdapter.selectedTheme != null && priceInput?.text?.length ?: 0 > 0
        // Only shows the count against 30; nothing here stops longer input.
        messageLength.text = "${inputMessage.text.length}/30"
        clearPrice.visibility = if (priceInput?.text?.length == 0) View.INVISIBLE else View.VISIBLE
    }

    fun openThemeList() {
        DeviceUtils.instance.hideKeyboard(priceInput)
        DeviceUtils.instance.hideKeyboard(inputMessage)
        // Navigates only when the host is MyRedEnvelopeActivity, and passes the adapter's current
        // themes as an array.
        if (activity is MyRedEnvelopeActivity) {
            val direction = PriceSettingDirections.themeAction(themeAdapter.themes.toTypedArray())
            findNavController().navigate(direction)
        }
    }

    override fun afterTextChanged(editable: Editable?) = Unit
    override fun beforeTextChanged(sequence: CharSequence?, int1: Int, int2: Int, int3: Int) = Unit
    override fun onTextChanged(sequence: CharSequence?, int1: Int, int2: Int, int3: Int) {
        refreshUi()
    }

    fun onViewAllClick(view: View) {
        openThemeList()
    }

    fun onViewAllArrowClick(view: View) = openThemeList()

    fun onSendClick(view: View) = onSend()

    fun onClearPriceClick(view: View) {
        priceInput?.text?.clear()
    }

    /**
     * Cancelling the top-up dialog reloads the balance, so the next send compares against a fresh
     * value.
     */
    private fun onBalanceDialogCancel(dialog: DialogInterface, _int: Int) {
        loadCurrentBalance()
    }

    private fun onOverLimitConfirm(dialog: DialogInterface, _int: Int) {
        dialog.dismiss()
        // Setting the text fires onTextChanged, so refreshUi runs with the capped amount.
        priceInput?.setText(priceThemeData.ownoverage)
    }

    private fun onBalanceConfirm(message: String, dialog: DialogInterface, _int: Int) {
        // Navigation is skipped when the view is gone. The top-up screen gets the unencoded
        // message and the three parts of topUpRange.
        val view = view ?: return
        Navigation
            .findNavController(view)
            ?.navigate(PriceSettingDirections.topUpAction(selectThemeID, message, topUpRange.first, topUpRange.second, topUpRange.third))
    }

    override fun onResume() {
        super.onResume()
        mActivity.updateToolbarForFragment(PriceSettingFragment::class.java)
        // Applies the remembered theme again with isToast true, which restores the image and
        // message hint after returning to this screen.
        selectedTheme?.let {
            selectTheme(it, true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned here, after onCreateView, so the loaders below and all later handlers can use
        // it.
        mActivity = activity as MyRedEnvelopeActivity
        loadThemePrices()
        loadCurrentBalance()
        // Theme IDs reported by the activity are passed to the adapter's own selection.
        mActivity.setThemeCallback(object : ThemeAdapter.OnThemeSelectedListener {
            override fun onThemeSelected(themeId: String) {
                themeAdapter.selectTheme(themeId)
            }
        })
    }
}
