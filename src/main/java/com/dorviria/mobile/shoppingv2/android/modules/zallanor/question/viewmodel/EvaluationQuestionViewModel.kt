/*
 * Keeps the answers to a device exam questionnaire, turns them into QuestionItem lists for the
 * screen, then asks the service for a price. examData must be assigned before anything reads
 * exams, since itemsSource, selectionFlags and selectedIndexes are lazy and fix their contents
 * from the exam count at first access. Choosing an option updates selectedIndexes or
 * selectedMultiIndexes and answeredCount, then republishes the visible items unless the option
 * carries an alert. fetchDevicePrice sends the collected option ids and reports through
 * loadingState, doneEvent or failureEvent.
 */
package com.dorviria.mobile.shoppingv2.android.modules.zallanor.question.viewmodel

import alarm.ApiResult
import api.service.AccountServiceApi
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.alarm.db.BuyAlarmDao
import app.zallanor.ServiceDefaultsAlt.INSTANCE as ServiceDefaultsAlt
import app.recycling.nav.EvaluationResultDirections
import app.recycling.nav.ExamExplanation
import com.dorviria.mobile.domain.data.model.zallanor.DeviceExamData
import com.dorviria.mobile.domain.data.model.zallanor.DeviceExamData.Exam.Option
import com.dorviria.mobile.domain.data.model.zallanor.DevicePriceParam
import com.dorviria.mobile.shoppingv2.android.modules.zallanor.evaluation.DeviceModelInfo
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import shop.ui.items.OptionItem
import shop.ui.items.QuestionItem

class EvaluationQuestionViewModel(private val service: AccountServiceApi, private val userDao: BuyAlarmDao) : ViewModel() {
    lateinit var examData: DeviceExamData
    private val annotationEvent = SingleLiveEvent<ExamExplanation>()
    private val failureEvent = SingleLiveEvent<Unit>()


    private val loadingState = MutableLiveData<Boolean>()

    var answeredCount = 0

    /**
     * Publishes the first list of items as soon as it is first read.
     */
    private val itemsSource by lazy {
        MutableLiveData<List<QuestionItem>>().also { publishExamItems(it) }
    }

    /**
     * One flag per exam, all true at the start. Each flag is passed to its QuestionItem as the
     * third argument.
     */
    val selectionFlags by lazy {
        MutableList(exams.size) { true }
    }

    /**
     * Option indexes picked in multiple-choice exams, kept in the order they were picked. The set
     * is not keyed by question.
     */
    private val selectedMultiIndexes = LinkedHashSet<Int>()

    /**
     * -1 marks an unanswered question. The size counts every exam.
     */
    private val selectedIndexes by lazy {
        MutableList(exams.size) { -1 }
    }

    fun toSingleChoiceItems(
        questionIndex: Int,
        options: List<Option>
    ): List<OptionItem> = options.mapIndexed { index, option ->
        OptionItem(
            option.text ?: "",

            selectedIndexes.getOrNull(questionIndex) == index
        )
    }

    fun toOptionUiItems(
        options: List<Option>
    ): List<OptionItem> = options.mapIndexed { index, option ->
        OptionItem(
            option.text ?: "",
            selectedMultiIndexes.contains(index)
        )
    }

    fun getAnnotationEvent(): LiveData<ExamExplanation> = annotationEvent
    fun getAlertEvent(): LiveData<String> = alertEvent
    fun getDoneEvent(): LiveData<Any> = doneEvent
    fun getFailureEvent(): LiveData<Unit> = failureEvent
    fun getItemsLive(): LiveData<List<QuestionItem>> = itemsLive
    fun getItemsSourceLive(): LiveData<List<QuestionItem>> = itemsSource
    fun getLoadingLive(): LiveData<Boolean> = loadingState

    private val itemsLive = MutableLiveData<List<QuestionItem>>()

    private val alertEvent = SingleLiveEvent<String>()

    private val doneEvent = SingleLiveEvent<Any>()

    private val exams: List<DeviceExamData.Exam> get() = examData.exams ?: emptyList()

    /**
     * Uses the exam's own annotation, else the first option that has one. If neither exists,
     * nothing is emitted.
     */
    fun showExamAnnotation(questionIndex: Int) {
        val annotation = exams[questionIndex].annotation
        if (annotation != null)
            annotationEvent.value = annotation.run {
                ExamExplanation(title ?: "", message ?: "")
            }
        else {
            exams[questionIndex].options?.firstOrNull { it.annotation != null }?.annotation?.apply {
                annotationEvent.value = ExamExplanation(title ?: "", message ?: "")
            }
        }
    }

    fun onOptionSelected(questionIndex: Int, optionIndex: Int) {
        if (exams[questionIndex].isMultipleSelection == true) {
            if (selectedMultiIndexes.contains(optionIndex))
                selectedMultiIndexes.remove(optionIndex)
            else
                selectedMultiIndexes.add(optionIndex)
        } else {
            selectedIndexes[questionIndex] = optionIndex
            // answering the newest question reveals the next one
            when {
                // Answering an earlier question again only clears its flag. On the last exam,
                // answeredCount stays the same and the flag is left unchanged. Otherwise the next
                // exam is revealed: with 3 exams and answeredCount 0, answering question 0 sets
                // answeredCount to 1.
                questionIndex < answeredCount -> {
                    selectionFlags[questionIndex] = false
                }
                answeredCount == exams.lastIndex -> {
                }
                else -> {
                    answeredCount++
                    selectionFlags[questionIndex] = false
                }
            }

        }
        // An option with an alertMessage emits the alert and skips republishing. Any other choice
        // refreshes the visible items.
        exams[questionIndex].options?.get(optionIndex)?.alertMessage?.let {
            alertEvent.value = it
        } ?: publishExamItems(itemsSource)
    }

    private fun collectSelectedOptionIds(): List<String> {
        val results = mutableListOf<String>()
        // Adds one id per exam, in exam order. An index of -1 makes getOrNull return null, which
        // gives an empty string, so multiple-choice exams also add an empty entry here.
        results += selectedIndexes.mapIndexed { index, optIndex ->
            exams[index].options?.getOrNull(optIndex)?.id ?: ""
        }
        // multiple-choice answers are looked up in the multiple-choice exam
        results += selectedMultiIndexes.map {
            exams.firstOrNull { exam -> exam.isMultipleSelection == true }?.options?.getOrNull(it)?.id ?: ""
        }
        return results
    }


    fun toggleSelectionFlag(questionIndex: Int) {
        selectionFlags[questionIndex] = !selectionFlags[questionIndex]
        publishExamItems(itemsSource)
    }

    private fun publishExamItems(target: (MutableLiveData<List<QuestionItem>>)) {
        if (exams.isEmpty()) return
        // Only exams 0..answeredCount are listed, so the list grows by one each time the newest
        // question is answered.
        target.value = exams
            .subList(0, answeredCount + 1)
            .mapIndexed { index, exam ->
                val options = if (exam.isMultipleSelection == true) {
                    toOptionUiItems(exam.options ?: emptyList())
                } else {
                    toSingleChoiceItems(index, exam.options ?: emptyList())
                }
                val isCollapsed = selectionFlags[index]
                // The title falls back in the same way as in showExamAnnotation.
                QuestionItem(exam.examName ?: "", options, isCollapsed, exam.annotation?.title ?: exam.options?.firstOrNull {
                    it.annotation != null
                }?.annotation?.title)
            }
    }

    fun fetchDevicePrice() = viewModelScope.launch {
        loadingState.value = true
        val param = DevicePriceParam(
            DevicePriceParam.Data(
                userDao.clearAll().jSessionId ?: "",
                examData.brandName ?: "",
                examData.modelName ?: "",
                collectSelectedOptionIds()
            )
        )
        when (val result = service.predictDevicePrice(param)) {
            is ApiResult.Success -> {
                loadingState.value = false
                val data = result.data.rtnData
                // A success whose rtnData is null clears loading but emits no event.
                if (data != null)
                    // The ids are collected again here, from the same state that was used for the
                    // request.
                    doneEvent.value = EvaluationResultDirections.create(
                        collectSelectedOptionIds().toTypedArray(),
                        data,
                        DeviceModelInfo(examData.brandName ?: "", examData.modelName ?: "")
                    )
            }
            else -> {
                loadingState.value = false
                failureEvent.call()
            }
        }
    }

    fun emitDone() {
        // Emits the ServiceDefaultsAlt object as the done value, rather than the directions that
        // fetchDevicePrice sends.
        doneEvent.value = ServiceDefaultsAlt
    }

    fun refreshExamItems() = publishExamItems(itemsSource)

    /**
     * Each read builds a new mapped LiveData. It is true when every exam is listed and, if the
     * first exam is marked required, every entry in selectedIndexes is at least 0.
     */
    val canProceed: LiveData<Boolean>
        get() = itemsSource.map {
            (it.size == exams.size).and(
                if (exams.first().isRequiredSelect == true)
                    selectedIndexes.filter { it > -1 }.size == exams.size
                else true
            )
        }
}
