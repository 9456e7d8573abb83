/*
 * Bundles eighteen callbacks for a member-center screen into one immutable value. The primary
 * constructor null-checks each callback and stores it in a public final field. The mask
 * constructor first swaps in the shared Default no-op singletons for each callback whose bit is
 * set, then delegates to the primary constructor. Getters return the fields unchanged, and equals,
 * hashCode and toString cover all eighteen fields in declaration order, so a bundle can be
 * compared and logged as a whole.
 */
package membercenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.domain.data.model.common.ActionResult;

import java.util.List;

import kotlin.Unit;

public final class MemberCenterUiEvents {
    /**
     * The field order here sets the constructor parameter order, the mask bit positions
     * (onAvatarClick is bit 1 and each later field doubles it) and the order used by equals,
     * hashCode and toString, so adding or moving a field means updating all of them together.
     */
    public final Function0<Unit> onAvatarClick;
    public final Function0<Unit> onRegisterClick;
    public final Function0<Unit> onLoginClick;
    public final Function0<Unit> onCustNoLongClick;
    public final Function1<ActionResult, Unit> onActionClick;
    /**
     * Receives an ActionResult and a String; the mask default null-checks both, the ActionResult
     * first.
     */
    public final Function2<ActionResult, String, Unit> onSocialMediaLinkClick;
    /**
     * Receives a Boolean; the mask default unboxes it, so a null Boolean passed to the default
     * throws there.
     */
    public final Function1<Boolean, Unit> onNotificationPreferenceClick;
    public final Function0<Unit> onGoSysSettingsClick;
    public final Function1<Boolean, Unit> onBiometricPreferenceClick;
    public final Function0<Unit> onRateTheAppClick;
    public final Function0<Unit> onLogoutClick;
    /**
     * The List element type is unchecked; the mask default only null-checks the list and never
     * reads its elements.
     */
    public final Function1<List<?>, Unit> onMoveSectionOrder;
    public final Function0<Unit> onMoveDone;
    public final Function0<Unit> onExperimentalSheetShow;
    /**
     * Typed as Integer, but the mask default accepts any Number and narrows it with intValue.
     */
    public final Function1<Integer, Unit> onGreenMemberCheckBoxClicked;
    public final Function0<Unit> onVersionClick;
    public final Function1<String, Unit> onHyperlinkClick;
    public final Function1<String, Unit> onDismissFeatureDiscovery;

    /**
     * Primary constructor. Each argument goes to Intrinsics.checkNotNullParameter together with a string that matches
     * its parameter name, and every check runs before any field is assigned. hashCode calls
     * hashCode on every field, so none may be null.
     */
    public MemberCenterUiEvents(
            Function0<Unit> onAvatarClick,
            Function0<Unit> onRegisterClick,
            Function0<Unit> onLoginClick,
            Function0<Unit> onCustNoLongClick,
            Function1<ActionResult, Unit> onActionClick,
            Function2<ActionResult, String, Unit> onSocialMediaLinkClick,
            Function1<Boolean, Unit> onNotificationPreferenceClick,
            Function0<Unit> onGoSysSettingsClick,
            Function1<Boolean, Unit> onBiometricPreferenceClick,
            Function0<Unit> onRateTheAppClick,
            Function0<Unit> onLogoutClick,
            Function1<List<?>, Unit> onMoveSectionOrder,
            Function0<Unit> onMoveDone,
            Function0<Unit> onExperimentalSheetShow,
            Function1<Integer, Unit> onGreenMemberCheckBoxClicked,
            Function0<Unit> onVersionClick,
            Function1<String, Unit> onHyperlinkClick,
            Function1<String, Unit> onDismissFeatureDiscovery) {
            // The checks run in parameter order, so when several arguments are null the exception
            // names the first of them, for example onAvatarClick before onRegisterClick; a failing
            // check stops the constructor before any field is assigned.
            Intrinsics.checkNotNullParameter(onAvatarClick, "onAvatarClick");
            Intrinsics.checkNotNullParameter(onRegisterClick, "onRegisterClick");
            Intrinsics.checkNotNullParameter(onLoginClick, "onLoginClick");
            Intrinsics.checkNotNullParameter(onCustNoLongClick, "onCustNoLongClick");
            Intrinsics.checkNotNullParameter(onActionClick, "onActionClick");
            Intrinsics.checkNotNullParameter(onSocialMediaLinkClick, "onSocialMediaLinkClick");
            Intrinsics.checkNotNullParameter(onNotificationPreferenceClick, "onNotificationPreferenceClick");
            Intrinsics.checkNotNullParameter(onGoSysSettingsClick, "onGoSysSettingsClick");
            Intrinsics.checkNotNullParameter(onBiometricPreferenceClick, "onBiometricPreferenceClick");
            Intrinsics.checkNotNullParameter(onRateTheAppClick, "onRateTheAppClick");
            Intrinsics.checkNotNullParameter(onLogoutClick, "onLogoutClick");
            Intrinsics.checkNotNullParameter(onMoveSectionOrder, "onMoveSectionOrder");
            Intrinsics.checkNotNullParameter(onMoveDone, "onMoveDone");
            Intrinsics.checkNotNullParameter(onExperimentalSheetShow, "onExperimentalSheetShow");
            Intrinsics.checkNotNullParameter(onGreenMemberCheckBoxClicked, "onGreenMemberCheckBoxClicked");
            Intrinsics.checkNotNullParameter(onVersionClick, "onVersionClick");
            Intrinsics.checkNotNullParameter(onHyperlinkClick, "onHyperlinkClick");
            Intrinsics.checkNotNullParameter(onDismissFeatureDiscovery, "onDismissFeatureDiscovery");
            // Each argument is stored as given, without wrapping, so getters, equals and hashCode
            // all see the caller's own function objects.
            this.onAvatarClick = onAvatarClick;
            this.onRegisterClick = onRegisterClick;
            this.onLoginClick = onLoginClick;
            this.onCustNoLongClick = onCustNoLongClick;
            this.onActionClick = onActionClick;
            this.onSocialMediaLinkClick = onSocialMediaLinkClick;
            this.onNotificationPreferenceClick = onNotificationPreferenceClick;
            this.onGoSysSettingsClick = onGoSysSettingsClick;
            this.onBiometricPreferenceClick = onBiometricPreferenceClick;
            this.onRateTheAppClick = onRateTheAppClick;
            this.onLogoutClick = onLogoutClick;
            this.onMoveSectionOrder = onMoveSectionOrder;
            this.onMoveDone = onMoveDone;
            this.onExperimentalSheetShow = onExperimentalSheetShow;
            this.onGreenMemberCheckBoxClicked = onGreenMemberCheckBoxClicked;
            this.onVersionClick = onVersionClick;
            this.onHyperlinkClick = onHyperlinkClick;
            this.onDismissFeatureDiscovery = onDismissFeatureDiscovery;
    }

    // Each set bit of defaultsMask replaces the matching argument with its no-op default.
    public MemberCenterUiEvents(Function0 onAvatarClick, Function0 onRegisterClick, Function0 onLoginClick, Function0 onCustNoLongClick, Function1 onActionClick, Function2 onSocialMediaLinkClick, Function1 onNotificationPreferenceClick, Function0 onGoSysSettingsClick, Function1 onBiometricPreferenceClick, Function0 onRateTheAppClick, Function0 onLogoutClick, Function1 onMoveSectionOrder, Function0 onMoveDone, Function0 onExperimentalSheetShow, Function1 onGreenMemberCheckBoxClicked, Function0 onVersionClick, Function1 onHyperlinkClick, Function1 onDismissFeatureDiscovery, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit values run 1, 2, 4 up to 131072 in parameter order: 1 is onAvatarClick, 16
        // onActionClick, 65536 onHyperlinkClick and 131072 onDismissFeatureDiscovery. For example,
        // mask 17 (1 + 16) defaults onAvatarClick and onActionClick and keeps the other sixteen
        // arguments, while mask 262143 defaults all eighteen. An argument whose bit is set is
        // never read, so it may be null, but each argument whose bit is clear still faces the
        // primary constructor's null checks. Bits above 131072 have no effect.
        this((defaultsMask & 1) != 0 ? DefaultOnAvatarClick.INSTANCE : onAvatarClick, (defaultsMask & 2) != 0 ? DefaultOnRegisterClick.INSTANCE : onRegisterClick, (defaultsMask & 4) != 0 ? DefaultOnLoginClick.INSTANCE : onLoginClick, (defaultsMask & 8) != 0 ? DefaultOnCustNoLongClick.INSTANCE : onCustNoLongClick, (defaultsMask & 16) != 0 ? DefaultOnActionClick.INSTANCE : onActionClick, (defaultsMask & 32) != 0 ? DefaultOnSocialMediaLinkClick.INSTANCE : onSocialMediaLinkClick, (defaultsMask & 64) != 0 ? DefaultOnNotificationPreferenceClick.INSTANCE : onNotificationPreferenceClick, (defaultsMask & 128) != 0 ? DefaultOnGoSysSettingsClick.INSTANCE : onGoSysSettingsClick, (defaultsMask & 256) != 0 ? DefaultOnBiometricPreferenceClick.INSTANCE : onBiometricPreferenceClick, (defaultsMask & 512) != 0 ? DefaultOnRateTheAppClick.INSTANCE : onRateTheAppClick, (defaultsMask & 1024) != 0 ? DefaultOnLogoutClick.INSTANCE : onLogoutClick, (defaultsMask & 2048) != 0 ? DefaultOnMoveSectionOrder.INSTANCE : onMoveSectionOrder, (defaultsMask & 4096) != 0 ? DefaultOnMoveDone.INSTANCE : onMoveDone, (defaultsMask & 8192) != 0 ? DefaultOnExperimentalSheetShow.INSTANCE : onExperimentalSheetShow, (defaultsMask & 16384) != 0 ? DefaultOnGreenMemberCheckBoxClicked.INSTANCE : onGreenMemberCheckBoxClicked, (defaultsMask & 32768) != 0 ? DefaultOnVersionClick.INSTANCE : onVersionClick, (defaultsMask & 65536) != 0 ? DefaultOnHyperlinkClick.INSTANCE : onHyperlinkClick, (defaultsMask & 131072) != 0 ? DefaultOnDismissFeatureDiscovery.INSTANCE : onDismissFeatureDiscovery);
    }

    /**
     * Getters appear in alphabetical order rather than field order; each returns its public final
     * field unchanged, so reading the field directly yields the same object.
     */
    public final Function1<ActionResult, Unit> getOnActionClick() {
        return this.onActionClick;
    }

    public final Function0<Unit> getOnAvatarClick() {
        return this.onAvatarClick;
    }

    public final Function1<Boolean, Unit> getOnBiometricPreferenceClick() {
        return this.onBiometricPreferenceClick;
    }

    public final Function0<Unit> getOnCustNoLongClick() {
        return this.onCustNoLongClick;
    }

    public final Function1<String, Unit> getOnDismissFeatureDiscovery() {
        return this.onDismissFeatureDiscovery;
    }

    public final Function0<Unit> getOnGoSysSettingsClick() {
        return this.onGoSysSettingsClick;
    }

    public final Function1<Integer, Unit> getOnGreenMemberCheckBoxClicked() {
        return this.onGreenMemberCheckBoxClicked;
    }

    public final Function1<String, Unit> getOnHyperlinkClick() {
        return this.onHyperlinkClick;
    }

    public final Function0<Unit> getOnLoginClick() {
        return this.onLoginClick;
    }

    public final Function0<Unit> getOnLogoutClick() {
        return this.onLogoutClick;
    }

    public final Function0<Unit> getOnMoveDone() {
        return this.onMoveDone;
    }

    public final Function1<List<?>, Unit> getOnMoveSectionOrder() {
        return this.onMoveSectionOrder;
    }

    public final Function1<Boolean, Unit> getOnNotificationPreferenceClick() {
        return this.onNotificationPreferenceClick;
    }

    public final Function0<Unit> getOnRateTheAppClick() {
        return this.onRateTheAppClick;
    }

    public final Function0<Unit> getOnRegisterClick() {
        return this.onRegisterClick;
    }

    public final Function2<ActionResult, String, Unit> getOnSocialMediaLinkClick() {
        return this.onSocialMediaLinkClick;
    }

    public final Function0<Unit> getOnVersionClick() {
        return this.onVersionClick;
    }

    /**
     * Two bundles are equal only when all eighteen callbacks are pairwise equal under the
     * callbacks' own equals; bundles built through the mask with the same bits set share the same
     * default INSTANCE objects in those slots, so those slots match.
     */
    @Override
    public boolean equals(Object obj) {
        // Same reference: equal without comparing any field.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null and for any other type, so both cases return false here;
        // the class is final, so no subclass reaches the cast.
        if (!(obj instanceof MemberCenterUiEvents)) {
            return false;
        }
        MemberCenterUiEvents memberCenterUiEvents = (MemberCenterUiEvents) obj;
               // Fields are compared in declaration order and the first mismatch returns false;
               // Intrinsics.areEqual calls equals on this side's field, which the constructor
               // guarantees is non-null.
               if (!Intrinsics.areEqual(this.onAvatarClick, memberCenterUiEvents.onAvatarClick)) {
            return false;
        }
               if (!Intrinsics.areEqual(this.onRegisterClick, memberCenterUiEvents.onRegisterClick)) {
            return false;
        }
               if (!Intrinsics.areEqual(this.onLoginClick, memberCenterUiEvents.onLoginClick)) {
            return false;
        }
               if (!Intrinsics.areEqual(this.onCustNoLongClick, memberCenterUiEvents.onCustNoLongClick)) {
            return false;
        }
               if (!Intrinsics.areEqual(this.onActionClick, memberCenterUiEvents.onActionClick)) {
            return false;
        }
               if (!Intrinsics.areEqual(this.onSocialMediaLinkClick, memberCenterUiEvents.onSocialMediaLinkClick)) {
            return false;
        }
               if (!Intrinsics.areEqual(this.onNotificationPreferenceClick, memberCenterUiEvents.onNotificationPreferenceClick)) {
            return false;
        }
               if (!Intrinsics.areEqual(this.onGoSysSettingsClick, memberCenterUiEvents.onGoSysSettingsClick)) {
            return false;
        }
               if (!Intrinsics.areEqual(this.onBiometricPreferenceClick, memberCenterUiEvents.onBiometricPreferenceClick)) {
            return false;
        }
               if (!Intrinsics.areEqual(this.onRateTheAppClick, memberCenterUiEvents.onRateTheAppClick)) {
            return false;
        }
               if (!Intrinsics.areEqual(this.onLogoutClick, memberCenterUiEvents.onLogoutClick)) {
            return false;
        }
               if (!Intrinsics.areEqual(this.onMoveSectionOrder, memberCenterUiEvents.onMoveSectionOrder)) {
            return false;
        }
               if (!Intrinsics.areEqual(this.onMoveDone, memberCenterUiEvents.onMoveDone)) {
            return false;
        }
               if (!Intrinsics.areEqual(this.onExperimentalSheetShow, memberCenterUiEvents.onExperimentalSheetShow)) {
            return false;
        }
               if (!Intrinsics.areEqual(this.onGreenMemberCheckBoxClicked, memberCenterUiEvents.onGreenMemberCheckBoxClicked)) {
            return false;
        }
               if (!Intrinsics.areEqual(this.onVersionClick, memberCenterUiEvents.onVersionClick)) {
            return false;
        }
               if (!Intrinsics.areEqual(this.onHyperlinkClick, memberCenterUiEvents.onHyperlinkClick)) {
            return false;
        }
               if (!Intrinsics.areEqual(this.onDismissFeatureDiscovery, memberCenterUiEvents.onDismissFeatureDiscovery)) {
            return false;
        }
        // Reached only when all eighteen comparisons matched.
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the eighteen field hashes left to right as h = h * 31 + next, starting from
        // onAvatarClick's hash; with just two fields hashing to 1 and 2 this would give 1 * 31 + 2
        // = 33. Int overflow wraps silently. Each field is dereferenced directly, which relies on
        // the constructor's null checks, and equal bundles get equal hashes as long as each
        // callback's hashCode agrees with its equals.
        return (((((((((((((((((((((((((((((((((this.onAvatarClick.hashCode() * 31) + this.onRegisterClick.hashCode()) * 31) + this.onLoginClick.hashCode()) * 31) + this.onCustNoLongClick.hashCode()) * 31) + this.onActionClick.hashCode()) * 31) + this.onSocialMediaLinkClick.hashCode()) * 31) + this.onNotificationPreferenceClick.hashCode()) * 31) + this.onGoSysSettingsClick.hashCode()) * 31) + this.onBiometricPreferenceClick.hashCode()) * 31) + this.onRateTheAppClick.hashCode()) * 31) + this.onLogoutClick.hashCode()) * 31) + this.onMoveSectionOrder.hashCode()) * 31) + this.onMoveDone.hashCode()) * 31) + this.onExperimentalSheetShow.hashCode()) * 31) + this.onGreenMemberCheckBoxClicked.hashCode()) * 31) + this.onVersionClick.hashCode()) * 31) + this.onHyperlinkClick.hashCode()) * 31) + this.onDismissFeatureDiscovery.hashCode();
    }

    /**
     * Copies each field into a local, then joins them into MemberCenterUiEvents(onAvatarClick=...,
     * ..., onDismissFeatureDiscovery=...) in declaration order, each value rendered by the
     * callback's own toString.
     */
    @Override
    public String toString() {
        Function0<Unit> onAvatarClick = this.onAvatarClick;
        Function0<Unit> onRegisterClick = this.onRegisterClick;
        Function0<Unit> onLoginClick = this.onLoginClick;
        Function0<Unit> onCustNoLongClick = this.onCustNoLongClick;
        Function1<ActionResult, Unit> onActionClick = this.onActionClick;
        Function2<ActionResult, String, Unit> onSocialMediaLinkClick = this.onSocialMediaLinkClick;
        Function1<Boolean, Unit> onNotificationPreferenceClick = this.onNotificationPreferenceClick;
        Function0<Unit> onGoSysSettingsClick = this.onGoSysSettingsClick;
        Function1<Boolean, Unit> onBiometricPreferenceClick = this.onBiometricPreferenceClick;
        Function0<Unit> onRateTheAppClick = this.onRateTheAppClick;
        Function0<Unit> onLogoutClick = this.onLogoutClick;
        Function1<List<?>, Unit> onMoveSectionOrder = this.onMoveSectionOrder;
        Function0<Unit> onMoveDone = this.onMoveDone;
        Function0<Unit> onExperimentalSheetShow = this.onExperimentalSheetShow;
        Function1<Integer, Unit> onGreenMemberCheckBoxClicked = this.onGreenMemberCheckBoxClicked;
        Function0<Unit> onVersionClick = this.onVersionClick;
        Function1<String, Unit> onHyperlinkClick = this.onHyperlinkClick;
        Function1<String, Unit> onDismissFeatureDiscovery = this.onDismissFeatureDiscovery;
        // The labels are plain string literals, so renaming or adding a field means editing this
        // line by hand as well.
        return "MemberCenterUiEvents(onAvatarClick=" + onAvatarClick + ", onRegisterClick=" + onRegisterClick + ", onLoginClick=" + onLoginClick + ", onCustNoLongClick=" + onCustNoLongClick + ", onActionClick=" + onActionClick + ", onSocialMediaLinkClick=" + onSocialMediaLinkClick + ", onNotificationPreferenceClick=" + onNotificationPreferenceClick + ", onGoSysSettingsClick=" + onGoSysSettingsClick + ", onBiometricPreferenceClick=" + onBiometricPreferenceClick + ", onRateTheAppClick=" + onRateTheAppClick + ", onLogoutClick=" + onLogoutClick + ", onMoveSectionOrder=" + onMoveSectionOrder + ", onMoveDone=" + onMoveDone + ", onExperimentalSheetShow=" + onExperimentalSheetShow + ", onGreenMemberCheckBoxClicked=" + onGreenMemberCheckBoxClicked + ", onVersionClick=" + onVersionClick + ", onHyperlinkClick=" + onHyperlinkClick + ", onDismissFeatureDiscovery=" + onDismissFeatureDiscovery + ")";
    }
}
