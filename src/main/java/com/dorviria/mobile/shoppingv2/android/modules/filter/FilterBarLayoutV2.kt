package com.dorviria.mobile.shoppingv2.android.modules.filter

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.dorviria.mobile.domain.data.model.commonFilter.ReqFilterData
import com.dorviria.mobile.domain.data.model.commonFilter.ReqFilterProperty
import com.dorviria.mobile.domain.data.model.commonFilter.RespFilterData
import com.dorviria.mobile.shoppingv2.android.R

/**
 * The goods-list filter bar: one button per filter group the server sends ([RespFilterData]).
 * Tapping a group opens a panel of its properties under the bar; ticking properties and confirming
 * reports the chosen filters to the [OnToggleListener] in the request form ([ReqFilterData]).
 */
class FilterBarLayoutV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The pages name these callbacks in two ways; every callback has an empty default, so a page
     * implements the names it uses and the bar reports through both.
     */
    interface OnToggleListener {
        /** A group button was tapped and its panel opened. */
        fun onCategoryClick(categoryName: String) {}
        fun onCategoryName(categoryName: String) {}

        /** The confirmed selection, one map a group (name, filterType, propertyList of codes). */
        fun onFilterChanged(reqFilterData: List<Map<String, Any>>) {}

        /** The confirmed selection as [ReqFilterData] entries. */
        fun onFilterData(reqFilterData: List<*>) {}

        /** A property of the open group was ticked or unticked. */
        fun onOptionClick(selectedCateName: String, clickName: String) {}
        fun onCategoryClick(selectedCateName: String, clickName: String) {}
    }

    private var toggleListener: OnToggleListener? = null
    private var headerAndFooterStatus: ((Boolean, String) -> Unit)? = null

    private var groups: List<RespFilterData> = emptyList()

    /** Chosen property codes by group name. */
    private val selected = linkedMapOf<String, MutableSet<String>>()
    private var openGroup: RespFilterData? = null
    /** Ticked codes of the open group, applied to [selected] on confirm. */
    private var openChosen: MutableSet<String> = linkedSetOf()

    private val groupRow = LinearLayout(context).apply { orientation = HORIZONTAL }
    private val panel = LinearLayout(context).apply {
        orientation = VERTICAL
        visibility = View.GONE
    }
    private val optionList = LinearLayout(context).apply { orientation = VERTICAL }

    init {
        orientation = VERTICAL
        addView(HorizontalScrollView(context).apply {
            isHorizontalScrollBarEnabled = false
            addView(groupRow)
        })
        panel.addView(optionList)
        panel.addView(LinearLayout(context).apply {
            orientation = HORIZONTAL
            gravity = Gravity.END
            addView(Button(context).apply {
                setText(R.string.filter_bar_clear)
                setOnClickListener { clearOpenGroup() }
            })
            addView(Button(context).apply {
                setText(R.string.search_btn_ok_setting_txt)
                setOnClickListener { confirm() }
            })
        })
        addView(panel)
    }

    fun setOnToggleListener(listener: OnToggleListener) {
        toggleListener = listener
    }

    /**
     * Told after each confirm: whether any filter is chosen, and the chosen property names joined
     * with commas.
     */
    fun setUpdateHeaderAndFooterStatus(block: (Boolean, String) -> Unit) {
        headerAndFooterStatus = block
    }

    /**
     * [reqFilterData] is the selection last sent (ReqFilterData entries, or maps in their form);
     * [respFilterData] the groups the server offers. Rebuilds the group buttons and closes the panel.
     */
    fun setInitLayout(reqFilterData: List<*>, respFilterData: List<*>) {
        groups = respFilterData.filterIsInstance<RespFilterData>()
        selected.clear()
        reqFilterData.forEach { entry ->
            when (entry) {
                is ReqFilterData -> selected.getOrPut(entry.name.orEmpty()) { linkedSetOf() }
                    .addAll(entry.propertyList.orEmpty().mapNotNull { it.propertyCode })
                is Map<*, *> -> selected.getOrPut(entry["name"]?.toString().orEmpty()) { linkedSetOf() }
                    .addAll((entry["propertyList"] as? List<*>).orEmpty().mapNotNull { property ->
                        when (property) {
                            is ReqFilterProperty -> property.propertyCode
                            is Map<*, *> -> property["propertyCode"]?.toString()
                            else -> null
                        }
                    })
            }
        }
        groupRow.removeAllViews()
        groups.forEach { group ->
            groupRow.addView(TextView(context).apply {
                text = group.name
                val padding = (12 * resources.displayMetrics.density).toInt()
                setPadding(padding, padding / 2, padding, padding / 2)
                isSelected = !selected[group.name.orEmpty()].isNullOrEmpty()
                setOnClickListener { toggleGroup(group) }
            })
        }
        compulsoryClose()
    }

    /** Closes the open panel without applying its changes. */
    fun compulsoryClose() {
        openGroup = null
        optionList.removeAllViews()
        panel.visibility = View.GONE
    }

    private fun toggleGroup(group: RespFilterData) {
        if (openGroup == group) {
            compulsoryClose()
            return
        }
        openGroup = group
        val name = group.name.orEmpty()
        toggleListener?.onCategoryClick(name)
        toggleListener?.onCategoryName(name)
        optionList.removeAllViews()
        val chosen = linkedSetOf<String>().apply { addAll(selected[name].orEmpty()) }
        openChosen = chosen
        group.propertyList.orEmpty().forEach { property ->
            val code = property.propertyCode.orEmpty()
            optionList.addView(CheckBox(context).apply {
                text = if (group.showPropertyCount == true) {
                    "${property.propertyName.orEmpty()} (${property.goodsCount ?: 0})"
                } else {
                    property.propertyName.orEmpty()
                }
                isChecked = code in chosen
                setOnCheckedChangeListener { _, checked ->
                    if (checked) chosen.add(code) else chosen.remove(code)
                    val propertyName = property.propertyName.orEmpty()
                    toggleListener?.onOptionClick(name, propertyName)
                    toggleListener?.onCategoryClick(name, propertyName)
                }
            })
        }
        panel.visibility = View.VISIBLE
    }

    private fun clearOpenGroup() {
        openGroup ?: return
        openChosen.clear()
        for (i in 0 until optionList.childCount) {
            (optionList.getChildAt(i) as? CheckBox)?.isChecked = false
        }
    }

    private fun confirm() {
        openGroup?.let { selected[it.name.orEmpty()] = openChosen }
        val request = groups.mapNotNull { group ->
            val codes = selected[group.name.orEmpty()].orEmpty()
            if (codes.isEmpty()) null
            else ReqFilterData(group.name, group.filterType, codes.map { ReqFilterProperty(it) })
        }
        val requestMaps: List<Map<String, Any>> = request.map { data ->
            mapOf(
                "name" to data.name.orEmpty(),
                "filterType" to data.filterType.orEmpty(),
                "propertyList" to data.propertyList.orEmpty().map { mapOf("propertyCode" to it.propertyCode.orEmpty()) }
            )
        }
        val chosenNames = groups.flatMap { group ->
            val codes = selected[group.name.orEmpty()].orEmpty()
            group.propertyList.orEmpty().filter { it.propertyCode in codes }.map { it.propertyName.orEmpty() }
        }
        for (i in 0 until groupRow.childCount) {
            groupRow.getChildAt(i).isSelected = !selected[groups.getOrNull(i)?.name.orEmpty()].isNullOrEmpty()
        }
        compulsoryClose()
        toggleListener?.onFilterChanged(requestMaps)
        toggleListener?.onFilterData(request)
        headerAndFooterStatus?.invoke(request.isNotEmpty(), chosenNames.joinToString(","))
    }
}
