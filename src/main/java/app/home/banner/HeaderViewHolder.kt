/*
 * Binds a home-page column header: a background colour or image, a title image sized by the
 * wrapper's ratio, an optional right-side icon, a countdown timer and tap handling. bind first
 * clears any background load left from an earlier bind, then either applies the colour or loads
 * the background image into a target kept in bgTarget. Once the title image is laid out with a
 * nonzero size, a one-shot layout listener scales the timer's left margin by the measured height.
 * Taps on the icon and on the row are throttled at 700 ms, and a row tap acts only for certain
 * column types. updateCountdown shows the timer only while the end time lies ahead of the synced
 * clock.
 */
package app.home.banner

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.binding.TimerHeaderBinding
import app.core.AppConfig
import app.goods2.HomePageHeaderWrapper
import app.home.common.AdImageBinder
import app.intent.ViewAccessibilityUtils
import app.search.text.BaseViewHolder
import util.ViewUtils
import app.util.toPx
import app.view.hide
import app.view.show
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.v2.HeaderInfoResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.home.v3.HomePageType

class HeaderViewHolder(
    private val onActionClick: (ActionResult) -> Unit,
    val containerView: View
) : BaseViewHolder<HomePageHeaderWrapper>(containerView) {

    private val binding: TimerHeaderBinding by lazy { TimerHeaderBinding.bind(containerView) }

    /**
     * Holds the background load still in flight, so the next bind of this recycled holder can
     * cancel it before it overwrites the new item's background.
     */
    private var bgTarget: CustomTarget<Drawable>? = null

    override fun bind(position: Int, t: HomePageHeaderWrapper) {
        val headerInfo = t.mainInfoResult.headerInfo

        bgTarget?.let { Glide.with(containerView.context).clear(it) }
        bgTarget = null

        // - 背景可換色 or 更換背景圖可用帶入的數值
        if (!AdImageBinder.INSTANCE.applyBackgroundColor(
                binding.rootLayout,
                t.mainInfoResult.columnBgColor
            )
        ) {
            // The image is loaded only when applyBackgroundColor returns false.
            bgTarget = Glide.with(containerView.context)
                .load(t.mainInfoResult.columnBgImage)
                .into(object : CustomTarget<Drawable>() {
                    // Nothing is reset here, so the root layout keeps whatever background it last
                    // had.
                    override fun onLoadCleared(placeholder: Drawable?) {
                        // this is called when imageView is cleared on lifecycle call or for some other reason.
                        // if you are referencing the bitmap somewhere else too other than this imageView
                        // clear it here as you can no longer have the bitmap
                    }

                    // The drawable becomes the background of the whole root layout, not the
                    // content of an ImageView.
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        binding.rootLayout.background = resource
                    }
                })
        }

        // A new listener is added on every bind. It removes itself only on a layout pass where
        // titleBg has both width and height above zero, so passes at zero size leave it
        // registered.
        binding.titleBg.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (binding.titleBg.measuredWidth > 0 && binding.titleBg.measuredHeight > 0) {
                    binding.titleBg.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val viewMomoTimer = binding.timer
                    val viewTitleBg = binding.titleBg
                    val viewMomoTimerLayout = viewMomoTimer.layoutParams as? ConstraintLayout.LayoutParams
                        
                    if (ViewUtils.hasValue(headerInfo?.leftMargin)) {
                        val leftMargin = ViewUtils.toIntOrDefault(headerInfo?.leftMargin, 0)
                        // For example, with headerHeightRatio 50, if 50 converts by toPx to 150
                        // and the measured height is 300, the ratio is 2, so a leftMargin of 10
                        // becomes 20 before the final toPx. A missing or unparsable ratio falls
                        // back to 50.
                        val ratio = viewTitleBg.measuredHeight / (headerInfo?.headerHeightRatio?.toFloatOrNull() ?: 50f).toPx()
                        viewMomoTimerLayout?.leftMargin = (leftMargin * ratio).toPx().toInt()
                    } else {
                        // Without a leftMargin value the timer sits flush at the left edge, so a
                        // margin from a recycled item is not kept.
                        viewMomoTimerLayout?.leftMargin = 0
                    }
                    binding.timer.layoutParams = viewMomoTimerLayout
                }
            }
        })

        // The title image's ratio is set before its image loads, so the placeholder is already
        // drawn at the final size.
        binding.titleBg.updateLayoutParams<ConstraintLayout.LayoutParams> {
            this.dimensionRatio = t.ratioString
        }
        // 滿版或佔版長度
        Glide.with(itemView.context)
            .load(headerInfo?.headerImage)
            .placeholder(R.drawable.main_page_load_default)
            .into(binding.titleBg)

        // 右側的icon
        if (ViewUtils.hasValue(headerInfo?.moreIcon) &&
            headerInfo?.moreIcon != AppConfig.mobileHomeUrl &&
            headerInfo?.moreIcon != AppConfig.plainHomeUrl &&
            t.mainInfoResult.moreAction != null
        ) {
            // The icon is shown only when moreIcon has a value that differs from both AppConfig
            // home URLs and moreAction is not null.
            binding.headerRightIcon.show()
            Glide.with(containerView.context).load(headerInfo?.moreIcon).into(binding.headerRightIcon)
           
            binding.headerRightIcon.setOnClickListener(object : View.OnClickListener {
                var lastTime = 0L
                override fun onClick(v: View) {
                    val now = System.currentTimeMillis()
                    if (now - lastTime > 700) {
                        onActionClick.invoke(t.mainInfoResult.moreAction ?: ActionResult())
                        lastTime = now
                    }
                }
            })
        } else {
            // A click listener set by an earlier bind stays on the hidden icon.
            binding.headerRightIcon.hide()
        }

        // lastTime moves on every accepted tap, even for column types that invoke nothing, so the
        // 700 ms window applies to every type.
        itemView.setOnClickListener(object : View.OnClickListener {
            var lastTime = 0L
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                if (now - lastTime > 700) {
                    // only these column types open the more action from the header
                    if (t.mainInfoResult.columnType == HomePageType.LiveAutoPlayPortrait.code ||
                            t.mainInfoResult.columnType == HomePageType.LiveAutoPlay.code ||
                            t.mainInfoResult.columnType == HomePageType.StreamingCards.code ||
                            t.mainInfoResult.columnType == HomePageType.VideoZone.code ||
                            t.mainInfoResult.columnType == HomePageType.SixBanner.code
                    ) {
                        onActionClick.invoke(t.mainInfoResult.moreAction ?: ActionResult())
                    }
                    lastTime = now
                }
            }
        })
        binding.underSpace.hide()

        updateCountdown(headerInfo)

        ViewAccessibilityUtils.setAccessibleDescription(
            containerView,
            t.mainInfoResult.columnType
        )
    }

    /**
     * The clock is device time plus AppConfig.lastSyncTime. For example, an end time 60 s past
     * that sum shows the timer, and an end time at or before it hides the timer. A null end time,
     * or one whose text is empty, also hides it.
     */
    fun updateCountdown(headerInfo: HeaderInfoResult?) {
        if (headerInfo?.endTime != null && headerInfo?.endTime.toString().length > 0) {
            val now = System.currentTimeMillis() + AppConfig.lastSyncTime
            val endTime = headerInfo?.endTime?.time ?: 0L
            if (endTime > now) {
                binding.timer.show()
                binding.timer.startTimer(endTime, now)
                 // Without countDownBgColor, the timer keeps the background colour it already has.
                 if (ViewUtils.hasValue(headerInfo?.countDownBgColor)) {
                    binding.timer.setTimerBgColor(ViewUtils.parseColor(headerInfo?.countDownBgColor))
                }
            } else {
                binding.timer.hide()
            }
        } else {
            binding.timer.hide()
        }
    }

}
