package com.dorviria.mobile.shoppingv2.android.modules.allenix

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dorviria.mobile.shoppingv2.android.R

/**
 * The goods comment page for one ordered item, opened from the web pages with the order and goods
 * codes. For now it shows a plain page with its title and the order number.
 * The comment editor joins here as its area comes into the build.
 */
class GoodsCommentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_plain_page)
        findViewById<TextView>(R.id.plain_page_title).setText(R.string.plain_page_goods_comment)
        findViewById<TextView>(R.id.plain_page_detail).text = intent.getStringExtra(EXTRA_ORDER_NO).orEmpty()
    }

    companion object {
        const val EXTRA_ORDER_NO = "orderNo"
        const val EXTRA_GOODS_CODE = "goodsCode"
        const val EXTRA_GOODS_DT_CODE = "goodsDtCode"
        const val EXTRA_SOURCE_TYPE = "sourceType"
        const val EXTRA_IS_CG = "isCG"

        @JvmStatic
        fun createIntent(
            context: Context,
            orderNo: String,
            goodsCode: String,
            goodsDtCode: String,
            sourceType: String,
            isCG: Boolean?
        ): Intent = Intent(context, GoodsCommentActivity::class.java)
            .putExtra(EXTRA_ORDER_NO, orderNo)
            .putExtra(EXTRA_GOODS_CODE, goodsCode)
            .putExtra(EXTRA_GOODS_DT_CODE, goodsDtCode)
            .putExtra(EXTRA_SOURCE_TYPE, sourceType)
            .putExtra(EXTRA_IS_CG, isCG == true)
    }
}
