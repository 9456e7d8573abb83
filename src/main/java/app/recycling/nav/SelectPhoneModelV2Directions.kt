/*
 * Navigates from the V2 phone model selection screen to the evaluation question screen. It carries
 * the device exam data under the key "questions" and uses its own action ID.
 */
package app.recycling.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dorviria.mobile.domain.data.model.zallanor.DeviceExamData
import com.dorviria.mobile.shoppingv2.android.R.id as ViewIds
import java.io.Serializable

abstract class SelectPhoneModelV2Directions private constructor() {
    data class ActionSelectPhoneModelV2FragmentToEvaluationQuestionFragment(
        val questions: DeviceExamData
    ) : NavDirections {
        override val actionId: Int = ViewIds.action_selectPhoneModelV2Fragment_to_evaluationQuestionFragment

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                // Each read builds a new Bundle. It prefers putParcelable, falls back to
                // putSerializable, and throws UnsupportedOperationException if DeviceExamData is
                // neither type.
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
        /**
         * The destination reads the data under the same "questions" key that the non-V2 directions
         * use.
         */
        fun create(questions: DeviceExamData): NavDirections = ActionSelectPhoneModelV2FragmentToEvaluationQuestionFragment(questions)
    }
}
