/*
 * Fans one MarCo event out per link id from the result. Each request's subscription is added to
 * the dialog's disposables.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import com.dorviria.mobile.domain.data.model.marco.LinkIdResult
import com.dorviria.mobile.domain.data.model.marco.MarCoEventParam
import app.net.NoOpObserver
import app.api.request.ApiRequests
import util.ViewUtils

class LinkIdEventCallback(
    private val dialog: PurchaseDialog,
    private val events: String,
    private val param: MarCoEventParam
) : NoOpObserver<LinkIdResult>() {
    override fun onNext(t: LinkIdResult) {
        handleLinkIds(t)
    }
    fun handleLinkIds(t: LinkIdResult) {
        // Nothing is sent when the link-id list is null or empty.
        if (ViewUtils.isNotEmpty(t.linkId)) {
            // One event per link id, with the id filled into the link_id parameter
            t.linkId?.forEach { linkId ->
                dialog.getDisposables().add(
                    ApiRequests.sendMarCoEvent(events.replace("link_id=", "link_id=$linkId"), param)
                        .schedule(ea0.a_2.b(), ea0.a_2.b())
                )
            }
        }
    }
}
