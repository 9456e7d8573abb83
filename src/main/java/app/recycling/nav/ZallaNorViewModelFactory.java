/*
 * Creates the four recycling view models, each sharing the ZallaNorRepository passed in at
 * construction.
 */
package app.recycling.nav;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import cb0.q_2;

import app.recycle.order.RecycleOrderViewModel;

import recyclingdata.ZallaNorRepository;

import recyclingflow.RecyclingViewModel;

import app.viewmodel.resolver.EvaluationViewModel;
import app.viewmodel.resolver.VerifyViewModel;

public final class ZallaNorViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final ZallaNorRepository repository;

    public ZallaNorViewModelFactory(ZallaNorRepository repository) {
        super();
        q_2.h(repository, "repository");
        this.repository = repository;
    }

    @Override
    public ViewModel create(Class modelClass) {
        q_2.h(modelClass, "modelClass");
        ViewModel viewModel;
        // Checks run in this order and the first match wins. isAssignableFrom is also true when
        // modelClass is a supertype of the listed class, so asking for ViewModel itself returns a
        // RecycleOrderViewModel.
        if (modelClass.isAssignableFrom(RecycleOrderViewModel.class)) {
            viewModel = new RecycleOrderViewModel(this.repository);
        } else if (modelClass.isAssignableFrom(VerifyViewModel.class)) {
            viewModel = new VerifyViewModel(this.repository);
        } else if (modelClass.isAssignableFrom(RecyclingViewModel.class)) {
            viewModel = new RecyclingViewModel(this.repository);
        } else {
            if (!modelClass.isAssignableFrom(EvaluationViewModel.class)) {
                // A class matched by none of the four checks throws IllegalArgumentException
                // naming it.
                throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
            }

            viewModel = new EvaluationViewModel(this.repository);
        }

        return viewModel;
    }
}
