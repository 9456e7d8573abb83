/*
 * Binds one horizontally scrolling goods row, with an optional ad banner above it, for either the
 * home feed or the limited-buy list. The constructor wires the adapter, layout manager, shared
 * view pool and a touch listener that pauses the parent pager while the row is touched. On each
 * bind(), the item is converted by source type into a common model, which then drives the banner,
 * the card list, the scrollbar, the background, the bottom spacer, accessibility and impression
 * reporting.
 */
package app.home.banner

import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BannerListBinding
import goods.video.items.ContentInfoItem
import app.view.hide
import app.view.show
import app.goods2.HomePageItemWrapper
import app.home.adapter.HomeCardAdapter
import app.home.common.AdImageBinder
import app.intent.ViewAccessibilityUtils
import app.limitbuy.wrapper.LimitScrollGoodsWrapper
import app.list.LimitProvider
import app.list.ListType
import app.search.text.BaseViewHolder
import app.text.DimenUtils
import app.ui.spacing.ColumnSpacingDecoration
import util.ViewUtils
import com.bumptech.glide.Glide
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.v2.ContentInfoResult
import com.dorviria.mobile.shoppingv2.android.R

/**
 * viewPool is handed to the inner list so that card views can be reused across rows;
 * pagerSwiperListener defaults to a no-op when no parent pager cares.
 */
class ScrollGoodsViewHolder(
    private val viewPool: RecyclerView.RecycledViewPool,
    private var onVodClick: (Any?) -> Unit,
    private val onActionClick: (ActionResult) -> Unit,
    private val impressListener: (String) -> Unit,
    val containerView: View,
    private val source: ListType,
    val pagerSwiperListener: (Boolean) -> Unit = { _ -> },
) : BaseViewHolder<Any?>(containerView) {

    private val binding by lazy { BannerListBinding.bind(containerView) }
    private val adapter = HomeCardAdapter()
    // Horizontal and not reversed; it is also read later to find the last visible card when
    // deciding on the scrollbar.
    private val layoutManager = LinearLayoutManager(containerView.context, RecyclerView.HORIZONTAL, false)

    init {
        adapter.onActionClick = onActionClick
        adapter.onGoodsClick = onVodClick
        // Detached children go back to the recycled pool, which this row shares with others
        // through viewPool.
        layoutManager.setRecycleChildrenOnDetach(true)
        layoutManager.setInitialPrefetchItemCount(3)

        val recyclerView = binding.rvList
        recyclerView.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // The start and the end of a gesture are reported.
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Disable parent pager swipe while the row is being touched
                        pagerSwiperListener.invoke(false)
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // Enable parent pager swipe when touch ends or cancels
                        pagerSwiperListener.invoke(true)
                    }
                }
                return false // Always return false, allowing default scrolling
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
        recyclerView.itemAnimator = null //取消動畫效果
        // Rows that share this pool reuse card views of the same type instead of inflating new
        // ones.
        recyclerView.setRecycledViewPool(viewPool)
        recyclerView.setHasFixedSize(true) // 固定大小

        // Every spacing argument is 10dp converted to pixels for the current screen density.
        val columnSpacingDecoration = ColumnSpacingDecoration(
                DimenUtils.dpToPxForContext(containerView.context, 10),
                DimenUtils.dpToPxForContext(containerView.context, 10),
                DimenUtils.dpToPxForContext(containerView.context, 10)
        )

        recyclerView.addItemDecoration(columnSpacingDecoration)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
    }

    // The cast throws if item is null or not a LimitProvider.
    override fun bind(position: Int, item: Any?) {
        bindItem(position, item as LimitProvider)
    }

    fun bindItem(position: Int, item: LimitProvider) {
        // If the item does not match the type expected for the source, bind returns early and the
        // views keep whatever the previous bind set.
        val model = when (source) {
            ListType.HOME -> (item as? HomePageItemWrapper)?.toBaseScrollGoodsWrapper()
            // The upcast to Any allows the safe cast to a wrapper type unrelated to LimitProvider.
            ListType.LIMIT -> (item as Any as? LimitScrollGoodsWrapper)?.toScrollGoodsData()
        } ?: return

        val ivBanner = binding.ivBanner
        // Only the first adInfo entry is used for the image, the ratio and the click action.
        if (!model.adInfo.isNullOrEmpty()) {
            ivBanner.show()
            // Width is the parsed width ratio, or 320 if missing or unreadable; height is used as given, or 64. With
            // both missing this gives "320:64".
            val aspectRatio =
                "${(model.adInfo?.get(0)?.adWidthRatio?.let { ViewUtils.toIntOrDefault(it, 320) } ?: 320)}:${model.adInfo?.get(0)?.adHeightRatio ?: 64}"
            (ivBanner.layoutParams as ConstraintLayout.LayoutParams).apply {
                dimensionRatio = aspectRatio
                // Assigning the params back is what makes the new ratio take effect in layout.
                ivBanner.layoutParams = this
            }
            val adImage = model.adInfo?.get(0)?.adImage
            Glide.with(ivBanner)
                .load(adImage)
                .placeholder(R.drawable.main_page_load_default)
                .into(ivBanner)

            // 綁定 Action 點擊事件，700 毫秒內的連續點擊不處理
            var lastClickTime: Long = 0
            ivBanner.setOnClickListener {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime > 700) {
                    // A missing action falls back to a default ActionResult, so the callback still
                    // runs.
                    val action = model.adInfo?.get(0)?.action ?: ActionResult()
                    onActionClick.invoke(action)
                    lastClickTime = currentTime
                }
            }
        } else {
            ivBanner.hide()
        }

        // Each content entry is wrapped with the same fixed second argument.
        val items = model.contentInfo
            ?.map { ContentInfoItem(it, 98539350) }
            ?.toMutableList<LimitProvider>()

        // 沒有內容時補上空白項目
        if (items.isNullOrEmpty()) {
            repeat(3) {
                items?.add(ContentInfoItem(ContentInfoResult(), 98539350))
            }
        }

        // Scrolling back to the start after the list is committed stops a recycled row from
        // keeping an earlier scroll offset.
        adapter.submitList(items) {
            binding.rvList.scrollToPosition(0)
        }
        val contentLayout = binding.contentLayout
        // The listener removes itself after the first layout that has a non-zero size, so the
        // check runs once per registration.
        contentLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // 內容底板大小計算好後，才確認需不需要展示滑動條
                if (contentLayout.getMeasuredWidth() > 0 && contentLayout.getMeasuredHeight() > 0) {
                    contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                    val constraintLayout = contentLayout as ConstraintLayout
                    // A null content list counts as last index -1, so the scrollbar stays hidden.
                    if ((model.contentInfo?.lastIndex ?: -1) > layoutManager.findLastVisibleItemPosition()) {
                        binding.scrollbar.show()
                        binding.scrollbar.attachTo(binding.rvList)
                    } else {
                        binding.scrollbar.hide()
                    }
                }
            }

        })
        val imageBinder = AdImageBinder.INSTANCE
        // 若無設定背景色, 則設定透明
        if (!imageBinder.applyBackgroundColor(contentLayout, model.columnBgColor)) {
            contentLayout.setBackgroundColor(Color.TRANSPARENT)
        }
        // 底部補空白
        imageBinder.setVisibilityByFlag(binding.vUnderSpace, model.underSpace)

        ViewAccessibilityUtils.setAccessibleDescription(this.containerView, model.columnType)
        // An impression is reported on every bind that has a non-empty mdiv; the empty fallback
        // only satisfies the non-null parameter.
        if (ViewUtils.isNotEmpty(model.mdiv)) {
            impressListener.invoke(model.mdiv ?: "")
        }
    }
}
