package com.dorviria.mobile.shoppingv2.android.modules.envelope.detail.receive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import app.api.request.ApiRequests
import app.member.eticket.DisposableFragment
import app.net.NoOpObserver
import app.session.SessionManager
import bridalin.ReceiveDetailFragmentArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.dorviria.mobile.domain.data.model.envelope.envelopeDetail.EnvelopeDetailData
import com.dorviria.mobile.domain.data.model.envelope.envelopeDetail.EnvelopeDetailRoot
import com.dorviria.mobile.domain.data.model.envelope.param.EnvelopeDetailParam
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.envelope.MyRedEnvelopeActivity
import com.dorviria.module.base.ui.MoMoErrorView
import resources.FragmentResourceUtils
import util.DisplayUtils
import util.ViewUtils

/**
 * Detail of a received red envelope: its theme, amount and note, who sent it, and when it was
 * sent and taken. The request is the one the send detail uses, with the tab type of the received
 * list; a failure shows the timeout error with a retry.
 */
class ReceiveDetailFragment : DisposableFragment() {

    private val navArgs: ReceiveDetailFragmentArgs by navArgs()

    private lateinit var mView: View
    private lateinit var themeImg: ImageView
    private lateinit var envelopePrice: TextView
    private lateinit var themeNote: TextView
    private lateinit var senderText: TextView
    private lateinit var priceText: TextView
    private lateinit var sendTimeText: TextView
    private lateinit var takeTimeText: TextView
    private lateinit var statusText: TextView
    private lateinit var errorView: MoMoErrorView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.envelope_frag_receive_detail, container, false)
        (activity as MyRedEnvelopeActivity).updateToolbarForFragment(ReceiveDetailFragment::class.java)
        bindViews()
        requestEnvelopeDetail()
        return mView
    }

    private fun bindViews() {
        themeImg = mView.findViewById(R.id.envelope_detail_img)
        envelopePrice = mView.findViewById(R.id.send_price)
        themeNote = mView.findViewById(R.id.send_note)
        errorView = mView.findViewById(R.id.network_error_layout)
        senderText = bindRow(R.id.envelope_recipient_layout, R.string.red_envelope_sender)
        priceText = bindRow(R.id.envelope_price_layout, R.string.text_envelope_price)
        sendTimeText = bindRow(R.id.envelope_sendtime_layout, R.string.red_envelope_send_time)
        takeTimeText = bindRow(R.id.envelope_taketime_layout, R.string.text_take_time)
        statusText = bindRow(R.id.envelope_status_layout, R.string.status_text)
    }

    /** Each row reuses item_title and item_content, so both are looked up inside the row. */
    private fun bindRow(rowId: Int, titleRes: Int): TextView {
        val row = mView.findViewById<View>(rowId)
        row.findViewById<TextView>(R.id.item_title).text = getString(titleRes)
        return row.findViewById(R.id.item_content)
    }

    private fun requestEnvelopeDetail() {
        val host = activity as MyRedEnvelopeActivity
        host.showLoading()
        val rtnData = navArgs.receiveDetail.data
        val param = EnvelopeDetailParam(
            EnvelopeDetailParam.Data(SessionManager.getCustNo(), rtnData.sendMembNo, rtnData.envelopeNo, navArgs.tabType.toString())
        )
        addDisposable(
            ApiRequests.getEnvelopeDetail(param).subscribeWith(object : NoOpObserver<EnvelopeDetailRoot>() {
                override fun onNext(responseData: EnvelopeDetailRoot) {
                    (activity as MyRedEnvelopeActivity).dismissLoading()
                    if (responseData.resultCode == "200") {
                        ViewUtils.hide(errorView)
                        showDetail(responseData.rtnData)
                    } else {
                        showError()
                    }
                }

                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    (activity as MyRedEnvelopeActivity).dismissLoading()
                    showError()
                }
            })
        )
    }

    private fun showDetail(detailData: EnvelopeDetailData) {
        Glide.with(mView.context)
            .load(detailData.envelopeStatus.envelopeImg)
            .placeholder(R.drawable.main_page_load_default)
            .transform(RoundedCorners(4))
            .into(themeImg)
        envelopePrice.text = detailData.envelopeStatus.envelopePrice
        themeNote.text = detailData.envelopeStatus.envelopeNote
        senderText.text = detailData.sender
        priceText.text = getString(R.string.dolarSign, detailData.envelopeStatus.envelopePrice)
        sendTimeText.text = DisplayUtils.formatDateTime(detailData.sendTime)
        takeTimeText.text = DisplayUtils.formatDateTime(detailData.receiveTime)
        statusText.text = detailData.status
    }

    private fun showError() {
        errorView.setError(
            FragmentResourceUtils.getString(this, R.string.goods_list_timeout_error_title), "",
            R.drawable.icon_timeout,
            18f, FragmentResourceUtils.getString(this, R.string.goods_list_error_retry)
        ) {
            requestEnvelopeDetail()
        }
    }
}
