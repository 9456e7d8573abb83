package com.dorviria.mobile.shoppingv2.android.customviews

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.LayCustomOtpBinding

/**
 * The six-digit one-time password input (lay_custom_otp): what is typed into its input, or set by
 * setOneTimePassword, shows one digit a box; "next step" hands the typed password on. Its resend
 * and alert texts are the screen's to fill.
 */
class OneTimePasswordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayCustomOtpBinding.inflate(LayoutInflater.from(context), this)
    private val boxes = with(binding) {
        listOf(tvInputSms1, tvInputSms2, tvInputSms3, tvInputSms4, tvInputSms5, tvInputSms6)
    }
    private var nextStepListener: (View, String) -> Unit = { _, _ -> }

    val resend: TextView
        get() = binding.tvResend

    val alert: TextView
        get() = binding.tvAlert

    init {
        binding.edtSmsInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = showDigits(s?.toString().orEmpty())
        })
        binding.tvNextStep.setOnClickListener {
            nextStepListener(it, binding.edtSmsInput.text.toString())
        }
    }

    fun setOneTimePassword(password: String) {
        binding.edtSmsInput.setText(password.take(boxes.size))
    }

    fun setNextStepClickListener(listener: (View, String) -> Unit) {
        nextStepListener = listener
    }

    private fun showDigits(password: String) {
        boxes.forEachIndexed { index, box -> box.text = password.getOrNull(index)?.toString().orEmpty() }
    }
}
