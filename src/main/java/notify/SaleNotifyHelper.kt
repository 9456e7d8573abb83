package notify

import android.content.Context
import android.view.View
import app.session.SessionManager
import app.text.ConfirmDialogBuilder
import app.view.hide
import app.view.show
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.parameter.GoodsInfoData
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.StockNoticeStatus
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.YesNo
import message.MessageBuilder
import message.MessageShower

/**
 * The "notify me when on sale" switch of a coming-soon goods: its request, its two buttons and
 * its messages.
 */
object SaleNotifyHelper {

    /** The switch request for one goods: isSwitch is YES to turn the notice on, NO to turn it off. */
    @JvmStatic
    fun buildParam(isNotifyOn: Boolean, goodsCode: String?): GoodsInfoData = GoodsInfoData().apply {
        custNo = SessionManager.getCustNo()
        jsessionid = SessionManager.getJsessionId()
        this.goodsCode = goodsCode
        isSwitch = if (isNotifyOn) YesNo.YES.code else YesNo.NO.code
    }

    /** Shows the "notify" button for ON_SALE_NOTICE and the "cancel notice" button for CANCEL_SALE_NOTICE. */
    @JvmStatic
    fun updateNotifyButtons(notifyButton: View, cancelButton: View, status: StockNoticeStatus) {
        if (status == StockNoticeStatus.ON_SALE_NOTICE) notifyButton.show() else notifyButton.hide()
        if (status == StockNoticeStatus.CANCEL_SALE_NOTICE) cancelButton.show() else cancelButton.hide()
    }

    @JvmStatic
    fun showNotifyMessage(view: View, message: String) {
        MessageShower.show(MessageBuilder.Success(message = message), view)
    }

    /** Asks before the notice is cancelled; onConfirm runs only on the positive button. */
    @JvmStatic
    fun showCancelConfirm(context: Context?, onConfirm: () -> Unit) {
        val ctx = context ?: return
        ConfirmDialogBuilder(ctx)
            .setMessage(ctx.getString(R.string.sale_notify_cancel_confirm))
            .setPositiveButton(R.string.text_sure) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.text_cancel, null)
            .show()
    }
}
