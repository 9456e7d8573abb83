/*
 * Shows a dialog fragment as an edge-to-edge sheet whose window placement follows the screen
 * orientation. It sits at the bottom in portrait and at the end edge in landscape. Subclasses pass
 * their content layout to the constructor. The window is reshaped in onStart, where the dialog's
 * window first exists, and the decor padding is cleared before the layout is applied. Subclasses
 * can call limitRecyclerHeight to cap a list's height in portrait.
 */
package app.dialog2

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.dorviria.mobile.shoppingv2.android.R
import util.ScreenUtils

/**
 * The layout id goes straight to DialogFragment, which inflates it as the dialog's content view.
 */
abstract class SheetDialogFragment(@LayoutRes contentLayoutId: Int) : DialogFragment(contentLayoutId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 keeps the default dialog theme and only drops the title bar.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onStart() {
        super.onStart()
        // The decor view's default padding would otherwise inset the window, so MATCH_PARENT would
        // not reach the screen edges.
        clearDecorPadding()
        applySheetWindowLayout()
    }

    /**
     * Portrait: full-width sheet at the bottom; landscape: full-height panel at the end.
     */
    fun applySheetWindowLayout() {
        dialog?.window?.attributes?.let { attributes ->
            if (isPortrait()) {
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
                attributes.gravity = Gravity.BOTTOM
            } else {
                attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT
                attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
                attributes.gravity = Gravity.END
            }
            attributes.windowAnimations = R.style.SheetDialog
            // Assigning the attributes back to the window is what makes the changed width, height,
            // gravity and animation take effect.
            dialog?.window?.attributes = attributes
        }
    }

    fun clearDecorPadding() {
        val decorView = dialog?.window?.decorView
        decorView?.setPadding(0, 0, 0, 0)
        decorView?.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * In portrait, keeps the list within two thirds of the screen height minus the other views' heights.
     */
    fun limitRecyclerHeight(recyclerView: RecyclerView, vararg otherViewsHeight: Float) {
        // In landscape the sheet already fills the height, so the list is left as it is.
        if (!isPortrait()) return
        val otherHeight: Float = otherViewsHeight.sum()
        val height = ScreenUtils.getScreenHeight(requireContext()) * 2 / 3.0f - otherHeight
        // Measuring with UNSPECIFIED in both directions gives the list's full natural height,
        // before it is limited.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // With a screen height of 1800 and one other view of 200, the limit is 1800 * 2 / 3 - 200
        // = 1000. A list measuring 1300 is set to 1000, while a list of 900 keeps its layout
        // params.
        if (recyclerView.measuredHeight > height) {
            val layoutParams = recyclerView.layoutParams.apply {
                this.height = height.toInt()
            }
            recyclerView.layoutParams = layoutParams
        }
    }

    fun isPortrait() =
        resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
}
