package com.dorviria.mobile.shoppingv2.android.makeup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Returns the same MakeupPhotoState instance across recompositions of one call site.
 */
@Composable
fun rememberMakeupPhotoState(): MakeupPhotoState = remember { MakeupPhotoState() }
