package app.coupon.transfer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme2.MomoPalette
import com.dorviria.mobile.shoppingv2.android.R
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import util.ViewUtils

private fun paletteColor(value: Long): Color = Color(value.toULong())
private fun parsed(color: String): Color = Color(ViewUtils.parseColor(color))

/**
 * One coupon card: the discount panel on the left, and date, title, warning and the optional
 * transfer / applicable-goods buttons on the right. While isAvailable is true every text shows a
 * shimmering placeholder instead (the list is loading).
 */
@Composable
fun CouponCard(
    isExpiringSoon: Boolean,
    discountInfo: String,
    discountThresholdTitle: String,
    discountThresholdContent: String,
    discountBgColor: String,
    discountTxtColor: String,
    date: String,
    title: String,
    warning: String,
    transferBgColor: String,
    transferBorderColor: String,
    transferTxtColor: String,
    applicableBgColor: String,
    applicableBorderColor: String,
    applicableTxtColor: String,
    onTransferToggle: () -> Unit = {},
    onApplicableClick: () -> Unit = {},
    isAvailable: Boolean,
    isTransferVisible: Boolean = true,
    isTransferEnabled: Boolean = true,
) {
    val highlight = PlaceholderHighlight.shimmer()
    fun Modifier.loading() = placeholder(visible = isAvailable, highlight = highlight)
    // Everything after graphicsLayer draws inside the ticket-shaped clip. The minimum intrinsic
    // height lets the left panel match the details column.
    Box(
        Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .graphicsLayer {
                clip = true
                shape = TicketShape(8.dp, 12.dp)
                shadowElevation = 3.dp.toPx()
            }
            .background(Color.White)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // When isAvailable is true the panel uses a fixed colour and discountBgColor is not
            // parsed.
            Box(
                Modifier
                    .fillMaxHeight()
                    .width(142.dp)
                    .innerTicketShape(if (isAvailable) Color.White else parsed(discountBgColor))
            ) {
                if (isExpiringSoon) {
                    Text(
                        stringResource(R.string.coupon_expiring_soon),
                        Modifier
                            .padding(8.dp)
                            .background(paletteColor(MomoPalette.getPalette35()), RoundedCornerShape(4.dp))
                            .padding(horizontal = 4.dp),
                        color = Color.White,
                        fontSize = 10.sp
                    )
                }
                Column(
                    Modifier
                        .padding(start = 12.dp, end = 10.dp)
                        .align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val txtColor = parsed(discountTxtColor)
                    // A leading "$" or a trailing non-digit unit gets its own, smaller style:
                    // "85%" is "85" then "%" at 20sp; "100" is appended whole.
                    val discountText = buildAnnotatedString {
                        if (discountInfo.startsWith("$")) {
                            withStyle(SpanStyle(color = txtColor, fontSize = 20.sp)) { append("$") }
                            append(discountInfo.substring(1))
                        } else {
                            val last = discountInfo.lastOrNull()
                            if (last != null && !Character.isDigit(last)) {
                                append(discountInfo.substring(0, discountInfo.length - 1))
                                withStyle(SpanStyle(color = txtColor, fontSize = 20.sp)) { append(last.toString()) }
                            } else if (discountInfo.isNotEmpty()) {
                                append(discountInfo)
                            }
                        }
                    }
                    Text(
                        discountText,
                        Modifier.fillMaxWidth().loading().testTag("card_discount_info"),
                        color = txtColor,
                        fontSize = 30.sp,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // Title and content are always joined by a newline.
                    Text(
                        discountThresholdTitle + "\n" + discountThresholdContent,
                        Modifier.fillMaxWidth().loading(),
                        color = txtColor,
                        fontSize = 13.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
            Column(
                Modifier
                    .weight(1f)
                    .padding(start = 10.dp, top = 15.dp, end = 10.dp, bottom = 10.dp)
            ) {
                val primaryText = paletteColor(MomoPalette.getPalette11())
                Text(date, Modifier.fillMaxWidth().loading(), color = primaryText, fontSize = 13.sp)
                // Title height is fixed to 40sp converted to dp.
                val titleHeight = with(LocalDensity.current) { 40.sp.toDp() }
                Text(
                    title,
                    Modifier.fillMaxWidth().height(titleHeight).loading(),
                    color = primaryText,
                    fontSize = 15.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                Spacer(Modifier.height(10.dp))
                Text(warning, Modifier.fillMaxWidth().loading(), color = paletteColor(MomoPalette.getPalette16()), fontSize = 10.sp)
                Spacer(Modifier.height(6.dp))
                if (isTransferVisible) {
                    Row {
                        // Only the label depends on isTransferEnabled; a disabled button takes the
                        // click but does not run the callback.
                        val shape = RoundedCornerShape(15.dp)
                        Text(
                            stringResource(if (isTransferEnabled) R.string.coupon_transfer_btn else R.string.coupon_cannot_transfer_btn),
                            Modifier
                                .clip(shape)
                                .loading()
                                .background(parsed(transferBgColor), shape)
                                .border(1.dp, parsed(transferBorderColor), shape)
                                .clickable { if (isTransferEnabled) onTransferToggle() }
                                .padding(horizontal = 10.dp, vertical = 5.dp),
                            color = parsed(transferTxtColor),
                            fontSize = 15.sp
                        )
                        Spacer(Modifier.width(8.dp))
                        Text(
                            stringResource(R.string.applicable_goods_btn),
                            Modifier
                                .clip(shape)
                                .loading()
                                .background(parsed(applicableBgColor), shape)
                                .border(1.dp, parsed(applicableBorderColor), shape)
                                .clickable { onApplicableClick() }
                                .padding(horizontal = 10.dp, vertical = 5.dp),
                            color = parsed(applicableTxtColor),
                            fontSize = 15.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            }
        }
    }
}
