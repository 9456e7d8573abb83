package com.dorviria.momobannerlibrary.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.dorviria.momobannerlibrary.MoMoBanner

/**
 * Page indicator drawn over a [MoMoBanner]: one dot per page with the current one highlighted
 * ("classic", "ig", "dynamic"), or a "current/total" counter ("custom").
 */
class PageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val dotSize = 6f * density
    private val dotSpacing = 6f * density

    private var selectedDotColor = Color.WHITE
    private var defaultDotColor = Color.parseColor("#80FFFFFF")
    private var indicatorStyle = "classic"

    private var pageCount = 0
    private var selectedIndex = 0

    private var banner: MoMoBanner? = null
    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val count = banner?.getItemCount() ?: 0
            if (count != pageCount) {
                pageCount = count
                requestLayout()
            }
            selectedIndex = if (count > 0) position % count else 0
            invalidate()
        }
    }

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = 12f * density
        textAlign = Paint.Align.CENTER
    }
    private val counterBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#66000000")
    }
    private val counterRect = RectF()

    /** Follows the banner's pages from now on; a banner attached before is let go. */
    fun attachTo(banner: MoMoBanner) {
        this.banner?.unregisterOnPageChangeCallback(pageCallback)
        this.banner = banner
        pageCount = banner.getItemCount()
        selectedIndex = banner.getCurrentItem()
        banner.registerOnPageChangeCallback(pageCallback)
        requestLayout()
        invalidate()
    }

    fun setSelectedDotColor(color: Int) {
        selectedDotColor = color
        invalidate()
    }

    fun setDefaultDotColor(color: Int) {
        defaultDotColor = color
        invalidate()
    }

    fun setIndicatorStyle(style: String) {
        indicatorStyle = style
        requestLayout()
        invalidate()
    }

    private fun counterText() = "${selectedIndex + 1}/$pageCount"

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width: Int
        val height: Int
        if (indicatorStyle == "custom") {
            width = (textPaint.measureText(counterText()) + 16f * density).toInt()
            height = (20f * density).toInt()
        } else {
            width = if (pageCount > 0) (pageCount * dotSize + (pageCount - 1) * dotSpacing).toInt() else 0
            height = dotSize.toInt()
        }
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A single page needs no indicator.
        if (pageCount <= 1) return
        if (indicatorStyle == "custom") {
            counterRect.set(0f, 0f, width.toFloat(), height.toFloat())
            canvas.drawRoundRect(counterRect, height / 2f, height / 2f, counterBackgroundPaint)
            val baseline = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f
            canvas.drawText(counterText(), width / 2f, baseline, textPaint)
            return
        }
        val radius = dotSize / 2f
        val cy = paddingTop + radius
        for (i in 0 until pageCount) {
            dotPaint.color = if (i == selectedIndex) selectedDotColor else defaultDotColor
            val cx = paddingLeft + radius + i * (dotSize + dotSpacing)
            canvas.drawCircle(cx, cy, radius, dotPaint)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return SavedState(super.onSaveInstanceState()).apply {
            setSelectedIndex(this@PageIndicator.selectedIndex)
            setPageCount(this@PageIndicator.pageCount)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            selectedIndex = state.getSelectedIndex()
            pageCount = state.getPageCount()
            requestLayout()
        } else {
            super.onRestoreInstanceState(state)
        }
    }
}
