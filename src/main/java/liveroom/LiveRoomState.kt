package liveroom

import android.os.Bundle

/**
 * The live room's state shared by the live module's pieces. So far: the extras of the player's "SET_FORMAT_INDEX"
 * custom action, which picks the video format at the given index of the player's format list.
 */
object LiveRoomState {

    const val KEY_FORMAT_INDEX = "FORMAT_INDEX"

    fun createFormatIndexExtras(index: Int): Bundle = Bundle().apply { putInt(KEY_FORMAT_INDEX, index) }
}
