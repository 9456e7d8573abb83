/*
 * Every field has a non-null default (empty strings, actionType 0, blank nested Alert and Action),
 * so EventNotification() builds a blank instance.
 */
package com.dorviria.mobile.domain.data.model.event

data class EventNotification(
    val notificationId: String = "",
    val alarmTime: String = "",
    val alert: Alert = Alert(),
    val action: Action = Action()
) {
    data class Alert(
        val title: String = "",
        val content: String = ""
    )

    data class Action(
        val actionType: Int = 0,
        val actionValue: String = ""
    )
}
