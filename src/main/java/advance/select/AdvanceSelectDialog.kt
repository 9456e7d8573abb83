package advance.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.search2.SearchRow
import com.dorviria.mobile.domain.data.model.goods.GoodsDataParameter
import com.dorviria.mobile.domain.data.model.search.BrandSeriesListResult
import com.dorviria.mobile.shoppingv2.android.R
import search.filter.SearchFilterState

/**
 * The second-level picker of the advance filter dialog: lists one group's options (brands, brand
 * series or the values of one index), lets the user tick them and reports the choice back.
 * [requestCode] is the group's type: Int.MAX_VALUE - 2 (brands) and Int.MAX_VALUE - 5 (brand
 * series) report through [Listener.onBrandSelected], any other group through
 * [Listener.onIndexInfoSelected].
 */
class AdvanceSelectDialog(
    private val requestCode: Int,
    private val pageTitle: String,
    private val helper: SearchFilterState,
    private val contentList: List<Any>?,
    private val listener: Listener
) : DialogFragment() {

    interface Listener {
        fun onBrandSelected(
            item: List<String>,
            itemCode: List<String>,
            itemSeries: List<BrandSeriesListResult>,
            finish: Boolean
        )

        fun onIndexInfoSelected(item: List<GoodsDataParameter.GoodsParameterIndexInfoList>, finish: Boolean)
    }

    private val isBrandGroup: Boolean
        get() = requestCode == Int.MAX_VALUE - 2 || requestCode == Int.MAX_VALUE - 5

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val padding = (16 * resources.displayMetrics.density).toInt()

        root.addView(TextView(context).apply {
            text = pageTitle
            textSize = 16f
            setPadding(padding, padding, padding, padding)
        })

        val rows = contentList.orEmpty().filterIsInstance<SearchRow>()
        root.addView(
            RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = RowAdapter(rows)
            },
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f)
        )

        root.addView(Button(context).apply {
            setText(R.string.search_btn_ok_setting_txt)
            setOnClickListener { confirm() }
        })
        return root
    }

    /**
     * The ticks were written straight into the helper's rows, so the helper builds the result.
     */
    private fun confirm() {
        if (isBrandGroup) {
            val (names, codes) = helper.getSelectedBrandNamesAndCodes()
            listener.onBrandSelected(names, codes, helper.getSelectedBrandSeries(), true)
        } else {
            listener.onIndexInfoSelected(helper.buildIndexInfoList(pageTitle), true)
        }
        dismiss()
    }

    private class RowAdapter(private val rows: List<SearchRow>) : RecyclerView.Adapter<RowAdapter.RowHolder>() {

        class RowHolder(val checkBox: AppCompatCheckBox) : RecyclerView.ViewHolder(checkBox)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
            val checkBox = AppCompatCheckBox(parent.context)
            checkBox.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            return RowHolder(checkBox)
        }

        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            val row = rows[position]
            holder.checkBox.setOnCheckedChangeListener(null)
            holder.checkBox.text = row.content
            holder.checkBox.isChecked = row.isExpanded
            holder.checkBox.setOnCheckedChangeListener { _, checked -> row.setExpanded(checked) }
        }

        override fun getItemCount(): Int = rows.size
    }
}
