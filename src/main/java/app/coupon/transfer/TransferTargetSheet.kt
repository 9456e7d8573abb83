package app.coupon.transfer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dorviria.mobile.domain.data.model.coupon.TransferTarget
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.coupon.transfer.ui.TransferCouponViewModel

/**
 * The transfer screen's bottom sheet of recent receivers (the view model's targetList): a tapped
 * row picks that receiver (targetSelectedListener with its index), its delete asks to forget it
 * (confirmClickListener with the receiver), back closes the sheet.
 */
@Composable
fun transferTargetSheet(
    modifier: Modifier = Modifier,
    targetSelectedListener: (Int) -> Unit,
    confirmClickListener: (TransferTarget) -> Unit,
    onBackButtonClicked: () -> Unit,
    viewModel: TransferCouponViewModel = viewModel()
) {
    Column(modifier = modifier.fillMaxWidth().background(Color.White).padding(15.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.text_back),
                modifier = Modifier.clickable(onClick = onBackButtonClicked).padding(end = 15.dp),
                fontSize = 15.sp
            )
            Text(text = stringResource(R.string.recent_transfer_target), fontSize = 17.sp)
        }
        viewModel.targetList.forEachIndexed { index, target ->
            Row(
                modifier = Modifier.fillMaxWidth().clickable { targetSelectedListener(index) },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                RadioButton(selected = viewModel.selectedIndex == index, onClick = { targetSelectedListener(index) })
                Text(
                    text = "${target.name.orEmpty()}   ${target.phoneNo.orEmpty()}",
                    modifier = Modifier.weight(1f),
                    fontSize = 15.sp
                )
                Text(
                    text = stringResource(R.string.text_delete),
                    modifier = Modifier.clickable { confirmClickListener(target) },
                    fontSize = 15.sp
                )
            }
        }
    }
}
