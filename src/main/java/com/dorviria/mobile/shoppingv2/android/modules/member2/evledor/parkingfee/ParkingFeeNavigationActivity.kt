/*
 * Hosts the parking-fee navigation flow. onCreate applies the theme, lays content edge to edge,
 * pads the root and the nav host's nested content by the system bar insets, draws a Compose top
 * bar, and then installs the navigation graph from the launching intent's extras. The top bar
 * reads loadingState and messageState, so hosted screens call updateState to change its style and
 * title. Screens also share items, bankCode and payType through this activity. bankCode is filled
 * from results that arrive in onActivityResult, and a RESULT_FINISH result closes the activity.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.parkingfee

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.NavHostFragment
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.app.ActivityThemeHelper
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings
import app.binding.ParkingFeeNavigationBinding
import app.text.ConfirmDialogBuilder
import screenconfig.BasicScreenConfig.INSTANCE as BasicScreenConfig
import screenconfig.ExtendedScreenConfig.INSTANCE as ExtendedScreenConfig
import screenconfig.HiddenNavScreenConfig.INSTANCE as HiddenNavScreenConfig
import app.ui.theme2.ColorSource
import app.ui.theme2.MomoTheme
import app.ui.theme2.LocalThemeMode
import ui.layout.intrinsic.ComposeViewHelpers
import resources.FragmentResourceUtils

/**
 * 停車費導航 Activity
 *
 */
class ParkingFeeNavigationActivity : AppCompatActivity() {

    /**
     * Inflated lazily on first access, which happens at setContentView after the theme has been
     * applied.
     */
    private val binding by lazy { ParkingFeeNavigationBinding.inflate(layoutInflater) }

    // Navigation UI
    val loadingState = mutableStateOf<TopBarSettings>(HiddenNavScreenConfig)
    /**
     * The Compose top bar reads both states, so any write to either one recomposes the bar.
     */
    val messageState = mutableStateOf("")

    /**
     * Never null, because setItems turns null into a new empty list.
     */
    private var items: List<*> = mutableListOf<Any?>()
    /**
     * Stays -1 until a RESULT_DONE result arrives; it then holds the returned bank code, or 0 when
     * the data or extra is missing.
     */
    var bankCode: Int = -1

    /**
     * Starts as "1"; the getter and setter both map null to "0", so callers never get null.
     */
    private var payType: String? = "1"

    fun getItems(): List<*> = items

    fun setItems(items: List<*>?) {
        this.items = items ?: mutableListOf<Any?>()
    }

    fun getPayType(): String = payType ?: "0"

    fun setPayType(payType: String?) {
        this.payType = payType ?: "0"
    }

    /**
     * Loading with navigation open gives ExtendedScreenConfig and loading alone gives
     * BasicScreenConfig; every case without loading gives HiddenNavScreenConfig.
     */
    fun updateState(
        title: String?,
        isLoading: Boolean,
        isOpenNavigation: Boolean
    ) {
        messageState.value = title ?: ""
        loadingState.value =
            when {
                isLoading && isOpenNavigation -> ExtendedScreenConfig
                isLoading -> BasicScreenConfig
                isOpenNavigation -> HiddenNavScreenConfig
                else -> HiddenNavScreenConfig
            }
    }

    /**
     * API 統一錯誤彈窗
     */
    fun showApiErrorDialog() {
        ConfirmDialogBuilder(this)
            .setCancelable(false)
            .setMessageRes(R.string.living_pay_common_api_error_title)
            .setDetailRes(R.string.living_pay_common_api_error_content)
            .addCloseButton(R.string.text_sure)
            .show()
    }

    // == 生命週期 ==
    override fun onCreate(savedInstanceState: Bundle?) {
        // Apply Activity Theme
        ActivityThemeHelper.applyTheme(this)

        super.onCreate(savedInstanceState)

        // Edge-to-Edge
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(binding.root)

        // Padding top
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            applySystemBarsPadding(v, insets)
        }

        // Padding bottom
        ViewCompat.setOnApplyWindowInsetsListener(binding.navParkingFeeFragment) { v, insets ->
            applyBottomInsetToChild(v, insets)
        }

        messageState.value =
            FragmentResourceUtils.getString(this, R.string.parking_fee_home_group_title)

        binding.topBar.apply {
            ComposeViewHelpers.configure(this, false)
            setContent {
                CompositionLocalProvider(LocalThemeMode provides ColorSource.Custom.INSTANCE) {
                    MomoTheme(LocalThemeMode.current) {
                        CymeTorCompact(
                            currentTopBarStyle = loadingState.value,
                            title = messageState.value,
                            onBackClick = { finish() }
                        )
                    }
                }
            }
        }

        // Runs last, after setContentView has attached the layout, so the nav host fragment can be
        // found.
        initNavGraph()
    }

    /**
     * Pads the left, top and right for the system bars and keeps the existing bottom padding. It
     * returns the insets unconsumed so the nav host's own listener still receives them.
     */
    private fun applySystemBarsPadding(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, v.paddingBottom)
        return insets
    }

    /**
     * Gives the first child of the host's first child a bottom padding equal to the system bar
     * height; for example, a 48-pixel bar gives 48 pixels while the other sides stay the same. A
     * missing or non-group level skips this, and returning CONSUMED keeps the insets from reaching
     * deeper views.
     */
    private fun applyBottomInsetToChild(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val navBarHeight = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        // Apply bottom padding to the nested child view
        (v as? android.view.ViewGroup)?.getChildAt(0)
            ?.let { it as? android.view.ViewGroup }
            ?.getChildAt(0)
            ?.apply {
                setPadding(paddingLeft, paddingTop, paddingRight, navBarHeight)
            }
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * 初始化 Navigation Graph
     */
    private fun initNavGraph() {
        // The graph is set only when the intent carries extras, and those extras become the start
        // destination's arguments.
        val extras = intent?.extras
        if (extras != null) {
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.navParkingFeeFragment) as NavHostFragment
            navHostFragment.navController.setGraph(R.xml.nav_parking_fee_graph, extras)
        }
    }

    /**
     * Dispatches on resultCode alone without checking requestCode; any other code just goes to the
     * superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            RESULT_DONE -> {
                bankCode = data?.getIntExtra(
                    "intent_living_pay_select_bank_code_key",
                    0
                ) ?: 0
            }

            RESULT_FINISH -> {
                finish()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        const val RESULT_DONE = 1013
        const val RESULT_FINISH = 8080
    }
}
