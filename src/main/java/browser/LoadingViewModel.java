/*
 * Holds a boolean loading flag as a SingleLiveEvent, exposed read-only through getLoading;
 * showLoading sets true and hideLoading sets false.
 */
package browser;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import livedata.SingleLiveEvent;

public class LoadingViewModel extends ViewModel {
    public final SingleLiveEvent loadingState = new SingleLiveEvent();
    public final LiveData loadingLiveData = this.loadingState;

    public final LiveData getLoading() {
        return this.loadingLiveData;
    }

    /**
     * LiveData.setValue must be called on the main thread.
     */
    public final void hideLoading() {
        this.loadingState.setValue(false);
    }

    public final void showLoading() {
        this.loadingState.setValue(true);
    }
}
