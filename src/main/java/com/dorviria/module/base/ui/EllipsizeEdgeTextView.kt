/*
 * Shortens its own text with a trailing ellipsis so that no visible line runs into a sibling view
 * named by the edgeTo attribute, with that text's right side widened by edgeMargin. Attaching to a
 * window finds that sibling in the parent, then waits in the view tree's lifecycle scope until
 * both views are laid out before measuring. Each later text change runs the check again, but text
 * ending in the ellipsis character is skipped so the view's own rewrite does not loop. Text and
 * sibling positions are both taken on screen, so they compare in one coordinate system, and the
 * overlap test itself is left to ViewBounds.overlaps.
 */
package com.dorviria.module.base.ui

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.dorviria.mobile.shoppingv2.android.R
import geometry.ViewBounds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EllipsizeEdgeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val edgeToId: Int
    private var edgeMargin: Int
    /**
     * Pending wait-for-layout job; it is cancelled and replaced on each attach so only one pass
     * stays queued.
     */
    private var watchJob: Job? = null
    /**
     * Sibling found on attach; while it is null, updateEllipsis does nothing.
     */
    private var edgeView: View? = null

    /**
     * Null when no lifecycle owner is set on the view tree, in which case no measuring job is
     * launched.
     */
    private val coroutineScope: CoroutineScope?
        get() = findViewTreeLifecycleOwner()?.lifecycleScope

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.EllipsizeEdgeTextView)
        edgeToId = array.getResourceId(R.styleable.EllipsizeEdgeTextView_edgeTo, View.NO_ID)
        edgeMargin =
            array.getDimensionPixelSize(R.styleable.EllipsizeEdgeTextView_edgeMargin, 0)
        array.recycle()
        // Registered after the superclass constructor has applied any XML text, so that initial
        // text does not reach this watcher; the first measuring pass comes from
        // onAttachedToWindow.
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                sequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                if (sequence.isNullOrEmpty()) return
                val last = sequence.last()
                // text that already ends with an ellipsis was set by this view
                if (last.toString() == "…") {
                    return
                }
                updateEllipsis()
            }

        })
    }

    /**
     * Example: widths 10,10,10, ellipsis 8 and 25 inside the padding. Dropping one character gives
     * 20+8=28, which is still too wide. Dropping two gives 18, so the text ends two characters
     * before the line end. Everything after this line is discarded.
     */
    private fun ellipsizeLine(line: Int) {
        val start = layout.getLineStart(line)
        val end = layout.getLineEnd(line)
        val count = end - start
        if (count <= 0) return
        val ellipsisWidth = paint.measureText("…")
        val widths = FloatArray(count).apply {
            paint.getTextWidths(text.subSequence(start, end).toString(), this)
        }
        // drop characters from the end until the rest plus the ellipsis fits the width inside the padding
        var index = 0
        do {
            // The first step already drops one character, so at least one character of the line is
            // always removed.
            index++
        } while (widths.dropLast(index).sum() + ellipsisWidth > width - totalPaddingLeft - totalPaddingRight)
        // finalEnd is an offset into the whole text, so every line before this one is kept
        // unchanged.
        val finalEnd = end - index
        if (finalEnd > 0) {
            text = text.subSequence(0, finalEnd).toString() + "…"
        }
    }

    private fun updateEllipsis() {
        val text = text
        if (text.isNullOrEmpty() || !isAttachedToWindow) return
        val edgeView = edgeView ?: return
        val edgeRect = IntArray(2).run {
            edgeView.getLocationOnScreen(this)
            RectF(
                Rect(
                    get(0),
                    get(1),
                    get(0) + edgeView.width,
                    get(1) + edgeView.height
                )
            )
        }

        val pt = IntArray(2).run {
            getLocationOnScreen(this)
            android.graphics.Point(get(0), get(1))
        }
        val maxLine = if (maxLines > 0) minOf(layout.lineCount, maxLines) else layout.lineCount
        // Each line is tested at its end offset, that is, by the box of its last character.
        val overlapLine = (0 until maxLine).firstOrNull {
            isOverlappingEdge(pt, edgeRect, layout.getLineEnd(it), it, false)
        } ?: -1
        if (overlapLine == -1) {
            // no line reaches the edge view; only add an ellipsis if the last visible line is cut off
            val lastIndex = maxLine - 1
            // A line whose end offset is not the end of the text has more text after it, so it
            // gets a width-based ellipsis.
            if (isLineTruncated(lastIndex))
                ellipsizeLine(lastIndex)
            return
        }
        var endIndex = layout.getLineEnd(overlapLine)
        // Step back one character at a time, testing the new last character plus the ellipsis
        // width, until that box clears the edge view or the line start is reached, where the test
        // returns false.
        do {
            endIndex--
        } while (isOverlappingEdge(pt, edgeRect, endIndex, overlapLine, true))
        // Nothing is rewritten if the cut would leave no text before the ellipsis.
        if (endIndex <= 0) return
        // The new text ends in the ellipsis, so the watcher returns without another pass.
        this.text = text.subSequence(0, endIndex).toString() + "…"
    }

    private fun isLineTruncated(line: Int): Boolean {
        // Example: text of length 10 whose line ends at offset 6 gives 5 != 9, so the line is
        // treated as cut off.
        val end = this.layout.getLineEnd(line)
        return end - 1 != this.text.lastIndex
    }

    private fun isOverlappingEdge(
        pt: Point,
        edgeRect: RectF,
        endIndex: Int,
        overlapLine: Int,
        withEllipsis: Boolean
    ): Boolean {
        val lineStart = layout.getLineStart(overlapLine)
        val length = endIndex - lineStart
        if (length <= 0) return false
        val widths = FloatArray(length)
        paint.getTextWidths(text.subSequence(lineStart, endIndex).toString(), widths)
        // The rectangle spans only the character just before endIndex: left is the width of
        // everything before it on the line, right the width including it, and vertically the
        // line's top and bottom.
        val textBound = RectF(
            widths.dropLast(1).sum(), layout.getLineTop(overlapLine).toFloat(),
            widths.sum(), layout.getLineBottom(overlapLine).toFloat()
        ).apply {
            // Shift from layout coordinates to screen: view origin, then padding, then the line's
            // horizontal start; only the right side also grows by edgeMargin.
            left += pt.x + totalPaddingLeft + layout.getLineLeft(overlapLine)
            top += pt.y + totalPaddingTop
            right += pt.x + totalPaddingLeft + layout.getLineLeft(overlapLine) + edgeMargin
            bottom += pt.y + totalPaddingTop
        }
        // if ellipsis is needed to add at the end of the ellipsized text
        if (withEllipsis) {
            textBound.right += paint.measureText("…")
        }
        return ViewBounds.overlaps(textBound, edgeRect)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (edgeToId == View.NO_ID) return
        // The edge view is looked up only under the direct parent; if it is not found, no job is
        // launched.
        val edgeView = (parent as? View)?.findViewById<View>(edgeToId) ?: return
        this.edgeView = edgeView
        watchJob?.cancel()
        watchJob = coroutineScope?.launch {
            ViewBounds.awaitLayout(arrayOf(this@EllipsizeEdgeTextView, edgeView))
            updateEllipsis()
        }
    }

    companion object
}
