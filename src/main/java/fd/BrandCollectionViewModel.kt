package fd

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.net.RxTransforms
import ed.BrandCollectionRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The brand collection's page: [fetchData] asks the repository for it and hands on its title and
 * categories in [brandData]; [errorState] is true when the call fails or the answer holds no page,
 * and false again once a page came.
 */
class BrandCollectionViewModel(private val repository: BrandCollectionRepository) : ViewModel() {

    private val brandDataLive = MutableLiveData<BrandCollectionData>()
    val brandData: LiveData<BrandCollectionData> = brandDataLive

    private val errorStateLive = MutableLiveData<Boolean>()
    val errorState: LiveData<Boolean> = errorStateLive

    private val disposables = CompositeDisposable()

    fun fetchData() {
        disposables.add(
            repository.getBrandSetPage()
                .compose(RxTransforms.applySchedulers())
                .subscribe({ result ->
                    val page = result.data
                    if (result.success == true && page != null) {
                        errorStateLive.value = false
                        brandDataLive.value = BrandCollectionData(page.pageTitle.orEmpty(), page.categoryArray.orEmpty())
                    } else {
                        errorStateLive.value = true
                    }
                }, { errorStateLive.value = true })
        )
    }

    override fun onCleared() {
        disposables.clear()
    }
}
