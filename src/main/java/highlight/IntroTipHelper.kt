package highlight

import android.app.Activity
import android.graphics.Color
import android.graphics.RectF
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * Feature tips: a dim layer over the screen with a hole around one view and a title and subtitle
 * beside it. A tap anywhere closes the tip.
 *
 * Each key is shown once (remembered in the "intro_tip" preferences); showAgain shows it even when
 * it was shown before. When the tip is not shown (already seen, no host, or no laid-out target),
 * onDismiss runs at once, so a chain of tips goes on to the next one.
 */
object IntroTipHelper {

    private const val PREFS = "intro_tip"

    class Builder internal constructor() {
        internal var target: View? = null
        internal var title: String = ""
        internal var subtitle: String = ""
        internal var targetPaddingDp: Int = 0
        internal var gravity: Int = Gravity.START
        internal var verticalGravity: Int = Gravity.BOTTOM
        internal var marginVerticalDp: Int = 8
        internal var marginHorizontalDp: Int = 16
        internal var shape: HighlightView.Shape = HighlightView.Shape.RECTANGLE
        internal var dimAlphaPercent: Int? = null

        /** The view the tip points at. */
        fun setTarget(view: View?) {
            target = view
        }

        fun setTitle(text: String) {
            title = text
        }

        fun setSubtitle(text: String) {
            subtitle = text
        }

        /** Grows (or, when negative, shrinks) the hole around the target, in dp. */
        fun setTargetPadding(dp: Int) {
            targetPaddingDp = dp
        }

        /** Horizontal placement of the texts: Gravity.START, END or CENTER_HORIZONTAL. */
        fun setGravity(gravity: Int) {
            this.gravity = gravity
        }

        /** Gravity.TOP puts the texts above the target, Gravity.BOTTOM below it. */
        fun setVerticalGravity(gravity: Int) {
            verticalGravity = gravity
        }

        /** Gap between the target and the texts, in dp. */
        fun setMarginVertical(dp: Int) {
            marginVerticalDp = dp
        }

        /** Gap between the screen edge and the texts, in dp. */
        fun setMarginHorizontal(dp: Int) {
            marginHorizontalDp = dp
        }

        /** How dark the screen around the target gets, in percent. */
        fun setDimAlpha(percent: Int) {
            this.dimAlphaPercent = percent
        }

        fun setShape(shape: HighlightView.Shape) {
            this.shape = shape
        }
    }

    @JvmStatic
    fun buildAndShowClassic(
        fragment: Fragment,
        key: String,
        showAgain: Boolean,
        onDismiss: () -> Unit = {},
        build: Builder.() -> Unit
    ) {
        val activity = fragment.activity
        if (activity == null || !fragment.isAdded) {
            onDismiss()
            return
        }
        buildAndShowClassic(activity, key, showAgain, onDismiss, build)
    }

    @JvmStatic
    fun buildAndShowClassic(
        activity: Activity,
        key: String,
        showAgain: Boolean,
        onDismiss: () -> Unit = {},
        build: Builder.() -> Unit
    ) {
        val prefs = activity.getSharedPreferences(PREFS, Activity.MODE_PRIVATE)
        if (!showAgain && prefs.getBoolean(key, false)) {
            onDismiss()
            return
        }
        val builder = Builder().apply(build)
        val target = builder.target
        val root = activity.window?.decorView as? ViewGroup
        if (target == null || root == null || !target.isLaidOut || target.width == 0) {
            onDismiss()
            return
        }
        prefs.edit().putBoolean(key, true).apply()

        val density = activity.resources.displayMetrics.density
        val rootLocation = IntArray(2).also { root.getLocationInWindow(it) }
        val targetLocation = IntArray(2).also { target.getLocationInWindow(it) }
        val padding = builder.targetPaddingDp * density
        val left = (targetLocation[0] - rootLocation[0]).toFloat()
        val top = (targetLocation[1] - rootLocation[1]).toFloat()
        val hole = RectF(left - padding, top - padding, left + target.width + padding, top + target.height + padding)

        val overlay = HighlightView(activity).apply {
            this.hole = hole
            this.shape = builder.shape
            builder.dimAlphaPercent?.let { dimColor = Color.argb(it * 255 / 100, 0, 0, 0) }
            isClickable = true
        }
        val texts = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = builder.gravity
            addView(TextView(activity).apply {
                text = builder.title
                setTextColor(Color.WHITE)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            })
            addView(TextView(activity).apply {
                text = builder.subtitle
                setTextColor(Color.WHITE)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            })
        }
        val marginHorizontal = (builder.marginHorizontalDp * density).toInt()
        val marginVertical = (builder.marginVerticalDp * density).toInt()
        val above = builder.verticalGravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.TOP
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = (builder.gravity and Gravity.HORIZONTAL_GRAVITY_MASK) or
                (if (above) Gravity.BOTTOM else Gravity.TOP)
            leftMargin = marginHorizontal
            rightMargin = marginHorizontal
            if (above) {
                bottomMargin = (root.height - hole.top).toInt() + marginVertical
            } else {
                topMargin = hole.bottom.toInt() + marginVertical
            }
        }
        overlay.addView(texts, params)
        overlay.setOnClickListener {
            root.removeView(overlay)
            onDismiss()
        }
        root.addView(
            overlay,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }
}
