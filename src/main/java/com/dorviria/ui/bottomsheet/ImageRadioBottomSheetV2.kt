package com.dorviria.ui.bottomsheet

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet with a title, a list of image radio rows (title and subtitle each) and one
 * button under them. A tap on a row checks it and calls the row's listener; the button calls the
 * sheet's button listener, which a row listener may replace. Built with [build]; the set-up is
 * held by the instance, so a sheet recreated by the system closes itself.
 */
class ImageRadioBottomSheetV2 : BottomSheetDialogFragment() {

    /** What [build] fills in. */
    class Param {
        var title: String = ""
        @ColorInt
        var titleColor: Int = 0
        /** Whether the button can be tapped before any row is chosen. */
        var enabled: Boolean = false
        val items: MutableList<Item> = mutableListOf()
        var bottomButton: BottomButton = BottomButton()

        fun addItem(init: Item.() -> Unit) {
            items.add(Item().apply(init))
        }

        /** Sets up the button under the rows. */
        fun cancelButton(init: BottomButton.() -> Unit) {
            bottomButton.apply(init)
        }
    }

    class Item {
        var title: String = ""
        var subTitle: String = ""
        @ColorRes
        var titleColor: Int = 0
        @ColorRes
        var subTitleColor: Int = 0
        /** Text sizes in sp; 0 keeps the default. */
        var titleSize: Float = 0f
        var subTitleSize: Float = 0f
        @DrawableRes
        var iconRes: Int = 0
        var listener: (DialogInterface, Int) -> Unit = { _, _ -> }
    }

    class BottomButton {
        var rounded: Boolean = false
        var text: String = ""
        @ColorRes
        var textColor: Int = 0
        var padding: Rect? = null
        var listener: (DialogInterface) -> Unit = { it.dismiss() }
    }

    private var param: Param? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = inflater.context
        val setUp = param
        if (setUp == null) {
            dismissAllowingStateLoss()
            return null
        }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val pad = dp(16f)
            setPadding(pad, pad, pad, pad)
        }
        root.addView(TextView(context).apply {
            text = setUp.title
            if (setUp.titleColor != 0) setTextColor(setUp.titleColor)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            gravity = Gravity.CENTER
        })
        val button = Button(context).apply {
            val buttonSetUp = setUp.bottomButton
            text = buttonSetUp.text
            if (buttonSetUp.textColor != 0) setTextColor(ContextCompat.getColor(context, buttonSetUp.textColor))
            buttonSetUp.padding?.let { setPadding(it.left, it.top, it.right, it.bottom) }
            isEnabled = setUp.enabled
            setOnClickListener { setUp.bottomButton.listener(requireDialog()) }
        }
        val group = RadioGroup(context).apply { orientation = RadioGroup.VERTICAL }
        setUp.items.forEachIndexed { index, item ->
            group.addView(RadioButton(context).apply {
                id = View.generateViewId()
                if (item.iconRes != 0) setButtonDrawable(item.iconRes)
                text = rowText(item)
                setOnClickListener {
                    button.isEnabled = true
                    item.listener(requireDialog(), index)
                }
            })
        }
        root.addView(group)
        root.addView(button)
        return root
    }

    private fun rowText(item: Item): CharSequence {
        val context = requireContext()
        val text = SpannableStringBuilder(item.title)
        if (item.titleColor != 0) {
            text.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, item.titleColor)), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (item.titleSize > 0f) {
            text.setSpan(AbsoluteSizeSpan(item.titleSize.toInt(), true), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (item.subTitle.isNotEmpty()) {
            val start = text.length + 1
            text.append('\n').append(item.subTitle)
            if (item.subTitleColor != 0) {
                text.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, item.subTitleColor)), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (item.subTitleSize > 0f) {
                text.setSpan(AbsoluteSizeSpan(item.subTitleSize.toInt(), true), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return text
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    companion object {
        fun build(init: Param.() -> Unit): ImageRadioBottomSheetV2 =
            ImageRadioBottomSheetV2().apply { param = Param().apply(init) }
    }
}
