package activity

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity

/**
 * Base for screens that host a price-range panel under their list. The list fragments
 * (PriceRangeFragment) drive the panel through these members; a screen sets [priceRangeView],
 * and the visibility members show or hide the panel's parts when the screen gives them.
 */
open class BaseActivity : AppCompatActivity() {

    /** The price-range panel, or null when this screen has none. */
    open var priceRangeView: View? = null

    open var loadingView: View? = null
    open var progressView: View? = null
    open var emptyView: View? = null

    /** Closes the soft keyboard for whatever view has focus. */
    open fun hideInputPanel() {
        val focus = currentFocus ?: return
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(focus.windowToken, 0)
    }

    open fun setSearchEnabled(enabled: Boolean) {
        priceRangeView?.isEnabled = enabled
    }

    open fun setResetEnabled(enabled: Boolean) {}

    open fun setPriceRange(min: String, max: String) {}

    open fun clearPriceInput() {
        setPriceRange("", "")
    }

    open fun setLoadingVisible(visible: Boolean) {
        loadingView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    open fun setProgressVisible(visible: Boolean) {
        progressView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    open fun setEmptyVisible(visible: Boolean) {
        emptyView?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
