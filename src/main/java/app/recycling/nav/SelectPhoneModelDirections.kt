/*
 * Navigates from phone model selection to the evaluation question screen with the device exam
 * data. create builds the directions object, and arguments stores the data under "questions". It
 * uses putParcelable if DeviceExamData is Parcelable, else putSerializable if it is Serializable.
 */
package app.recycling.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorviria.mobile.domain.data.model.zallanor.DeviceExamData
import com.dorviria.mobile.shoppingv2.android.R.id as ViewIds
import java.io.Serializable

abstract class SelectPhoneModelDirections private constructor() {
    data class ActionSelectPhoneModelFragmentToEvaluationQuestionFragment(
        val questions: DeviceExamData
    ) : NavDirections {
        override val actionId: Int = ViewIds.action_selectPhoneModelFragment_to_evaluationQuestionFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on each read; if DeviceExamData is neither type, reading
                // it throws UnsupportedOperationException.
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(DeviceExamData::class.java)) {
                    result.putParcelable("questions", this.questions as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeviceExamData::class.java)) {
                    result.putSerializable("questions", this.questions as Serializable)
                } else {
                    throw UnsupportedOperationException(DeviceExamData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun create(questions: DeviceExamData): NavDirections = ActionSelectPhoneModelFragmentToEvaluationQuestionFragment(questions)
    }
}
