package app.recycler2

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.action.PageType
import app.net.ApiServices
import app.session.SessionManager
import com.dorviria.mobile.domain.data.model.goods.category.CategoriesDataParams
import com.dorviria.mobile.domain.data.model.goods.category.CategoriesParams
import com.dorviria.mobile.domain.data.model.goods.category.CategoriesResult
import com.dorviria.mobile.domain.data.model.goods.category.ChildCategoriesInfoResult
import com.dorviria.mobile.domain.data.model.goods.category.ParentCategoriesResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.xiaoi.XiaoiButton
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The full-screen category menu: top-level categories on the left, the chosen one's child
 * categories on the right. Tapping a child runs its action (with this dialog's class name as the
 * origin, which PageType reads) and closes the menu.
 */
class CategoriesMenuDialog(private val activity: Activity) : Dialog(activity, R.style.FullScreenDialog) {

    private val parentAdapter = RowAdapter<ParentCategoriesResult>({ it.parentCategoryName.orEmpty() }) { parent ->
        selectedParent = parent
        loadCategories(parent)
    }
    private val childAdapter = RowAdapter<ChildCategoriesInfoResult>({ child ->
        child.childCategoryName?.takeIf { it.isNotEmpty() } ?: child.childCategoryTitle.orEmpty()
    }) { child -> openChild(child) }

    private var selectedParent: ParentCategoriesResult? = null
    private var request: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        val root = FrameLayout(context).apply { setBackgroundColor(Color.WHITE) }
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        column.addView(LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply {
                setText(R.string.categories_menu_title)
                textSize = 18f
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(Button(context).apply {
                setText(R.string.categories_menu_close)
                setOnClickListener { dismiss() }
            })
        })
        column.addView(LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = parentAdapter
                setBackgroundColor(0xFFF5F5F5.toInt())
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = childAdapter
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2f))
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        root.addView(column)
        root.addView(XiaoiButton(context), FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.END
        ).apply { setMargins(padding, padding, padding, padding) })
        setContentView(root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onStart() {
        super.onStart()
        if (parentAdapter.itemCount == 0) loadCategories(null)
    }

    override fun onStop() {
        request?.dispose()
        request = null
        super.onStop()
    }

    /**
     * Called when the host resumes with the menu still open: reloads the chosen category's
     * children, or the top level when none is chosen.
     */
    fun toggleSideMenu() {
        loadCategories(selectedParent)
    }

    /**
     * A null parent asks for the top level. The reply carries the parent list and the children of
     * the asked (or first) parent.
     */
    private fun loadCategories(parent: ParentCategoriesResult?) {
        request?.dispose()
        val params = CategoriesParams(
            "mobile",
            CategoriesDataParams(SessionManager.getCustNo(), parent?.parentCategoryCode, parent?.parentCategoryId)
        )
        request = ApiServices.moecAppService().getCategories(params)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.from(ContextCompat.getMainExecutor(context)))
            .subscribe({ result -> showResult(result) }, { })
    }

    private fun showResult(result: CategoriesResult) {
        val info = result.categoriesInfo ?: return
        info.parentCategories?.let { parentAdapter.submit(it) }
        childAdapter.submit(info.childCategories.orEmpty().flatMap { it.childCategoriesInfo.orEmpty() })
    }

    private fun openChild(child: ChildCategoriesInfoResult) {
        val action = child.action ?: return
        PageType.handleAction(activity, action, false, CategoriesMenuDialog::class.java.simpleName, null, null)
        dismiss()
    }

    private class RowAdapter<T>(
        private val label: (T) -> String,
        private val onClick: (T) -> Unit
    ) : RecyclerView.Adapter<RowAdapter.RowHolder>() {

        private var rows: List<T> = emptyList()

        class RowHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

        fun submit(newRows: List<T>) {
            rows = newRows
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
            val padding = (12 * parent.resources.displayMetrics.density).toInt()
            val textView = TextView(parent.context).apply {
                setPadding(padding, padding, padding, padding)
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            return RowHolder(textView)
        }

        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            val row = rows[position]
            holder.textView.text = label(row)
            holder.textView.setOnClickListener { onClick(row) }
        }

        override fun getItemCount(): Int = rows.size
    }
}
