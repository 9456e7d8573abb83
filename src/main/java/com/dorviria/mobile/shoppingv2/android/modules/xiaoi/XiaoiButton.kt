package com.dorviria.mobile.shoppingv2.android.modules.xiaoi

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.dorviria.mobile.shoppingv2.android.R
import navigation.Navigator

/**
 * The floating digital-assistant button that pages place over their content: a tap opens the
 * assistant screen.
 */
class XiaoiButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        setImageResource(R.drawable.ic_xiaoi_button)
        contentDescription = context.getString(R.string.categories_menu_xiaoi)
        setOnClickListener {
            Navigator.XiaoiNavigator.instance.openXiaoi(context, true)
        }
    }
}
