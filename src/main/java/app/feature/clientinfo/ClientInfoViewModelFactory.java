/*
 * Supplies ViewModelProvider with an OAuthViewModel built from the stored repository and intent;
 * create rejects any requested class that is neither OAuthViewModel nor one of its supertypes.
 */
package app.feature.clientinfo;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ClientInfoViewModelFactory extends ViewModelProvider.NewInstanceFactory {

	public final ClientInfoRepository repository;
	public final Intent intent;

	@Override
	public ViewModel create(Class modelClass) {
		// isAssignableFrom is true for OAuthViewModel and for its supertypes, so a request for
		// ViewModel.class also yields an OAuthViewModel.
		if(!modelClass.isAssignableFrom(OAuthViewModel.class)) {
			throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
		}else{
			return new OAuthViewModel(repository, intent);
		}
	}

	public ClientInfoViewModelFactory(@NonNull ClientInfoRepository repository, @NonNull Intent dataIntent) {
		this.repository = repository;
		this.intent = dataIntent;
	}

}
