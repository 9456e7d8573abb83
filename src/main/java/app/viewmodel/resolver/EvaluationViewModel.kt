/*
 * Builds and validates a pickup order form: an OrderSubmitParam that is filled in step by step, a
 * list of CountProvider rows that displays it, and county and area picker lists with their
 * selected indexes. loadApplicantInfo asks the repo for applicant data and pickup areas, and the
 * results come back through the repo's LiveData. The caller then hands them to applyApplicantInfo
 * and setPostAreas. Every edit path (updateFieldValue, updatePickupField, applyLogistics) changes
 * the order object in place, reassigns it to its LiveData and then updates the affected rows. Rows
 * are addressed by RecyclingFormField ordinal, so the order in which buildInfoList adds rows has
 * to match those ordinals, or the casts in refreshInfoList, showIcons and showRequiredIcons fail.
 */
package app.viewmodel.resolver

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.zallanor.viewmodel.ZallaNorViewModel
import app.recycling.CountProvider
import app.recycling.PickupSelectionType
import app.recycling.RecyclingFormField
import app.recycling.RecyclingFormField.*
import app.recycling.wrapper.CheckBoxWrapper
import app.recycling.wrapper.InfoArrowWrapper
import app.recycling.wrapper.InfoIconWrapper
import app.recycling.wrapper.IntWrapper
import app.recycling.wrapper.TextItem
import app.recycling.wrapper.TitleContentWrapper
import app.recycling.wrapper.TitleWrapper
import com.dorviria.mobile.domain.data.model.zallanor.ApplicantInfoParam
import com.dorviria.mobile.domain.data.model.zallanor.ApplicantInfoResult
import com.dorviria.mobile.domain.data.model.zallanor.DeleteLogisticsParam
import com.dorviria.mobile.domain.data.model.zallanor.OrderSubmitParam
import com.dorviria.mobile.domain.data.model.zallanor.PostAreaParam
import com.dorviria.mobile.domain.data.model.zallanor.PostAreaResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation.CheckListBottomSheet.CheckListItem
import util.ViewUtils

/**
 * Loading, error, applicant and area state all belong to the injected repo; this class only adds
 * form state on top of it.
 */
class EvaluationViewModel(private val repo: ZallaNorViewModel) : ViewModel() {

    private val loadingState = repo.loading
    private val errorState = repo.requestFailed
    private val loadState = repo.applicantInfo // 加載申請資料狀態
    private val infoState = repo.postArea // 可取件區域資料狀態
    private val infoList = MutableLiveData<List<CountProvider>?>() // 資料清單
    private val submitEnabled = MutableLiveData<Boolean?>(false) // 送出按鈕是否啟用
    /**
     * Slot 0 always holds the hint, so picker index 0 means no area is chosen and index n maps to
     * the selected city's areaList[n - 1].
     */
    private val areaList = ArrayList<String>().also { it.add(AddressArea.hint) } // 地區清單
    /**
     * Slot 0 is the hint, so county index i + 1 corresponds to postAreaList[i] in the area result.
     */
    private val countyList = ArrayList<String>().also { it.add(AddressCounty.hint) } // 縣市清單
    /**
     * A null value is read as 0 (the hint slot) by getAreaIndex.
     */
    private val areaIndex = MutableLiveData<Int?>() // 對應選取縣市的可取件區域
    private val countyIndex = MutableLiveData<Int>() // 選取取件縣市
    private val orderParam = MutableLiveData(OrderSubmitParam()) // 送出申請參數
    private val helpItems: MutableLiveData<MutableList<CheckListItem>> = MutableLiveData<MutableList<CheckListItem>>() // 說明項目清單
    /**
     * Position of the saved receiver currently applied to the order; null is reported as -1 by
     * getSelectedIndex.
     */
    private val selectedIndex = MutableLiveData<Int?>()

    override fun onCleared() {
        super.onCleared()
        // Releases the shared repo state when this ViewModel is destroyed.
        repo.clear()
    }

    val getLoadState get() = loadState

    fun getAreaList() = areaList

    fun getHelpItems() = helpItems

    /**
     * Returns a fresh list on every call, with two entries: where to find the serial number and
     * how to get the IMEI.
     */
    fun createHelpItems(): MutableList<CheckListItem> {
        val items = mutableListOf(
            CheckListItem(
                "如何查詢手機序號",
                "iOS: 前往「設定」>「一般」>「關於本機」查看",
                "Android: 前往「設定」>「關於手機」>「關於裝置」查看"
            ),
            CheckListItem("如何查詢手機IMEI", "請用手機撥打「*#06#」，即可得到手機IMEI")
        )

        return items
    }

    val getCountyList get() = countyList

    fun getSelectedIndex(): Int {
        return this.selectedIndex.value ?: -1
    }

    fun getOrderParam() = orderParam // 訂單對象

    fun getPostAreaResult() = infoState

    fun getAreaIndex(): Int {
        return this.areaIndex.value ?: 0
    }

    fun getCountyIndex(): Int {
        return this.countyIndex.value ?: 0
    }

    fun getCountyIndexLive() = countyIndex

    fun getInfoList() = infoList

    fun getErrorState() = errorState

    fun getLoadingState() = loadingState

    fun getSubmitEnabled() = submitEnabled // 送出按鈕是否可點擊

    fun isSubmitEnabled(): Boolean {
        return this.submitEnabled.value ?: false
    }

    /**
     * True only when every applicant and pickup text field is non-empty and all three pickers have
     * left their hint; a param fresh from applyDefaultOrder therefore returns false until county,
     * area and time are picked.
     */
    fun isOrderComplete(): Boolean {
        val p = this.orderParam.value ?: return false
        return (ViewUtils.isNotNullOrEmpty(p.data.applicant.name)) && (ViewUtils.isNotNullOrEmpty(p.data.applicant.phone)) &&
                (ViewUtils.isNotNullOrEmpty(p.data.applicant.email)) && (ViewUtils.isNotNullOrEmpty(p.data.serial)) &&
                (ViewUtils.isNotNullOrEmpty(p.data.logisticsInfo.logistics?.name)) &&
                (ViewUtils.isNotNullOrEmpty(p.data.logisticsInfo.logistics?.phone)) &&
                (ViewUtils.isNotNullOrEmpty(p.data.logisticsInfo.logistics?.addressCounty)) &&
                (ViewUtils.isNotNullOrEmpty(p.data.logisticsInfo.logistics?.addressArea)) &&
                (ViewUtils.isNotNullOrEmpty(p.data.logisticsInfo.logistics?.address)) &&
                (ViewUtils.isNotNullOrEmpty(p.data.logisticsInfo.receiveTime)) &&
                (p.data.logisticsInfo.logistics?.addressCounty != AddressCounty.hint) &&
                (p.data.logisticsInfo.logistics?.addressArea != AddressArea.hint) &&
                (p.data.logisticsInfo.receiveTime != ReceiveTime.hint)
    }

    /**
     * Starts a new order that carries only the customer, applicant, brand, model and exam fields
     * from param. The pickup fields are set to the hint strings so that isOrderComplete rejects
     * them. If the new param has no logistics object, the county and area hints are skipped.
     */
    fun applyDefaultOrder(param: OrderSubmitParam) {
        orderParam.value = OrderSubmitParam().also {

            it.data.custNo = param.data.custNo
            it.data.applicant = param.data.applicant
            it.data.brandName = param.data.brandName
            it.data.modelName = param.data.modelName

            it.data.examIDs = param.data.examIDs
            it.data.logisticsInfo.logistics?.addressCounty = AddressCounty.hint
            it.data.logisticsInfo.logistics?.addressArea = AddressArea.hint
            it.data.logisticsInfo.receiveTime = ReceiveTime.hint
        }
    }

    fun applyApplicantInfo(data: ApplicantInfoResult.ResultData?) {
        // 申請人
        if (ViewUtils.isNotNullOrEmpty(data?.applicant?.name)) {
            // Rows are rebuilt only when a name is present; otherwise infoList keeps its previous
            // value, which is null before the first build.
            infoList.value = buildInfoList(data)
        }

        // 顯示說明項目
        helpItems.value = createHelpItems()

        // 更新參數
        orderParam.value?.also { p ->
            p.data.applicant.name = data?.applicant?.name
            p.data.applicant.phone = data?.applicant?.phone
            p.data.applicant.email = data?.applicant?.email
        }
        // The applicant fields were changed inside the existing object, so the same instance is
        // set again to notify observers.
        orderParam.value = orderParam.value
    }

    /**
     * Each call appends after the existing entries and never clears the list. A null city is added
     * as an empty string, so positions stay aligned with postAreaList.
     */
    fun setPostAreas(rtnData: PostAreaResult.ResultData) {
        rtnData.postAreaList?.forEach {
            countyList.add(it.city ?: "")
        }
    }

    /**
     * Row order: the applicant title, name, phone, email and IMEI, then the receiver title, name,
     * phone, county, area, address and time. After these come notes, three checkboxes and
     * IntWrapper spacers. The county and area rows are given the live countyList and areaList
     * objects rather than snapshots.
     */
    fun buildInfoList(data: ApplicantInfoResult.ResultData?) = mutableListOf<CountProvider>().apply {
        add(TitleWrapper(RecyclingFormField.ApplicantInfo))
        add(TitleContentWrapper(ApplicantName.title, data?.applicant?.name ?: "", false))
        add(InfoIconWrapper(RecyclingFormField.ApplicantPhone, true, data?.applicant).apply { resetContent() })
        add(InfoIconWrapper(RecyclingFormField.ApplicantEmail, true, data?.applicant).apply { resetContent() })
        add(InfoIconWrapper(RecyclingFormField.IMEI, true, null).apply { resetContent() })
        // toMutableList makes a separate list, so later removals in removeLogistics leave
        // data.logisticsList untouched.
        val clone: MutableList<ApplicantInfoResult.Logistics>? = data?.logisticsList?.toMutableList()
        add(TitleWrapper(RecyclingFormField.ReceiverInfo, clone))
        add(InfoIconWrapper(ReceiverName, false, data?.applicant))
        add(InfoIconWrapper(ReceiverPhone, false, data?.applicant))
        add(InfoArrowWrapper(AddressCounty, countyList))
        add(InfoArrowWrapper(AddressArea, areaList))
        add(InfoIconWrapper(Address, false, data?.applicant))
        add(InfoArrowWrapper(ReceiveTime, data?.receiveTime))
        add(IntWrapper(10))
        add(TextItem(Note1.title, 15F))
        add(IntWrapper(10))
        add(TextItem(Note2.title, 15F))
        add(IntWrapper(15))
        add(CheckBoxWrapper(CheckBox1.title))
        add(IntWrapper(10))
        add(CheckBoxWrapper(CheckBox2.title))
        add(IntWrapper(10))
        add(CheckBoxWrapper(CheckBox3.title, data?.serviceTermsURL ?: ""))
        add(IntWrapper(10))
    }

    /**
     * Moves both pickers to the saved receiver's county and area. Only the first matching city is
     * used, and the method returns after it. Within that city, the last matching area wins,
     * because the inner loop does not stop early. Example: county at postAreaList[2] and area at
     * areaList[0] give countyIndex 3 and areaIndex 1. With no city match, both indexes stay
     * unchanged.
     */
    fun selectPostArea(logistics: ApplicantInfoResult.Logistics) {
        infoState.value?.also { data ->
            data.postAreaList?.forEachIndexed { i, it ->
                if (logistics.addressCounty == it.city) {
                    // observeForever observers are always active, so this assignment refills
                    // areaList before areaIndex is set below.
                    countyIndex.value = i + 1 // +1 是因為清單第一格為 hint
                    data.postAreaList?.get(i)?.also { postArea ->
                        postArea.areaList?.forEachIndexed { j, s ->
                            if (logistics.addressArea == s) {
                                areaIndex.value = j + 1
                            }
                        }
                    }
                    return
                }
            }
        }
    }

    /**
     * Adds an observer that rebuilds areaList as the hint plus the areas of
     * postAreaList[countyIndex - 1] whenever countyIndex changes. Index 0 leaves only the hint.
     * The int argument is not read, and each call registers one more observer.
     */
    fun observeCountyIndex(int: Int) {
        countyIndex.observeForever { countyIndex ->
            areaList.clear()
            areaList.add(AddressArea.hint)
            if (countyIndex > 0) {
                areaList.addAll(infoState.value?.postAreaList?.get(countyIndex - 1)?.areaList ?: arrayListOf())
            }
        }
    }

    /**
     * Does nothing while infoList is null. Otherwise it puts copy() results carrying the values
     * from p into the row positions, so observers receive new row objects instead of edited ones.
     */
    fun refreshInfoList(p: OrderSubmitParam) {
        infoList.value = infoList.value?.toMutableList()?.also {
            with(p.data.applicant) {
                // The applicant phone row shows the stored phone only when it is both
                // applicant-sourced and valid; otherwise it shows textPhone.
                val isValid = (it[RecyclingFormField.ApplicantPhone.ordinal] as InfoIconWrapper).let { item ->
                    item.isApplicantInfo && item.isValid
                }
                val phone = if (isValid) {
                    this.phone ?: ""
                } else {
                    this.textPhone ?: ""
                }
                it[RecyclingFormField.ApplicantPhone.ordinal] =
                    (it[RecyclingFormField.ApplicantPhone.ordinal] as InfoIconWrapper).copy().apply {
                        this.updateContent(phone)

                    }

                it[RecyclingFormField.ApplicantEmail.ordinal] =
                    (it[RecyclingFormField.ApplicantEmail.ordinal] as InfoIconWrapper).copy().apply {
                        updateContent(email ?: "")
                    }
            }
            it[RecyclingFormField.IMEI.ordinal] = (it[RecyclingFormField.IMEI.ordinal] as InfoIconWrapper).copy().apply {
                this.updateContent(p.data.serial)
            }

            with(p.data.logisticsInfo.logistics) {
                it[RecyclingFormField.ReceiverName.ordinal] =
                    (it[RecyclingFormField.ReceiverName.ordinal] as InfoIconWrapper).copy().apply {
                        updateContent(this@with?.name ?: "")
                    }
                it[RecyclingFormField.ReceiverPhone.ordinal] =
                    (it[RecyclingFormField.ReceiverPhone.ordinal] as InfoIconWrapper).copy().apply {
                        updateContent(this@with?.phone ?: "")
                    }
                it[RecyclingFormField.AddressCounty.ordinal] =
                    (it[RecyclingFormField.AddressCounty.ordinal] as InfoArrowWrapper).copy().apply {
                        value = this@with?.addressCounty ?: ""
                    }
                it[RecyclingFormField.AddressArea.ordinal] =
                    (it[RecyclingFormField.AddressArea.ordinal] as InfoArrowWrapper).copy().apply {
                        value = this@with?.addressArea ?: ""
                    }
                it[RecyclingFormField.Address.ordinal] = (it[RecyclingFormField.Address.ordinal] as InfoIconWrapper).copy().apply {
                    updateContent(this@with?.address ?: "")
                }
                it[RecyclingFormField.ReceiveTime.ordinal] =
                    (it[RecyclingFormField.ReceiveTime.ordinal] as InfoArrowWrapper).copy().apply {
                        value = p.data.logisticsInfo.receiveTime ?: ""
                    }
            }
        }
    }

    fun copyInfoList() {
        // Publishes a new list holding the same rows, which makes observers treat it as a change.
        infoList.value = infoList.value?.toList()
    }

    fun removeLogistics(i: Int) {
        infoList.value = infoList.value?.toMutableList()?.also {
            it[ReceiverInfo.ordinal] = (it[ReceiverInfo.ordinal] as TitleWrapper).copy().apply {
                // removeAt throws if i is outside the saved list; a null list stays null.
                logisticsList = logisticsList?.toMutableList()?.apply { removeAt(i) } }
        }

        // Removing the selected saved receiver resets the pickup fields to hints, sets the
        // selection to -1 and puts both pickers back on the hint slot. Removing an earlier entry
        // shifts the selection down by one, and removing a later entry leaves it alone.
        if (selectedIndex.value == i) {
            applyLogistics(ApplicantInfoResult.Logistics().apply {
                addressCounty = AddressCounty.hint
                addressArea = AddressArea.hint
            }, -1)
            countyIndex.value = 0
            areaIndex.value = 0
        } else if (getSelectedIndex() > i) {
            selectedIndex.value = getSelectedIndex() - 1
        }
    }

    fun setAreaIndex(index: Int) {
        areaIndex.value = index
    }

    /**
     * Only a real change resets the area, so selecting the same county again keeps the chosen
     * area. The area field goes through updatePickupField: when the receiver is masked,
     * clearMaskedLogistics blanks the receiver and skips this hint write.
     */
    fun selectCounty(index: Int) {
        // 紀錄縣市位置
        if (countyIndex.value != index) {
            countyIndex.value = index
            // 清除地區選項
            areaIndex.value = 0
            updatePickupField(PickupSelectionType.Area, RecyclingFormField.AddressArea.hint)
        }
    }

    /**
     * Edits the row object in place, and only rows that are InfoIconWrapper. The list is then set
     * again to notify observers; a null list becomes an empty one.
     */
    fun updateInfoText(s: String, i: Int) {
        infoList.value?.also {
            when (it[i]) {
                is InfoIconWrapper -> {
                    (it[i] as InfoIconWrapper).updateContent(s)
                }

                else -> {}
            }
        }
        infoList.value = infoList.value ?: emptyList()
    }

    // 標示格式錯誤的欄位
    fun showIcons(indexes: MutableList<Int>) {
        val clone = infoList.value?.toMutableList()
        indexes.forEach {
            clone?.set(it, (clone[it] as InfoIconWrapper).copy().apply { isFocused = true })
        }

        clone?.also { infoList.value = it }
    }

    /**
     * Copies a saved receiver into the order, publishes it and refreshes the rows, then records
     * index and moves the pickers with selectPostArea. receiveTime is not taken from sender. When
     * orderParam is null, only the selection and pickers change.
     */
    fun applyLogistics(sender: ApplicantInfoResult.Logistics, index: Int) {
        orderParam.value?.also { p ->
            p.data.logisticsInfo.logistics?.also {
                it.listIndex = sender.listIndex
                it.name = sender.name
                it.phone = sender.phone
                it.addressCounty = sender.addressCounty
                it.addressArea = sender.addressArea
                it.address = sender.address
            }
        }.also {
            orderParam.value = it
        }?.also {
            refreshInfoList(it)
        }

        selectedIndex.value = index
        selectPostArea(sender)
    }

    /**
     * County and area changes first check for a masked saved receiver; time and other types are
     * written directly.
     */
    fun updatePickupField(type: PickupSelectionType, content: String) {
        when (type) {
            PickupSelectionType.County,
            PickupSelectionType.Area -> clearMaskedLogistics {
                applyPickupField(type, content)
            }
            else -> {
                applyPickupField(type, content)
            }
        }
    }

    /**
     * Writes one pickup value, then publishes and refreshes the rows. A null orderParam leaves
     * everything as it was.
     */
    fun applyPickupField(field: PickupSelectionType, s: String) {
        orderParam.value?.also { p ->
            with(p.data.logisticsInfo) {
                when (field) {
                    PickupSelectionType.County -> {
                        logistics?.addressCounty = s
                    }
                    PickupSelectionType.Area -> {
                        logistics?.addressArea = s
                    }

                    PickupSelectionType.ReceiveTime -> {
                        receiveTime = s
                    }

                    else -> {}
                }
            }
        }.also {
            orderParam.value = it
        }?.also {
            refreshInfoList(it)
        }
    }

    /**
     * i is a row position and is matched against the field ordinals. Positions not listed change
     * nothing in the order but are still published and passed to updateInfoText. The row is edited
     * in place rather than rebuilt with refreshInfoList.
     */
    fun updateFieldValue(s: String, i: Int) {
        orderParam.value?.also { p ->
            with(p.data.logisticsInfo) {
                when (i) {
                    RecyclingFormField.ApplicantPhone.ordinal -> {
                        p.data.applicant.phone = s
                    }

                    RecyclingFormField.ApplicantEmail.ordinal -> {
                        p.data.applicant.email = s
                    }

                    RecyclingFormField.IMEI.ordinal -> {
                        p.data.serial = s
                    }

                    RecyclingFormField.ReceiverName.ordinal -> {
                        logistics?.name = s
                    }

                    RecyclingFormField.ReceiverPhone.ordinal -> {
                        logistics?.phone = s
                    }

                    RecyclingFormField.AddressCounty.ordinal -> {
                        logistics?.addressCounty = s
                    }

                    RecyclingFormField.AddressArea.ordinal -> {
                        logistics?.addressArea = s
                    }

                    RecyclingFormField.Address.ordinal -> {
                        logistics?.address = s
                    }

                    RecyclingFormField.ReceiveTime.ordinal -> {
                        receiveTime = s
                    }
                }
            }
        }?.also {
            orderParam.value = it
        }?.also {
            updateInfoText(s, i)
        }

    }

    /**
     * Ends true only when every CheckBoxWrapper is checked. The first unchecked box sets false and
     * stops. Example: with three boxes where the second is unchecked, the value goes true and then
     * false. A list without checkboxes leaves the value unchanged.
     */
    fun updateSubmitEnabled(list: MutableList<CountProvider>) {
        for (countProvider in list) {
            if (countProvider is CheckBoxWrapper) {
                if (!countProvider.isChecked) {
                    submitEnabled.value = false
                    break
                }
                submitEnabled.value = true
            }
        }
    }

    /**
     * Fires two independent requests; the results arrive through getLoadState and
     * getPostAreaResult, in no fixed order.
     */
    fun loadApplicantInfo(custNo: String) {
        // 申請人_call
        repo.fetchApplicantInfo(ApplicantInfoParam().also { it.data.custNo = custNo })

        repo.fetchPostArea(PostAreaParam().also { it.data.custNo = custNo })
    }

    fun deleteLogistics(custNo: String, index: String?, callback: (Boolean, String?) -> Unit) {
        repo.deleteLogistics(DeleteLogisticsParam().also {
            it.data.custNo = custNo
            // A null index is sent as an empty string.
            it.data.index = index ?: ""
        }, callback)
    }

    /**
     * Collects every invalid field for highlighting, but reports only the first failure in the
     * order applicant phone, email, receiver phone. The email check only looks for "@". Example: a
     * valid phone with email "abc" highlights only the email row and reports the email message.
     * Code 0 with false means everything passed. With a null orderParam, no callback runs, but
     * showIcons still does.
     */
    fun validateInputs(errorCallback: (Int, Boolean, OrderSubmitParam) -> Unit) {
        val indexes = mutableListOf<Int>()

        val p = orderParam.value ?: OrderSubmitParam()

        val phone = p.data.applicant.phone ?: ""
        val email = p.data.applicant.email ?: ""
        val logisticsPhone = p.data.logisticsInfo.logistics?.phone ?: ""

        if (isInvalidPhone(phone)) {
            indexes.add(RecyclingFormField.ApplicantPhone.ordinal)
        }

        if (!(email.contains("@"))) {
            indexes.add(RecyclingFormField.ApplicantEmail.ordinal)
        }

        if (isInvalidPhone(logisticsPhone)) {
            indexes.add(RecyclingFormField.ReceiverPhone.ordinal)
        }

        val orderParam = this.orderParam.value

        orderParam?.also {
            when {
                isInvalidPhone(phone) -> {
                    errorCallback(R.string.recycling_phone_format_error, ViewUtils.toErrorFields(indexes), it)
                }

                !(email.contains("@")) -> {
                    errorCallback(R.string.recycling_email_format_error, ViewUtils.toErrorFields(indexes), it)
                }

                isInvalidPhone(logisticsPhone) -> {
                    errorCallback(R.string.recycling_phone_format_error, ViewUtils.toErrorFields(indexes), it)
                }

                else -> {
                    errorCallback(0, false, it)
                }
            }
        }

        showIcons(indexes)
    }

    /**
     * A '*' in the receiver's name or phone marks a masked saved entry. In that case the selection
     * is dropped, name, phone, address and listIndex are blanked, the order is published and the
     * rows are refreshed, and callback is not run. County and area are kept. When logistics is
     * null, nothing happens and callback is also skipped.
     */
    fun clearMaskedLogistics(callback: () -> Unit) {
        orderParam.value?.data?.logisticsInfo?.logistics?.also { p ->
            if ((p.name ?: "").contains("*") || (p.phone ?: "").contains("*")) {
                selectedIndex.value = -1
                orderParam.value?.also { orderP ->
                    orderP.data?.logisticsInfo?.logistics?.also {
                        it.name = ""
                        it.phone = ""
                        it.address = ""
                        it.listIndex = ""
                    }
                }.also {
                    orderParam.value = it
                }?.also {
                    refreshInfoList(it)
                }
            }
            else {
                callback()
            }
        }
    }

    /**
     * A number containing a space needs at least 12 characters, and one without a space needs at
     * least 10. Example: "0912 345678" (11 characters, with a space) is invalid, while
     * "0912345678" (10 characters) is valid.
     */
    fun isInvalidPhone(s: String) = if (s.contains(" ")) s.length < 12 else s.length < 10

    /**
     * Sets isShouldClearFocus on the receiver name, phone and address rows, and loads the address
     * row's content from the order. callback runs even when infoList is null.
     */
    fun showRequiredIcons(callback: () -> Unit) {
        infoList.value = infoList.value?.toMutableList()?.also {
            it[ReceiverName.ordinal] = (it[ReceiverName.ordinal] as InfoIconWrapper).copy().also { w -> w.isShouldClearFocus = true }
            it[ReceiverPhone.ordinal] = (it[ReceiverPhone.ordinal] as InfoIconWrapper).copy().also { w -> w.isShouldClearFocus = true }
            it[Address.ordinal] = (it[Address.ordinal] as InfoIconWrapper).copy().also { w ->
                w.content = orderParam.value?.data?.logisticsInfo?.logistics?.address ?: ""
                w.isShouldClearFocus = true
            }
        }

        callback()
    }


}
