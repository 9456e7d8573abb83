package com.dorviria.ui.bottomsheet

import android.graphics.Rect
import android.os.Bundle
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
import androidx.annotation.DrawableRes
import com.dorviria.ui.bottomsheet.basic.BasicBottomSheet
import com.dorviria.ui.bottomsheet.basic.ButtonGroupBottomSheet
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet with a title, image radio rows (a title and a description each) and an OK
 * button. The button group holds the checked row and hears each tap on a row; the OK button's
 * listener gets the dialog. Built with [companion.build]; the set-up is held by the instance, so a
 * sheet recreated by the system closes itself.
 */
class ImageRadioBottomSheet : BottomSheetDialogFragment() {

    class Param {
        var title: String = ""
        var cancelable: Boolean = true
        val items: MutableList<Item> = mutableListOf()
        val buttonGroup = ButtonGroupBottomSheet.ButtonGroupParam(0)
        val okButton = BasicBottomSheet.ButtonType.OK.let {
            BasicBottomSheet.BottomButton(it, it.text, it.textColor, false, Rect())
        }

        fun addItem(init: Item.() -> Unit) {
            items.add(Item().apply(init))
        }

        fun buttonGroup(init: ButtonGroupBottomSheet.ButtonGroupParam.() -> Unit) {
            buttonGroup.apply(init)
        }

        fun okButton(init: BasicBottomSheet.BottomButton.() -> Unit) {
            okButton.apply(init)
        }
    }

    class Item {
        var title: String = ""
        var description: String = ""
        @DrawableRes
        var iconRes: Int = 0
    }

    private var param: Param? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = inflater.context
        val setUp = param
        if (setUp == null) {
            dismissAllowingStateLoss()
            return null
        }
        isCancelable = setUp.cancelable
        val pad = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
        }
        root.addView(TextView(context).apply {
            text = setUp.title
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            gravity = Gravity.CENTER
        })
        val group = RadioGroup(context).apply { orientation = RadioGroup.VERTICAL }
        setUp.items.forEachIndexed { index, item ->
            group.addView(RadioButton(context).apply {
                id = View.generateViewId()
                if (item.iconRes != 0) setButtonDrawable(item.iconRes)
                text = if (item.description.isEmpty()) item.title else item.title + "\n" + item.description
                isChecked = index == setUp.buttonGroup.checkedPosition
                setOnClickListener {
                    setUp.buttonGroup.checkedPosition = index
                    @Suppress("UNCHECKED_CAST")
                    (setUp.buttonGroup.listener as? (Int, android.content.DialogInterface) -> Unit)?.invoke(index, requireDialog())
                }
            })
        }
        root.addView(group)
        root.addView(Button(context).apply {
            val button = setUp.okButton
            text = button.text
            button.padding?.let { setPadding(it.left, it.top, it.right, it.bottom) }
            setOnClickListener {
                @Suppress("UNCHECKED_CAST")
                (button.listener as? (android.content.DialogInterface) -> Unit)?.invoke(requireDialog())
            }
        })
        return root
    }

    companion object companion {
        fun build(init: Param.() -> Unit): ImageRadioBottomSheet =
            ImageRadioBottomSheet().apply { param = Param().apply(init) }
    }
}
