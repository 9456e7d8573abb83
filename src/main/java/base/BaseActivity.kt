package base

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.base.BaseDrawerActivity
import com.dorviria.mobile.shoppingv2.android.R
import scaffold.MainScaffoldHost
import viewbinding.BindingHolder

/**
 * Base of the content screens that show the app's top bar (cymeTor) and bottom bar
 * (momoBottomBar). A screen that builds its content from a view binding returns it from
 * [createBindingHolder]; it is created right after the activity is created, before the screen's
 * own onCreate code runs.
 */
abstract class BaseActivity : BaseDrawerActivity() {

    /** Set by a list's IdleScrollListener once the list has stayed still for a minute. */
    var idleState = false
    var idleRefresh = false

    /** The screen's content, or null when the screen does not build it through a binding. */
    var bindingHolder: BindingHolder? = null
        private set

    /** Inflates the screen's content; null by default. */
    open fun createBindingHolder(): BindingHolder? = null

    /** The screen's scaffold views (app bar, bottom bar, envelope button), or null when it has none. */
    var scaffoldHost: MainScaffoldHost? = null
        private set

    /** Whether the screen's list was last sent back to its top (its go-top button); nothing else sets it. */
    private var scrolledToTop = false

    fun setScrolledToTop(scrolledToTop: Boolean) {
        this.scrolledToTop = scrolledToTop
    }

    /** Inflates the screen's content and gives its scaffold views; null by default. */
    open fun createRootView(): MainScaffoldHost? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingHolder = createBindingHolder()
        scaffoldHost = createRootView()
    }

    /** Shows or hides the top bar, when the screen has one. */
    open fun setToolbarVisible(visible: Boolean) {
        findViewById<View>(R.id.cymeTor)?.isVisible = visible
    }

    /** Shows or hides the bottom bar, when the screen has one. */
    open fun setBottomBarVisible(visible: Boolean) {
        findViewById<View>(R.id.momoBottomBar)?.isVisible = visible
    }

    /** Adds or replaces [fragment] in the screen's content frame (R.id.fragmentLayout). */
    fun showFragment(fragment: Fragment, tag: String, add: Boolean, addToBackStack: Boolean) {
        showFragmentInContent(fragment, tag, add, addToBackStack)
    }
}
