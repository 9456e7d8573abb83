@file:JvmName("InsuranceAgreementKt")

package goods.detail.items

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.goodscomment.upload.ClickableSpannableText
import app.ui.theme2.MomoPalette
import com.dorviria.mobile.shoppingv2.android.R

/**
 * Insurance agreement UI: a checkbox beside two lines of text, each with a tappable keyword.
 *
 * The checkbox shows showAgreement and keeps no state of its own. A tap only sends
 * AgreementType.Checkbox.ordinal to onCheckedChange, so the icon changes only when the caller
 * passes a new showAgreement. Keyword taps send the AnchoredAgreement (first line) or Agreement
 * (second line) ordinal to onClickAgreement.
 */
@Composable
fun AgreementChecker(
    showAgreement: Boolean,
    onClickAgreement: (Int) -> Unit,
    onCheckedChange: (Int) -> Unit
) {
    Row(modifier = Modifier.padding(start = 13.dp, top = 15.dp, end = 10.dp, bottom = 10.dp)) {
        Box {
            CustomCheckbox(
                modifier = Modifier.align(Alignment.TopStart),
                checked = showAgreement,
                onClick = { onCheckedChange(AgreementType.Checkbox.ordinal) }
            )
        }
        Column {
            val textStyle = SpanStyle(color = Color(MomoPalette.getPalette11().toULong()), fontSize = 15.sp)
            val keywordStyle = SpanStyle(color = Color(MomoPalette.getPalette23().toULong()), fontSize = 15.sp)
            ClickableSpannableText(
                modifier = Modifier.padding(start = 8.dp),
                text = stringResource(R.string.goods_insurance_first_agreement),
                highlightText = stringResource(R.string.goods_insurance_first_agreement_keyword),
                normalStyle = textStyle,
                linkStyle = keywordStyle,
                rangeOnly = true,
                urlHandler = { onClickAgreement(AgreementType.AnchoredAgreement.ordinal) }
            )
            ClickableSpannableText(
                modifier = Modifier.padding(start = 8.dp),
                text = stringResource(R.string.goods_insurance_second_agreement),
                highlightText = stringResource(R.string.goods_insurance_second_agreement_keyword),
                normalStyle = textStyle,
                linkStyle = keywordStyle,
                rangeOnly = true,
                urlHandler = { onClickAgreement(AgreementType.Agreement.ordinal) }
            )
        }
    }
}

/** The checked or unchecked icon inside a 24 dp clickable area. */
@Composable
fun CustomCheckbox(modifier: Modifier = Modifier, checked: Boolean = false, onClick: () -> Unit = {}) {
    IconButton(onClick = onClick, modifier = modifier.size(24.dp)) {
        Icon(
            painter = painterResource(if (checked) R.drawable.ic_grey_checkbox_checked else R.drawable.ic_checkbox_unchecked),
            contentDescription = "checkbox",
            tint = Color.Unspecified
        )
    }
}
