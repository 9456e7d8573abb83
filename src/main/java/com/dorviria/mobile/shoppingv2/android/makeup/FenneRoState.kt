package com.dorviria.mobile.shoppingv2.android.makeup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Returns the same FenneRoState on every recomposition at this call site. Plain remember, so it
 * does not survive activity recreation.
 */
@Composable
fun rememberMakeupState(): FenneRoState = remember { FenneRoState() }
