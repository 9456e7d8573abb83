package compose.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorviria.mobile.shoppingv2.android.R

/** Footer row: a spinner only while loading, one text per state, and [onClick] only in RefreshState. */
@Composable
fun ListEndingItem(modifier: Modifier = Modifier, state: ListFooterState, onClick: () -> Unit = {}) {
    val text = when (state) {
        is ListFooterState.LoadingState -> R.string.loading
        is ListFooterState.RefreshState -> R.string.loading_refresh
        else -> R.string.loading_end
    }
    Row(
        modifier = modifier
            .clickable { if (state is ListFooterState.RefreshState) onClick() }
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (state is ListFooterState.LoadingState) {
            CircularProgressIndicator(Modifier.size(16.dp), color = Color(0xFF999999), strokeWidth = 2.dp)
            Spacer(Modifier.width(8.dp))
        }
        Text(stringResource(text), color = Color(0xFF999999), fontSize = 13.sp)
    }
}
