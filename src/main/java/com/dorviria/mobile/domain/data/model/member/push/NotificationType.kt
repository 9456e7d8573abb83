package com.dorviria.mobile.domain.data.model.member.push

/**
 * The push message categories; [name] is the notify type the push API uses. [Unknown] stands for a
 * type the app does not know.
 */
sealed class NotificationType(val name: String) {
    data object All : NotificationType("all")
    data object Discount : NotificationType("discount")
    data object PrivilegeReminder : NotificationType("privilege")
    data object Order : NotificationType("order")
    data object ImportantAnnouncement : NotificationType("announcement")
    data object CustomerServiceContactRecord : NotificationType("service")
    data object Unknown : NotificationType("")

    companion object {
        /** The type with this name; [Unknown] when none has it. */
        fun valueOf(name: String): NotificationType =
            listOf(All, Discount, PrivilegeReminder, Order, ImportantAnnouncement, CustomerServiceContactRecord)
                .firstOrNull { it.name == name } ?: Unknown
    }
}
