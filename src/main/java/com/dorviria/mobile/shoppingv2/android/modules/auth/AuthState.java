/*
 * Models the stages of a member login as a closed set of state classes under one abstract base.
 * Empty, Loading, Failure, Success and Dismissed carry no data and each exposes one shared
 * instance; Error carries a message and IdentityVerify carries an image URL and a prompt message,
 * and these two compare by value. Consumers tell states apart by type and read a payload only from
 * the two data-carrying classes.
 */
package com.dorviria.mobile.shoppingv2.android.modules.auth;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 會員登入中的各種狀態
 */
public abstract class AuthState {

    /**
     * The marker argument is ignored; this constructor only chains into the no-argument one.
     */
    public AuthState(DefaultConstructorMarker marker) {
        this();
    }

    public AuthState() {
    }

    public static final class Empty extends AuthState {
        /**
         * Empty has no equals override, so equality is reference identity: only this shared
         * instance compares equal to itself, and a separately constructed Empty does not.
         */
        public static final AuthState.Empty instance = new AuthState.Empty();
        public Empty() {
            super();
        }
    }

    public static final class Loading extends AuthState {
        public static final AuthState.Loading instance = new AuthState.Loading();
        public Loading() {
            super();
        }
    }

    public static final class Error extends AuthState {

        public final String msg;

        public Error(String msg) {
            super();
            // Rejects a null message with a NullPointerException, which lets hashCode and equals
            // use msg without null checks.
            Intrinsics.checkNotNullParameter(msg, "msg");
            this.msg = msg;
        }

        public final String getMsg() {
            return this.msg;
        }

        @Override
        public String toString() {
            return "Error(msg=" + this.msg + ')';
        }

        @Override
        public int hashCode() {
            return this.msg.hashCode();
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof Error) {
                    AuthState.Error other = (AuthState.Error) o;
                    // Two errors are equal exactly when their messages are equal, whichever
                    // objects hold them.
                    if (Intrinsics.areEqual(this.msg, other.msg)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    public static final class Failure extends AuthState {
        public static final AuthState.Failure instance = new AuthState.Failure();
        public Failure() {
            super();
        }
    }

    public static final class Success extends AuthState {
        public static final AuthState.Success instance = new AuthState.Success();
        public Success() {
            super();
        }
    }

    public static final class Dismissed extends AuthState {
        public static final AuthState.Dismissed instance = new AuthState.Dismissed();
        public Dismissed() {
            super();
        }
    }

    /**
     * @param imgUrl 驗證用照片
     * @param message 提示訊息
     */
    public static final class IdentityVerify extends AuthState {

        public final String imgUrl;
        public final String message;

        public IdentityVerify(String imgUrl, String message) {
            super();
            Intrinsics.checkNotNullParameter(imgUrl, "imgUrl");
            Intrinsics.checkNotNullParameter(message, "message");
            this.imgUrl = imgUrl;
            this.message = message;
        }

        public final String getImgUrl() {
            return this.imgUrl;
        }

        public final String getMessage() {
            return this.message;
        }

        @Override
        public String toString() {
            return "IdentityVerify(imgUrl=" + this.imgUrl + ", message=" + this.message + ')';
        }

        @Override
        public int hashCode() {
            // Combines both field hashes with the 31 multiplier: imgUrl "a" (97) and message "b"
            // (98) give 97 * 31 + 98 = 3105.
            int result = this.imgUrl.hashCode();
            result = result * 31 + this.message.hashCode();
            return result;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof IdentityVerify) {
                    IdentityVerify other = (IdentityVerify) o;
                    // Both fields must match, so swapping imgUrl and message gives a different
                    // state.
                    if (Intrinsics.areEqual(this.imgUrl, other.imgUrl) && Intrinsics.areEqual(this.message, other.message)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }
}
