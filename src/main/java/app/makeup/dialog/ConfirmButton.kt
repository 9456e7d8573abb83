package app.makeup.dialog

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
 * Filled pill button, 44 dp high: white text (17 sp) on palette05, with no elevation.
 */
@Composable
fun confirmButton(buttonName: String, modifier: Modifier, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = modifier.height(44.dp),
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = RoundedCornerShape(22.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = Color(MomoPalette.getPalette05().toULong()))
    ) {
        Text(buttonName, color = Color.White, fontSize = 17.sp)
    }
}
