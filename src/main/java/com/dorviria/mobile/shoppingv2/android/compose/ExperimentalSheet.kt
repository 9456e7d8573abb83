package com.dorviria.mobile.shoppingv2.android.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The app sheet's content in its Experimental mode (MainActivity's ModalSheetContent). Nothing in
 * the tree names what it lists, so the sheet opens empty.
 */
@Composable
fun ExperimentalSheet() {
    Spacer(modifier = Modifier.fillMaxWidth().height(1.dp))
}
