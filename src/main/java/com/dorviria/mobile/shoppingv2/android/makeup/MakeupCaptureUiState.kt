package com.dorviria.mobile.shoppingv2.android.makeup

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.dorviria.mobile.domain.data.model.MoString

/** The captured picture and the goods name shown over it. */
data class MakeupCaptureUiState(
    var goodsName: MoString = MoString(""),
    var makeupImg: MutableState<Bitmap?>
)
