package com.dorviria.mobile.shoppingv2.android.components.sidemenu.v2.holder

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorviria.mobile.shoppingv2.android.R
import settings.Accessors
import sidemenu.SideMenuTitleAdapter
import sidemenu.categories.ChildTitleWrapper

/**
 * The category menu's tab strip over the child list: the titles of the list's groups in a row
 * (SideMenuTitleAdapter), a tapped one reported through the listener's caption, and an arrow that
 * opens the same titles in the pop-up (onExpand).
 */
class ChildTitleItemLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val adapter = SideMenuTitleAdapter()
    var onExpand: () -> Unit = {}

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(RecyclerView(context).also {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = adapter
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(ImageView(context).apply {
            setImageResource(R.drawable.ic_keyboard_arrow_down_bbbbbb_24dp)
            setOnClickListener { onExpand() }
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setTitleItems(titles: List<ChildTitleWrapper>, listener: Accessors) {
        adapter.setListener(listener)
        adapter.submitList(titles)
    }
}
