package com.dorviria.mobile.shoppingv2.android.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.sync2.e1_2

class BottomSheetStateHolder(
    private val sheetState: e1_2,
    private val scope: CoroutineScope,
) {
    var sheetValue by mutableStateOf(SheetMode.Experimental)
        private set

    var snackbarInfo by mutableStateOf<FeedbackMessage>(FeedbackMessage.EmptyMessage)
        private set

    fun clearSnackbar() {
        snackbarInfo = FeedbackMessage.EmptyMessage
    }

    /**
     * The mode is set at once, before the launched call runs, so observers see the new value even
     * if that call suspends or the scope is cancelled.
     */
    fun expandSheet() {
        sheetValue = SheetMode.Experimental
        scope.launch {
            sheetState.q()
        }
    }

    fun showSnackbar(snackbarInfo: FeedbackMessage) {
        this.snackbarInfo = snackbarInfo
    }
}
