package com.dorviria.mobile.shoppingv2.android.modules.zenrarel.chat

import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.dorviria.mobile.domain.data.model.zenrarel.RtnDataItem
import com.dorviria.mobile.domain.data.model.zenrarel.params.AskNotifyAppParams
import com.google.gson.Gson

/**
 * The customer-service chat page for one goods or order. It takes the extras its callers put:
 * bundle_zenrarel_notify_data (the notification's AskNotifyAppParams as JSON), or
 * bundle_zenrarel_record_item (an RtnDataItem) with bundle_zenrarel_ask_type and
 * bundle_zenrarel_source, plus bundle_zenrarel_chat_type. The conversation is identified by
 * [notifyParams]; the page shows the goods and its last message. With neither a notification nor
 * a record it shows an error and closes.
 */
class ZenraRelChatActivityV2 : AppCompatActivity() {
    var notifyParams: AskNotifyAppParams? = null
    var recordItem: RtnDataItem? = null
    var chatType = 0
    var askType = "-1"
    var source = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readIntentData()
        val params = notifyParams ?: return
        title = recordItem?.goodsName ?: params.goodsCode.orEmpty()
        setContentView(TextView(this).apply {
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            text = recordItem?.goodsLastMsg.orEmpty()
        })
    }

    private fun readIntentData() {
        val extras = intent.extras ?: Bundle()
        extras.getString("bundle_zenrarel_notify_data")?.let {
            notifyParams = Gson().fromJson(it, AskNotifyAppParams::class.java)
        }
        @Suppress("DEPRECATION")
        recordItem = extras.getParcelable("bundle_zenrarel_record_item")
        chatType = extras.getInt("bundle_zenrarel_chat_type")
        askType = extras.getString("bundle_zenrarel_ask_type", "-1")
        source = extras.getString("bundle_zenrarel_source").orEmpty()
        val record = recordItem
        if (notifyParams == null && record != null) {
            // From the goods page the record's delivery type is sent as delyType, as from the
            // record list.
            notifyParams = AskNotifyAppParams().apply {
                goodsCode = record.goodsCode
                orderNumber = record.orderNumber
                order_d_seq = record.order_d_seq
                order_g_seq = record.order_g_seq
                order_w_seq = record.order_w_seq
                delyType = record.deliveryType
                entpCode = record.entpCode
                askType = this@ZenraRelChatActivityV2.askType
            }
        }
        if (notifyParams == null) {
            Toast.makeText(this, "ERROR", Toast.LENGTH_SHORT).show()
            finish()
        }
    }
}
