package com.dorviria.mobile.shoppingv2.android.components.sidemenu.v2.holder

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorviria.mobile.shoppingv2.android.R
import settings.Accessors
import sidemenu.SideMenuAdapter2
import sidemenu.categories.ChildTitleWrapper

/**
 * The category menu's tab pop-up: all the titles of the child list's groups, three a row
 * (SideMenuAdapter2), a tapped one reported through the listener's caption, and an arrow that
 * closes it (onCollapse).
 */
class ChildTitlePopUpLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val adapter = SideMenuAdapter2()
    var onCollapse: () -> Unit = {}

    init {
        orientation = VERTICAL
        addView(RecyclerView(context).also {
            it.layoutManager = GridLayoutManager(context, 3)
            it.adapter = adapter
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(ImageView(context).apply {
            setImageResource(R.drawable.ic_keyboard_arrow_up_bbbbbb_24dp)
            setOnClickListener { onCollapse() }
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.CENTER_HORIZONTAL })
    }

    fun setTitleItems(titles: List<ChildTitleWrapper>, listener: Accessors) {
        adapter.setListener(listener)
        adapter.submitList(titles)
    }
}
