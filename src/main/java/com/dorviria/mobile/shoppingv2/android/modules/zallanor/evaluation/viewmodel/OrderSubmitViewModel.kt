/*
 * A ViewModel that prepares the data for an order-submission screen. submitOrder removes spaces
 * from the phone number and hands the order to repo. showResult turns an OrderSubmitResult into an
 * ordered item list, which is published through itemUpdate and read as finalResult. getNotices3
 * loads notices from service and turns them into display items. applicantInfo, noticeInfo and
 * customerServiceInfo2 pass repo's own LiveData through unchanged.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map

import app.zallanor.viewmodel.ZallaNorViewModel

import app.recycling.RecyclingFormField

import app.recycling.evaluation.CustomerServiceItem
import app.recycling.evaluation.GuidelineItem
import app.recycling.evaluation.NoticeItem

import app.recycling.wrapper.IntWrapper
import app.recycling.wrapper.LogisticsItem
import app.recycling.wrapper.OrderResultItem
import app.recycling.wrapper.TextItem
import app.recycling.wrapper.TitleWrapper

import alarm.ApiResult

import api.service.AccountServiceApi

import com.dorviria.mobile.domain.data.model.zallanor.NoticeParam
import com.dorviria.mobile.domain.data.model.zallanor.NoticeResult
import com.dorviria.mobile.domain.data.model.zallanor.OrderSubmitParam
import com.dorviria.mobile.domain.data.model.zallanor.OrderSubmitResult

class OrderSubmitViewModel(
    private val service: AccountServiceApi,
    private val repo: ZallaNorViewModel,
) : ViewModel() {

    /**
     * Only showResult writes this list, and observers read it through finalResult.
     */
    private val itemUpdate = MutableLiveData<List<Any>>()

    private val orderData = repo.orderSubmitResult

    private val noticeData = repo.requestFailed

    private val customerServiceData = repo.loading

    /**
     * Tells repo to clear its disposables when this ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        repo.clearDisposables()
    }

    /**
     * Changes param in place before submitting it. For example, "0912 345 678" splits into "0912",
     * "345" and "678", which are joined back as "0912345678". When logistics is null, phoneString
     * is empty, so the order is submitted unchanged. Both branches end in the same
     * callOrderSubmitApi call.
     */
    fun submitOrder(param: OrderSubmitParam) {

        val phoneString = param.data.logisticsInfo.logistics?.phone ?: ""
        // strip spaces from the phone number before submitting
        if (phoneString.contains(" ")) {
            val newPhoneString = phoneString.split(" ").run {
                var result = ""
                forEach { result += it }
                result
            }
            param.data.logisticsInfo.logistics?.phone = newPhoneString
            repo.callOrderSubmitApi(param)
        } else {
            repo.callOrderSubmitApi(param)
        }
    }

    val finalResult: LiveData<List<Any>> get() = itemUpdate

    /**
     * Each call builds a new LiveData that runs the request once it is observed, so each call
     * sends its own request. Any result that is not ApiResult.Success maps to an empty list.
     */
    fun getNotices3() = liveData {
        emit(service.getRecyclingNotice(NoticeParam()))
    }.map { resource ->
        if (resource is ApiResult.Success) {
            buildNoticeList(resource.data.customerServiceInfo, resource.data.notices)
        } else {
            listOf()
        }
    }

    val applicantInfo get() = orderData

    val noticeInfo get() = noticeData

    val customerServiceInfo2 get() = customerServiceData

    fun showResult(result: OrderSubmitResult) {
        // This uses the value setter, so it must be called on the main thread.
        itemUpdate.value = buildItems(result)
    }

    private fun convertGuidelines(guidelines: List<NoticeResult.Notice.Guideline>) =
        guidelines.map {
            GuidelineItem(
                it.title,
                it.guidelineUrl
            )
        }

    /**
     * Returns an empty list unless both arguments are non-null. Otherwise it gives one NoticeItem
     * per notice and then a single CustomerServiceItem. For example, two notices give three items.
     * Null texts become "" and null guidelines become an empty list.
     */
    private fun buildNoticeList(
        customerServiceInfo: NoticeResult.CustomerServiceInfo?,
        notices: List<NoticeResult.Notice>?
    ): List<Any> {
        return if (notices != null && customerServiceInfo != null) {
            notices.map { notice ->
                NoticeItem(
                    notice.title ?: "",
                    notice.description ?: "",
                    convertGuidelines(notice.guidelines ?: listOf())
                )
            }.toMutableList<Any>().apply {
                add(
                    CustomerServiceItem(
                        customerServiceInfo.title ?: "",
                        customerServiceInfo.description ?: ""
                    )
                )
            }
        } else {
            listOf()
        }
    }

    /**
     * The items appear in this fixed order. When rtnData is null, both TextItems get "" and
     * LogisticsItem receives null.
     */
    private fun buildItems(result: OrderSubmitResult): List<Any> {
        return mutableListOf<Any>().apply {

            // Page Info
            add(OrderResultItem(result))
            add(IntWrapper(5))

            // Annotation
            add(
                TextItem(
                    result.rtnData?.annotationText ?: "",
                     13f
                )
            )

            // Receiver info
            add(TitleWrapper(RecyclingFormField.ReceiverInfo, emptyList<Any>()))
            add(LogisticsItem(result.rtnData?.logisticsInfo))
            add(IntWrapper(5))

            // Receiving annotation
            add(
                TextItem(
                    result.rtnData?.receivingAnnotationText ?: "",
                     13f
                )
            )
            add(IntWrapper(10))


        }
    }
}
