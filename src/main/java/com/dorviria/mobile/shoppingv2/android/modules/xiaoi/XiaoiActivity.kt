package com.dorviria.mobile.shoppingv2.android.modules.xiaoi

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.api.request.ApiRequests
import app.core.AppConfig
import app.net.DisposableHolder
import app.net.NoOpObserver
import app.text.ConfirmDialogBuilder
import com.dorviria.mobile.domain.data.model.xiaoi.CheckXiaoiResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.common.BrowserFragment

/**
 * The digital assistant. It first asks the assistant service whether it answers (getXiaoiStatus);
 * when it does, its chat page (AppConfig.xiaoiUrl) opens in a BrowserFragment, which keeps links of
 * the assistant inside and opens the others outside; when it doesn't, a dialog says so and the screen
 * closes. Leaving asks first, then ends the conversation the page named (continueXiaoi, kept in
 * AppConfig.xiaoiRoomId).
 */
class XiaoiActivity : AppCompatActivity() {
    private val disposables = DisposableHolder()
    private var chatPending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_xiaoi)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(R.string.categories_menu_xiaoi)
        toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = confirmExit()
        })
        if (savedInstanceState == null) checkService()
    }

    private fun checkService() {
        disposables.add(ApiRequests.getXiaoiStatus().subscribeWith(object : NoOpObserver<CheckXiaoiResult>() {
            override fun onNext(result: CheckXiaoiResult) {
                if (result._header_?.success == true) showChat() else showUnavailable()
            }

            override fun onError(e: Throwable) = showUnavailable()
        }))
    }

    private fun showChat() {
        if (isFinishing) return
        if (supportFragmentManager.isStateSaved) {
            chatPending = true
            return
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, BrowserFragment.newInstance(AppConfig.xiaoiUrl), BrowserFragment::class.java.simpleName)
            .commit()
    }

    private fun showUnavailable() {
        if (isFinishing) return
        ConfirmDialogBuilder(this)
            .setMessage(R.string.xiaoi_api_check_content)
            .setCancelable(false)
            .setPositiveButtonRes(R.string.xiaoi_api_check_finish) { _, _ -> finish() }
            .show()
    }

    private fun confirmExit() {
        ConfirmDialogBuilder(this)
            .setMessage(R.string.xiaoi_sureexit)
            .setPositiveButtonRes(R.string.text_sure) { _, _ ->
                closeChat()
                finish()
            }
            .setNegativeButton(R.string.text_cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /** Ends the conversation at the service; the page starts a new one next time. */
    private fun closeChat() {
        val roomId = AppConfig.xiaoiRoomId
        if (roomId.isEmpty()) return
        AppConfig.xiaoiRoomId = ""
        ApiRequests.closeXiaoiConnect(roomId).subscribe(object : NoOpObserver<Any>() {
            override fun onNext(result: Any) {}
        })
    }

    override fun onPostResume() {
        super.onPostResume()
        if (chatPending) {
            chatPending = false
            showChat()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }
}
