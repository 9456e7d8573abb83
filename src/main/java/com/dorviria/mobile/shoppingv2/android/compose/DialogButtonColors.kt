package com.dorviria.mobile.shoppingv2.android.compose

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import theme.TextAccent

/** The text buttons of the member centre's alert dialogs: the brand accent on no background. */
@Composable
fun dialogButtonColors(): ButtonColors = ButtonDefaults.textButtonColors(contentColor = TextAccent)
