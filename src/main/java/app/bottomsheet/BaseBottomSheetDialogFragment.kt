/*
 * Base dialog fragment whose subclasses supply a view-binding inflater and an `initView` hook,
 * shown as a dimmed sheet with custom window animations and a transparent status bar. The binding
 * is created in `onCreateView`, used by `initView` once the view exists, and dropped in
 * `onDestroyView`. The lazy `viewModel` holder is cleared in `onDestroy`. Two shared helpers are
 * provided: one checks the session and sends logged-out users to login, the other routes an
 * `ActionResult` to a web page screen by its page type.
 */
package app.bottomsheet

import app.action.PageType
import adapter.GoodsDetailAdapter
import alarm.ActionResults
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.dorviria.mobile.domain.data.model.action.WebPageURLResult
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.goods.InfoWebViewActivity
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.StockNoticeStatus
import navigation.Navigator
import goods.detail.items.PurchaseHeaderItem
import app.net.DisposableHolder
import app.session.SessionManager

abstract class BaseBottomSheetDialogFragment<T : ViewBinding> : DialogFragment() {

    private var _binding: T? = null
    /**
     * Only valid between `onCreateView` and `onDestroyView`, because `_binding` is null outside
     * that span.
     */
    val binding: T get() = _binding as T

    init {
        // Style 0 is `STYLE_NORMAL`, so only the transparent theme changes how the dialog looks.
        setStyle(
            0,
            R.style.Theme_Transparent
        )
    }

    // The header item is registered with its own adapter right after creation
    open val scopeHolder: PurchaseHeaderItem = PurchaseHeaderItem(GoodsDetailAdapter()).also {
        it.adapter.addItem(it)
    }

    /**
     * Built on first access; `onDestroy` clears whatever disposables subclasses added to it.
     */
    val viewModel by lazy { DisposableHolder() }

    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> T

    abstract fun initView()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // `attachToParent` is false because `DialogFragment` attaches the returned root itself.
        _binding = getBindingInflater().invoke(
            layoutInflater,
            container,
            false
        )

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after `binding` is set, so subclasses can use it safely here.
        initView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The window exists only once the dialog has been created, and it is null when the
        // fragment is not shown as a dialog; the safe calls make each step a no-op in that case.
        dialog?.window?.navigationBarColor = Color.WHITE

        dialog?.window?.let { window ->
            window.attributes?.run {
                windowAnimations = R.style.BottomSheetDialogFragmentAnimation
                dimAmount = 0.7f
                // `FLAG_DIM_BEHIND` is OR-ed into the existing flags so that the 0.7 `dimAmount`
                // takes effect without clearing other window flags.
                flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            }
        }

        dialog?.window?.statusBarColor = Color.TRANSPARENT
    }

    fun isLoginCheck(
        type: StockNoticeStatus = StockNoticeStatus.NONE,
        loginListener: () -> Unit = {}
    ): Boolean {
        // A user counts as logged in only with both a non-empty customer number and an active
        // session.
        val isLogin =
            SessionManager.getCustNo().isNotEmpty() && SessionManager.isLoggedIn()

        if (!isLogin) {
            // Not logged in: let the hosting activity start the login flow
            with(
                activity ?: return isLogin
            ) {
                // A `LoginHost` activity receives the stock-notice type first; after that, login
                // navigation runs for any activity.
                if (this is LoginHost) requestLogin(type)
                ActionResults.navigateToLogin(this)
            }
        }

        return isLogin
    }

    fun handleActionResult(result: ActionResult?) {
        if (result == null) return

        // Types other than `Appweb` and `FAQ` are ignored.
        when (PageType.findPageType(result.type)) {
            PageType.Appweb -> {
                Bundle().apply {
                    putString("bundle_url", result.value)
                }.also {
                    Navigator.launchActivity(context, InfoWebViewActivity::class.java, it, true)
                }
            }

            PageType.FAQ -> {
                WebPageURLResult().apply {
                    isFootbar = false
                }.apply {
                    // A null value becomes an empty URL, so the FAQ page still opens, with its
                    // footbar hidden.
                    url = result.value.orEmpty()
                }.also {
                    Navigator.WebPageNavigator.openFaqBrowser(context, it, -1, true, "MemberCenter")
                }
            }

            else -> Unit
        }
    }
}
