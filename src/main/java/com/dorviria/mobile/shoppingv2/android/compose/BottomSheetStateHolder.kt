/*
 * Holds Compose state for a modal bottom sheet: a sheet mode and a feedback message, both writable
 * only through this class. expandSheet sets the mode and then opens the sheet.
 */
package com.dorviria.mobile.shoppingv2.android.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

class BottomSheetStateHolder(
    private val sheetState: ModalBottomSheetState,
    private val scope: CoroutineScope,
) {
    var sheetValue by mutableStateOf(SheetMode.Experimental)
        private set

    var snackbarInfo by mutableStateOf<FeedbackMessage>(FeedbackMessage.EmptyMessage.EMPTY)
        private set

    fun clearSnackbar() {
        snackbarInfo = FeedbackMessage.EmptyMessage.EMPTY
    }

    fun expandSheet() {
        sheetValue = SheetMode.Experimental
        // show() suspends, so it runs in the given scope; the mode is already set when it starts.
        scope.launch {
            sheetState.show()
        }
    }

    fun showSnackbar(snackbarInfo: FeedbackMessage) {
        this.snackbarInfo = snackbarInfo
    }
}
