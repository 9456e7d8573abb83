/*
 * Immutable value for one push category: a string resource id for its title, its NotificationType
 * and a count. It behaves like a Kotlin data class, with field-by-field equals, hashCode and
 * toString, plus copy and a copy$default bridge for named-argument copies. The companion builds
 * the fixed six-entry list from a PushCategoryCount in the order All, Discount, PrivilegeReminder,
 * Order, ImportantAnnouncement, CustomerServiceContactRecord. Each entry reads one count field,
 * and 0 is used where that field is null.
 */
package app.push2;

import com.dorviria.mobile.domain.data.model.member.push.NotificationType;
import com.dorviria.mobile.domain.data.model.member.push.PushCategoryCount;
import com.dorviria.mobile.shoppingv2.android.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PushCategory {
    public static final PushCategoryCompanion Companion = new PushCategoryCompanion(null);
    // Compose stability flags.
    public static final int $stable = 8;

    /**
     * An Android string resource id rather than display text, since callers pass R.string values
     * here.
     */
    public final int title;
    public final NotificationType type;
    /**
     * As filled by buildCategories, this is one PushCategoryCount field, or 0 when that field was
     * null.
     */
    public final int count;

    public PushCategory(int title, NotificationType type, int count) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.title = title;
        this.type = type;
        this.count = count;
    }

    public final int getTitle() {
        return this.title;
    }

    public final NotificationType getType() {
        return this.type;
    }

    public final int getCount() {
        return this.count;
    }

    /**
     * True only for the All type, tested by equality against its singleton.
     */
    public final boolean isAllType() {
        return Intrinsics.areEqual(this.type, NotificationType.All.INSTANCE);
    }

    public final PushCategory copy(int title, NotificationType type, int count) {
        Intrinsics.checkNotNullParameter(type, "type");
        return new PushCategory(title, type, count);
    }

    /**
     * Kotlin default-argument bridge: each set bit in mask keeps the original's field instead of
     * the passed one, with bit 1 for title, 2 for type and 4 for count. For example, mask 5 keeps
     * title and count and takes the new type. handler is not read.
     */
    public static PushCategory copy$default(PushCategory category, int title, NotificationType type, int count, int mask, Object handler) {
        if ((mask & 1) != 0) {
            title = category.title;
        }
        if ((mask & 2) != 0) {
            type = category.type;
        }
        if ((mask & 4) != 0) {
            count = category.count;
        }
        return category.copy(title, type, count);
    }

    @Override
    public String toString() {
        return "PushCategory(title=" + this.title + ", type=" + this.type + ", count=" + this.count + ')';
    }

    @Override
    public int hashCode() {
        // Combines the fields in order with the multiplier 31; for example, title 7, a type
        // hashing to 3 and count 2 give (7*31+3)*31+2 = 6822.
        return (Integer.hashCode(this.title) * 31 + this.type.hashCode()) * 31 + Integer.hashCode(this.count);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PushCategory)) {
            return false;
        }
        PushCategory category = (PushCategory) other;
        return this.title == category.title
                && Intrinsics.areEqual(this.type, category.type)
                && this.count == category.count;
    }

    public static final class PushCategoryCompanion {
        public PushCategoryCompanion() {
        }

        public PushCategoryCompanion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each category reads its own count field: msgCount99 for All, and msgCount1 through
         * msgCount5 for the remaining entries in list order. For example, counts with msgCount99
         * at 12 and msgCount3 null give All with 12 and Order with 0.
         */
        public final List<PushCategory> buildCategories(PushCategoryCount counts) {
            Intrinsics.checkNotNullParameter(counts, "counts");
            return CollectionsKt.listOf(new PushCategory[]{
                    new PushCategory(
                            R.string.push_all_notifications,
                            NotificationType.All.INSTANCE,
                            counts.getMsgCount99() != null ? counts.getMsgCount99().intValue() : 0
                    ),
                    new PushCategory(
                            R.string.push_discount_notifications,
                            NotificationType.Discount.INSTANCE,
                            counts.getMsgCount1() != null ? counts.getMsgCount1().intValue() : 0
                    ),
                    new PushCategory(
                            R.string.push_privilege_reminder,
                            NotificationType.PrivilegeReminder.INSTANCE,
                            counts.getMsgCount2() != null ? counts.getMsgCount2().intValue() : 0
                    ),
                    new PushCategory(
                            R.string.push_order_notifications,
                            NotificationType.Order.INSTANCE,
                            counts.getMsgCount3() != null ? counts.getMsgCount3().intValue() : 0
                    ),
                    new PushCategory(
                            R.string.push_important_announcement,
                            NotificationType.ImportantAnnouncement.INSTANCE,
                            counts.getMsgCount4() != null ? counts.getMsgCount4().intValue() : 0
                    ),
                    new PushCategory(
                            R.string.push_customer_service_contact_record,
                            NotificationType.CustomerServiceContactRecord.INSTANCE,
                            counts.getMsgCount5() != null ? counts.getMsgCount5().intValue() : 0
                    )
            });
        }

        /**
         * Default-argument bridge for buildCategories: bit 1 of mask replaces counts with a fresh
         * PushCategoryCount, whose own fields then decide every count.
         */
        public static List buildCategories$default(PushCategoryCompanion companion, PushCategoryCount counts, int mask, Object handler) {
            if ((mask & 1) != 0) {
                counts = new PushCategoryCount();
            }
            return companion.buildCategories(counts);
        }
    }
}
