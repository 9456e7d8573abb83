/*
 * Runs a login screen whose login page is shown in a LoginFragment web view. Startup order is
 * fixed: onCreate inflates the binding, initView sets up the Compose bars and the web view
 * callback, observeViewModel attaches the LiveData observers, and resolveLoginUrl then produces
 * the login URL that the loginUrl observer shows. When loading2 fires and the user info holds a
 * customer number and a token, a second login posts the token into the web view. A "ck_encust"
 * notification from the page finishes the flow. The secondLoginStarted flag is shared by the
 * loading and loading2 observers.
 */
package com.dorviria.mobile.shoppingv2.android.modules.login.v2

import app.action.PageType
import analytics3.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.lifecycleScope
import com.dorviria.mobile.domain.data.model.action.WebPageURLResult
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.notifyApp.NotifyAppResult
import com.dorviria.mobile.shoppingv2.android.app.App
import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings
import app.core.AppConfig
import app.binding.LoginActivityBinding
import kotlinx.coroutines.launch
import logging.Logger
import app.login.LoginActivityBase
import app.login.LoginComposables
import alarm.NetworkChecker
import live.LiveStreamingHelper
import app.intent.FacebookLoginHelper
import app.intent.GoogleLoginHelper
import app.intent.LineLoginHelper
import app.intent.TwmLoginHelper
import app.ui.theme2.ColorSource
import app.ui.theme2.LocalThemeMode
import app.ui.theme2.MomoTheme
import util.isNotNullOrEmpty

class LoginActivityV2 : LoginActivityBase() {

    // Companion objects
    companion object Launcher {
        /**
         * Stores the PageType code as an ActionResult under "bundle_login_back_action", the same
         * key onCreate reads and passes to resolveLoginUrl.
         */
        @JvmStatic
        fun start(context: Activity, input: PageType) {
            val intent = Intent(context, LoginActivityV2::class.java)
            intent.putExtra("bundle_login_back_action", ActionResult(input.code))
            context.startActivity(intent)
        }
    }

    /**
     * The settings are positional booleans in the order named by the inline comments, and the
     * third argument is left null.
     */
    object LoginTopBarSettings : TopBarSettings(
        // cancel, back, hamburger, logo, wide logo
        NavigationButtonSettings(true, false, false, true, true),
        // share, search, history, home, shopping cart, more options, close, search text
        ActionButtonSettings(false, false, false, true, true, false, false, false),
        null
    )

    // Properties
    private val tag = LoginActivityV2::class.java.simpleName
    private lateinit var binding: LoginActivityBinding
    private val viewModel: LoginActivityViewModel by viewModels()
    /**
     * This starts as the login layout. CymeTorCompact may publish other settings through
     * onTopBarSettingsPublish, so onResume puts these back.
     */
    private val topBarSettings = mutableStateOf<TopBarSettings>(LoginTopBarSettings)
    /**
     * Starts false and is only ever set to true, in the loading2 observer. After that the loading
     * observer stops toggling the dialog, and a later loading2 emission cannot start the second
     * login again.
     */
    private var secondLoginStarted = false

    /** 初始化 View */
    private fun initView() {

        // 更新 Drawer
        refreshDrawerLock()

        // 底部內容
        binding.bottomBarCompose.setContent { LoginComposables.bottomBarContent.invoke(currentComposer, 0) }

        // 頂部導覽列
        binding.topBarCompose.setContent {
            // The top bar is drawn on the Surface2 color source. Any style CymeTorCompact reports
            // is written back into topBarSettings, so the bar recomposes with it until onResume
            // restores the login layout.
            CompositionLocalProvider(LocalThemeMode provides ColorSource.Surface2.INSTANCE) {
                MomoTheme(LocalThemeMode.current) {
                    CymeTorCompact(
                        currentTopBarStyle = topBarSettings.value,
                        onStyleChange = { newSettings ->
                            topBarSettings.value = newSettings
                        }
                    )
                }
            }
        }

        // 不儲存表單資料
        binding.loginWebView.apply {
            // Keeps the web view from storing what is typed into the login form.
            settings.saveFormData = false

            // 登入成功的 JsInterface
            setOnJsNotifyAppResult { response ->
                if ((response as? NotifyAppResult)?.key == "ck_encust") {
                    dismissLoadingDialog()
                    onLoginCompleted()
                    App.appState.browserFragment = null
                }
            }
        }
    }

    /** 登入完成 */
    private fun onLoginCompleted() {

        // 訊息
        Logger.INSTANCE.tag(tag).info("Login completed.")

        // 登入成功，紀錄驗證類型是「一般會員登入」
        AnalyticsTracker.setLoginMethod("general")
        AnalyticsTracker.trackLoginSuccess()

        // 登入成功後的工作
        val actionResult = viewModel.actionResult
        // Navigation to the action held by the view model happens before setResult and finish. The
        // result has to be set before finish to reach the caller.
        PageType.navigate(this, actionResult, false, tag)

        // 給外面設定結果
        setResult(Activity.RESULT_OK)

        // 結束
        finish()
    }

    private fun observeViewModel() {
        viewModel.loading.observe(this) { value ->

            // 進入第二次登入後，不需要再顯示 loading
            if (secondLoginStarted) {
                return@observe
            }

            // A null value is not equal to true, so null dismisses the dialog just as false does.
            if (value == true) {
                showLoadingDialog()
            } else {
                dismissLoadingDialog()
            }
        }
        // Each emitted URL shows a new LoginFragment in the content area. A missing "postdata"
        // extra is passed as an empty string.
        viewModel.loginUrl.observe(this) { loginUrl ->
            showFragmentInContent(
                LoginFragment.factory.newInstance(
                    // 直接載入 Web Login 網頁
                    loginUrl,
                    intent.getStringExtra("postdata").orEmpty(),
                ),
                LoginFragment::class.java.simpleName,
                true,
                false,
            )
        }
        // The emitted value itself is not used. Each emission launches a coroutine in
        // lifecycleScope, which is cancelled when the activity is destroyed.
        viewModel.loading2.observe(this) {
            lifecycleScope.launch {
                val userInfo = viewModel.getUserInfo()

                Logger.INSTANCE.tag(tag).info("First login done, login status:${userInfo.isLogin}")
                Logger.INSTANCE.tag(tag).info("userCustNo: ${userInfo.userCustNo}, hasUserToken: ${userInfo.userToken.isNotNullOrEmpty()}")

                // The second login needs both a non-empty customer number and a non-empty token.
                // It is skipped when the activity is already finishing, and the flag stops it from
                // running twice.
                if (userInfo.userCustNo.isNotNullOrEmpty() && userInfo.userToken.isNotNullOrEmpty() &&
                    !isFinishing && !secondLoginStarted) {

                    // 第二次登入時顯示 loading
                    showLoadingDialog()

                    // 設定狀態，避免 ViewModel 的 loading 影響到
                    secondLoginStarted = true

                    Logger.INSTANCE.tag(tag).info("Second login start.")

                    // 第二次登入
                    with(binding.loginWebView) {
                        // The user agent is set and refreshed before the POST is sent.
                        setUserAgent()
                        refreshUserAgent()

                        // The token goes in the POST body rather than the URL. The body begins
                        // with "&" and also carries showTB=0.
                        postUrl(
                            "${AppConfig.mobileHomeUrl}edm.momo?npn=1vEIBVsGJW9Y&n=1",
                            "&token=${userInfo.userToken}&showTB=0".toByteArray()
                        )
                    }

                    // Set only on the path where the second login actually started.
                    AppConfig.isVisibleFlow.value = true
                }
            }
        }
        // The wishlist count observed here is written into messageCountFlow.
        viewModel.wishlistCount.observe(this) { count ->

            // 更新數量
            AppConfig.messageCountFlow.value = count
        }
    }

    /** 關閉 Activity */
    override fun finish() {
        // After the activity finishes, the task is sent to the background when there is no network
        // and the previous activity was the live streaming screen.
        super.finish()

        // 沒有網路，且上一頁是實況影音時
        if (!NetworkChecker.isConnected(this@LoginActivityV2) &&
            getLastActivityClassName() == LiveStreamingHelper.getLiveStreamingActivityClass().simpleName) {

            // 將 App 移到背景
            moveTaskToBack(true)
        }
    }

    /** onActivityResult */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is handed to all the login helpers in turn.
        super.onActivityResult(requestCode, resultCode, data)

        // Facebook Login
        FacebookLoginHelper.onActivityResult(this, requestCode, resultCode, data)

        // Line Login
        LineLoginHelper.handleLineLoginResult(this, requestCode, resultCode, data)

        // Google Login
        GoogleLoginHelper.handleGoogleLoginResult(this, requestCode, resultCode, data)

        // TWM Login
        TwmLoginHelper.handleTwmLoginResult(this, requestCode, resultCode, data)
    }

    /** onCreate */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding must be assigned before initView, because the lateinit property would throw
        // if read first. Missing intent extras reach resolveLoginUrl as null.
        super.onCreate(savedInstanceState)

        // Login Activity Binding
        binding = LoginActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 初始化 View
        initView()

        // View Model 的觀察事件
        observeViewModel()

        // View Model
        viewModel.resolveLoginUrl(intent?.getParcelableExtra<ActionResult>("bundle_login_back_action"),
            intent?.getParcelableExtra<WebPageURLResult>("url_result"))
    }

    /** onResume */
    override fun onResume() {
        // Runs on every resume, including the first, so a style published while the activity was
        // away is dropped.
        super.onResume()

        // 重新 resume 時，設定這頁的導覽列
        topBarSettings.value = LoginTopBarSettings
    }
}
