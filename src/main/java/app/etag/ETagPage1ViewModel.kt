/*
 * Backs an e-tag car registration screen: the form lives in formState, the registered cars in
 * cars, and edit mode is marked by selectedIndex. Construction starts loading the car list and the
 * notice flag. Text-field updates leave edit mode when a changed value arrives, and editCar fills
 * the form from a listed car. submitForm validates new entries before registerCar sends them to
 * the repository. The screen reads results through the LiveData getters: one-off uuid and error
 * events, plus a loading flag set around each repository call.
 */
package app.etag

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import alarm.ApiResult
import app.bank.account.CarForm
import app.bank.account.CommonCar
import app.compose.SuspendAction
import app.util.InputValidator
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.etag.viewdata.UUIDInfo
import com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.etag.frament.ETagPage1Fragment.ErrorType
import kotlinx.coroutines.launch
import kt.EvleDorDataSource
import livedata.SingleLiveEvent

class ETagPage1ViewModel(
    private val repository: EvleDorDataSource,
    private val noticeInfoRepo: SuspendAction,
) : ViewModel() {

    private val loading = MutableLiveData<Boolean>()
    private val cars = MutableLiveData<List<CommonCar>>()
    private val versionTwo = MutableLiveData<Boolean>()

    init {
        loadCars()
        loadNoticeInfo()
    }

    private val error = SingleLiveEvent<ErrorType>()
    private val uuid = SingleLiveEvent<UUIDInfo>()
    /**
     * -1 means no car is being edited; any other value is an index into cars, set by editCar and
     * read by currentCarId.
     */
    private var selectedIndex: Int = -1
    private val formState = MutableLiveData<CarForm>(CarForm.empty())

    override fun onCleared() {
        repository.clear()
    }

    /**
     * Returns true only when an edit was active and has just been cancelled, so callers can stop
     * after the edit is discarded.
     */
    fun cancelEditIfActive(): Boolean {
        if (isEditing()) {
            cancelEdit()
            return true
        }
        return false
    }

    /**
     * While editing, cancelling clears carPlate, seq and userId; otherwise only the two plate
     * fields are cleared and userId is kept.
     */
    fun resetUserInput() {
        if (cancelEditIfActive()) return

        formState.value = formState.value?.copy(
            carPlate = "",
            seq = ""
        )
    }

    fun cancelEdit() {
        selectedIndex = -1
        formState.value = formState.value?.copy(
            carPlate = "",
            seq = "",
            userId = ""
        )
    }

    fun clearUserId() {
        if (cancelEditIfActive()) return

        formState.value = formState.value?.copy(userId = "")
    }

    /**
     * A changed value during an edit cancels the edit and is not stored: with car 2 selected,
     * updateCar1("ABC") clears all three fields and drops "ABC". An unchanged value never cancels,
     * because && skips cancelEditIfActive.
     */
    fun updateCar1(car1: String) {
        if (formState.value?.carPlate != car1 && !cancelEditIfActive()) {
            formState.value = formState.value?.copy(carPlate = car1)
        }
    }

    fun updateCar2(car2: String) {
        if (formState.value?.seq != car2 && !cancelEditIfActive()) {
            formState.value = formState.value?.copy(seq = car2)
        }
    }

    fun updateUserId(userId: String) {
        if (formState.value?.userId != userId && !cancelEditIfActive()) {
            formState.value = formState.value?.copy(userId = userId)
        }
    }

    fun updateAgreement(agreement: Boolean) {
        formState.value = formState.value?.copy(agreement = agreement)
    }

    fun isEditing(): Boolean {
        return selectedIndex != -1
    }

    fun editCar(index: Int) {
        cars.value?.let { cars ->
            val car = cars[index] ?: return
            selectedIndex = index
            // The stored plate must contain a dash: "ABC-1234" splits into carPlate "ABC" and seq
            // "1234", the reverse of buildCarId.
            val codes = car.carPlate.split("-")
            formState.value = formState.value?.copy(
                carPlate = codes[0],
                seq = codes[1],
                userId = car.userId
            )
        }
    }

    /**
     * Deletes by the car's seq in the repository, then removes it from the local list without
     * reloading, and leaves edit mode whichever car was selected.
     */
    fun removeCar(index: Int) {
        cars.value?.let { carList ->
            val list = carList.toMutableList()
            val carId = list[index].seq
            repository.deleteEtagInfo(carId)

            list.removeAt(index)
            cars.value = list
            cancelEditIfActive()
        }
    }

    fun submitForm(agree: Boolean) {
        val form = formState.value ?: return

        val carId = form.carPlate
        val seq = form.seq
        val userId = form.userId

        // Validation runs only for a new entry; in edit mode the form goes straight to
        // registerCar.
        if (!isEditing()) {

            val isCarError = !InputValidator.isValidAreaCode(carId, seq)
            val isUserIdError = !InputValidator.isValidUserId(userId)

            // A double failure takes precedence over the single errors, so each submit posts at
            // most one error event.
            if (isCarError && isUserIdError) {
                error.value = ErrorType.BOTH_INPUT_ERROR
                return
            } else if (isCarError) {
                error.value = ErrorType.CAR_ERROR
                return
            } else if (isUserIdError) {
                error.value = ErrorType.USER_ID_ERROR
                return
            }
        }
        registerCar(agree)
    }

    fun loadCars() = viewModelScope.launch {
        loading.value = true

        val result = repository.getEtagInfo()

        loading.value = false
        // Any non-success result replaces the list with an empty one rather than keeping the
        // previous list.
        cars.value = if (result is ApiResult.Success) result.data else emptyList()
    }

    fun registerCar(agreement: Boolean) = viewModelScope.launch {
        val userId = formState.value?.userId ?: return@launch

        loading.value = true

        // carPlate is the dash-joined plate; seq is the selected car's seq when editing and empty
        // for a new car.
        val carPlate = buildCarId()
        val seq = currentCarId()
        val result = repository.getEtagTopUpInfo(
            carPlate, userId, agreement, seq
        )

        loading.value = false
        when (result) {
            is ApiResult.Success -> {
                uuid.value = result.data
            }

            is ApiResult.Failure -> {
                // 不顯示 API 資訊，統一使用 GET_UUID_ERROR
                error.value = ErrorType.GET_UUID_ERROR
            }

            is ApiResult.NetworkError -> {
                error.value = ErrorType.NETWORK_ERROR
            }
        }
    }

    fun loadNoticeInfo() = viewModelScope.launch {
        val notices = noticeInfoRepo.execute()
        versionTwo.value = (notices == "2")
    }

    fun buildCarId(): String {
        val form = formState.value ?: CarForm.empty()
        // Joins the two form fields with a dash, e.g. "ABC" and "1234" give "ABC-1234".
        return "${form.carPlate}-${form.seq}"
    }

    fun getCars(): LiveData<List<CommonCar>> = cars

    fun getFormState(): LiveData<CarForm> = formState

    // 表單皆已填寫且已勾選同意時為 true
    val isFormValid: LiveData<Boolean>
        get() = formState.map { form ->
            form.carPlate.isNotEmpty() && form.seq.isNotEmpty() &&
                    form.userId.isNotEmpty() && form.agreement
        }

    fun getErrors(): LiveData<ErrorType> = error

    fun getLoading(): LiveData<Boolean> = loading

    fun getSelectedIndex(): Int = selectedIndex

    /**
     * Returns an empty string when the list has not loaded or no car is being edited.
     */
    fun currentCarId(): String {
        val targetId = ""
        return cars.value?.let {
            if (isEditing()) it[selectedIndex].seq else targetId
        } ?: targetId
    }

    fun getUuid(): LiveData<UUIDInfo> = uuid

    fun getVersionTwo(): LiveData<Boolean> = versionTwo
}
