/*
 * Immutable pair of a user id and a mute time, compared by value. Two instances are equal only
 * when both fields match, and the hash is 31 times the id's hash plus the Long hash of muteTime.
 */
package app.chatroom;

import kotlin.jvm.internal.Intrinsics;

/** @noinspection ALL */
public final class LiveMemberInfo {
    public final long muteTime;

    public final String userId;

    /** @noinspection ALL */
    public LiveMemberInfo(String userId, long muteTime) {
        // userId must be non-null. muteTime accepts any long, including zero or negative, without
        // checks.
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.userId = userId;
        this.muteTime = muteTime;
    }

    /** @noinspection ALL */
    public final long getMuteTime() {
        return this.muteTime;
    }

    /** @noinspection ALL */
    public final String getUserId() {
        return userId;
    }

    /** @noinspection ALL */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveMemberInfo)) {
            return false;
        }
        LiveMemberInfo liveMemberInfo = (LiveMemberInfo) obj;
        if (Intrinsics.areEqual(userId, liveMemberInfo.userId)) {
            if (this.muteTime == liveMemberInfo.muteTime) {
                return true;
            }
        }
        return false;
    }

    /** @noinspection ALL */
    public int hashCode() {
        return userId.hashCode() * 31 + Long.hashCode(this.muteTime);
    }

    /** @noinspection ALL */
    public String toString() {
        return "LiveMemberInfo(userId=" + userId + ", muteTime=" + this.muteTime + ")";
    }
}
