/*
 * Creates the parking view models, each given the one ParkingFeeRepositoryImpl this factory owns,
 * so view models made by the same factory share it. Classes are tested in the order below and the
 * first match wins. Any class outside these four throws IllegalArgumentException.
 */
package app.parking;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import parking.args.RecordViewModel;

import parking.binding.AutoPaymentViewModel;

import app.parking2.CreditCardBindingViewModel;

import app.parking.feelist.ParkingFeeViewModel;

public final class ParkingFeeViewModelFactory implements ViewModelProvider.Factory {
    public final ParkingFeeRepositoryImpl repository = new ParkingFeeRepositoryImpl();

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> cls) {
        // A request for a common supertype such as ViewModel matches here first and gets a
        // ParkingFeeViewModel.
        if (cls.isAssignableFrom(ParkingFeeViewModel.class)) {
            return (T) new ParkingFeeViewModel(this.repository);
        }
        if (cls.isAssignableFrom(CreditCardBindingViewModel.class)) {
            return (T) new CreditCardBindingViewModel(this.repository);
        }
        if (cls.isAssignableFrom(AutoPaymentViewModel.class)) {
            return (T) new AutoPaymentViewModel(this.repository);
        }
        if (cls.isAssignableFrom(RecordViewModel.class)) {
            return (T) new RecordViewModel(this.repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + cls.getName());
    }
}
