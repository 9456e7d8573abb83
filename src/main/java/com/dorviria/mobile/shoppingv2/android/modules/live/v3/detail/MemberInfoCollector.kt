/*
 * Flow collector that forwards each emitted list of Member objects unchanged to the view model's
 * member-info handler.
 */
package com.dorviria.mobile.shoppingv2.android.modules.live.v3.detail

import kotlinx.coroutines.flow.FlowCollector

private class MemberInfoCollector(
    private val viewModel: LiveStreamingDetailViewModel
) : FlowCollector<MutableList<Member>> {
    override suspend fun emit(memberorg: MutableList<Member>) {
        viewModel.handleMemberInfoChanged(memberorg)
    }
}
