package com.dorviria.mobile.shoppingv2.android.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Shows an icon with a title and a subtitle, centered in the available space. */
@Composable
fun ErrorBlock(
    modifier: Modifier = Modifier,
    iconResId: Int,
    title: String,
    subTitle: String,
    offsetY: Dp = 0.dp,
) {
    Column(
        modifier = modifier.fillMaxSize().offset(y = offsetY),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painterResource(iconResId), "mascotIcon", Modifier.size(140.dp))
        Spacer(Modifier.height(5.dp))
        Text(title, color = Color(0xFF222222), fontSize = 15.sp)
        Text(subTitle, color = Color(0xFF888888), fontSize = 13.sp, textAlign = TextAlign.Center)
    }
}
