/*
 * Binds one category option: its selected state, its title, a left margin of 12 dp for the first
 * item and 5 dp for the rest, and a debounced click that passes the item's position to the
 * listener's caption callback.
 */
package app.menu.ui

import android.view.View
import android.view.ViewGroup
import app.binding.CategoryTitleItemBinding
import app.menu.listener.OptionListener
import app.search.text.BaseViewHolder
import app.text.DimenUtils
import sidemenu.categories.ChildTitleWrapper

class OptionViewHolder(val binding: CategoryTitleItemBinding, val listener: OptionListener) :
    BaseViewHolder<Any?>(binding.root) {

    override fun bind(position: Int, item: Any?) {
        // Throws ClassCastException when the item is null or not a ChildTitleWrapper.
        bindItem(position, item as ChildTitleWrapper)
    }

    fun bindItem(position: Int, item: ChildTitleWrapper) {
        binding.titleView.apply {
            isSelected = item.selected
            text = item.title
            // A new listener is created on each bind, so rebinding resets the debounce timer.
            setOnClickListener(
                DebounceClickListener(
                    this@OptionViewHolder,
                    item,
                    700L
                )
            )
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                if (position == 0) {
                    marginStart = DimenUtils.dpToPxForContext(context, 12)
                } else {
                    marginStart = DimenUtils.dpToPxForContext(context, 5)
                }
                // Setting the params again applies the changed margin.
                layoutParams = this
            }
        }
    }

    class DebounceClickListener(
        private val holder: OptionViewHolder,
        private val item: ChildTitleWrapper,
        private val interval: Long
    ) : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            val currentTime = System.currentTimeMillis()
            // lastClickTime starts at 0, so the first click always passes; with 700 ms, clicks at
            // 0 and 500 ms give one call, and a click at 800 ms gives a second one.
            if (currentTime - lastClickTime > interval) {
                // 執行點擊後的操作
                holder.listener.caption.invoke(item.position)
                lastClickTime = currentTime
            }
        }
    }
}
