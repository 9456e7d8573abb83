/*
 * Holds the bank-code list for a screen, taken from a JSON copy in AppPrefs when one is stored and
 * fetched over the network otherwise. The constructor chooses the path. loadBankCodes sets
 * loadingState to true around the request, publishes a non-empty list to bankDataState, and writes
 * the whole result back to AppPrefs so later instances can skip the request. Its subscription is
 * kept in disposables, which onCleared clears.
 */
package app.bankcode;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.request.ApiRequests;
import app.net.NoOpObserver;
import app.prefs2.AppPrefs;

import com.google.gson.Gson;
import com.dorviria.mobile.domain.data.model.evledor.common.livingpaybankcode.BankCode;
import com.dorviria.mobile.domain.data.model.evledor.common.livingpaybankcode.EvleDorBankCodeResult;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

public final class BankCodeViewModel extends ViewModel {

    /**
     * Collects the subscription made by each loadBankCodes call so onCleared can drop any request
     * still running.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();

    public final MutableLiveData<List<BankCode>> bankDataState = new MutableLiveData<>();

    public BankCodeViewModel() {
        // Use the cached bank codes when present, otherwise fetch them
        String json = AppPrefs.instance.getEvleDorBankCodes();
        if (json.length() == 0) {
            loadBankCodes();
        } else {
            // On the cached path setValue delivers the list at once, and loadingState is never
            // set, so observers of getLoading see no value.
            bankDataState.setValue(new Gson().fromJson(json, EvleDorBankCodeResult.class).getRtnData().getBankData());
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();

        disposables.clear();
    }

    public final LiveData<List<BankCode>> getBankData() {
        return bankDataState;
    }

    public final LiveData<Boolean> getLoading() {
        return loadingState;
    }

    public final void loadBankCodes() {
        Observable<EvleDorBankCodeResult> apiObservable = ApiRequests.getEvleDorCommonInfo();
        // The flag turns true when the request is subscribed to, before any result.
        // LiveData.setValue must run on the main thread, and so must the callbacks below.
        Observable<EvleDorBankCodeResult> subscribed = apiObservable.doOnSubscribe(disposable -> loadingState.setValue(true));
        NoOpObserver<EvleDorBankCodeResult> observer = subscribed.subscribeWith(new NoOpObserver<EvleDorBankCodeResult>() {
            @Override
            public void onNext(EvleDorBankCodeResult evleDorBankCodeResult) {
                handleResult(evleDorBankCodeResult);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // After an error bankDataState keeps whatever it held before, whether that is a
                // list or nothing; only the loading flag is reset.
                loadingState.setValue(false);
            }

            public void handleResult(EvleDorBankCodeResult t) {
                List<BankCode> data = t.getRtnData().getBankData();
                // A null or empty list leaves both bankDataState and the stored copy untouched,
                // but the flag below is still cleared.
                if (!(data == null || data.isEmpty())) {
                    bankDataState.setValue(data);
                    AppPrefs appPrefs = AppPrefs.instance;
                    // The whole result is stored, not just the list, so the constructor can parse
                    // it back as a EvleDorBankCodeResult.
                    String toJson = new Gson().toJson(t);
                    appPrefs.setEvleDorBankCodes(toJson);
                }
                loadingState.setValue(false);
            }
        });
        disposables.add(observer);
    }

}
