package intent

import android.content.Context
import app.intent.GoodsSalsAlarmHelper
import com.dorviria.mobile.domain.data.model.limitbuy.LimitBuyItemResult

/**
 * The sale-start reminder of a limit-buy item: a local alarm before the item's start time, keyed
 * by its goods code, whose notification opens that goods.
 */
object LimitBuyReminder {

    @JvmStatic
    fun add(context: Context, data: LimitBuyItemResult) {
        GoodsSalsAlarmHelper.scheduleGoodsSalsAlarm(
            context,
            data.goods?.code,
            data.goods?.name?.toString().orEmpty(),
            data.goods?.picture.orEmpty(),
            data.startDate?.time ?: 0L
        ) {}
    }

    @JvmStatic
    fun remove(context: Context, data: LimitBuyItemResult) {
        GoodsSalsAlarmHelper.instance.cancelGoodsSalsAlarm(context, data.goods?.code)
    }
}
