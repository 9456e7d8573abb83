/*
 * Immutable holder of eight visibility flags for action buttons, compared and hashed by value
 * across all eight. Callers build it with either constructor: the full one sets every flag
 * directly, and the mask-taking one substitutes false for selected trailing flags and then
 * delegates to the full one. Getters expose seven of the flags, and searchTextVisibility is read
 * through its public field.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The visibility of each action button.
 */

public final class ActionButtonSettings {
	public final boolean shareVisibility;
	public final boolean searchVisibility;
	public final boolean historyVisibility;
	public final boolean homeVisibility;
	public final boolean shoppingCartVisibility;
	public final boolean moreOptionVisibility;
	public final boolean closeVisibility;
	public final boolean searchTextVisibility;

	/**
	 * Stores each argument in the field of the same name, and no flag is derived from another.
	 */
	public ActionButtonSettings(boolean shareVisibility, boolean searchVisibility, boolean historyVisibility, boolean homeVisibility, boolean shoppingCartVisibility, boolean moreOptionVisibility, boolean closeVisibility, boolean searchTextVisibility) {
		this.shareVisibility = shareVisibility;
		this.searchVisibility = searchVisibility;
		this.historyVisibility = historyVisibility;
		this.homeVisibility = homeVisibility;
		this.shoppingCartVisibility = shoppingCartVisibility;
		this.moreOptionVisibility = moreOptionVisibility;
		this.closeVisibility = closeVisibility;
		this.searchTextVisibility = searchTextVisibility;
	}

	public final boolean getShareVisibility() {
		return this.shareVisibility;
	}

	public final boolean getSearchVisibility() {
		return this.searchVisibility;
	}

	public final boolean getHistoryVisibility() {
		return this.historyVisibility;
	}

	public final boolean getHomeVisibility() {
		return this.homeVisibility;
	}

	public final boolean getShoppingCartVisibility() {
		return this.shoppingCartVisibility;
	}

	public final boolean getMoreOptionVisibility() {
		return this.moreOptionVisibility;
	}

	public final boolean getCloseVisibility() {
		return this.closeVisibility;
	}

	// Defaults: bits 8..128 of mask reset the last five flags to false
	public ActionButtonSettings(boolean shareVisibility, boolean searchVisibility, boolean historyVisibility, boolean homeVisibility, boolean shoppingCartVisibility, boolean moreOptionVisibility, boolean closeVisibility, boolean searchTextVisibility, int mask, DefaultConstructorMarker marker) {
		// Bits 1, 2 and 4 are never tested, so the first three flags always come from the
		// arguments. For example, mask 24 (8 + 16) forces homeVisibility and
		// shoppingCartVisibility to false and passes the other six through unchanged. The marker
		// argument is not read.
		this(shareVisibility, searchVisibility, historyVisibility,
				(mask & 8) != 0 ? false : homeVisibility,
				(mask & 16) != 0 ? false : shoppingCartVisibility,
				(mask & 32) != 0 ? false : moreOptionVisibility,
				(mask & 64) != 0 ? false : closeVisibility,
				(mask & 128) != 0 ? false : searchTextVisibility);
	}

	/**
	 * Two instances are equal only when all eight flags match. The same reference returns true at
	 * once, and anything that is not an ActionButtonSettings, including null, gives false.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof ActionButtonSettings)) {
			return false;
		} else {
			ActionButtonSettings that = (ActionButtonSettings)other;
			// Flags are compared in declaration order, and the method returns at the first
			// mismatch.
			if (this.shareVisibility != that.shareVisibility) {
				return false;
			} else if (this.searchVisibility != that.searchVisibility) {
				return false;
			} else if (this.historyVisibility != that.historyVisibility) {
				return false;
			} else if (this.homeVisibility != that.homeVisibility) {
				return false;
			} else if (this.shoppingCartVisibility != that.shoppingCartVisibility) {
				return false;
			} else if (this.moreOptionVisibility != that.moreOptionVisibility) {
				return false;
			} else if (this.closeVisibility != that.closeVisibility) {
				return false;
			} else {
				return this.searchTextVisibility == that.searchTextVisibility;
			}
		}
	}

	/**
	 * Folds the flags in declaration order as result * 31 + (flag ? 1 : 0), so equal instances
	 * hash alike. For example, only searchTextVisibility true gives 1, and only closeVisibility
	 * true gives 1 * 31 = 31. When earlier flags are set, the product can exceed int range and
	 * wraps.
	 */
	@Override
	public int hashCode() {
		int result = this.shareVisibility ? 1 : 0;
		result = result * 31 + (this.searchVisibility ? 1 : 0);
		result = result * 31 + (this.historyVisibility ? 1 : 0);
		result = result * 31 + (this.homeVisibility ? 1 : 0);
		result = result * 31 + (this.shoppingCartVisibility ? 1 : 0);
		result = result * 31 + (this.moreOptionVisibility ? 1 : 0);
		result = result * 31 + (this.closeVisibility ? 1 : 0);
		result = result * 31 + (this.searchTextVisibility ? 1 : 0);
		return result;
	}

	/**
	 * Produces text such as "ActionButtonSettings(shareVisibility=true, searchVisibility=false,
	 * ...)", listing all eight flags in declaration order.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ActionButtonSettings(shareVisibility=");
		builder.append(this.shareVisibility);
		builder.append(", searchVisibility=");
		builder.append(this.searchVisibility);
		builder.append(", historyVisibility=");
		builder.append(this.historyVisibility);
		builder.append(", homeVisibility=");
		builder.append(this.homeVisibility);
		builder.append(", shoppingCartVisibility=");
		builder.append(this.shoppingCartVisibility);
		builder.append(", moreOptionVisibility=");
		builder.append(this.moreOptionVisibility);
		builder.append(", closeVisibility=");
		builder.append(this.closeVisibility);
		builder.append(", searchTextVisibility=");
		builder.append(this.searchTextVisibility);
		builder.append(')');
		return builder.toString();
	}
}
