package app.coupon.transfer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme2.MomoPalette
import com.dorviria.mobile.shoppingv2.android.R
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

/**
 * The card on top of the coupon list where a coupon code is typed and redeemed. [isFocused] is
 * the list's placeholder state (the card shimmers while the first page loads); [isEnabled] is the
 * model's isLoading: while a request runs the button waits, and it takes a code only once one is
 * typed.
 */
@Composable
fun RedeemCouponCard(
    value: String,
    onValueChange: (String) -> Unit,
    onRedeem: () -> Unit,
    isFocused: Boolean,
    isEnabled: Boolean,
) {
    Row(
        Modifier
            .fillMaxWidth()
            .placeholder(visible = isFocused, highlight = PlaceholderHighlight.shimmer())
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.weight(1f).testTag("coupon_code"),
            placeholder = { Text(stringResource(R.string.coupon_textfield_hint)) },
            singleLine = true
        )
        Button(
            onClick = onRedeem,
            enabled = !isEnabled && value.isNotBlank(),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color(MomoPalette.getPalette05().toULong()),
                contentColor = Color.White,
                disabledBackgroundColor = Color(MomoPalette.getPalette20().toULong())
            ),
            modifier = Modifier.testTag("coupon_redeem")
        ) {
            Text(stringResource(R.string.coupon_redeem_btn))
        }
    }
}
