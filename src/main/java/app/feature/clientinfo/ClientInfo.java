/*
 * Immutable holder for one client's display data, built by ClientInfoMapper: seven non-null
 * strings, with equality, hashing and printing over all seven.
 */
package app.feature.clientinfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ClientInfo {

	@NonNull
	public final String iconUrl;
	@NonNull
	public final String momoUserName;
	@NonNull
	public final String description;
	@NonNull
	public final String clientName;
	@NonNull
	public final String termUrl;
	@NonNull
	public final String privacyUrl;
	/**
	 * Error text from the response, empty when none; it takes part in equals, hashCode and
	 * toString but has no getter.
	 */
	@NonNull
	public final String error;

	/**
	 * ClientInfoMapper passes the display name as clientName and the bill URL as termUrl.
	 */
	public ClientInfo(@NonNull String iconUrl, @NonNull String momoUserName, @NonNull String description, @NonNull String clientName, @NonNull String termUrl, @NonNull String privacyUrl, @NonNull String error) {
		this.iconUrl = iconUrl;
		this.momoUserName = momoUserName;
		this.description = description;
		this.clientName = clientName;
		this.termUrl = termUrl;
		this.privacyUrl = privacyUrl;
		this.error = error;
	}

	@NonNull
	public final String getClientName() {
		return clientName;
	}

	@NonNull
	public final String getDescription() {
		return description;
	}

	@NonNull
	public final String getIconUrl() {
		return iconUrl;
	}

	@NonNull
	public final String getMomoUserName() {
		return momoUserName;
	}

	@NonNull
	public final String getPrivacyUrl() {
		return privacyUrl;
	}

	@NonNull
	public final String getTermUrl() {
		return termUrl;
	}

	@Override
	public boolean equals(@Nullable Object other) {
		// Identity shortcut first, then a type check that also returns false for null, then fields
		// compared in declaration order.
		if (this == other)
			return true;
		if (!(other instanceof ClientInfo))
			return false;
		ClientInfo that = ((ClientInfo) other);
		if (!Intrinsics.areEqual(iconUrl, that.iconUrl))
			return false;
		if (!Intrinsics.areEqual(momoUserName, that.momoUserName))
			return false;
		if (!Intrinsics.areEqual(description, that.description))
			return false;
		if (!Intrinsics.areEqual(clientName, that.clientName))
			return false;
		if (!Intrinsics.areEqual(termUrl, that.termUrl))
			return false;
		if (!Intrinsics.areEqual(privacyUrl, that.privacyUrl))
			return false;
		if (!Intrinsics.areEqual(error, that.error))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		// Folds all seven fields with multiplier 31 in the same order as equals, so equal objects
		// hash alike; a null field would throw NullPointerException here.
		int result = iconUrl.hashCode();
		result = 31 * result + momoUserName.hashCode();
		result = 31 * result + description.hashCode();
		result = 31 * result + clientName.hashCode();
		result = 31 * result + termUrl.hashCode();
		result = 31 * result + privacyUrl.hashCode();
		result = 31 * result + error.hashCode();
		return result;
	}

	@NonNull
	@Override
	public String toString() {
		// The momoUserName field is printed under the label shopUserName.
		return "ClientInfo(iconUrl=" + ((Object) iconUrl) + ", shopUserName=" + ((Object) momoUserName) + ", description=" + ((Object) description) + ", clientName=" + ((Object) clientName) + ", termUrl=" + ((Object) termUrl) + ", privacyUrl=" + ((Object) privacyUrl) + ", error=" + ((Object) error) + ')';
	}

}
