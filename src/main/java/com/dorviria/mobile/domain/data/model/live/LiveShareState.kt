package com.dorviria.mobile.domain.data.model.live

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How far a member's share of a live stream has got, as the int [value] the API uses:
 * [None] 0, [SharedAndNotClicked] 1, [SharedAndClicked] 2; [Unknown] (-1) before anything is known.
 * A state only moves forward (see [isAtLeast]).
 */
sealed class LiveShareState(val value: Int) : Parcelable {

    /** True when this state has got at least as far as [other]. */
    fun isAtLeast(other: LiveShareState): Boolean = value >= other.value

    /** True once the message was shared (SharedAndNotClicked, SharedAndClicked). */
    fun isShared(): Boolean = value > 0

    companion object {
        /** The state for the API's int; an unknown int gives [Unknown]. */
        fun valueOf(value: Int): LiveShareState = when (value) {
            None.value -> None
            1 -> SharedAndNotClicked("")
            2 -> SharedAndClicked("")
            else -> Unknown
        }
    }
}

@Parcelize
data object None : LiveShareState(0)

@Parcelize
data object Unknown : LiveShareState(-1)
