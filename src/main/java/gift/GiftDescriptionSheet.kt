package gift

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorviria.mobile.shoppingv2.android.R

/**
 * The gift box's explanation sheet: a title with a close button, then the explanation. The close
 * button only reports onClose; the host hides the sheet.
 */
@Composable
fun GiftDescriptionSheet(modifier: Modifier = Modifier, onClose: () -> Unit) {
    Column(modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.giftbox_description_title),
                modifier = Modifier.weight(1f),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            IconButton(onClick = onClose) {
                Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.giftbox_description_close))
            }
        }
        Text(
            text = stringResource(R.string.giftbox_description_content),
            modifier = Modifier.padding(bottom = 16.dp),
            fontSize = 14.sp
        )
    }
}
