/*
 * Image view that shows a photo with one editable box. load() fetches the bitmap through Glide,
 * and ImageLoadListener then seeds boxController with boxes. The controller's live data is
 * observed in init and pushed into drawBox and drawBoxPoint. Those shift the image coordinates by
 * the centring offsets and invalidate the view. onDraw dims the area outside the box, strokes the
 * box with four corner handles and marks the other box centres. Touches go the other way, shifted
 * back into image coordinates before they reach the controller.
 */
package com.dorviria.mobile.shoppingv2.android.customviews.visualsearch

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.graphics.RegionIterator
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.map
import app.cropper.CropViewModel
import androidx.core.graphics.withSave
import com.bumptech.glide.Glide
import com.dorviria.mobile.shoppingv2.android.R
import app.util.dpToPx

class VisualSearchEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    val boxController = CropViewModel(30f.dpToPx().toInt())
    private var boxRect = Rect()
    private var boxPoints = listOf<Point>()
    /**
     * Holds the view's own size, set in onLayout, and is the area that gets dimmed around the box.
     */
    private val viewBounds = Rect()
    /**
     * A scratch region reused on every draw, so no new Region is allocated per frame.
     */
    private val touchRegion = Region()

    private val strokePaint = Paint().apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 5f
    }

    private val fillPaint = Paint().apply {
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.black90)
    }

    private val drawables = BoxDrawables()

    /**
     * Centring offset. For example, a width of 1080 and an intrinsic width of 800 give 140. With
     * no drawable it is 0. The offset only matches the screen when the drawable is drawn centred
     * at its intrinsic size.
     */
    private val xOffset: Int
        get() = drawable?.let { (width - it.intrinsicWidth) / 2 } ?: 0

    private val yOffset: Int
        get() = drawable?.let { (height - it.intrinsicHeight) / 2 } ?: 0

    private var editEnabled = false

    /**
     * Bitmap.createBitmap throws IllegalArgumentException if the rect reaches past the bitmap's
     * edges.
     */
    private fun cropBitmap(bitmap: Bitmap, rect: Rect): Bitmap {
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height())
    }

    fun applyModification() {
        boxController.reset()
    }

    /**
     * Both drawables are resolved once, when the view is built, and a missing resource throws.
     */
    private inner class BoxDrawables {
        val circleDrawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_box_point, null)
                ?: throw RuntimeException("R.drawable.ic_box_point does't exist")
        val pointDrawable = ResourcesCompat.getDrawable(resources, com.solnero.visionsdk.R.drawable.circule_drawable, null)
                ?: throw RuntimeException("R.drawable.circle_drawable does's exist")
    }

    /**
     * Centres the drawable on the point. A 24x24 handle at (100,50) gets the bounds
     * (88,38,112,62).
     */
    private fun drawHandle(canvas: Canvas, handle: Drawable, point: Point) {
        val halfW = handle.intrinsicWidth / 2
        val halfH = handle.intrinsicHeight / 2
        val x = point.x
        val y = point.y
        handle.setBounds(x - halfW, y - halfH, x + halfW, y + halfH)
        handle.draw(canvas)
    }

    private fun drawBoxWithHandles(canvas: Canvas, r: Rect) {
        canvas.drawRect(r, strokePaint)

        drawHandle(canvas, drawables.pointDrawable, Point(r.left, r.top))
        drawHandle(canvas, drawables.pointDrawable, Point(r.right, r.top))
        drawHandle(canvas, drawables.pointDrawable, Point(r.right, r.bottom))
        drawHandle(canvas, drawables.pointDrawable, Point(r.left, r.bottom))
    }

    /**
     * The view bounds minus the box give the region outside it. The iterator yields that region as
     * rectangles, and each one is filled.
     */
    private fun drawOutsideRegion(canvas: Canvas, r: Rect) {
        touchRegion.set(viewBounds)
        touchRegion.op(r, Region.Op.DIFFERENCE)
        RegionIterator(touchRegion).let {
            val nextRect = Rect()
            while (it.next(nextRect)) {
                canvas.drawRect(nextRect, fillPaint)
            }
        }
    }

    fun drawBox(rect: Rect) {
        boxRect.set(rect)
        boxRect.offset(xOffset, yOffset)
        invalidate()
    }
    /**
     * The Point objects are offset in place, so the caller's list is changed rather than copied.
     */
    fun drawBoxPoint(points: List<Point>) {
        this.boxPoints = points
        points.forEach { point -> point.offset(xOffset, yOffset) }
        invalidate()
    }

    val selectedBoxIndex get() = boxController.editingIndexLive

    val selectedBoxRectF get() = boxController.normalizedOpenBoxLive

    /**
     * The crop reads the current drawable's bitmap, which must be a BitmapDrawable. It uses the
     * controller's boxes as they are, in image pixels without the view offset.
     */
    val thumbnails get() = boxController.boxesLive.map { thumbnails ->
        val drawable = drawable as BitmapDrawable
        val bitmap = drawable.bitmap

        thumbnails.map { cropBitmap(bitmap, it) }
    }

    /**
     * Returns the controller's live data, not a boolean snapshot.
     */
    fun hasBeenEdited() = boxController.isDraggingLive

    fun load(uri: Uri, rawBoxesRect: List<RectF>) {
        Glide.with(this)
            .asBitmap()
            .load(uri)
            .listener(ImageLoadListener(rawBoxesRect, this))
            .into(this)
    }

    fun setEditEnable(enabled: Boolean) {
        this.editEnabled = enabled
    }

    /**
     * Dimming is drawn first, so the stroke and handles stay on top of it. The box is inset 2px
     * per side, so (10,10,110,60) becomes (12,12,108,58).
     */
    override fun onDraw(canvas: Canvas) = canvas.withSave {
        super@VisualSearchEditView.onDraw(canvas)
        val insetRect = Rect(boxRect).apply { inset(2, 2) }
        drawOutsideRegion(canvas, insetRect)
        drawBoxWithHandles(canvas, insetRect)
        boxPoints.forEach {
            drawHandle(canvas, drawables.circleDrawable, it)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        val x = event.x.toInt() - xOffset
        val y = event.y.toInt() - yOffset

        // The controller sees every event even when editing is off. editEnabled only decides
        // whether the view keeps the gesture, and returning false on ACTION_DOWN stops the rest of
        // the gesture from arriving.
        boxController.onTouch(action, x, y)
        return editEnabled
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        viewBounds.set(0, 0, right - left, bottom - top)
    }

    /**
     * Set one of the box be the selected box by index.
     */
    fun selectBox(index: Int) {
        boxController.onBoxSelected(index)
    }

    init {
        // These observers connect the controller's box and centre updates to the drawing methods.
        // This block runs after boxController is initialised, which it needs.
        boxController.otherCentersLive.observeForever { anchors -> drawBoxPoint(anchors) }
        boxController.openBoxLive.observeForever { box -> drawBox(box) }
        editEnabled = true
    }
}
