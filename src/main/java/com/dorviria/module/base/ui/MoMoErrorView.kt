/*
 * A full-area error panel shows any mix of a message, a sub message, an icon and a retry button,
 * showing each part only when it is given and hiding it otherwise. setError is the shared path:
 * setErrorType picks strings and icons from a result code, setClipErrorMessage waits for the
 * message view to get a size before clipping its text, and both end in setError.
 * setErrorWithDiffSize is a separate variant that always hides the sub message and retry button
 * and sizes the icon itself. setMsgBold and subTitleSize only restyle, and setError does not reset
 * the typeface or the sub message size, while it does reset the main message size on each call.
 */
package com.dorviria.module.base.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorviria.mobile.shoppingv2.android.R
import databinding.ErrorViewBinding
import app.common.result.ApiResultHandler.ResultCode
import textclip.clipSpanText
import extensions.getString
import app.view.hide
import app.view.show

class MoMoErrorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Inflated into this layout on first use of binding, so nothing is inflated until one of the
     * setters runs.
     */
    private val binding by lazy { ErrorViewBinding.inflate(LayoutInflater.from(context), this) }

    init {
        // A clickable view consumes touches, so taps on the panel do not reach views underneath.
        isClickable = true
    }

    fun setClipErrorMessage(
        errorMsgText: String,
        errorClipMsgText: String,
        errorSubMsgText: String,
        @DrawableRes iconRes: Int,
    ) {
        show()
        binding.errorMsg.apply {
            // clipSpanText is used only once the message view has a measured size, so the text is
            // set from the first layout pass in which width and height are both positive.
            viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                @Suppress("DEPRECATION")
                override fun onGlobalLayout() {
                    if (measuredWidth > 0 && measuredHeight > 0) {
                        // Removed before setError so it fires once; otherwise every later layout
                        // would clip and reset the text again.
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // Clipped text is applied with no retry button or retry action, at the
                        // default font size.
                        this@MoMoErrorView.setError(
                            clipSpanText(errorMsgText, errorClipMsgText)
                                .toString(), errorSubMsgText, iconRes
                        )
                    }
                }
            })
        }
    }

    fun setError(
        errorMsgText: String,
        errorSubMsgText: String,
        @DrawableRes iconRes: Int,
        fontSize: Float = 18f,
        retryBtnText: String = "",
        retryAction: () -> Unit = {},
    ) {
        show()

        if (errorMsgText.isNotEmpty()) {
            binding.errorMsg.text = errorMsgText
            // setTextSize(float) takes sp units and runs on every call, so a size from an earlier
            // call does not stick.
            binding.errorMsg.setTextSize(fontSize)
            binding.errorMsg.show()
        } else {
            binding.errorMsg.hide()
        }

        if (errorSubMsgText.isNotEmpty()) {
            binding.errorSubMsg.text = errorSubMsgText
            binding.errorSubMsg.show()
        } else {
            binding.errorSubMsg.hide()
        }

        // Zero or a negative value means no icon.
        if (iconRes > 0) {
            binding.errorImg.setImageResource(iconRes)
            binding.errorImg.show()
        } else {
            binding.errorImg.hide()
        }

        binding.errorRetryBtn.apply {
            if (retryBtnText.isNotEmpty()) {
                text = retryBtnText
                show()
            } else {
                hide()
            }

            // ignore repeated taps within 700 ms
            var lastClickTime = 0L
            setOnClickListener {
                val currentTime = System.currentTimeMillis()
                if ((currentTime - lastClickTime) > 700) {
                    retryAction()
                    lastClickTime = currentTime
                }
            }
        }
    }

    fun setErrorType(force: Boolean, errorCode: String, retryAction: () -> Unit) {
        try {
            // Example: GoodsListNotGoods with force true shows the filter title and sub title with
            // no retry button, since retryBtnText defaults to empty; with force false it shows the
            // 40006 title and a retry button.
            when (ResultCode.fromString(errorCode)) {
                ResultCode.TimeOut -> setError(
                    getString(R.string.timeout_error_title),
                    "",
                    R.drawable.icon_timeout,
                    retryBtnText = getString(R.string.error_retry),
                    retryAction = retryAction
                )

                ResultCode.GoodsListNotGoods -> {
                    if (force) {
                        setError(
                            getString(R.string.filter_error_title),
                            getString(R.string.filter_error_sub_title),
                            R.drawable.icon_search_result_error
                        )
                    } else {
                        setError(
                            getString(R.string.error_40006_title),
                            "",
                            R.drawable.icon_search_result_error,
                            retryBtnText = getString(R.string.error_retry),
                            retryAction = retryAction
                        )
                    }
                }

                ResultCode.GoodsListNotCategory -> {
                    setError(
                        getString(R.string.error_40005_title),
                        "",
                        R.drawable.icon_search_result_error,
                        retryBtnText = getString(R.string.error_retry),
                        retryAction = retryAction
                    )
                }

                else -> setError(
                    getString(R.string.list_error_title),
                    getString(R.string.list_error_sub_title),
                    R.drawable.icon_search_result_error,
                    retryBtnText = "",
                    retryAction = retryAction
                )
            }
        } catch (e: Exception) {
            // Any exception, from parsing the code or from setError, lands here and shows the
            // generic list error, this time with a retry button, unlike the else branch.
            setError(
                getString(R.string.list_error_title),
                getString(R.string.list_error_sub_title),
                R.drawable.icon_search_result_error,
                retryBtnText = getString(R.string.error_retry),
                retryAction = retryAction
            )
        }
    }

    fun setErrorWithDiffSize(errorMsgText: String, @DrawableRes iconRes: Int, fontSize: Float = 18f) {
        show()

        if (errorMsgText.isNotEmpty()) {
            binding.errorMsg.text = errorMsgText
            binding.errorMsg.setTextSize(fontSize)
            binding.errorMsg.show()
        } else {
            binding.errorMsg.hide()
        }

        if (iconRes > 0) {
            binding.errorImg.apply {
                setImageResource(iconRes)
                // Layout params are in pixels, so the icon is 300 by 300 px at every screen
                // density; requestLayout applies them.
                layoutParams.height = 300
                layoutParams.width = 300
                requestLayout()
                show()
            }
        } else {
            binding.errorImg.hide()
        }

        // This variant never shows the sub message or retry button, whatever earlier calls set.
        binding.errorSubMsg.hide()
        binding.errorRetryBtn.hide()
    }

    fun setMsgBold() {
        binding.errorMsg.typeface = Typeface.DEFAULT_BOLD
    }

    fun subTitleSize(fontSize: Float = 15f) {
        binding.errorSubMsg.setTextSize(fontSize)
    }
}
