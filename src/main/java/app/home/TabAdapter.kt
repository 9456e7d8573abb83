/*
 * Adapter for a grid of tab names, each paired with an Int that createTintedDrawable uses for the
 * cell's unselected background. selectedPosition decides which cell is drawn selected. A click
 * reports the position and name through onItemClick, then moves the selection and redraws every
 * cell.
 */
package app.home

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.dorviria.mobile.shoppingv2.android.R
import app.binding.ShowMoreGridItemBinding
import app.text.ViewStyles

class TabAdapter : BaseAdapter() {
    private var items: List<Pair<String, Int>> = emptyList()
    private var selectedPosition: Int = 0
    /**
     * Taken once from the first bound cell's own background. Later cells carry replaced
     * backgrounds, so copying those would stack the added states.
     */
    private var baseBackground: Drawable.ConstantState? = null
    var onItemClick: (Int, String) -> Unit = { _, _ -> }

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Pair<String, Int> = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
    ): View {
        val binding =
            convertView?.let { ShowMoreGridItemBinding.bind(it) }
                ?: ShowMoreGridItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val (tabName, tabColor) = getItem(position)
        binding.gridItem.apply {
            isSelected = selectedPosition == position
            text = tabName
            if (baseBackground == null) baseBackground = background?.constantState
            // newDrawable plus mutate gives each cell its own drawable, so addState here does not
            // change other cells.
            val bg = baseBackground?.newDrawable(resources)?.mutate()
            if (bg is StateListDrawable) {
                // StateListDrawable uses the first state set that matches, so this not-selected
                // entry applies only when no earlier entry from the layout matches.
                bg.addState(
                    intArrayOf(-android.R.attr.state_selected),
                    ViewStyles.createTintedDrawable(R.drawable.bg_show_more, tabColor),
                )
                background = bg
            }
            tag = position
            // Each bind creates its own lastClickTime, so the 700 ms window covers only clicks on
            // this binding.
            var lastClickTime: Long = 0L
            val interval = 700L

            // 忽略間隔內的重複點擊
            setOnClickListener {
                val currentTime = System.currentTimeMillis()
                // A click 500 ms after the last accepted one is dropped; one 800 ms after it goes
                // through.
                if (currentTime - lastClickTime > interval) {
                    // The callback sees the old selectedPosition, since the selection changes
                    // after it.
                    onItemClick.invoke(position, tabName)
                    selectedPosition = position
                    notifyDataSetChanged()
                    lastClickTime = currentTime
                }
            }
        }

        return binding.root
    }

    /**
     * Update row data and refresh UI.
     */
    fun setItems(data: List<Pair<String, Int>>) {
        items = data
        notifyDataSetChanged()
    }

    /**
     * No range check is made: a position outside items leaves no cell selected.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
}
