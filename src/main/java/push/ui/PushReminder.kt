package push.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.member2.push.PushViewState

/**
 * The reminder bar to turn notifications on: its close icon, the list's reminder text and "go to
 * turn on". It slides in and out as ReminderParams.isShow says.
 */
@Composable
fun PushReminder(
    modifier: Modifier = Modifier,
    reminderParams: PushViewState.ReminderParams,
    onClickClose: () -> Unit = {},
    onClickGoToTurnOn: () -> Unit = {},
) {
    AnimatedVisibility(
        visible = reminderParams.isShow,
        modifier = modifier,
        enter = slideInVertically { it },
        exit = slideOutVertically { it }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)
                .background(Color(0xE6222222), RoundedCornerShape(8.dp))
                .padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painterResource(R.drawable.ic_close_footer), "", Modifier.size(20.dp).clickable(onClick = onClickClose))
            Spacer(Modifier.width(8.dp))
            Image(painterResource(R.drawable.ic_push_reminder), "", Modifier.size(24.dp))
            Spacer(Modifier.width(8.dp))
            Text(reminderParams.message, color = Color.White, fontSize = 13.sp, modifier = Modifier.weight(1f))
            Text(
                stringResource(R.string.push_go_to_turn_on),
                color = Color(0xFFFF5CA8),
                fontSize = 13.sp,
                modifier = Modifier.padding(start = 8.dp).clickable(onClick = onClickGoToTurnOn)
            )
        }
    }
}
