package schedule

import android.content.Context
import ads.AnalyticsTracker2

/**
 * Event-map reports named by their event codes, for the goods of the track lists.
 *
 * Written from its one caller (app.track.TrackListCard); the original reporting code isn't in the
 * project, so each report is sent as a labeled analytics event whose category is the event code.
 */
object ScheduleManager {

    /** Event A7510202: a goods photo on a track list card was tapped. */
    fun fireA7510202(goodsCode: String?, imgUrl: String?, goodsName: String?) {
        AnalyticsTracker2.sendLabeledEvent(
            label = "${goodsCode.orEmpty()}|${goodsName.orEmpty()}|${imgUrl.orEmpty()}",
            category = "A7510202",
            action = "click"
        )
    }

    /**
     * Event A100200503: the photo of the goods about to open (the same tap); [context] is the
     * screen it was tapped on, whose class names the source.
     */
    fun fireA100200503(context: Context, imgUrl: String?) {
        AnalyticsTracker2.sendLabeledEvent(
            label = imgUrl.orEmpty(),
            category = "A100200503",
            action = context.javaClass.simpleName
        )
    }
}
