/*
 * Keeps one app user's device, push, login and session state in sixteen nullable fields, and only
 * enCustNo is checked for null. Values change piecewise through setters or public fields, or a
 * changed instance is built with copy and copy$default. Both map bit 2^n of mask to the n-th
 * parameter in declaration order, from id at bit 1 to ccSessionId at bit 32768. The no-argument
 * constructor goes through the mask constructor with all sixteen bits set. equals and hashCode use
 * identity, so a copy never equals its source.
 */
package app.model2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class User {
    public String ccGuid;
    public String ccSessionId;
    public String deviceId;
    public String enCustNo;
    /**
     * Boxed Boolean fields such as this one can hold null as a third state besides TRUE and FALSE,
     * though the mask constructor's defaults never put null here.
     */
    public Boolean fcmRegister;
    public String fcmToken;
    public String firstOpenApp;
    public Boolean gcmRegister;
    public String gcmToken;
    public Long id;
    public String jSessionId;
    public Boolean isLogin;
    public Boolean isReceiverPushMsg;
    public String userCustNo;
    public String userId;
    public String userToken;

    // Each set bit of mask keeps the matching value of user instead of the argument.
    public static User copy$default(User user, Long id, String deviceId, String firstOpenApp, String gcmToken, String fcmToken, Boolean gcmRegister, Boolean fcmRegister, Boolean isReceiverPushMsg, String userId, String userToken, String userCustNo, String enCustNo, Boolean isLogin, String jSessionId, String ccGuid, String ccSessionId, int mask, Object marker) {
        // Every argument is evaluated, but only the unmasked ones reach copy. Example: mask 61439
        // (65535 − 4096) with isLogin TRUE yields a copy of user where only isLogin becomes TRUE.
        // marker is not read.
        return user.copy((mask & 1) != 0 ? user.id : id, (mask & 2) != 0 ? user.deviceId : deviceId, (mask & 4) != 0 ? user.firstOpenApp : firstOpenApp,
                (mask & 8) != 0 ? user.gcmToken : gcmToken, (mask & 16) != 0 ? user.fcmToken : fcmToken, (mask & 32) != 0 ? user.gcmRegister : gcmRegister,
                (mask & 64) != 0 ? user.fcmRegister : fcmRegister, (mask & 128) != 0 ? user.isReceiverPushMsg : isReceiverPushMsg, (mask & 256) != 0 ? user.userId : userId,
                (mask & 512) != 0 ? user.userToken : userToken, (mask & 1024) != 0 ? user.userCustNo : userCustNo, (mask & 2048) != 0 ? user.enCustNo : enCustNo,
                (mask & 4096) != 0 ? user.isLogin : isLogin, (mask & 8192) != 0 ? user.jSessionId : jSessionId, (mask & 16384) != 0 ? user.ccGuid : ccGuid,
                (mask & 32768) != 0 ? user.ccSessionId : ccSessionId);
    }

    public final String getJSessionId() {
        return this.jSessionId;
    }

    public final String getUserCustNo() {
        return this.userCustNo;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getUserToken() {
        return this.userToken;
    }

    public final Boolean getIsLogin() {
        return this.isLogin;
    }

    public final Boolean getIsReceiverPushMsg() {
        return this.isReceiverPushMsg;
    }

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public final void setEnCustNo(String enCustNo) {
        // Keeps the constructor's rule that enCustNo may not become null through this setter,
        // though the public field can still be assigned null directly.
        Intrinsics.checkNotNullParameter(enCustNo, "<set-?>");
        this.enCustNo = enCustNo;
    }

    public final void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public final void setFirstOpenApp(String firstOpenApp) {
        this.firstOpenApp = firstOpenApp;
    }

    public final void setJSessionId(String jSessionId) {
        this.jSessionId = jSessionId;
    }

    public final void setIsLogin(Boolean isLogin) {
        this.isLogin = isLogin;
    }

    public final void setIsReceiverPushMsg(Boolean isReceiverPushMsg) {
        this.isReceiverPushMsg = isReceiverPushMsg;
    }

    public final void setUserCustNo(String userCustNo) {
        this.userCustNo = userCustNo;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public final User copy(Long id, String deviceId, String firstOpenApp, String gcmToken, String fcmToken, Boolean gcmRegister, Boolean fcmRegister, Boolean isReceiverPushMsg, String userId, String userToken, String userCustNo, String enCustNo, Boolean isLogin, String jSessionId, String ccGuid, String ccSessionId) {
        // Checked again because copy can be handed a null enCustNo. When copy$default has bit 2048
        // set, the value comes from the source user and fails only if that field was set to null
        // directly.
        Intrinsics.checkNotNullParameter(enCustNo, "enCustNo");
        // Always builds a new instance; the receiver is never changed.
        return new User(id, deviceId, firstOpenApp, gcmToken, fcmToken, gcmRegister, fcmRegister, isReceiverPushMsg, userId, userToken, userCustNo, enCustNo, isLogin, jSessionId, ccGuid, ccSessionId);
    }

    public final String getCcGuid() {
        return this.ccGuid;
    }

    public final String getCcSessionId() {
        return this.ccSessionId;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public boolean equals(Object obj) {
        return this == obj;
    }

    public final String getEnCustNo() {
        return this.enCustNo;
    }

    public final Boolean getFcmRegister() {
        return this.fcmRegister;
    }

    public final String getFcmToken() {
        return this.fcmToken;
    }

    public int hashCode() {
        return super.hashCode();
    }

    public final String getFirstOpenApp() {
        return this.firstOpenApp;
    }

    public final Boolean getGcmRegister() {
        return this.gcmRegister;
    }

    public final String getGcmToken() {
        return this.gcmToken;
    }

    public final Long getId() {
        return this.id;
    }

    public String toString() {
        Long id = this.id;
        String deviceId = this.deviceId;
        String firstOpenApp = this.firstOpenApp;
        String gcmToken = this.gcmToken;
        String fcmToken = this.fcmToken;
        Boolean gcmRegister = this.gcmRegister;
        Boolean fcmRegister = this.fcmRegister;
        Boolean isReceiverPushMsg = this.isReceiverPushMsg;
        String userId = this.userId;
        String userToken = this.userToken;
        String userCustNo = this.userCustNo;
        String enCustNo = this.enCustNo;
        Boolean isLogin = this.isLogin;
        String jSessionId = this.jSessionId;
        String ccGuid = this.ccGuid;
        String ccSessionId = this.ccSessionId;
        // Fields appear in constructor order, and null values print as "null".
        return "User(id=" + id + ", deviceId=" + deviceId + ", firstOpenApp=" + firstOpenApp + ", gcmToken=" + gcmToken + ", fcmToken=" + fcmToken + ", gcmRegister=" + gcmRegister + ", fcmRegister=" + fcmRegister + ", isReceiverPushMsg=" + isReceiverPushMsg + ", userId=" + userId + ", userToken=" + userToken + ", userCustNo=" + userCustNo + ", enCustNo=" + enCustNo + ", isLogin=" + isLogin + ", jSessionId=" + jSessionId + ", ccGuid=" + ccGuid + ", ccSessionId=" + ccSessionId + ")";
    }

    public User(Long id, String deviceId, String firstOpenApp, String gcmToken, String fcmToken, Boolean gcmRegister, Boolean fcmRegister, Boolean isReceiverPushMsg, String userId, String userToken, String userCustNo, String enCustNo, Boolean isLogin, String jSessionId, String ccGuid, String ccSessionId) {
        // Thrown before any assignment, so an object is never left half filled.
        Intrinsics.checkNotNullParameter(enCustNo, "enCustNo");
        this.id = id;
        this.deviceId = deviceId;
        this.firstOpenApp = firstOpenApp;
        this.gcmToken = gcmToken;
        this.fcmToken = fcmToken;
        this.gcmRegister = gcmRegister;
        this.fcmRegister = fcmRegister;
        this.isReceiverPushMsg = isReceiverPushMsg;
        this.userId = userId;
        this.userToken = userToken;
        this.userCustNo = userCustNo;
        this.enCustNo = enCustNo;
        this.isLogin = isLogin;
        this.jSessionId = jSessionId;
        this.ccGuid = ccGuid;
        this.ccSessionId = ccSessionId;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    /** Every field at its default, as the masked constructor gives them. */
    public User() {
        // 65535 is 2^16 − 1, so all sixteen bits are set; each null argument here is replaced, and
        // none reaches the enCustNo check.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 65535, null);
    }

    /** A field-for-field copy of this user. */
    public final User copy() {
        // With all sixteen bits set, every value comes from this and the nulls passed are ignored.
        // The result is a separate User, so later setter calls on either one leave the other
        // unchanged.
        return copy$default(this, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 65535, null);
    }

    public User(Long id, String deviceId, String firstOpenApp, String gcmToken, String fcmToken, Boolean gcmRegister, Boolean fcmRegister, Boolean isReceiverPushMsg, String userId, String userToken, String userCustNo, String enCustNo, Boolean isLogin, String jSessionId, String ccGuid, String ccSessionId, int mask, DefaultConstructorMarker marker) {
        // Defaults are id 0, "" for every String, FALSE for gcmRegister, fcmRegister and isLogin,
        // and TRUE for isReceiverPushMsg. Example: mask 2048 with a null enCustNo passes the check
        // by using "" instead. marker is not read.
        this((mask & 1) != 0 ? Long.valueOf(0L) : id, (mask & 2) != 0 ? "" : deviceId, (mask & 4) != 0 ? "" : firstOpenApp, (mask & 8) != 0 ? "" : gcmToken, (mask & 16) != 0 ? "" : fcmToken, (mask & 32) != 0 ? Boolean.FALSE : gcmRegister, (mask & 64) != 0 ? Boolean.FALSE : fcmRegister, (mask & 128) != 0 ? Boolean.TRUE : isReceiverPushMsg, (mask & 256) != 0 ? "" : userId, (mask & 512) != 0 ? "" : userToken, (mask & 1024) != 0 ? "" : userCustNo, (mask & 2048) != 0 ? "" : enCustNo, (mask & 4096) != 0 ? Boolean.FALSE : isLogin, (mask & 8192) != 0 ? "" : jSessionId, (mask & 16384) != 0 ? "" : ccGuid, (mask & 32768) != 0 ? "" : ccSessionId);
    }
}
