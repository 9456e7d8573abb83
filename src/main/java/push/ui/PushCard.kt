package push.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme2.AppPalette
import coil.compose.AsyncImage
import com.dorviria.mobile.domain.data.model.member.push.MsgList
import com.dorviria.mobile.domain.data.model.member.push.NotificationType
import com.dorviria.mobile.shoppingv2.android.R

private val UnreadBackground = Color(0xFFFFF4FA)

/**
 * One message as a full-width card: its icon, title, message, banner or goods pictures and push
 * time. An unread card is tinted; a message of an unknown type is not clickable.
 */
@Composable
fun PushCard(msgList: MsgList, loading: Boolean, onClick: (MsgList) -> Unit = {}) {
    val clickable = msgList.msgType != NotificationType.Unknown
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (clickable) Modifier.clickable { onClick(msgList) } else Modifier),
        shape = RoundedCornerShape(8.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth().background(if (msgList.isCheck == true) Color.White else UnreadBackground)) {
            PushIcon(Modifier.padding(start = 15.dp, top = 12.dp), loading, msgList.iconText ?: "", msgList.iconColor, msgList.iconTextColor)
            Column(
                modifier = Modifier.fillMaxWidth().padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(msgList.title ?: "", fontSize = 15.sp, fontWeight = FontWeight.Bold, color = Color(0xFF222222),
                    maxLines = 2, overflow = TextOverflow.Ellipsis)
                Text(msgList.message ?: "", fontSize = 13.sp, color = AppPalette.palette11)
                if (msgList.hasBanner) {
                    PushNotificationBanner(Modifier.padding(top = 4.dp), msgList.imgUrl ?: "")
                }
                if (msgList.hasGoodsImages) {
                    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        for (image in msgList.goodsImgInfo?.goodsImg.orEmpty().take(4)) {
                            AsyncImage(model = image, contentDescription = null, placeholder = painterResource(R.drawable.main_page_load_default),
                                modifier = Modifier.size(56.dp).clip(RoundedCornerShape(4.dp)), contentScale = ContentScale.Crop)
                        }
                    }
                }
                Text(msgList.pushTime ?: "", fontSize = 11.sp, color = Color(0xFF999999))
            }
        }
    }
}

/** The message's banner picture in a 232 by 121 box with 4dp corners. */
@Composable
fun PushNotificationBanner(modifier: Modifier = Modifier, imageUrl: String) {
    AsyncImage(
        model = imageUrl,
        contentDescription = "",
        placeholder = painterResource(R.drawable.main_page_load_default),
        modifier = modifier.size(232.dp, 121.dp).clip(RoundedCornerShape(4.dp)),
        contentScale = ContentScale.Crop
    )
}

/** The message's round type icon: its short text on its colour (the app's accent when none is given). */
@Composable
fun PushIcon(modifier: Modifier, loading: Boolean, iconText: String, iconColor: String?, iconTextColor: String?) {
    Box(
        modifier = modifier
            .size(36.dp)
            .clip(RoundedCornerShape(18.dp))
            .background(if (loading) Color(0xFFEEEEEE) else parseColor(iconColor, Color(0xFFE4007F))),
        contentAlignment = Alignment.Center
    ) {
        if (!loading) Text(iconText, color = parseColor(iconTextColor, Color.White), fontSize = 11.sp, maxLines = 1)
    }
}

private fun parseColor(value: String?, fallback: Color): Color =
    runCatching { Color(android.graphics.Color.parseColor(value)) }.getOrDefault(fallback)
