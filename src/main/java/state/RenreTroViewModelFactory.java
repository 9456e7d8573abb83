package state;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.lottery.RenreTroRepositoryImpl;
import app.renretro.RenreTroViewModel;

public final class RenreTroViewModelFactory implements ViewModelProvider.Factory {

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        // Only an exact class match is served. Subclasses and supertypes of
        // RenreTroViewModel fall through to the exception.
        if (cls.equals(RenreTroViewModel.class)) {
            return (T) new RenreTroViewModel(new RenreTroRepositoryImpl());
        }
        throw new IllegalStateException("No Such ViewModel");
    }
}
