/*
 * Builds ETagPage1ViewModel or ETagPageViewModel on request, each with a new
 * EvleDorDataSourceImpl; any other requested class makes create throw RuntimeException.
 */
package app.etag;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.compose.EvleDorNotice;

import kotlin.jvm.internal.Intrinsics;

import kt.EvleDorDataSourceImpl;

import dornelix.Countdown;
import dornelix.CountdownTimer;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // areEqual compares the classes exactly, so a subclass of either view model falls through
        // to the exception.
        if (Intrinsics.areEqual(modelClass, ETagPage1ViewModel.class)) {
            return (T) new ETagPage1ViewModel(new EvleDorDataSourceImpl(), EvleDorNotice.INSTANCE);
        } else if (Intrinsics.areEqual(modelClass, ETagPageViewModel.class)) {
            // Each page view model gets its own countdown timer set to five minutes.
            return (T) new ETagPageViewModel(new EvleDorDataSourceImpl(), new CountdownTimer(5, Countdown.CountdownUnit.MINUTES));
        }
        throw new RuntimeException("No Such ViewModel");
    }


}
