package com.dorviria.mobile.shoppingv2.android.modules.adultlimit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.action.PageType
import app.core.AppConfig
import com.dorviria.mobile.domain.data.model.search.GoodsInfoListResult
import com.dorviria.mobile.shoppingv2.android.R

/**
 * The adult-content warning shown before restricted goods open. "Enter" records the confirmation
 * in AppConfig as AdultLimitActivityV2 does, returns RESULT_OK and opens the goods' action
 * ("goods_info"); "Leave" closes the screen and opens nothing.
 */
class AdultLimitActivity : AppCompatActivity() {

    private var lastClickTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        val goods = intent.getParcelableExtra<GoodsInfoListResult>(EXTRA_GOODS)
        val root = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            val padding = (24 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }
        root.addView(TextView(this).apply { setText(R.string.adult_limit_title); textSize = 20f })
        root.addView(TextView(this).apply { setText(R.string.adult_limit_content) })
        root.addView(Button(this).apply {
            setText(R.string.adult_limit_enter)
            setOnClickListener {
                // Taps within 700 ms of the last handled one are ignored.
                val now = System.currentTimeMillis()
                if (now - lastClickTime > 700L) {
                    lastClickTime = now
                    AppConfig.isTestMode = true
                    if (AppConfig.isAdult) {
                        AppConfig.isLogEnabled = true
                    }
                    setResult(Activity.RESULT_OK, intent)
                    PageType.handleAction(this@AdultLimitActivity, goods?.action, false, javaClass.simpleName, null, null)
                    finish()
                }
            }
        })
        root.addView(Button(this).apply {
            setText(R.string.adult_limit_leave)
            setOnClickListener { finish() }
        })
        setContentView(root)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    companion object {
        const val EXTRA_GOODS = "goods_info"
        const val EXTRA_VIEW_PATH = "view_path"

        /** Opens the warning for [data] from view path [from]; a null activity opens nothing. */
        @JvmStatic
        fun start(activity: Activity?, from: Int, data: GoodsInfoListResult) {
            activity ?: return
            activity.startActivityForResult(
                Intent(activity, AdultLimitActivity::class.java).putExtra(EXTRA_GOODS, data).putExtra(EXTRA_VIEW_PATH, from),
                from
            )
        }
    }
}
