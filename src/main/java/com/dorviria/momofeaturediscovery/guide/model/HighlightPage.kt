/*
 * Draws a full-view dimmed layer and cuts see-through shapes out of it over each highlighted area.
 * onDraw fills the canvas with the background colour first, then drawHighlights walks
 * guidePage.pages. For each page it measures the bounds against the parent, erases a shape there
 * with the clearing paint, and calls drawOverlay for any extra content. guidePage must be assigned
 * before the view first draws.
 */
package com.dorviria.momofeaturediscovery.guide.model

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import guide.ClassificationFragment
import guide.MakeupCamPreviewDefaults

class HighlightPage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Read on every onDraw, so it must be set before the view is first drawn, or reading it
     * throws.
     */
    lateinit var guidePage: ClassificationFragment

    @JvmField
    val paint = Paint().apply {
        isAntiAlias = true
        // CLEAR wipes the pixels already on the layer, so each drawn shape becomes a transparent
        // hole in the dim fill rather than a painted shape.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        // 添加模糊效果
        maskFilter = BlurMaskFilter(10f, BlurMaskFilter.Blur.INNER)
    }

    /**
     * The hardware layer keeps the clearing paint inside this view's own buffer, so holes reveal
     * the views beneath. setWillNotDraw(false) is needed because a FrameLayout otherwise skips
     * onDraw.
     */
    init {
        // 设置为可绘制
        setLayerType(FrameLayout.LAYER_TYPE_HARDWARE, null)
        setWillNotDraw(false)
    }


    fun drawHighlights(canvas: Canvas?) {
        // Each page's hole is cleared before its overlay is drawn, so a later page whose shape
        // overlaps an earlier overlay can erase part of it.
        guidePage.pages.forEach { highlight ->
            val location = highlight.bounds(parent as ViewGroup)

            // 绘制高亮区域
            when (highlight.shape()) {
                // The circle is centred on the bounds but uses the page's own radius, so it can be
                // larger or smaller than the bounds.
                MakeupCamPreviewDefaults.Shape.CIRCLE -> {
                    canvas?.drawCircle(
                        location.centerX(),
                        location.centerY(),
                        highlight.radius(),
                        paint
                    )
                }
                MakeupCamPreviewDefaults.Shape.RECTANGLE -> {
                    canvas?.drawRect(location, paint)
                }
                MakeupCamPreviewDefaults.Shape.ROUND_RECTANGLE -> {
                    // Both corner radii come from the same value, so corners are always circular
                    // arcs, never elliptical.
                    canvas?.drawRoundRect(
                        location,
                        highlight.cornerRadius(),
                        highlight.cornerRadius(),
                        paint
                    )
                }
                MakeupCamPreviewDefaults.Shape.OVAL -> {
                    canvas?.drawOval(location, paint)
                }
                else -> {}
            }

            // 绘制附加内容
            drawOverlay(
                canvas = canvas,
                HighlightPage = highlight,
                rectF = location
            )

        }
    }
    /**
     * Nothing is drawn unless the canvas, the rectangle and the page's columnType are all
     * non-null. Even then, draw() receives neither the canvas nor the rectangle.
     */
    fun drawOverlay(canvas: Canvas?, HighlightPage: MakeupCamPreviewDefaults?, rectF: RectF?) {
        val columnType = HighlightPage?.columnType()
        if (canvas != null && rectF != null && columnType != null) {
            columnType.draw()
        }
    }

    /**
     * The fill must come before the holes, since clearing first and filling after would cover them
     * again. A transparent colour (0) is replaced by alpha 178 of 255, about 70% black; any other
     * colour is used as given.
     */
    override fun onDraw(canvas: Canvas?) {
        // 绘制半透明背景（只有在color为0时才使用默认透明度）
        val bgColor = guidePage.backgroundColor()
        canvas?.apply {
            drawColor(
                if (bgColor == android.graphics.Color.TRANSPARENT)
                    android.graphics.Color.argb(178, 0, 0, 0)
                else
                    bgColor
            )
        }
        // 绘制所有高亮区域
        drawHighlights(canvas)
    }
}
