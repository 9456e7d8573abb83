package app.coupon.transfer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.makeup.dialog.confirmButton
import app.ui.theme2.MomoPalette
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.coupon.main.ui.MyCouponViewModel

/** The coupon rules sheet: the view model's notices, and a close button. */
@Composable
fun CouponNoticeSheet(
    modifier: Modifier = Modifier,
    viewModel: MyCouponViewModel = viewModel(),
    onDismiss: () -> Unit,
) {
    couponNoticeContent(modifier, viewModel.notices, onDismiss)
}

@Composable
fun couponNoticeContent(modifier: Modifier = Modifier, notices: String, onCancelClick: () -> Unit) {
    val textColor = Color(MomoPalette.getPalette11().toULong())
    Column(modifier.padding(start = 12.dp, end = 12.dp)) {
        Box(Modifier.fillMaxWidth().height(50.dp)) {
            Text(
                stringResource(R.string.coupon_rule_descrption),
                Modifier.align(Alignment.Center),
                color = textColor,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            )
        }
        // Splits only on "\r\n"; empty lines are dropped. Each line is its own paragraph with a
        // 20sp line height, and a 5sp spacer paragraph follows every line but the last.
        val lines = notices.split("\r\n").filter { it.isNotEmpty() }
        val text = buildAnnotatedString {
            lines.forEachIndexed { index, line ->
                withStyle(ParagraphStyle(lineHeight = 20.sp, textIndent = TextIndent(restLine = 1.sp))) {
                    withStyle(SpanStyle(color = textColor, fontSize = 15.sp)) { append(line) }
                }
                if (index != lines.size - 1) {
                    withStyle(ParagraphStyle(lineHeight = 5.sp)) {
                        withStyle(SpanStyle(color = textColor, fontSize = 5.sp)) { append(" ") }
                    }
                }
            }
        }
        Text(text)
        Box(Modifier.fillMaxWidth().height(64.dp)) {
            confirmButton(stringResource(R.string.giftbox_sheet_close), Modifier.fillMaxWidth().align(Alignment.Center), onCancelClick)
        }
    }
}
