/*
 * Shows a three-column grid of seven payment entrances and opens the payment screen for whichever
 * one is chosen. start() checks the login state before opening this screen and puts the action
 * value into the intent. The ViewModel factory turns that value into an optional starting entrance
 * type. The adapter sends each tap position to the ViewModel, which is also the EntranceListener.
 * onCreate then observes four LiveData streams: a busy flag drives the loading dialog, an entrance
 * list refreshes the grid, an event shows a toast or an alert, and detailState picks the screen to
 * launch.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.action.PageType
import app.base2.BaseToolbarActivity
import app.dialog.LoadingDialog
import navigation.Navigator
import app.intent.ToastHelper
import app.qrscan.trackEvent
import resources.FragmentResourceUtils
import app.session.SessionManager
import app.text.ConfirmDialogBuilder
import app.ui.theme2.MomoTheme
import app.ui2.ViewBindingFactory
import app.ui2.requireView
import util.ViewUtils
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.app.ActivityThemeHelper
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact
import app.binding.ItemImageNameBinding
import app.binding.EvleDorHistoryBinding2
import com.dorviria.mobile.shoppingv2.android.modules.common.PassSingleTaskActivityV2
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.etag.ETagNavigationActivity
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.historylist.v3.EvleDorRecordListActivity
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.kgipay.creditcardfee.CreditCardFeeNavigationActivity
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.kgipay.fueltax.FuelTaxNavigationActivity
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.parkingfee.ParkingFeeNavigationActivity
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.schooling.SchoolingActivity
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.telfeepay.AlsaTraPayActivity
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.waterpay.WaterPayActivity
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate
import evledor.EvleDorDataSourceImpl
import evledor.EvleDorScreenDefaults

class EvleDorHomeActivity : BaseToolbarActivity(R.layout.living_pay_home) {

    /**
     * Each entrance type carries the icon drawn when the entrance is enabled and a lock icon drawn
     * when it is not. Six types are singleton objects, so the detailState observer can match them
     * by equality. ParkingFee is a data class because each instance carries its own item list, so
     * it has to be matched with `is`.
     */
    sealed class EntranceType(@DrawableRes val iconRes: Int, @DrawableRes val lockIconRes: Int) {
        object WaterFeeType : EntranceType(R.drawable.icon_water_fee_24x24, R.drawable.icon_water_fee_lock)
        object TelecomFeeType : EntranceType(R.drawable.icon_telecom_fee_24x24, R.drawable.icon_telecom_fee_lock)
        data class ParkingFee(
            val parkingFeeItems: List<Parcelable> = emptyList()
        ) : EntranceType(R.drawable.icon_parking_fee_24x24, R.drawable.icon_parking_fee_lock)

        object CreditCardFeeType : EntranceType(R.drawable.icon_credit_card_fee_24x24, R.drawable.icon_credit_card_fee_lock)
        object FuelTaxFeeType : EntranceType(R.drawable.icon_fuel_fee_24x24, R.drawable.icon_fuel_fee_lock)
        object ETagFeeType : EntranceType(R.drawable.icon_etag_24x24, R.drawable.icon_etag_lock)
        object TuitionFeeType : EntranceType(R.drawable.icon_tuition_fee_24x24, R.drawable.icon_tuition_fee_lock)
    }

    /**
     * A single grid cell. isEnable defaults to false, so a cell built only from a type and a name
     * draws as locked until the ViewModel sends an enabled copy.
     */
    data class EntranceData(
        val type: EntranceType,
        val name: String,
        val statusName: String = "",
        val isEnable: Boolean = false
    )

    /**
     * CustomStatusMessage passes 0 as textRes. The event observer handles it in its own branch, so
     * that 0 is never looked up as a string.
     */
    sealed class StatusMessage(@StringRes val textRes: Int) {
        object SwitchErrorMessage : StatusMessage(R.string.living_pay_function_switch_error_massage)
        object CommonErrorMessage : StatusMessage(R.string.parking_fee_common_error_massage)
        class CustomStatusMessage(val name: String) : StatusMessage(0)
    }

    private val binding: EvleDorHistoryBinding2 by ViewBindingDelegate(
        (ViewBindingFactory(EvleDorHistoryBinding2::class.java) {
            it.requireView(R.id.root)
        })::bind
    )

    private val loadingDialog by lazy { LoadingDialog(this) }

    /**
     * The viewModels delegate runs this factory only when no ViewModel is already kept for this
     * activity. The entrance type and entrance list built here therefore stay in place across
     * configuration changes.
     */
    private val viewModel: EvleDorViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The value "0" is dropped here and leaves the entrance type null, because
                // onCreate handles "0" by opening the record list. Any other value goes to the
                // action converter.
                val entranceType = intent.extras
                    ?.getString("bundle_key_action_value")
                    ?.takeIf { it != "0" }
                    ?.let { EvleDorActionHolder.EvleDorActionConverter.INSTANCE.mapActionValue(it) }

                val entranceItems: List<EntranceData> = listOf(
                    EntranceData(EntranceType.WaterFeeType, getString(R.string.living_pay_name1)),
                    EntranceData(EntranceType.TelecomFeeType, getString(R.string.living_pay_name2)),
                    EntranceData(EntranceType.ParkingFee(), getString(R.string.living_pay_name3)),
                    EntranceData(EntranceType.CreditCardFeeType, getString(R.string.living_pay_name4)),
                    EntranceData(EntranceType.FuelTaxFeeType, getString(R.string.living_pay_name5)),
                    EntranceData(EntranceType.ETagFeeType, getString(R.string.living_pay_name6)),
                    EntranceData(EntranceType.TuitionFeeType, getString(R.string.living_pay_name7))
                )
                // The unchecked cast is only valid while this factory is used for EvleDorViewModel
                // alone.
                return EvleDorViewModel(entranceType, entranceItems, EvleDorDataSourceImpl()) as T
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result code 1014 opens the payment record list
        if (1014 == resultCode) {
            // useAnim is false here, unlike every other launch of the record list.
            navigation.Navigator.launchActivity(this, EvleDorRecordListActivity::class.java, null, false)
        }
        // The requestCode is never checked, so a result code of 1014 from any activity started
        // from here opens the record list. The base class still receives every result.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate and setContentView, so any theme it applies is already set
        // before this screen's views are inflated.
        ActivityThemeHelper.applyTheme(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // An action value of "0" opens the record list on top at once. This screen stays
        // underneath it.
        if(intent.extras?.getString("bundle_key_action_value") == "0"){
            navigation.Navigator.launchActivity(this, EvleDorRecordListActivity::class.java, null, true)
        }

        // Ignore repeated taps within 700 ms
        var lastClickTime = 0L
        binding.btnCheckEvleDorHistory.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastClickTime > 700L) {
                navigation.Navigator.launchActivity(this, EvleDorRecordListActivity::class.java, null, true)
                trackEvent(R.string.ga_living_pay_history)
                trackEvent(R.string.ga_living_pay_history_bank_pay)
                lastClickTime = currentTimeMillis
            }
        }

        binding.topBar.setContent {
            MomoTheme {
                CymeTorCompact(
                    currentTopBarStyle = EvleDorScreenDefaults.DEFAULT,
                    title = FragmentResourceUtils.getString(this@EvleDorHomeActivity, R.string.living_pay_home_title)
                )
            }
        }

        // The flag is true only when an action value is present and the just-back-home extra is
        // absent or false. For example, start() called from a PassSingleTaskActivityV2 sets no
        // flag, so back goes to the home screen. Calling it from any other activity sets the flag,
        // and back then returns normally.
        val justBackHome =
            intent.extras?.getString("bundle_key_action_value") != null && intent.extras?.getBoolean(
                "bundle_key_just_back_home"
            ) != true

        // When enabled, this callback replaces the default back behaviour. FLAG_ACTIVITY_CLEAR_TOP
        // clears the activities above an existing home instance, and finish() removes this screen
        // as well.
        onBackPressedDispatcher.addCallback(enabled = justBackHome) {
            val i = Intent(this@EvleDorHomeActivity, HomeActivityV2::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            startActivity(i)
            finish()
        }

        // Because the dialog is lazy, it is only created the first time the ViewModel reports
        // busy.
        viewModel.statusData.observe(this) { isBusy ->
            if (isBusy) loadingDialog.show() else loadingDialog.dismiss()
        }

        // With three columns, the seven entrances are laid out as rows of 3, 3 and 1. The
        // ViewModel is passed as the listener, so each tap position goes straight to it.
        binding.rvEntrances.layoutManager = GridLayoutManager(this, 3)
        binding.rvEntrances.adapter = EntranceAdapter(viewModel).apply {
            // This list fills the grid before paymentLiveData first emits. Every cell uses the
            // isEnable default of false, so the grid starts out showing lock icons.
            submitItems(
                listOf(
                    EntranceData(EntranceType.WaterFeeType, getString(R.string.living_pay_name1)),
                    EntranceData(EntranceType.TelecomFeeType, getString(R.string.living_pay_name2)),
                    EntranceData(EntranceType.ParkingFee(), getString(R.string.living_pay_name3)),
                    EntranceData(EntranceType.CreditCardFeeType, getString(R.string.living_pay_name4)),
                    EntranceData(EntranceType.FuelTaxFeeType, getString(R.string.living_pay_name5)),
                    EntranceData(EntranceType.ETagFeeType, getString(R.string.living_pay_name6)),
                    EntranceData(EntranceType.TuitionFeeType, getString(R.string.living_pay_name7))
                )
            )
        }

        // Each emission replaces the whole list and redraws every cell.
        viewModel.paymentLiveData.observe(this) {
            (binding.rvEntrances.adapter as EntranceAdapter).submitItems(it)
        }

        viewModel.eventLiveData.observe(this) {
            // Custom messages carry a name that is formatted into a modal alert. Every other
            // message is a fixed string resource shown as a long toast.
            when (it) {
                is StatusMessage.CustomStatusMessage -> {
                    val dialog = ConfirmDialogBuilder(this).apply {
                        setTitle(R.string.living_pay_alert_title)
                        setMessage(getString(R.string.living_pay_alert_message, it.name))
                        setPositiveButton(R.string.text_ok) { dialog, _ -> dialog.dismiss() }
                    }
                    dialog.show()
                }

                else -> {
                    ToastHelper.instance.showToast(this, getString(it.textRes), Toast.LENGTH_LONG)
                }
            }
        }

        // Each case opens one payment screen, and most of them also log an analytics event. A null
        // value or an unmatched value is ignored.
        viewModel.detailState.observe(this) {
            when (it) {
                EntranceType.WaterFeeType -> {
                    navigation.Navigator.launchActivity(this, WaterPayActivity::class.java, null, true)
                    trackEvent(R.string.ga_living_pay_water)
                }

                EntranceType.TelecomFeeType -> {
                    navigation.Navigator.launchActivity(this, AlsaTraPayActivity::class.java, null, true)
                    trackEvent(R.string.ga_living_pay_tel)
                }

                is EntranceType.ParkingFee -> {
                    val bundle = Bundle()
                    // The parking items are copied into an ArrayList because
                    // putParcelableArrayList only accepts that type.
                    bundle.putParcelableArrayList(
                        "bundle_living_pay_parking_fee_items_data",
                        ArrayList(it.parkingFeeItems)
                    )
                    navigation.Navigator.launchActivity(this, ParkingFeeNavigationActivity::class.java, bundle, true)
                }

                EntranceType.CreditCardFeeType -> {
                    navigation.Navigator.launchActivity(
                        this,
                        CreditCardFeeNavigationActivity::class.java,
                        null, true
                    )
                    trackEvent(R.string.ga_living_pay_credit_card)
                }

                EntranceType.FuelTaxFeeType -> {
                    navigation.Navigator.launchActivity(this, FuelTaxNavigationActivity::class.java, null, true)
                    trackEvent(R.string.ga_living_pay_fuel_costs)
                }

                EntranceType.ETagFeeType -> {
                    navigation.Navigator.launchActivity(this, ETagNavigationActivity::class.java, null, true)
                    trackEvent(R.string.ga_living_pay_etag)
                }

                EntranceType.TuitionFeeType -> {
                    navigation.Navigator.launchActivity(this, SchoolingActivity::class.java, null, true)
                    trackEvent(R.string.schooling_title)
                }

                else -> {}
            }
        }
    }

    /**
     * Each holder inflates its own cell layout. It attaches its click listener once, at creation,
     * and reports the position it currently holds at the time of the tap.
     */
    private class EntranceViewHolder(parent: ViewGroup, private val listener: EntranceListener) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.vh_living_pay, parent, false)) {

        private val binding: ItemImageNameBinding = ItemImageNameBinding.bind(itemView)

        init {
            binding.root.setOnClickListener {
                listener.onPaymentItemSelected(bindingAdapterPosition)
            }
        }

        /**
         * An enabled cell shows the normal icon and the plain name in black. A disabled cell shows
         * the lock icon and gray text, built by formatting the name and the status name into one
         * status-format string.
         */
        fun bind(data: EntranceData) {
            with(binding) {
                if (data.isEnable) {
                    imgPic.background = ViewUtils.getDrawable(itemView.context, data.type.iconRes)
                    txtName.text = data.name
                    txtName.setTextColor(ViewUtils.getColor(itemView.context, R.color.black))
                } else {
                    imgPic.background = ViewUtils.getDrawable(itemView.context, data.type.lockIconRes)
                    txtName.text = String.format(
                        ViewUtils.getString(itemView.context, R.string.living_pay_payment_status_string_format),
                        data.name,
                        data.statusName
                    )
                    txtName.setTextColor(ViewUtils.getColor(itemView.context, R.color.gray_888888))
                }
            }
        }
    }

    private class EntranceAdapter(private val listener: EntranceListener) : RecyclerView.Adapter<EntranceViewHolder>() {

        /**
         * This list is the only data behind the adapter. getItemCount and onBindViewHolder both
         * read from it.
         */
        private var items: List<EntranceData> = emptyList()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntranceViewHolder {
            return EntranceViewHolder(parent, listener)
        }

        override fun onBindViewHolder(holder: EntranceViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount() = items.size

        /**
         * There is no diffing here. notifyDataSetChanged makes RecyclerView rebind every visible
         * cell.
         */
        fun submitItems(value: List<EntranceData>) {
            items = value
            notifyDataSetChanged()
        }
    }

    /**
     * EvleDorViewModel is passed where this interface is expected, so it receives the tap
     * positions.
     */
    fun interface EntranceListener {
        fun onPaymentItemSelected(position: Int)
    }

    companion object {

        /**
         * Only a logged-in user reaches the screen directly. Otherwise the action value is packed
         * into an ActionResult of type EvleDorHome and handed to the login flow.
         */
        fun start(activity: Activity, actionValue: String) {
            if (SessionManager.isLoggedIn()) {
                val intent = Intent(activity, EvleDorHomeActivity::class.java)
                    .putExtra("bundle_key_action_value", actionValue)

                // Only when the caller is not a PassSingleTaskActivityV2 is the flag set, which
                // turns off the back-to-home callback in onCreate.
                if (activity !is PassSingleTaskActivityV2) {
                    intent.putExtra("bundle_key_just_back_home", true)
                }

                activity.startActivity(intent)
            } else {
                // The page type and action value are carried through login, so the same action can
                // be resumed once the user is signed in.
                val actionResult = ActionResult().apply {
                    type = PageType.EvleDorHome.code
                    value = actionValue
                }
                Navigator.MemberNavigator.instance.openLoginPage(activity, actionResult, true)
            }
        }
    }
}
