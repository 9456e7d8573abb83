package com.dorviria.mobile.shoppingv2.android.modules.goods.v3

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.action.PageType
import app.core.FeatureDiscoveryHelper
import app.home.model.CategoryBarWrapperV2
import app.intent.Navigator
import app.remoteconfig.RemoteConfigManager
import app.search.share.SearchSortType
import app.widgets.ViewRotator
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.goods.CategoryCrumbsResult
import com.dorviria.mobile.domain.data.model.goods.GoodsPushFeature
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsDetailActivity
import ads.AnalyticsTracker
import ads.AnalyticsTracker2
import extensions.getStringFromRes
import extensions.getStringWithArg
import extensions.hide
import kotlin.jvm.internal.Ref.LongRef

class ClassificationFragment {
    private class ListScrollCallback(private val fragment: ClassificationFragment) :
        scroll.ListScrollListener.Callback {
        override fun onScrollChanged() {
            // When refresh isn't allowed, the enabled state is left as it was rather than forced
            // off.
            if (fragment.classificationViewModel.canRefresh()) {
                val topRowVerticalPosition =
                    if (fragment.binding.goodsList.childCount == 0) 0 else fragment.binding.goodsList.getChildAt(
                        0
                    ).top
                val verticalScrollOffset =
                    fragment.binding.goodsList.computeVerticalScrollOffset()

                // Pull-to-refresh is allowed only at the very top: no scroll offset and the first
                // row not pushed above the list. An empty list counts as top 0.
                fragment.binding.swipeRefresh.isEnabled =
                    verticalScrollOffset == 0 && topRowVerticalPosition >= 0
            }
            fragment.onScrollTracking()
        }

        override fun onLoadMore() {
            // The category view is tracked before each extra page is requested, and only when the
            // view model permits loading more.
            if (fragment.classificationViewModel.canLoadMore()) {
                fragment.onTrackCategoryView()
                fragment.classificationViewModel.loadGoodsList(true, isScrolling = true)
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // The page range is reported on every state change, not only when scrolling stops.
            fragment.onScrollPageRange(
                newState,
                fragment.gridLayoutManager.findLastVisibleItemPosition()
            )
            // 滑動狀態異動
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // requireContext throws if the fragment is detached when scrolling settles.
                val context = fragment.requireContext()
                val featureDiscoveryHelper = FeatureDiscoveryHelper(context)

                // Snapping to the anchor happens only while this feature-discovery key still says
                // to show.
                if (!featureDiscoveryHelper.shouldShowFeature(
                        "pushFeature2Timestamp_5.35.0"
                    )
                ) {
                    return
                }

                // The anchor comes from ViewClickCallback. Without one there is nothing to snap
                // to.
                val anchorView = fragment.anchorView ?: return

                // In pageMode 1 the target is one position before the anchor's adapter position.
                // For example, anchor 12 scrolls to 11.
                val offset = if (fragment.classificationViewModel.pageMode == 1) 1 else 0
                val position =
                    fragment.binding.goodsList.getChildAdapterPosition(anchorView) - offset

                fragment.gridLayoutManager.scrollToPositionWithOffset(
                    position,
                    0
                )

                fragment.onAddLayoutListener(anchorView)
            }
        }
    }

    private class ListAdapterWrapper(listScrollCallback: ListScrollCallback) :
        scroll.ListScrollListener(listScrollCallback)

    private class ClassificationCallbacks {
        private class RetryCallback(private val fragment: ClassificationFragment) :
            Function0<Unit> {
            override fun invoke() {
                fragment.classificationViewModel.setRefreshing(true)
            }
        }

        private class ShowClickedScrollCallback(private val fragment: ClassificationFragment) :
            Function3<Boolean, Int, String, Unit> {
            override fun invoke(isCollapsed: Boolean, pageType: Int, last: String) {
                fragment.classificationViewModel.setTotalPage(pageType)
                fragment.setLoading(isCollapsed)

                // The crumbs are scrolled only in the collapsed state. The page total and loading
                // state are updated either way.
                if (isCollapsed) {
                    fragment.binding.categoryCrumbs
                        .showClickedAndScrollX(pageType, last)
                }
            }
        }

        private class ScrollPositionCallback(private val fragment: ClassificationFragment) :
            Function1<Int, Unit> {
            override fun invoke(newPosition: Int) {
                fragment.classificationViewModel.setTotalPage(newPosition)
                fragment.binding.categoryCrumbs.setScrollToStartX(newPosition)
            }
        }

        private class ClickThrottleListener(
            private val lastClickTime: LongRef,
            private val interval: Long,
            private val fragment: ClassificationFragment
        ) : View.OnClickListener {
            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()

                // Clicks within the interval are ignored, and the strict > also drops a click
                // landing exactly on it. lastClickTime moves only on an accepted click, so rapid
                // tapping doesn't extend the window. With interval 500 and last 1000, a click at
                // 1400 is dropped and one at 1600 runs.
                if (currentTime - lastClickTime.element > interval) {
                    with(fragment) {
                        onCollapseCategory()
                        onAnimateCategoryBar()
                    }
                    lastClickTime.element = currentTime
                }
            }
        }

        private class RefreshStateCallback(private val fragment: ClassificationFragment) :
            Function1<Boolean, Unit> {
            override fun invoke(newRefreshing: Boolean) {
                fragment.setLoading(newRefreshing)

                // A second pull can't start during a refresh. It is re-enabled only by the scroll
                // callback when the list is at the top and refreshing is allowed.
                if (newRefreshing) {
                    fragment.binding.swipeRefresh.isEnabled = false
                }
            }
        }

        private class ItemSelectedCallback(private val fragment: ClassificationFragment) :
            Function1<SearchSortType, Unit> {
            override fun invoke(it: SearchSortType) {
                fragment.setLoading(true)
                fragment.classificationViewModel.applySort(sortType = it.code)
            }
        }

        private class ActionResultCallback(private val fragment: ClassificationFragment) :
            Function1<ActionResult, Unit> {
            override fun invoke(it: ActionResult) {
                // Navigation is skipped silently when the fragment has no activity.
                fragment.activity?.let { activity ->
                    PageType.navigator.navigateWithUpdateCheck(
                        activity,
                        actionResult = it,
                        originTag = ClassificationFragment::class.java.simpleName
                    )
                }
            }
        }

        private class AdvanceFlowCallback(private val fragment: ClassificationFragment) :
            Function0<Unit> {
            override fun invoke() {
                with(fragment) {
                    setLoading(true)
                    // The dialog data is filled in after a delay while the loading state is shown.
                    runDelayed(task = AdvanceDialogCallback(fragment))
                }
            }

            private class AdvanceDialogCallback(private val fragment: ClassificationFragment) :
                Function0<Unit> {
                override fun invoke() {
                    fragment.binding.advanceDialog.setAdvanceDialogViewData(
                        fragment.classificationViewModel.goodsListType,
                        needGuide = false,
                        isFirstLoad = fragment.classificationViewModel.isFirstLoad
                    )
                }
            }
        }

        private class PushFeatureCallback(private val fragment: ClassificationFragment) :
            Function1<String, Unit> {
            override fun invoke(url: String) {
                Navigator.GoodsNavigator.openGoodsPushFeature(
                    fragment.activity,
                    GoodsPushFeature(promoUrl = url)
                )
            }
        }

        private class ActionResultDialogCallback(private val fragment: ClassificationFragment) :
            Function1<ActionResult, Unit> {
            override fun invoke(it: ActionResult) {
                val activity = fragment.activity ?: return
                PageType.navigator.navigateWithUpdateCheck(
                    activity,
                    actionResult = it,
                    originTag = ClassificationFragment::class.java.simpleName
                )
            }
        }

        private class BrandClickCallback(private val fragment: ClassificationFragment) :
            Function2<String, String, Unit> {
            override fun invoke(brandCode: String, brandName: String) {
                // Tracking is toggled only for logged-in users. The analytics event is sent
                // regardless of the toggle's outcome.
                if (fragment.checkUserLoggedIn()) {
                    fragment.classificationViewModel.toggleBrandTrack(brandCode)
                    AnalyticsTracker.sendLabeledEvent(
                        message = fragment.getStringWithArg(
                            R.string.ev_brand_track_brands,
                            brandName
                        ),
                        category = fragment.getStringFromRes(R.string.ga_category_brand_track),
                        action = fragment.getStringFromRes(R.string.ga_action_click)
                    )
                } else {
                    fragment.onLoginRequired()
                }
            }
        }

        private class ViewClickCallback(private val fragment: ClassificationFragment) :
            Function1<View, Unit> {
            override fun invoke(start: View) {
                fragment.anchorView = start
            }
        }

        private class GoodsAddToCartCallback(
            private val fragment: ClassificationFragment,
            private val callbacks: ClassificationCallbacks
        ) : Function2<GoodsInfoListResult, GoodsDetailActivity.TransitionParameter?, Unit> {
            override fun invoke(
                it: GoodsInfoListResult,
                transitionParameter: GoodsDetailActivity.TransitionParameter?
            ) {
                fragment.apply {
                    // 購物車埋點
                    if (classificationViewModel.canTrackCart()) {
                        // The cart event is sent before the login check, so it fires even when
                        // login is then required.
                        AnalyticsTracker.sendAbTestEvent(
                            getStringFromRes(R.string.abtest_category_app_recommend),
                            AnalyticsTracker.ActionType.CART,
                            "${it.goodsCode}_加入購物車(${RemoteConfigManager.groupLabel})",
                            "${callbacks::class.java.simpleName} 加入購物車"
                        )
                    }

                    runWithLogin(
                        AdultLimitCheckCallback(it, fragment)
                    )
                }
            }

            private class AdultLimitCheckCallback(
                private val result: GoodsInfoListResult,
                private val fragment: ClassificationFragment
            ) : Function0<Unit> {
                override fun invoke() {
                    fragment.apply {
                        val isAdultLimit = result.isAdultLimit

                        // A null isAdultLimit is treated as restricted, so a guest must log in
                        // before the adult check runs.
                        if ((isAdultLimit == null || isAdultLimit) && !checkUserLoggedIn()) {
                            onLoginRequired()
                            return
                        }

                        onAdultLimitCheck(
                            isAdultLimit = result.isAdultLimit,
                            onStatisfied = AddToCartCallback(result, fragment)
                        )
                    }
                }

                private class AddToCartCallback(
                    private val result: GoodsInfoListResult,
                    private val fragment: ClassificationFragment
                ) : Function0<Unit> {
                    override fun invoke() {
                        fragment.apply {
                            // Nothing happens without a goods code. The action result is set
                            // before adding to cart, falling back to an empty ActionResult so an
                            // earlier item's action is not carried over.
                            result.goodsCode?.let { goodsCode ->
                                classificationViewModel.actionResult = result.action ?: ActionResult()
                                purchaseViewModel.addGoodsToCart(goodsCode)
                                AnalyticsTracker2.trackSelectContent(
                                    view = getStringFromRes(R.string.ga_view_goodscategory),
                                    action = getStringFromRes(R.string.ga_action_add_cart),
                                    label = goodsCode
                                )
                            }
                        }
                    }
                }
            }
        }

        private class CategoryCrumbsCallback(private val fragment: ClassificationFragment) :
            Function1<CategoryCrumbsResult, Unit> {
            override fun invoke(it: CategoryCrumbsResult) {
                fragment.onCategoryCrumbSelected(it)
                ClassificationFragment.trackCategoryCrumb(
                    fragment.context,
                    it.action,
                    fragment.classificationViewModel.goodsParameter
                )
            }
        }

        private class CategoryExpandCallback(private val fragment: ClassificationFragment) :
            Function2<CategoryBarWrapperV2, Int, Unit> {
            override fun invoke(categoryBarWrapper: CategoryBarWrapperV2, currentHeight: Int) {
                with(fragment) {
                    onBeforeCategoryExpand()
                    isFilterExpanded = true
                    onSetCategoryBarExpanded(true)
                    binding.goodsList.scrollToPosition(0)
                    binding.layoutCategoryBar.hide()

                    // The height is applied in the commit callback, after the new items are in
                    // place.
                    extraAdapter.submitList(categoryBarWrapper.items) {
                        setCategoryBarHeight(currentHeight)
                    }

                    targetHeight = currentHeight

                    // The top margin is adjusted only when hosted by ClassificationActivityV2.
                    if (activity is ClassificationActivityV2) {
                        (binding.layoutCategoryBar.layoutParams as? FrameLayout.LayoutParams)?.let {
                            it.topMargin =
                                selectedIndex + dimens.ViewUtils.dp(10f).toInt()
                            binding.layoutCategoryBar.layoutParams = it
                        }
                    }

                    // Measuring at the exact swipeRefresh width with an unspecified height gives
                    // the list's full content height in measuredHeight, which the cap below
                    // compares against.
                    binding.categoryList.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            binding.swipeRefresh.width,
                            View.MeasureSpec.EXACTLY
                        ),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    val layoutManager = binding.categoryList.layoutManager
                    // Get the height of the first item view.
                    val itemHeight =
                        layoutManager?.findViewByPosition(0)?.measuredHeight

                    // 分類列表最大高度：七個半 category item 高（含間距）
                    val maxHeight = itemHeight?.run {
                        (this + dimens.ViewUtils.dp(10f)) * 7 + this / 2
                    } ?: 0f

                    // The header height counts toward the limit check, but when under the limit
                    // only the list's own measured height is used.
                    val startHeight =
                        if ((binding.categoryList.measuredHeight + binding.categoryHeader.measuredHeight) > maxHeight) {
                            maxHeight.toInt()
                        } else {
                            binding.categoryList.measuredHeight
                        }
                    setStartHeight(startHeight)
                    // The animation runs from the bar's current height to the capped start height.
                    val animator = ValueAnimator.ofInt(currentHeight, startHeight)
                    animator.duration = animationDuration
                    animator.interpolator = DecelerateInterpolator()

                    // Update the layout to reflect the animation
                    animator.addUpdateListener { updateHeightFromAnimator(it) }

                    // Set callbacks to update other UI elements when the animation starts
                    animator.addListener(CategoryCollapseAnimatorListener(fragment))
                    animator.start()
                }
            }

            private fun setCategoryBarHeight(height: Int) {
                fragment.binding.categoryList.layoutParams.height = height
            }

            private fun updateHeightFromAnimator(animator: ValueAnimator) {
                // The animator is not cancelled here, so updates can arrive after the view is
                // gone. Skip them instead of touching the binding.
                if (fragment.view == null) return

                // ofInt guarantees an Int animated value.
                fragment.binding.categoryList.layoutParams.height = animator.animatedValue as Int
                fragment.binding.categoryList.requestLayout()
            }

            private class CategoryCollapseAnimatorListener(private val fragment: ClassificationFragment) :
                Animator.AnimatorListener {
                /**
                 * Text and arrow rotation switch at the start of the animation, so they change
                 * together with the height.
                 */
                override fun onAnimationStart(animator: Animator) {
                    fragment.binding.collapseText.text =
                        fragment.getStringFromRes(R.string.categories_menu_collapse)
                    ViewRotator.rotateView(
                        fragment.binding.arrowIcon,
                        0,
                        180,
                        fragment.animationDuration
                    )
                }

                override fun onAnimationEnd(animator: Animator) = Unit

                override fun onAnimationCancel(animator: Animator) = Unit

                override fun onAnimationRepeat(animator: Animator) = Unit
            }
        }
    }
}
