/*
 * Renders the floating makeup entry on the limit-buy detail screen inside the caller's column. It
 * observes the ViewModel's makeup info as Compose state and decides, once per new value, whether
 * the entry appears. A click goes through the activity's permission helper, and confirming marks
 * makeup as confirmed and then opens the makeup dialog. The icon is a remote image when an icon
 * URL exists and the activity's own fallback otherwise.
 */
package com.dorviria.mobile.shoppingv2.android.modules.limitbuy.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dorviria.mobile.shoppingv2.android.compose.StickySpirit
import app.text.AppFunctionState
import permission.PermissionRequest

class StickySpiritLayoutContent(private val activity: DaldeRexActivityV2)  {

    @Composable
    fun renderStickySpiritLayout(scope: ColumnScope) {
        // observeAsState yields null until the LiveData emits, so the first composition sees no
        // info.
        val limitBuyInfo = DaldeRexActivityV2.accessViewModel(activity).getMakeupInfo().observeAsState().value
        // Keyed only on limitBuyInfo, so a change in the function flag alone is not seen until a
        // new value arrives. For example, a disabled flag with a null isMakeupEnable gives true,
        // while any non-null isMakeupEnable gives false.
        val showMakeupInfoIcon = remember(limitBuyInfo) {
            AppFunctionState.isFunctionDisabled("perfectMakeup") &&
                (limitBuyInfo?.isMakeupEnable == null)
        }

        if (showMakeupInfoIcon) {
            StickySpirit(
                scope = scope,
                messagePaddingBottom = null,
                onSpiritClickListener = {
                    DaldeRexActivityV2.accessPermissionHelper(activity).request(activity, object :
                        PermissionRequest.Callback2 {
                        override fun onConfirm() {
                            DaldeRexActivityV2.accessViewModel(activity).setMakeupConfirmed(true)
                            activity.showMakeupDialog()
                        }
                    })
                },
                icon = @Composable {
                    Box(
                        modifier = Modifier,
                        contentAlignment = Alignment.TopStart
                    ) {
                        // In the else branch limitBuyInfo is a local val already proven non-null,
                        // so entryIconURL is read directly. The image sits in a fixed 48dp box.
                        if (limitBuyInfo?.entryIconURL == null) {
                            activity.showMakeupInfoIcon()
                        } else {
                            Box(
                                modifier = Modifier.size(48.dp),
                                contentAlignment = Alignment.TopStart
                            ) {
                                AsyncImage(
                                    model = ImageRequest.Builder(LocalContext.current)
                                        .data(limitBuyInfo.entryIconURL)
                                        .build(),
                                    contentDescription = null
                                )
                            }
                        }
                    }
                }
            )
        }

    }
}
