/*
 * Holds five boolean flags (cancel, back, hamburger, logo and wide logo) with value equality: two
 * instances are equal exactly when all five flags match, and hashCode and toString read the same
 * five fields.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

public final class NavigationButtonSettings {
    public final boolean cancelVisibility;
    public final boolean backVisibility;
    public final boolean hamburgerVisibility;
    public final boolean logoVisibility;
    public final boolean wideLogo;

    public NavigationButtonSettings(boolean cancelVisibility, boolean backVisibility, boolean hamburgerVisibility, boolean logoVisibility, boolean wideLogo) {
        this.cancelVisibility = cancelVisibility;
        this.backVisibility = backVisibility;
        this.hamburgerVisibility = hamburgerVisibility;
        this.logoVisibility = logoVisibility;
        this.wideLogo = wideLogo;
    }

    /**
     * Compares fields in declaration order and stops at the first mismatch. Because the class is
     * final, instanceof accepts only this class, and null fails that test.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigationButtonSettings)) {
            return false;
        }
        NavigationButtonSettings navigationButtonSettings = (NavigationButtonSettings) obj;
        if (this.cancelVisibility != navigationButtonSettings.cancelVisibility) {
            return false;
        }
        if (this.backVisibility != navigationButtonSettings.backVisibility) {
            return false;
        }
        if (this.hamburgerVisibility != navigationButtonSettings.hamburgerVisibility) {
            return false;
        }
        if (this.logoVisibility != navigationButtonSettings.logoVisibility) {
            return false;
        }
        return this.wideLogo == navigationButtonSettings.wideLogo;
    }

    public final boolean getBackVisibility() {
        return this.backVisibility;
    }

    public final boolean getCancelVisibility() {
        return this.cancelVisibility;
    }

    public final boolean getHamburgerVisibility() {
        return this.hamburgerVisibility;
    }

    public final boolean getLogoVisibility() {
        return this.logoVisibility;
    }

    public final boolean getWideLogo() {
        return this.wideLogo;
    }

    @Override
    public int hashCode() {
        int cancel = this.cancelVisibility ? 1 : 0;
        // Each flag contributes 1 or 0 in a base-31 sum. Only cancelVisibility true gives 31^4 =
        // 923521, only wideLogo true gives 1, and all five give 954305, well inside int range.
        int result = (cancel != 0 ? 1 : cancel) * 31;
        int back = this.backVisibility ? 1 : 0;
        int result1 = (result + (back != 0 ? 1 : back)) * 31;
        int hamburger = this.hamburgerVisibility ? 1 : 0;
        int result2 = (result1 + (hamburger != 0 ? 1 : hamburger)) * 31;
        int logo = this.logoVisibility ? 1 : 0;
        int result3 = (result2 + (logo != 0 ? 1 : logo)) * 31;
        int wide = this.wideLogo ? 1 : 0;
        return result3 + (wide == 0 ? wide : 1);
    }

    @Override
    public String toString() {
        return "NavigationButtonSettings(cancelVisibility=" + this.cancelVisibility + ", backVisibility=" + this.backVisibility + ", hamburgerVisibility=" + this.hamburgerVisibility + ", logoVisibility=" + this.logoVisibility + ", wideLogo=" + this.wideLogo + ')';
    }
}
