package app.makeup.dialog

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.makeup.MakeupEffectEntry
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.renvivel.perfectlib.SkuInfo
import util.ViewUtils

/** Stacks the swatch background, the colour drawable and the effect overlay in one Box. */
@Composable
fun MakeupColorIcon(modifier: Modifier, drawable: Drawable?) {
    val context = LocalContext.current
    Box(contentAlignment = Alignment.Center) {
        Image(
            rememberDrawablePainter(ViewUtils.getDrawable(context, R.drawable.makeup_sku_background)), null,
            modifier.clip(CircleShape), contentScale = ContentScale.Crop
        )
        SkuDrawable(drawable)
        Image(
            rememberDrawablePainter(ViewUtils.getDrawable(context, R.drawable.makeup_sku_effect)), null,
            modifier.clip(CircleShape), contentScale = ContentScale.Crop
        )
    }
}

/** Draws the drawable with an inset of 2; its extent follows the parent Box. */
@Composable
fun SkuDrawable(drawable: Drawable?) {
    Image(
        rememberDrawablePainter(drawable), null,
        Modifier.padding(2.dp).clip(CircleShape), contentScale = ContentScale.Crop
    )
}

/**
 * One clickable colour: the "no effect" entry shows its bare drawable, a selected SKU the selection
 * ring around a smaller swatch, another SKU a plain swatch. A click runs applyEffect.
 */
@Composable
fun SkuInfoIcon(
    skuInfo: Triple<MakeupEffectEntry, *, *>,
    applyEffect: () -> Unit
) {
    val info = skuInfo.first.skuInfo
    val isSelected = (skuInfo.third as MutableState<*>).value as Boolean
    val drawable = (skuInfo.second as MutableState<*>).value as Drawable?
    Box(
        modifier = Modifier.size(50.dp).clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null
        ) { applyEffect() },
        contentAlignment = Alignment.Center
    ) {
        if (info == SkuInfo.NULL) {
            SkuDrawable(drawable)
        } else if (isSelected) {
            Image(
                rememberDrawablePainter(ViewUtils.getDrawable(LocalContext.current, R.drawable.makeup_sku_selected_circle)), null,
                Modifier.size(38.dp)
            )
            MakeupColorIcon(Modifier.size(30.dp), drawable)
        } else {
            MakeupColorIcon(Modifier.size(34.dp), drawable)
        }
    }
}
