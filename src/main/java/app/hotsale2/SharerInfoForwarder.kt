/*
 * Passes each AnchorInfo it is invoked with straight to the view model's onSharerInfoReceived,
 * serving as an AnchorInfo callback.
 */
package app.hotsale2

import com.dorviria.mobile.shoppingv2.android.modules.live.v3.detail.LiveStreamingDetailViewModel
import repository.AnchorInfo

class SharerInfoForwarder(viewModel: LiveStreamingDetailViewModel) : (AnchorInfo) -> Unit {
    private val viewModel: LiveStreamingDetailViewModel = viewModel
    override fun invoke(params: AnchorInfo) {
        viewModel.onSharerInfoReceived(params)
    }
}
