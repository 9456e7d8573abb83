/*
 * Converts between the domain NotificationType and the UI PushMessageType, pairing six types one
 * to one: All, Discount, PrivilegeReminder, Order, ImportantAnnouncement and
 * CustomerServiceContactRecord. The two directions handle an unmatched value differently: reading
 * a category's type falls back to AllType, while converting a message type with no match throws.
 * Parameters named "<this>" mark Kotlin extension functions, so Kotlin callers write
 * category.toCategoryKey().
 */
package app.push2;

import com.dorviria.mobile.domain.data.model.member.push.NotificationType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import push.ui.PushMessageType;

public abstract class NotificationTypeMapperKt {

    /**
     * Compares the category's type by equality against each singleton in turn. Any type outside
     * the six yields AllType, the same result as All itself.
     */
    public static final PushMessageType toCategoryKey(PushCategory category) {
        Intrinsics.checkNotNullParameter(category, "<this>");
        return Intrinsics.areEqual(category.getType(), NotificationType.All.INSTANCE)
                ? PushMessageType.AllType.INSTANCE
                : Intrinsics.areEqual(category.getType(), NotificationType.Discount.INSTANCE)
                ? PushMessageType.DiscountType.INSTANCE
                : Intrinsics.areEqual(category.getType(), NotificationType.PrivilegeReminder.INSTANCE)
                ? PushMessageType.PrivilegeReminderType.INSTANCE
                : Intrinsics.areEqual(category.getType(), NotificationType.Order.INSTANCE)
                ? PushMessageType.OrderType.INSTANCE
                : Intrinsics.areEqual(category.getType(), NotificationType.ImportantAnnouncement.INSTANCE)
                ? PushMessageType.ImportantAnnouncementType.INSTANCE
                : Intrinsics.areEqual(category.getType(), NotificationType.CustomerServiceContactRecord.INSTANCE)
                ? PushMessageType.CustomerServiceContactRecordType.INSTANCE
                : PushMessageType.AllType.INSTANCE;
    }

    /**
     * Inverse of toCategoryKey for the six message types, so for each of them
     * toNotificationType(toCategoryKey(c)) gives back the type of c.
     */
    public static final NotificationType toNotificationType(PushMessageType messageType) {
        Intrinsics.checkNotNullParameter(messageType, "<this>");
        if (Intrinsics.areEqual(messageType, PushMessageType.AllType.INSTANCE)) {
            return NotificationType.All.INSTANCE;
        } else if (Intrinsics.areEqual(messageType, PushMessageType.DiscountType.INSTANCE)) {
            return NotificationType.Discount.INSTANCE;
        } else if (Intrinsics.areEqual(messageType, PushMessageType.PrivilegeReminderType.INSTANCE)) {
            return NotificationType.PrivilegeReminder.INSTANCE;
        } else if (Intrinsics.areEqual(messageType, PushMessageType.OrderType.INSTANCE)) {
            return NotificationType.Order.INSTANCE;
        } else if (Intrinsics.areEqual(messageType, PushMessageType.ImportantAnnouncementType.INSTANCE)) {
            return NotificationType.ImportantAnnouncement.INSTANCE;
        } else if (Intrinsics.areEqual(messageType, PushMessageType.CustomerServiceContactRecordType.INSTANCE)) {
            return NotificationType.CustomerServiceContactRecord.INSTANCE;
        } else {
            // Any PushMessageType not listed above ends here with NoWhenBranchMatchedException
            // rather than falling back to a default.
            throw new NoWhenBranchMatchedException();
        }
    }
}
