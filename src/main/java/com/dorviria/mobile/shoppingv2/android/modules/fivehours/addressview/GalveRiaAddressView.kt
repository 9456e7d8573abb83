/*
 * A sliding address-picker panel that expands over a dimmed backdrop. Its events go to the host
 * only through the public callbacks, and the host pushes state back with setAddressData,
 * setCommonAddressUi, setClearEnable and setSureEnable. The expanded flag, the panel height
 * recorded at layout and viewMaxHeight are shared between the layout listener, the animation and
 * the list sizing. setViewMaxHeight reads measured heights, so it only gives a useful cap once the
 * panel has been laid out. Every click handler ignores a repeat within 700 ms.
 */
package com.dorviria.mobile.shoppingv2.android.modules.fivehours.addressview

import app.fivehours.address.AddressListAdapter
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.GalveRiaAddressBinding
import com.dorviria.mobile.domain.data.model.galveria.AddressListResult
import com.dorviria.mobile.domain.data.model.galveria.AddressSearchData
import com.dorviria.mobile.shoppingv2.android.R
import util.ViewUtils.dpToPx
import extensions.getColor
import extensions.getString
import app.view.hide
import app.view.show
import app.intent.DeviceUtils

class GalveRiaAddressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToRoot true adds the layout to this view; init is the first to touch
     * it.
     */
    private val binding by lazy {
        GalveRiaAddressBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private val addressBinding by lazy {
        binding.address.addressEdit
    }
    private val adapter by lazy {
        AddressListAdapter()
    }
    /**
     * Keeps the list reference given to setCommonAddressUi so setAddressData can flip isChecked on
     * those same items.
     */
    private var commonAddresses = mutableListOf<AddressListResult.Data>()

    private var viewMaxHeight = 0
    private var expanded = false
    /**
     * Written by the global layout listener and used as the translationY target when expanding.
     */
    private var addressViewHeight = 0f
    /**
     * Called with the new state before the animation is posted.
     */
    var expandCallback: (Boolean) -> Unit = {}

    // 選取區域
    var onCountyClick: () -> Unit = {}
    var onAreaClick: () -> Unit = {}
    var onInputAddress: (String) -> Unit = {}
    var onCommonAddressSelect: (Int) -> Unit = {}
    var onSureClick: () -> Unit = {}
    var onClear: () -> Unit = {}

    init {
        // Debounce: if the last accepted click was at 1000 ms, a click at 1500 is dropped (500 is
        // not > 700) and one at 1701 runs.
        var lastRootClick = 0L
        binding.root.run {
            setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastRootClick > 700) {
                    runViewAnimation()
                    lastRootClick = now
                }
            }
            // This must follow setOnClickListener, which makes the view clickable. While
            // collapsed, the backdrop then does not catch touches; runViewAnimation switches it on
            // only while expanded.
            isClickable = false
        }

        var lastCountyClick = 0L
        addressBinding.countyTitle.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastCountyClick > 700) {
                onCountyClick()
                DeviceUtils.instance.hideKeyboard(it)
                lastCountyClick = now
            }
        }

        var lastAreaClick = 0L
        addressBinding.areaTitle.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastAreaClick > 700) {
                onAreaClick()
                DeviceUtils.instance.hideKeyboard(it)
                lastAreaClick = now
            }
        }

        addressBinding.addressEdit.run {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    // This also fires for text set in code, such as the clear button,
                    // checkClearInputAddress and setAddressData, so the host sees those changes
                    // too.
                    onInputAddress(editable.toString())
                }
            })
        }

        var lastClearClick = 0L
        addressBinding.clearImage.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClearClick > 700) {
                // No separate callback is needed, because the TextWatcher reports the empty text
                // to the host through onInputAddress.
                addressBinding.addressEdit.setText("")
                lastClearClick = now
            }
        }

        binding.address.rvList.run {
            adapter = this@GalveRiaAddressView.adapter
            setHasFixedSize(true)
            // Cap the list at viewMaxHeight and keep the panel height used by the slide animation
            viewTreeObserver.addOnGlobalLayoutListener {
                if (measuredHeight > this@GalveRiaAddressView.viewMaxHeight) {
                    // The height change is posted rather than applied inside the layout callback,
                    // so the list is resized on a later pass.
                    post {
                        layoutParams.height = this@GalveRiaAddressView.viewMaxHeight
                        requestLayout()
                    }
                }
                // This is re-read on every layout so an expansion slides by the panel's current
                // height. For example, a panel that grows from 600 to 750 px slides 750.
                val panelHeight = binding.address.root.measuredHeight.toFloat()
                if (this@GalveRiaAddressView.addressViewHeight != panelHeight) {
                    this@GalveRiaAddressView.addressViewHeight = panelHeight
                }
            }
        }

        var lastSureClick = 0L
        binding.address.sure.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastSureClick > 700) {
                onSureClick()
                lastSureClick = now
            }
        }

        // The adapter's selection payload is cast to Int before being handed to the host.
        adapter.setOnSelect { onCommonAddressSelect(it as Int) }

        // The panel appears after a 500 ms delay.
        this@GalveRiaAddressView.postDelayed({
            binding.address.root.show()
        }, 500)
    }

    /**
     * Text containing '*' is wiped; the host is notified of the empty text through the
     * TextWatcher.
     */
    fun checkClearInputAddress() {
        if (addressBinding.addressEdit.text.contains("*")) {
            addressBinding.addressEdit.setText("")
        }
    }

    /**
     * Subtracts the other rows and a 70 dp margin. For example, 1600 − 100 − 200 − 80 − 120 − 210
     * (70 dp at 3x density) gives 890 px. Views not yet measured count as 0.
     */
    fun setViewMaxHeight(maxHeight: Int) {
        this.viewMaxHeight =
            (maxHeight - binding.address.title.measuredHeight - binding.address.addressEdit.root.measuredHeight -
                    binding.address.commonAddress.measuredHeight - binding.address.sure.measuredHeight -
                    dpToPx(70F)).toInt()
    }

    /**
     * Toggles the state. needClear only matters when collapsing. The animation is posted to run
     * after the current frame.
     */
    fun runViewAnimation(needClear: Boolean = true) {
        expanded = !expanded
        binding.root.isClickable = expanded
        expandCallback(expanded)
        this@GalveRiaAddressView.post {
            animateAddressView(expanded, needClear)
        }
    }

    /**
     * Expanding dims the backdrop and slides the panel down by addressViewHeight over 300 ms.
     * Collapsing restores the backdrop, slides the panel back to 0, optionally calls onClear and
     * hides the keyboard.
     */
    private fun animateAddressView(expanded: Boolean, needClear: Boolean) {
        if (expanded) {
            binding.root.setBackgroundColor(getColor(R.color.black90))
            binding.address.root
                .animate()
                .setDuration(300)
                .translationY(this@GalveRiaAddressView.addressViewHeight)
                .setInterpolator(DecelerateInterpolator())
                .start()
        } else {
            binding.root.setBackgroundColor(Color.TRANSPARENT)
            binding.address.root
                .animate()
                .setDuration(300)
                .translationY(0f)
                .start()
            if (needClear) {
                onClear()
            }
            DeviceUtils.instance.hideKeyboard(binding.root)
        }
    }

    fun setAddressData(data: AddressSearchData) {
        val combinedAddress = data.countryName + data.areaName + data.inputAddress
        binding.hintAddress.run {
            // The county name equal to this placeholder literal means nothing is chosen yet, so
            // hint texts and grey colours are shown instead of the combined address.
            if (data.countryName == "請選擇") {
                modify.text = getString(R.string.five_hr_key_in_address)
                address.text = getString(R.string.five_hr_address_title_hint)
                address.setTextColor(getColor(R.color.gray_888))
                addressBinding.countyText.setTextColor(getColor(R.color.gray_888))
                addressBinding.areaText.setTextColor(getColor(R.color.gray_888))
            } else {
                modify.text = getString(R.string.five_hr_edit_address)
                address.text = combinedAddress
                address.setTextColor(getColor(R.color.gray_454545))
                addressBinding.countyText.setTextColor(getColor(R.color.black))
                addressBinding.areaText.setTextColor(getColor(R.color.black))
            }

            // Each call installs a new listener with its own debounce timer.
            var lastAddressClick = 0L
            root.setOnClickListener {
                val now = System.currentTimeMillis()
                if (now - lastAddressClick > 700) {
                    runViewAnimation()
                    lastAddressClick = now
                }
            }
        }

        addressBinding.apply {
            countyText.text = data.countryName
            areaText.text = data.areaName
            // setText is skipped when the text already matches. This avoids a TextWatcher round
            // trip and keeps the cursor where the user left it. Otherwise the cursor moves to the
            // end, and a null address counts as length 0.
            if (data.inputAddress != addressEdit.text.toString()) {
                addressEdit.setText(data.inputAddress)
                addressEdit.setSelection((data.inputAddress ?: "").length)
            }
        }

        // Only items whose receiverSeq equals the given one end up checked; all others are
        // cleared.
        commonAddresses.forEach {
            it.isChecked = it.receiverSeq == data.receiverSeq
        }
        adapter.submitList(commonAddresses)
    }

    fun setClearEnable(show: Boolean) {
        if (show) {
            addressBinding.clearImage.show()
        } else {
            addressBinding.clearImage.hide()
        }
    }

    fun setCommonAddressUi(data: MutableList<AddressListResult.Data>) {
        binding.address.apply {
            // An empty list hides the common-address title and hint, but the list is still stored
            // and submitted.
            if (data.isEmpty()) {
                commonAddress.hide()
                commonAddressHint.hide()
            } else {
                commonAddress.show()
                commonAddressHint.show()
            }
        }
        commonAddresses = data
        adapter.submitList(data)
    }

    fun setSureEnable(enable: Boolean) {
        binding.address.sure.isEnabled = enable
    }
}
