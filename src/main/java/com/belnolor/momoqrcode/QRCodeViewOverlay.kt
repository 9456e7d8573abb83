/*
 * Draws a camera scan overlay: a scrim over the whole view with a transparent rounded scan box cut
 * out of it, colored corner marks, optional text beside the box and a debug outline. Every layout
 * change and every setBoxParam call goes through updateCornerPath, which rebuilds scanBox, the
 * paints and cornerPath from boxParam. onDraw then reads these, so they must exist before the
 * first draw. drawText queues entries that onDraw renders on every frame, and translateRect maps
 * detector boxes from camera-frame coordinates into view coordinates.
 */
package com.belnolor.momoqrcode

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Size
import android.view.View
import app.scanbox.BoxType
import util.ViewUtils

class QRCodeViewOverlay constructor(context: Context, attr: AttributeSet?) : View(context, attr), QRCodeDetectorFrameProcessor.ScanOverlay {

    companion object {
        private var useDebugDraw = false
    }

    lateinit var cornerPath: Path
    /** Throws if read before the first layout has built it. */
    override lateinit var scanBox: RectF
        private set

    /**
     * Erases the pixels under whatever it draws; onDraw switches its style from stroke to fill for
     * the two cut-outs.
     */
    val clearPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    val scrimPaint: Paint = Paint()

    /**
     * updateCornerPath gives it the scrim color, not the corner color, so stroking cornerPath with
     * it restores the scrim over the cleared edge segments.
     */
    val cornerPaint = Paint().apply {
        style = Paint.Style.STROKE
    }
    val boxStrokePaint = Paint().apply {
        style = Paint.Style.STROKE
    }

    /**
     * Change it through setBoxParam so the path is rebuilt; direct edits reach the paints and
     * cornerPath only on the next layout change or updateCornerPath call.
     */
    val boxParam = BoxParam()

    data class DrawTextInfo(
            val text: String,
            val paint: Paint,
            val path: Path,
            val vOffset: Float,
            val hOffset: Float)

    data class BoxParam(
            var scrimColor: Int = Color.parseColor("#99000000"),

            var boxType: BoxType = BoxType.BAR_CODE,

            var yCenterOffset: Float = 0.0F,

            var cornerRadius: Float = 0.0F,

            var cornerStrokeWidth: Float = 30.0F,

            var cornerLength: Float = 30.0F,

            var cornerColor: Int = Color.WHITE
    )

    /**
     * drawText appends to this list and onDraw draws every entry; nothing in this class removes
     * entries.
     */
    val textInfos: MutableList<DrawTextInfo> = mutableListOf()

    val debugPaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = 5F
        color = Color.WHITE
    }

    private var debugRect = RectF()

    init {
        postInvalidate()

        // Width and height are only valid after layout, so the box is rebuilt on every layout
        // pass.
        addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> updateCornerPath() }
    }


    fun setDebugRect(rect: RectF) {
        debugRect = rect
        invalidate()
    }

    /**
     * For QR_CODE the box is a square with a side of width minus 60dp; if dpToPx(60f) gives 180 on
     * a 1080-wide view, the half side is 450 and the box is 900 square. For BAR_CODE, with
     * dpToPx(70F) at 210, w is 870, h is 522, and the halves are 435 and 261.
     */
    fun updateScanBox(boxType: BoxType, centerX: Float, centerY: Float) {
        val (halfWidth, halfHeight) = when (boxType) {
            BoxType.QR_CODE -> {
                val halfPadding = (width - ViewUtils.dpToPx(60f)) / 2
                Pair(halfPadding, halfPadding)
            }
            BoxType.BAR_CODE -> {
                val w = width - ViewUtils.dpToPx(70F)
                val h = w * 0.6f
                Pair(w / 2f, h / 2f)
            }
        }
        scanBox = RectF(centerX - halfWidth, centerY - halfHeight,
                centerX + halfWidth, centerY + halfHeight)
    }

    fun updateCornerPath() {
        scrimPaint.color = boxParam.scrimColor
        val boxType = boxParam.boxType
        // A positive yCenterOffset moves the box below the view's vertical center.
        updateScanBox(boxType, width / 2f, height / 2f + boxParam.yCenterOffset)

        boxStrokePaint.strokeWidth = boxParam.cornerStrokeWidth
        boxStrokePaint.color = boxParam.cornerColor

        clearPaint.strokeWidth = boxParam.cornerStrokeWidth

        cornerPaint.strokeWidth = boxParam.cornerStrokeWidth
        cornerPaint.color = boxParam.scrimColor

        // Edge segments between the corners, later painted over with the scrim color
        cornerPath = Path().apply {
            // Each edge segment stops cornerRadius + cornerLength from both corners. With radius 0
            // and length 30, each corner keeps 30-pixel arms in the corner color.
            moveTo(scanBox.left + boxParam.cornerRadius + boxParam.cornerLength, scanBox.top)
            lineTo(scanBox.right - boxParam.cornerRadius - boxParam.cornerLength, scanBox.top)
            moveTo(scanBox.right, scanBox.top + boxParam.cornerRadius + boxParam.cornerLength)
            lineTo(scanBox.right, scanBox.bottom - boxParam.cornerRadius - boxParam.cornerLength)

            moveTo(scanBox.left + boxParam.cornerRadius + boxParam.cornerLength, scanBox.bottom)
            lineTo(scanBox.right - boxParam.cornerRadius - boxParam.cornerLength, scanBox.bottom)
            moveTo(scanBox.left, scanBox.top + boxParam.cornerRadius + boxParam.cornerLength)
            lineTo(scanBox.left, scanBox.bottom - boxParam.cornerRadius - boxParam.cornerLength)
        }
        invalidate()
    }

    fun drawText(text: String, color: Int = Color.WHITE,
                 textSize: Float = 80F, strokeWidth: Float = 10F, offset: Float = 10F) {
        // Posting defers the work to the UI thread. scanBox is read when the block runs, so later
        // box changes do not move text that was already added.
        post {
            val textPaint = Paint().apply {
                this.color = color
                this.textSize = textSize
                this.strokeWidth = strokeWidth
            }
            val bounds = android.graphics.Rect()
            textPaint.getTextBounds(text, 0, text.length, bounds)
            val sb = scanBox
            val drawPath = Path().apply {
                if (offset < 0) {
                    moveTo(sb.left, sb.top)
                    lineTo(sb.right, sb.top)
                } else {
                    moveTo(sb.left, sb.bottom)
                    lineTo(sb.right, sb.bottom)
                }
            }
            // drawTextOnPath moves text below the path for a positive vOffset. With offset 10 and
            // a text height of 60, the baseline sits 70 below the bottom edge, leaving a 10-pixel
            // gap. A negative offset puts the baseline that far above the top edge.
            val realOffset = if (offset < 0) offset else offset + bounds.height()
            // Centers the text horizontally along the path, which spans the box width.
            val hOffset = (scanBox.width() - bounds.width()) / 2

            textInfos.add(DrawTextInfo(text, textPaint, drawPath, realOffset, hOffset))
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        with(canvas) {
            canvas.save()

            canvas.drawRect(0F, 0F,
                    width.toFloat(), height.toFloat(), scrimPaint)

            clearPaint.style = Paint.Style.STROKE
            canvas.drawRoundRect(scanBox,
                    boxParam.cornerRadius, boxParam.cornerRadius, boxStrokePaint)
            // The order matters: stroke the full box, erase the edge segments, then repaint them
            // with the scrim color, so that only the corners keep cornerColor.
            canvas.drawPath(cornerPath, clearPaint)
            canvas.drawPath(cornerPath, cornerPaint)


            // Clearing the filled box makes its interior transparent and removes the inner half of
            // the box stroke. The visible corner width is therefore half of cornerStrokeWidth.
            clearPaint.style = Paint.Style.FILL
            canvas.drawRoundRect(scanBox,
                    boxParam.cornerRadius, boxParam.cornerRadius, clearPaint)

            textInfos.forEach {
                canvas.drawTextOnPath(
                        it.text, it.path, it.hOffset, it.vOffset, it.paint
                )
            }
            canvas.drawRect(debugRect, debugPaint)
            canvas.restore()
        }
    }

    inline fun setBoxParam(block: BoxParam.() -> Unit) {
        boxParam.apply(block)
        updateCornerPath()
    }

    // Maps a box from the rotated camera frame to view coordinates, scaled to fill the view
    override fun translateRect(boundingBox: Rect, frame: Size): RectF {
        // Uses the larger of the two scales so the frame fills the view, and splits the overflow
        // evenly on both sides. For a 1080x2160 view and a 1280x720 frame, scale is 1.5 and ratio
        // is 1.6875, so scale becomes 1.6875 and offsetWidth is (1215-1080)/2 = 67.5. A box left
        // of 100 then maps to 101.25.
        var scale = width.toFloat() / frame.height
        val ratio = height.toFloat() / frame.width
        var offsetWidth = 0F
        var offsetHeight = 0F

        if (ratio >= scale) {
            scale = ratio
            offsetWidth = (frame.height * scale - width) / 2
        } else {
            offsetHeight = (frame.width * scale - height) / 2
        }
        val drawRect = RectF(
                boundingBox.left * scale - offsetWidth,
                boundingBox.top * scale - offsetHeight,
                boundingBox.right * scale - offsetWidth,
                boundingBox.bottom * scale - offsetHeight)

        // When the flag is on, the mapped box is also drawn as the debug outline.
        if (useDebugDraw) {
            setDebugRect(drawRect)
        }
        return drawRect
    }
}
