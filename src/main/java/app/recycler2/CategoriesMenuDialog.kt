package app.recycler2

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.ComponentDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.action.PageType
import app.binding.CategoriesMenuDialogBinding
import app.browser.compose.BrowserPlainStyle
import app.repository.category.CategoryRepositoryImpl
import cache.CategoryCache
import navigation.Navigator
import com.dorviria.mobile.domain.data.model.goods.category.ChildCategoriesInfoResult
import com.dorviria.mobile.domain.data.model.goods.category.ExtraChildCategoriesResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact
import com.dorviria.module.utils.rv.StickyHeadersGridLayoutManager
import settings.Accessors
import settings.PairAccessors
import sidemenu.SecondaryMenuAdapter
import sidemenu.SideMenuAdapter
import sidemenu.categories.ChildTitleWrapper

/**
 * The full-screen category side menu, drawn by the side menu's own pieces: its binding
 * (lay_categories_menu_dialog_v2), CategoriesMenuViewModel (kept by the host activity, so the menu
 * keeps its state between openings) and the side menu's adapters and holders. The top categories
 * are on the left (SecondaryMenuAdapter); the chosen one's children on the right (SideMenuAdapter,
 * three a row), with the group titles as tabs when there are several, and an extra group's whole
 * list in its panel (ExtraMoreLayout). A tapped child runs its action with this dialog's class name
 * as the origin (PageType reads it) and closes the menu.
 */
class CategoriesMenuDialog(private val activity: Activity) :
    ComponentDialog(activity, R.style.FullScreenDialog), Accessors, PairAccessors {

    private val binding = CategoriesMenuDialogBinding.inflate(LayoutInflater.from(context))
    private val host = activity as ComponentActivity
    private val viewModel = ViewModelProvider(host, viewModelFactory {
        initializer { CategoriesMenuViewModel(CategoryRepositoryImpl()) }
    })[CategoriesMenuViewModel::class.java]
    private val parentAdapter = SecondaryMenuAdapter(this)
    private val childAdapter = SideMenuAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.topBar.setContent {
            CymeTorCompact(
                currentTopBarStyle = BrowserPlainStyle.INSTANCE,
                onBackClick = { dismiss() },
                title = context.getString(R.string.categories_menu_title),
                changeStatusBarColor = false
            )
        }
        binding.parentRecycler.layoutManager = LinearLayoutManager(context)
        binding.parentRecycler.adapter = parentAdapter
        binding.childRecycler.layoutManager = StickyHeadersGridLayoutManager<SideMenuAdapter>(context, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // The picture categories share a row three at a time; every other row takes it whole.
                override fun getSpanSize(position: Int): Int =
                    if (position < childAdapter.itemCount && childAdapter.getItemViewType(position) == 2004) 1 else 3
            }
        }
        binding.childRecycler.adapter = childAdapter
        binding.childRecycler.addItemDecoration(GiftItemDecoration())
        binding.titleItem.onExpand = { binding.titlePopUp.visibility = View.VISIBLE }
        binding.titlePopUp.onCollapse = { binding.titlePopUp.visibility = View.GONE }

        viewModel.parents.observe(host) { parentAdapter.submitList(it) }
        viewModel.childItems.observe(host) { items ->
            childAdapter.submitList(items) { binding.childRecycler.scrollToPosition(0) }
        }
        viewModel.selection.observe(host) { items -> items?.let { childAdapter.submitList(it) } }
        viewModel.tabItems.observe(host) { showTabs(it) }
        viewModel.browseRecordVisible.observe(host) { visible ->
            binding.titleItem.visibility = if (visible) View.VISIBLE else View.GONE
            if (!visible) binding.titlePopUp.visibility = View.GONE
        }
        viewModel.error.observe(host) { error ->
            if (error) {
                binding.errorView.setError(
                    context.getString(R.string.goods_list_timeout_error_title),
                    "",
                    R.drawable.icon_timeout,
                    retryBtnText = context.getString(R.string.goods_list_error_retry)
                ) { viewModel.loadCategory() }
            } else {
                binding.errorView.visibility = View.GONE
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (viewModel.getParentCategories().isEmpty()) viewModel.loadCategory()
    }

    /**
     * Called when the host resumes with the menu still open: the chosen category is loaded again.
     */
    fun toggleSideMenu() {
        viewModel.loadCategory()
    }

    private fun showTabs(tabs: List<ChildTitleWrapper>) {
        binding.titleItem.setTitleItems(tabs, this)
        binding.titlePopUp.setTitleItems(tabs, this)
    }

    /** Runs the child's action (PageType reads this dialog as the origin) and closes the menu. */
    private fun open(info: ChildCategoriesInfoResult) {
        val action = info.action ?: return
        PageType.handleAction(activity, action, false, CategoriesMenuDialog::class.java.simpleName, null, null)
        dismiss()
    }

    override val caption: (Int) -> Unit = { position ->
        binding.titlePopUp.visibility = View.GONE
        (binding.childRecycler.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        showTabs(viewModel.getTabItems().map { ChildTitleWrapper(it.position, it.title, it.position == position) })
    }

    override val icon = Accessors.CategoryClick { position, code, _, title ->
        binding.layExtra.visibility = View.GONE
        viewModel.loadCategory(position, code.orEmpty(), title.orEmpty())
    }

    override val style = Accessors.ItemClick { _, info, _ ->
        viewModel.markSelected(viewModel.getSelectedKey().first, info.childCategoryCode, info.childCategoryName)
        open(info)
    }

    override val header: (ChildCategoriesInfoResult) -> Unit = { info -> open(info) }

    override val body: (ChildCategoriesInfoResult) -> Unit = { info ->
        viewModel.markChildSelected(info.childCategoryCode, info.childCategoryName)
        open(info)
    }

    override val label: (ExtraChildCategoriesResult) -> Unit = { extra ->
        binding.layExtra.setExtraData(extra, this, viewModel.getDefaultPair())
        binding.layExtra.visibility = View.VISIBLE
    }

    override val footer: (String, String) -> Unit = { _, type ->
        CategoryCache.clearRecords(type)
        viewModel.handleBrowseRecordSelection()
    }

    override val top: () -> Unit = { binding.layExtra.visibility = View.GONE }

    /** The extra panel's search button (TopSearchBinding) opens the search page, as the top bar's search button does. */
    override val bottom: () -> Unit = { Navigator.SearchNavigator.openSearch(activity) }

    override val fill: (Int, ChildCategoriesInfoResult) -> Unit = { _, info -> body(info) }
}
