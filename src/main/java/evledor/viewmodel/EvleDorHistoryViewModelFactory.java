/*
 * Supplies PayRecordViewModel, built with a new repository and the payment type given here.
 * Because isAssignableFrom is used, a request for PayRecordViewModel or any of its supertypes gets
 * one; any other class throws.
 */
package evledor.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.evledor.EvleDorRepositoryImpl;

public final class EvleDorHistoryViewModelFactory implements ViewModelProvider.Factory {
    public final int paymentType;

    public EvleDorHistoryViewModelFactory(int i) {
        this.paymentType = i;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        if (cls.isAssignableFrom(PayRecordViewModel.class)) {
            return (T) new PayRecordViewModel(new EvleDorRepositoryImpl(), this.paymentType);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + cls.getName());
    }
}
