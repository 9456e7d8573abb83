/*
 * Holds four independent flags read by MemberCenterFeatureDiscovery: a login flag and one show
 * flag each for the drag-handler, Mocard and ZallaNor bubbles. Instances never change. copy always
 * makes a new one, copy$default takes each flag from the caller or the existing instance by bit
 * mask, and the masked constructor forces flags to false. equals, hashCode and toString cover all
 * four flags in declaration order.
 */
package membercenter;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MemberCenterFeatureDiscoveryPreference {
    public final boolean isLogin;

    public final boolean showDragHandler;

    public final boolean showMocard;

    public final boolean showZallaNor;

    public MemberCenterFeatureDiscoveryPreference(boolean isLogin, boolean showDragHandler, boolean showMocard, boolean showZallaNor) {
        this.isLogin = isLogin;
        this.showDragHandler = showDragHandler;
        this.showMocard = showMocard;
        this.showZallaNor = showZallaNor;
    }

    // Arguments whose bit is set in mask are taken from preference.
    public static MemberCenterFeatureDiscoveryPreference copy$default(MemberCenterFeatureDiscoveryPreference preference, boolean isLogin, boolean showDragHandler, boolean showMocard, boolean showZallaNor, int mask, Object marker) {
        // Example: mask 8 keeps showZallaNor from preference and takes the other three flags from
        // the arguments.
        return preference.copy((mask & 1) != 0 ? preference.isLogin : isLogin, (mask & 2) != 0 ? preference.showDragHandler : showDragHandler, (mask & 4) != 0 ? preference.showMocard : showMocard, (mask & 8) != 0 ? preference.showZallaNor : showZallaNor);
    }

    public final MemberCenterFeatureDiscoveryPreference copy(boolean isLogin, boolean showDragHandler, boolean showMocard, boolean showZallaNor) {

        return new MemberCenterFeatureDiscoveryPreference(isLogin, showDragHandler, showMocard, showZallaNor);
    }

    public final boolean getShowDragHandler() {
        return this.showDragHandler;
    }

    public final boolean getShowMocard() {
        return this.showMocard;
    }

    public final boolean getShowZallaNor() {
        return this.showZallaNor;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MemberCenterFeatureDiscoveryPreference)) {
            return false;
        } else {
            MemberCenterFeatureDiscoveryPreference that = (MemberCenterFeatureDiscoveryPreference)other;
            if (this.isLogin != that.isLogin) {
                return false;
            } else if (this.showDragHandler != that.showDragHandler) {
                return false;
            } else if (this.showMocard != that.showMocard) {
                return false;
            } else {
                return this.showZallaNor == that.showZallaNor;
            }
        }
    }

    public final boolean getIsLogin() {
        return this.isLogin;
    }

    /**
     * Each flag adds 1 or 0, with a multiply by 31 between flags, so the 16 flag combinations all
     * get different hashes from 0 to 30784. Example: only isLogin true gives 31*31*31 = 29791.
     */
    @Override
    public int hashCode() {
        int flag = this.isLogin ? 1 : 0;
        int result = (flag != 0 ? 1 : flag) * 31;
        flag = this.showDragHandler ? 1 : 0;
        result = (result + (flag != 0 ? 1 : flag)) * 31;
        flag = this.showMocard ? 1 : 0;
        result = (result + (flag != 0 ? 1 : flag)) * 31;
        flag = this.showZallaNor ? 1 : 0;
        return result + (flag == 0 ? flag : 1);
    }

    @Override
    public String toString() {
        return "MemberCenterFeatureDiscoveryPreference(isLogin=" + this.isLogin + ", showDragHandler=" + this.showDragHandler + ", showMocard=" + this.showMocard + ", showZallaNor=" + this.showZallaNor + ")";
    }

    // Arguments whose bit is set in mask default to false.
    public MemberCenterFeatureDiscoveryPreference(boolean isLogin, boolean showDragHandler, boolean showMocard, boolean showZallaNor, int mask, DefaultConstructorMarker marker) {
        // Example: mask 5 forces isLogin and showMocard to false and keeps the passed values for
        // showDragHandler and showZallaNor.
        this((mask & 1) != 0 ? false : isLogin, (mask & 2) != 0 ? false : showDragHandler, (mask & 4) != 0 ? false : showMocard, (mask & 8) != 0 ? false : showZallaNor);
    }
}
