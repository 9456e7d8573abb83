/*
 * Keeps per-notification-type UI state in two maps built the same way: one holds the latest
 * notification for each type and one holds each type's selection. Every NotificationType derived
 * from PushMessageType.Companion.getAllTypes() maps to a holder that is read and written as a
 * MutableState wrapping an OptionalValue. Each holder starts empty. The methods only replace
 * values inside existing holders and never add keys. A type outside that set therefore makes the
 * getValue-based lookups throw NoSuchElementException.
 */
package push.ui;

import androidx.compose.runtime.MutableState;

import app.push2.NotificationTypeMapperKt;
import app.state.OptionalValue;
import app.state.OptionalValueKt;

import b1.v2_2;

import com.dorviria.mobile.domain.data.model.member.push.MsgList;
import com.dorviria.mobile.domain.data.model.member.push.NotificationType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class ChangeNotificationState {
    public final Map notificationStates;
    public final Map selectionStates;

    public ChangeNotificationState() {
        Iterable pushMessageTypes = (Iterable) PushMessageType.Companion.getAllTypes();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(pushMessageTypes, 10));
        Iterator it = pushMessageTypes.iterator();
        while (it.hasNext()) {
            arrayList.add(NotificationTypeMapperKt.toNotificationType((PushMessageType) it.next()));
        }
        ArrayList<NotificationType> arrayList2 = arrayList;
        // The LinkedHashMap keeps the order of getAllTypes, and its capacity is mapCapacity of the
        // list size raised to at least 16. If two message types map to the same NotificationType,
        // the later put overwrites the earlier holder and one entry remains.
        LinkedHashMap linkedHashMap = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(arrayList2, 10)), 16));
        for (NotificationType type : arrayList2) {
            linkedHashMap.put(type, v2_2.k(OptionalValueKt.empty(), null, 2, null));
        }
        this.notificationStates = linkedHashMap;
        // The second map is built from a fresh call, not shared, so each type gets its own holder
        // and changing a selection never touches a notification entry.
        Iterable pushMessageTypes2 = (Iterable) PushMessageType.Companion.getAllTypes();
        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(pushMessageTypes2, 10));
        Iterator it2 = pushMessageTypes2.iterator();
        while (it2.hasNext()) {
            arrayList3.add(NotificationTypeMapperKt.toNotificationType((PushMessageType) it2.next()));
        }
        ArrayList<NotificationType> arrayList4 = arrayList3;
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(arrayList4, 10)), 16));
        for (NotificationType type2 : arrayList4) {
            linkedHashMap2.put(type2, v2_2.k(OptionalValueKt.empty(), null, 2, null));
        }
        this.selectionStates = linkedHashMap2;
    }

    public final OptionalValue getNotificationState(NotificationType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return (OptionalValue) ((MutableState) MapsKt.getValue(this.notificationStates, type)).getValue();
    }

    /**
     * For a type other than All, both All's holder and that type's holder receive of(type). For
     * example, select(X) leaves All holding of(X) while the other entries keep their values.
     */
    public final void select(NotificationType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Selecting All writes of(All) into every selection holder, All's own included.
        if (Intrinsics.areEqual(type, NotificationType.All.INSTANCE)) {
            for (MutableState state : (Collection<MutableState>) this.selectionStates.values()) {
                state.setValue(OptionalValueKt.of(type));
            }
            return;
        }
        ((MutableState) MapsKt.getValue(this.selectionStates, NotificationType.All.INSTANCE)).setValue(OptionalValueKt.of(type));
        ((MutableState) MapsKt.getValue(this.selectionStates, type)).setValue(OptionalValueKt.of(type));
    }

    /**
     * Only the given type's holder is emptied; All's holder keeps whatever the last select stored.
     */
    public final void deselect(NotificationType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        ((MutableState) MapsKt.getValue(this.selectionStates, type)).setValue(OptionalValueKt.empty());
    }

    public final void clearNotificationState(NotificationType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        ((MutableState) MapsKt.getValue(this.notificationStates, type)).setValue(OptionalValueKt.empty());
    }

    /**
     * With type All, the message goes to the holder keyed by its own getMsgType(), looked up with
     * get, so an unknown message type is ignored. With any other type, the message is stored under
     * All whatever the given type is.
     */
    public final void updateNotification(NotificationType type, MsgList msgList) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(msgList, "notification");
        if (Intrinsics.areEqual(type, NotificationType.All.INSTANCE)) {
            MutableState state = (MutableState) this.notificationStates.get(msgList.getMsgType());
            if (state != null) {
                state.setValue(OptionalValueKt.of(msgList));
                return;
            }
            return;
        }
        ((MutableState) MapsKt.getValue(this.notificationStates, NotificationType.All.INSTANCE)).setValue(OptionalValueKt.of(msgList));
    }

    public final OptionalValue getSelection(NotificationType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return (OptionalValue) ((MutableState) MapsKt.getValue(this.selectionStates, type)).getValue();
    }
}
