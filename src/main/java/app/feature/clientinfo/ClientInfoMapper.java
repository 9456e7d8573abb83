/*
 * Converts a ClientInfoResult into a ClientInfo, replacing each null field with an empty string so
 * ClientInfo's non-null fields always hold.
 */
package app.feature.clientinfo;

import androidx.annotation.NonNull;

import com.dorviria.mobile.domain.data.model.user.ClientInfoResult;

import app.text.ValueTransformer;

public final class ClientInfoMapper implements ValueTransformer<ClientInfoResult, ClientInfo> {

	@NonNull
	public ClientInfo mapClientInfo(@NonNull ClientInfoResult input) {
		String iconUrl = input.getIconUrl();
		if (iconUrl == null)
			iconUrl = "";
		String momoUserName = input.getMomoUserName();
		if (momoUserName == null)
			momoUserName = "";
		String description = input.getDescription();
		if (description == null)
			description = "";
		// The display name becomes ClientInfo's clientName.
		String displayName = input.getDisplayName();
		if (displayName == null)
			displayName = "";
		// The bill URL fills ClientInfo's termUrl slot.
		String billUrl = input.getBillUrl();
		if (billUrl == null)
			billUrl = "";
		String privacyUrl = input.getPrivacyUrl();
		if (privacyUrl == null)
			privacyUrl = "";
		String error = input.getError();
		if (error == null)
			error = "";
		// Argument order must match the constructor: icon, user name, description, client name,
		// term URL, privacy URL, error.
		return new ClientInfo(iconUrl, momoUserName, description, displayName, billUrl, privacyUrl, error);
	}

	@NonNull
	@Override
	public ClientInfo transform(ClientInfoResult clientInfoResult) {
		return mapClientInfo(clientInfoResult);
	}

}
