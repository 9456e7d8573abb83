package app.makeup.dialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme2.MomoPalette

/**
 * Outlined pill button, 44 dp high: a 1 dp palette05 border and palette05 text (17 sp) on white,
 * with no elevation.
 */
@Composable
fun CancelButton(buttonName: String, modifier: Modifier, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = modifier.height(44.dp),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = RoundedCornerShape(22.dp),
        border = BorderStroke(1.dp, Color(MomoPalette.getPalette05().toULong())),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = Color.White)
    ) {
        Text(buttonName, color = Color(MomoPalette.getPalette05().toULong()), fontSize = 17.sp)
    }
}
