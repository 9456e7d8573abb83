package app.goods.optional

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.filter.GoodsItemViewHolder
import app.search.share.SearchSortType
import app.text.DimenUtils
import app.ui2.ViewBindingBinder
import com.dorviria.mobile.domain.data.model.goods.OptionalInfoResult
import com.dorviria.mobile.domain.data.model.search.base.BaseSearchParam
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.goods.v2.optionalv2.OptionalViewModel
import extension.gone
import extension.visible
import guide.IntroGuide
import highlight.HighlightView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OptionalFragment : Fragment(R.layout.fragment_optional){
    private val binding by viewBinding(ViewBindingBinder(FragmentOptionalBinding::class.java)::bind)
    private val optionalModel: OptionalViewModel by viewModels()

    private var loadMoreFlag = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeScanIdentifyKey()
        initFilterLayout()

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // onScrolled also fires with dy 0, for example after a layout pass or a horizontal
                // scroll. Only vertical movement may trigger paging.
                if (dy == 0) return
                checkLoadMore(
                    {
                        loadMoreFlag = 1
                        optionalModel.refreshWithIdentifyKey("identify_load_more")
                    },
                    dy
                )
            }
        })
    }

    private fun initFilterLayout() {
        binding.searchFilterLayout.setup(
            onScrollX = { x: Int -> binding.sortBar.setScrollToStartX(x) },
            onSortClick = { isShow: Boolean, position: Int, lastTitle: String ->
                dispatchTask {
                    optionalModel.setSortPosition(position)
                    if (isShow) {
                        binding.sortBar.showClickedAndScrollX(position, lastTitle)
                    }
                }
            },
            onAdvanceBarVisibleChange = { isVisible: Boolean ->
                if (isVisible) {
                    binding.filterAdvanceBar.visible()
                } else {
                    binding.filterAdvanceBar.gone()
                }
            },
            onDismiss = { optionalModel.setRefreshEnabled(false) },
            onSortTypeChange = { sortType: SearchSortType ->
                adapter().clearItems()
                optionalModel.setSortType(sortType.code)
                binding.sortBar.setScrollToStartX(0)
            },
            onAdvanceDataUpdate = {
                binding.searchFilterLayout.setAdvanceDialogViewData(
                    optionalModel.getAdvanceData(),
                    binding.searchFilterLayout.getAdvanceHelper(),
                    false,
                    isNeedHideDateCalendar = true
                )
            },
            onCollapse = {},
            onSearchParamChange = { _: BaseSearchParam -> }
        )
    }

    private fun scrollToPosition(position: Int) {
        val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager
        val firstPosition = layoutManager?.findFirstVisibleItemPosition() ?: 0
        val smoothScroller = object : LinearSmoothScroller(requireContext()) {
            // Targets above the first visible item snap to the top, and the rest snap to the
            // bottom. If the first visible position is unknown, it counts as 0.
            override fun getVerticalSnapPreference(): Int =
                if (position < firstPosition) SNAP_TO_START else SNAP_TO_END
        }
        smoothScroller.targetPosition = position
        layoutManager?.startSmoothScroll(smoothScroller)
        viewLifecycleOwner.lifecycleScope.launch {
            // wait until the target item is the first visible one, at most about 11 checks
            var retry = 0
            // Polls every 200 ms, so the wait tops out near 2.2 s. If the layout manager is not a
            // LinearLayoutManager, the item check never matches and the loop always runs to the
            // limit.
            while (layoutManager?.findFirstVisibleItemPosition() != position && retry <= 10) {
                delay(200L)
                retry++
            }
            // The coroutine resumes after delays, so the fragment may be detached by now. The 2 dp
            // nudge runs only while it is still added.
            if (isAdded)
                binding.recyclerView.smoothScrollBy(0, DimenUtils.dpToPx(context, 2))
        }
    }

    private fun showIntroAtPosition(position: Int) {
        // Queued first, so any earlier guide is dismissed before the new target is looked up.
        dispatchTask { dismissIntroGuide() }
        dispatchTask {
            val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
            // Returns silently when the item is not currently laid out.
            val itemView = layoutManager.findViewByPosition(position) ?: return@dispatchTask
            if (binding.recyclerView.findContainingViewHolder(itemView) !is GoodsItemViewHolder) return@dispatchTask
            showIntro(itemView)
        }
    }

    private fun showIntro(view: View) {
        IntroGuide.buildAndShowClassic(requireActivity()) {
            targetView(view)
            title(getString(R.string.search_result_intro_title_three))
            subtitle(getString(R.string.search_result_intro_subtitle_three))
            padding(4)
            arrowSize(3)
            radius(10)
            gravity(80)
            margin(10)
            shape(HighlightView.Shape.ROUND_RECTANGLE)
        }
    }

    private fun observeScanIdentifyKey() {
        optionalModel.scanIdentifyKey().observeViewLifecycle(viewLifecycleOwner, object : StateObserver<String>(){

            // Each successful key triggers a refresh, and only after the network check. Failures
            // and login prompts are ignored.
            override fun onSuccess(data: String) {
                dispatchTask {
                    dispatchCheckNetwork { optionalModel.refreshWithIdentifyKey(data) }
                }
            }

            override fun onFail(messageId: Int?) {
            }

            override fun onNeedLogin() {
            }
        })
    }

    private fun onRemoveGoodsClick(result: OptionalInfoResult) {
        dispatchTask {
            optionalModel.setIdentifyKey("identify_del_goods")
            // A null goodsCode becomes an empty string, and removeGoods skips empty codes. The
            // identify key is set before the removal starts.
            removeGoods(result.goodsCode ?: "", false)
        }
    }

    private fun removeGoods(goodsCode:String, isRefresh:Boolean){
        // A Job passed here replaces lifecycleScope's job as the parent, so this removal is not
        // cancelled with the fragment.
        lifecycleScope.launch((Dispatchers.IO + SupervisorJob())) {
            if (goodsCode.isNotEmpty()) optionalModel.removeGoods(goodsCode, isRefresh)
        }
    }

    private fun adapter() = binding.recyclerView.adapter as GoodsAdapter
}
