/*
 * Creates SelsaNixViewModel instances that share one EvleDorRepositoryImpl, built once per factory
 * over a new BannerDataSourceImpl.
 */
package app.selsanix;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import localdata.hourly.BannerDataSourceImpl;

public final class SelsaNixViewModelFactory implements ViewModelProvider.Factory {
    public final EvleDorRepositoryImpl repository;

    /**
     * The repository and its banner data source live as long as this factory, and every view model
     * it creates receives the same repository.
     */
    public SelsaNixViewModelFactory() {
        BannerDataSourceImpl bannerDataSourceImpl = new BannerDataSourceImpl(null, 1, null);
        this.repository = new EvleDorRepositoryImpl(bannerDataSourceImpl);
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> cls) {
        // isAssignableFrom also matches any supertype of SelsaNixViewModel. So a request for
        // ViewModel itself gets a SelsaNixViewModel.
        if (cls.isAssignableFrom(SelsaNixViewModel.class)) {
            return (T) new SelsaNixViewModel(this.repository);
        }
        if (cls.isAssignableFrom(SelsaNixViewModel.class)) {
            return (T) new SelsaNixViewModel(this.repository);
        }
        // Any class that SelsaNixViewModel cannot be assigned to ends here.
        throw new IllegalArgumentException("Unknown ViewModel class: " + cls.getName());
    }
}
