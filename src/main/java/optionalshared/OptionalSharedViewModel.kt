package optionalshared

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import livedata.SingleLiveEvent

/**
 * The pick-N promo's selected-goods bar, shared by the promo page (app.goods.optional.OptionalFragment, through
 * activityViewModels) and its host, which shows the bar under the page (ClassificationActivityV2): the page puts here
 * what is picked (the promo's condition text and the picked count, or nothing yet) and whether the picks meet the
 * promo (the continue state, the promo answer's isSatify); the bar's buttons ask the page for the picked goods' dialog
 * and, while the continue state holds, for the delivery choice that leads to the cart.
 */
class OptionalSharedViewModel : ViewModel() {

    private val selectedInfo = MutableLiveData<Pair<Boolean, Pair<CharSequence, String>>>()

    private val continueState = MutableLiveData(false)

    /** The bar's picked-count button: the page opens its dialog of the picked goods. */
    val selectedDialogEvent = SingleLiveEvent<Unit>()

    /** The bar's check-out button: the page asks for the delivery choice. */
    val deliveryEvent = SingleLiveEvent<Unit>()

    /** Whether anything is picked, with the condition text and the picked-count text. */
    val selectedInfoLiveData: LiveData<Pair<Boolean, Pair<CharSequence, String>>>
        get() = selectedInfo

    val continueStateLiveData: LiveData<Boolean>
        get() = continueState

    /** A new page starts with nothing picked and the promo not met. */
    fun initState() {
        selectedInfo.value = Pair(false, Pair("", ""))
        continueState.value = false
    }

    fun setContinueState(isContinue: Boolean) {
        continueState.value = isContinue
    }

    fun updateSelectedInfo(hasSelected: Boolean, info: Pair<CharSequence, String>) {
        selectedInfo.value = Pair(hasSelected, info)
    }

    fun showSelectedGoods() {
        selectedDialogEvent.value = Unit
    }

    /** Check-out goes on only while the picks meet the promo; before that the bar refuses it. */
    fun checkout() {
        if (continueState.value == true) deliveryEvent.value = Unit
    }
}
