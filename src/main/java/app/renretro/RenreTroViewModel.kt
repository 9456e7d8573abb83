/*
 * Loads RenreTro receipt data when the view model is built and turns it into screen state: groups
 * per term, the selected term and deadline, and two receipt lists for the selected entry.
 * loadReceiptInfos fetches through the repository in viewModelScope and publishes how-to-receive
 * and FAQ content. It sets the empty-state flag on failure or when there are no receipt infos.
 * Otherwise it builds the groups, selects the first one and splits its receipts into an unprinted
 * list with a header row and a printed list. For a new position, the caller runs setSelectedIndex,
 * selectReceipt and selectReceiptInfo separately.
 */
package app.renretro

import alarm.ApiResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lottery.RenreTroRepository
import app.text.trackJob as track
import receipt.ReceiptBarcodeItem
import receipt.ReceiptGroup
import receipt.ReceiptHeaderItem
import receipt.ReceiptItem
import receipt.ReceiptPrintItem
import state.ListItem
import com.dorviria.mobile.domain.data.model.renreTro.RenreTroResult
import util.ViewUtils
import kotlinx.coroutines.launch

class RenreTroViewModel(
    private val repo: RenreTroRepository
) : ViewModel() {

    /**
     * This is a position in both termWrappers and receiptInfos, and it reads as 0 before any value
     * is set.
     */
    private val selectedIndex = MutableLiveData<Int>()
    private val selectedIndexLiveData: LiveData<Int> = selectedIndex
    private val statusData = MutableLiveData<Boolean>()
    private val statusLiveData: LiveData<Boolean> = statusData
    private val emptyStateData = MutableLiveData<Boolean>()
    private val howToReceiveData = MutableLiveData<RenreTroResult.HowToReceive>()
    private val faqData = MutableLiveData<RenreTroResult.Faq>()
    private val receiptListData = MutableLiveData<MutableList<ReceiptGroup>>()
    private val selectedReceipt = MutableLiveData<ReceiptGroup>()
    /**
     * These are copied from the group passed to selectReceipt and stay empty until a load returns
     * receipt infos.
     */
    private var selectedTerm = ""
    private var selectedDeadline = ""
    /**
     * setTermWrappers replaces this list as a whole, and getTermWrappers returns this same list,
     * not a copy.
     */
    private var termWrappers: MutableList<ReceiptGroup> = arrayListOf()

    /**
     * Only loadReceiptInfos adds to this list, and selectReceiptInfo reads it by position.
     */
    private val receiptInfos = arrayListOf<RenreTroResult.ReceiptInfo>()
    private var receiptItems: MutableList<ReceiptItem> = arrayListOf()
    private var receiptItemsWithHeader: MutableList<ListItem> = arrayListOf()

    fun getFaqData(): LiveData<RenreTroResult.Faq> = faqData

    fun getHowToReceiveData(): LiveData<RenreTroResult.HowToReceive> = howToReceiveData

    fun getSelectedTerm(): String = selectedTerm

    fun getTermWrappers(): MutableList<ReceiptGroup> = termWrappers

    /**
     * Replaces receiptItems with a new list of wrappers in input order; null input gives an empty
     * list.
     */
    fun buildReceiptItems(items: List<RenreTroResult.ReceiptInfo.Receipt>?) {

        (items ?: arrayListOf()).also { itms ->
            arrayListOf<ReceiptItem>().also { list ->
                receiptItems = list
                itms.forEach { item ->
                    receiptItems.add(ReceiptItem(item))
                }
            }
        }
    }

    fun getReceiptItems(): MutableList<ReceiptItem> = receiptItems

    fun getReceiptListData(): LiveData<MutableList<ReceiptGroup>> = receiptListData

    fun loadReceiptInfos() {
        viewModelScope.launch {
            // The coroutine resumes on viewModelScope's main dispatcher, so the LiveData writes
            // below set value directly.
            val result = getRepo().fetchRenreTro()
            if (result is ApiResult.Success) {
                result.data.also { data ->
                    data.howToReceive?.also { howToReceiveData.value = it }
                    data.faq?.also { faqData.value = it }
                    if (data.receiptInfoList.isNullOrEmpty()) {
                        emptyStateData.value = true
                    } else {
                        emptyStateData.value = false
                        arrayListOf<ReceiptGroup>().also { list ->
                            mapToTermWrappers(data.receiptInfoList)?.also(list::addAll)
                            setTermWrappers(list)
                            selectedIndex.value = 0
                            // Safe to index 0 because the list has one group per entry of a
                            // non-empty receiptInfoList. This goes through selectReceipt, so
                            // selectedTerm and selectedDeadline follow the selected group.
                            selectReceipt(list[selectedIndex.value ?: 0])
                            // receiptInfos has to be filled before selectReceiptInfo, which reads
                            // it by index.
                            data.receiptInfoList?.also(receiptInfos::addAll)
                            selectReceiptInfo(selectedIndex.value ?: 0)
                            // The group list is posted last, so index, selection and receipt lists
                            // are already set when observers react to it.
                            receiptListData.value = list
                        }
                    }
                }
            } else {
                // Any result that is not a success shows the empty state.
                emptyStateData.value = true
            }
        }.track(statusData)
    }

    /**
     * Gives 0 before the first successful load with receipt infos.
     */
    fun getReceiptCount(): Int = receiptListData.value?.size ?: 0

    fun getRepo(): RenreTroRepository = repo

    init {
        loadReceiptInfos()
    }

    fun getSelectedIndex(): Int = this.selectedIndex.value ?: 0

    fun getSelectedIndexLiveData(): LiveData<Int> = this.selectedIndexLiveData

    fun getSelectedDeadline(): String = this.selectedDeadline

    fun buildReceiptItemsWithHeader(receiptItem: List<RenreTroResult.ReceiptInfo.Receipt>?) {
        (receiptItem ?: emptyList()).also { receiptItemsPram ->
            arrayListOf<ListItem>().also { list ->
                receiptItemsWithHeader = list
                receiptItemsPram.forEach { item ->
                    receiptItemsWithHeader.add(ReceiptBarcodeItem(item))
                }
            }
            // For example, three unprinted receipts give four rows with the header at index 0, and
            // no receipts give an empty list with no header.
            if (receiptItemsWithHeader.size > 0) {
                receiptItemsWithHeader.add(0, ReceiptHeaderItem())
            }
        }
    }

    fun getReceiptItemsWithHeader(): MutableList<ListItem> = this.receiptItemsWithHeader

    fun getEmptyStateData(): LiveData<Boolean> = this.emptyStateData

    fun getStatusLiveData(): LiveData<Boolean> = this.statusLiveData

    // Receipts without a printed time go to the list with header, printed ones to the item list.
    fun selectReceiptInfo(position: Int) {
        // A position outside receiptInfos, such as one used before any data has loaded, throws
        // IndexOutOfBoundsException.
        receiptInfos[position].also { data ->
            buildReceiptItemsWithHeader(data.receipts?.filter { item -> item.printedTime.isNullOrEmpty() })
            buildReceiptItems(data.receipts?.filter { item -> ViewUtils.hasText(item.printedTime) })
        }
    }

    /**
     * Builds one group per info in input order and replaces a null term or deadline with an empty
     * string. A null input gives null, which the caller skips through ?.also.
     */
    private fun mapToTermWrappers(data: List<RenreTroResult.ReceiptInfo>?) =
        data?.mapTo(arrayListOf<ReceiptGroup>()) { info ->
            ReceiptGroup(
                info.term ?: "",
                info.deadline ?: "",
                mapReceipts(info),
                sumPrizes(info)
            )
        }.let { wrappers -> if (wrappers != null && wrappers.isEmpty()) emptyList() else wrappers }

    /**
     * An info with null or no receipts maps to an empty list.
     */
    private fun mapReceipts(info: RenreTroResult.ReceiptInfo): List<ReceiptPrintItem> =
        (info.receipts ?: emptyList()).let { items ->
            if (items.isNotEmpty()) {
                arrayListOf<ReceiptPrintItem>().also { list ->
                    items.mapTo(list) { item ->
                        ReceiptPrintItem(item)
                    }
                }
            } else {
                emptyList()
            }
        }

    fun setTermWrappers(p: MutableList<ReceiptGroup>) {
        this.termWrappers = p
    }

    /**
     * Publishes the group and copies its term and deadline into the fields behind getSelectedTerm
     * and getSelectedDeadline.
     */
    fun selectReceipt(receiptInfoWrapper: ReceiptGroup) {
        selectedReceipt.value = receiptInfoWrapper
        selectedTerm = receiptInfoWrapper.term
        selectedDeadline = receiptInfoWrapper.deadline
    }

    fun setSelectedIndex(position: Int) {
        // Only the index changes here; the selected group and receipt lists stay as they were
        // until selectReceipt and selectReceiptInfo run.
        selectedIndex.value = position
    }

    /**
     * Null receipts or null prizes count as 0, so prizes of 500, null and 1000 sum to 1500.
     */
    private fun sumPrizes(info: RenreTroResult.ReceiptInfo): Int {
        return (info.receipts ?: emptyList()).let { items ->
            return@let items.sumBy { item -> item.prize ?: 0 }
        }
    }

}
