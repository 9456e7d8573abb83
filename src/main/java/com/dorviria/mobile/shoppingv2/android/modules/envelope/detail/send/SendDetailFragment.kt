/*
 * Shows the detail of one sent envelope. onCreate reads the navigation arguments, onCreateView
 * inflates and binds the layout, and then the envelope detail is requested through ApiRequests. A
 * response with result code "200" fills the theme image, price, note and labelled rows, then the
 * three-step status progress. The send type then picks the stick drawables, label colours and time
 * rows to show. Any other result code, and any stream error, shows the error view with a retry
 * action that repeats the same request. The host activity must be MyRedEnvelopeActivity, because
 * the toolbar and loading calls cast to it.
 */
package com.dorviria.mobile.shoppingv2.android.modules.envelope.detail.send

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import app.api.request.ApiRequests
import app.member.eticket.DisposableFragment
import com.bumptech.glide.Glide
import com.dorviria.mobile.domain.data.model.envelope.envelopeDetail.EnvelopeDetailData
import com.dorviria.mobile.domain.data.model.envelope.envelopeDetail.EnvelopeDetailRoot
import com.dorviria.mobile.domain.data.model.envelope.param.EnvelopeDetailParam
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.envelope.MyRedEnvelopeActivity
import com.dorviria.module.base.ui.MoMoErrorView
import envelope.SendDetailFragmentArgs
import app.net.NoOpObserver
import app.session.SessionManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornerTransform
import resources.FragmentResourceUtils
import util.ViewUtils
import util.DisplayUtils

/**
 * Holds no data between requests beyond the navigation arguments. Every screen value is written
 * into the bound views directly from the response callback.
 */
class SendDetailFragment : DisposableFragment() {

    /**
     * Root view inflated in onCreateView. bindViews and the Glide request both depend on it, so it
     * must be set before either runs.
     */
    private lateinit var mView: View
    /**
     * Row containers. Each one includes the same item_title and item_content child ids, so their
     * children can only be found by searching inside the row itself.
     */
    private lateinit var recipientLayout: View
    private lateinit var priceLayout: View
    private lateinit var executionTimeLayout: View
    private lateinit var sendTimeLayout: View
    private lateinit var statusLayout: View
    private lateinit var takeDeadlineLayout: View
    private lateinit var takeTimeLayout: View
    private lateinit var cancelTimeLayout: View

    /**
     * Content text of each row, looked up inside the matching row container above.
     */
    private lateinit var recipientText: TextView
    private lateinit var priceText: TextView
    private lateinit var executionTimeText: TextView
    private lateinit var sendTimeText: TextView
    private lateinit var statusText: TextView
    private lateinit var takeDeadlineText: TextView
    private lateinit var takeTimeText: TextView
    private lateinit var cancelTimeText: TextView

    private lateinit var themeImg: ImageView
    private lateinit var envelopePrice: TextView
    private lateinit var themeNote: TextView
    private lateinit var bottomNote: TextView
    /**
     * Middle step of the progress, made up of its status, time and stick. Only send type "20"
     * hides it.
     */
    private lateinit var middleGroup: View
    private lateinit var stickMiddle: View
    private lateinit var stickRight: View
    private lateinit var leftStatus: TextView
    private lateinit var middleStatus: TextView
    private lateinit var rightStatus: TextView
    private lateinit var leftTime: TextView
    private lateinit var middleTime: TextView
    private lateinit var rightTime: TextView
    private lateinit var errorView: MoMoErrorView

    /**
     * Generated argument holder that the navigation component fills from the fragment's arguments
     * bundle.
     */
    private val navArgs: SendDetailFragmentArgs by navArgs()
    /**
     * Request data taken from the arguments. The retry actions reuse it, so a retry asks for the
     * same envelope.
     */
    private lateinit var detailParam: EnvelopeDetailParam.Data
    /**
     * Replaced by the tabType argument in onCreate. It is sent as a string in the request body.
     */
    private var detailMode: Int = 1


    /**
     * Reads the arguments here so detailParam and detailMode are set before onCreateView starts
     * the request. Reading a lateinit field before it is set throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        detailParam = navArgs.sendDetail.data
        detailMode = navArgs.tabType
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = LayoutInflater.from(context).inflate(R.layout.envelope_frag_send_detail, container, false)
        (activity as MyRedEnvelopeActivity).updateToolbarForFragment(SendDetailFragment::class.java)
        // The views must be bound before the request starts, since the response callbacks write
        // into them.
        bindViews()
        // Runs on every view creation, so a view rebuilt from the back stack fetches the detail
        // again.
        requestEnvelopeDetail(detailParam)
        return mView
    }

    /**
     * Shows the activity's loading state, subscribes to the detail request and renders the result
     * or the error view. The resulting subscription is passed to addDisposable.
     */
    private fun requestEnvelopeDetail(rtnData: EnvelopeDetailParam.Data) {
        val notify = activity as MyRedEnvelopeActivity
        // Each path that reaches onNext or onError dismisses this loading state again.
        notify.showLoading()
        val request = ApiRequests.getEnvelopeDetail(buildDetailParam(rtnData))
                .subscribeWith(object : NoOpObserver<EnvelopeDetailRoot>() {
                    override fun onNext(responseData: EnvelopeDetailRoot) {
                        (activity as MyRedEnvelopeActivity).dismissLoading()
                        // Only the string "200" counts as success. Every other code, including a
                        // missing one, takes the error branch.
                        if (responseData.resultCode == "200") {
                            // Hides an error view left over from an earlier failed attempt,
                            // because the retry actions do not hide it themselves.
                            ViewUtils.hide(errorView)
                            val detailData: EnvelopeDetailData = responseData.rtnData
                            // The Glide request is tied to the root view's context, shows a
                            // placeholder until the image loads, and rounds the corners with a
                            // 4-pixel radius.
                            val requestBuilder = Glide.with(mView.context)
                                    .load(detailData.envelopeStatus.envelopeImg)
                                    .placeholder(R.drawable.main_page_load_default)
                                    .transform(RoundedCornerTransform(4))
                            requestBuilder.into(themeImg)
                            envelopePrice.text = detailData.envelopeStatus.envelopePrice
                            themeNote.text = detailData.envelopeStatus.envelopeNote
                            recipientText.text = detailData.recipient
                            priceText.text = getString(R.string.dolarSign, detailData.envelopeStatus.envelopePrice)
                            executionTimeText.text = DisplayUtils.formatDateTime(detailData.applyTime)
                            statusText.text = detailData.status
                            sendTimeText.text = detailData.sendTime
                            // Fills the progress texts before the when block colours them. The
                            // when block never changes these texts.
                            showStatusLists(detailData)
                            // Each send type colours the progress bar and shows its own time rows
                            when (detailData.sendType) {
                                "10" -> {
                                    // Type "10" hides all four optional time rows and greys the
                                    // middle and right sticks. Only the left step keeps black
                                    // text.
                                    sendTimeLayout.visibility = View.GONE
                                    takeDeadlineLayout.visibility = View.GONE
                                    takeTimeLayout.visibility = View.GONE
                                    cancelTimeLayout.visibility = View.GONE
                                    // Type "10" recolours only the middle and right sticks. The
                                    // left stick keeps its layout drawable.
                                    stickMiddle.setBackgroundResource(R.drawable.envelope_grey_middle_stick)
                                    stickRight.setBackgroundResource(R.drawable.envelope_grey_right_stick)

                                    middleStatus.setTextColor(DisplayUtils.getColor(context, R.color.gray_888))
                                    middleTime.setTextColor(DisplayUtils.getColor(context, R.color.gray_888))
                                    leftStatus.setTextColor(DisplayUtils.getColor(context, R.color.black))
                                    leftTime.setTextColor(DisplayUtils.getColor(context, R.color.black))
                                    rightStatus.setTextColor(DisplayUtils.getColor(context, R.color.gray_888))
                                    rightTime.setTextColor(DisplayUtils.getColor(context, R.color.gray_888))

                                }
                                "20" -> {
                                    // Type "20" hides the whole middle step and colours the right
                                    // step and the status row. Its visible steps are therefore
                                    // left and right only.
                                    middleGroup.visibility = View.GONE
                                    stickRight.setBackgroundResource(R.drawable.envelope_red_right_stick)

                                    leftStatus.setTextColor(DisplayUtils.getColor(context, R.color.black))
                                    leftTime.setTextColor(DisplayUtils.getColor(context, R.color.black))
                                    rightStatus.setTextColor(DisplayUtils.getColor(context, R.color.bottom_count_color))
                                    rightTime.setTextColor(DisplayUtils.getColor(context, R.color.bottom_count_color))
                                    statusText.setTextColor(DisplayUtils.getColor(context, R.color.bottom_count_color))

                                }
                                "30" -> {
                                    // Type "30" is the only branch that shows bottomNote. It also
                                    // shows the send-time and take-deadline rows and leaves the
                                    // right step grey.
                                    stickMiddle.setBackgroundResource(R.drawable.envelope_red_middle_stick)
                                    stickRight.setBackgroundResource(R.drawable.envelope_grey_right_stick)

                                    middleStatus.setTextColor(DisplayUtils.getColor(context, R.color.black))
                                    middleTime.setTextColor(DisplayUtils.getColor(context, R.color.black))
                                    leftStatus.setTextColor(DisplayUtils.getColor(context, R.color.black))
                                    leftTime.setTextColor(DisplayUtils.getColor(context, R.color.black))
                                    rightStatus.setTextColor(DisplayUtils.getColor(context, R.color.gray_888))
                                    rightTime.setTextColor(DisplayUtils.getColor(context, R.color.gray_888))

                                    bottomNote.visibility = View.VISIBLE
                                    sendTimeLayout.visibility = View.VISIBLE
                                    takeDeadlineLayout.visibility = View.VISIBLE

                                    sendTimeText.text = DisplayUtils.formatDateTime(detailData.sendTime)
                                    takeDeadlineText.text = DisplayUtils.formatDateTime(detailData.receiveDeadline)
                                }
                                "40" -> {
                                    // Type "40" marks both sticks red and shows the send-time and
                                    // cancel-time rows with formatted values.
                                    stickMiddle.setBackgroundResource(R.drawable.envelope_red_middle_stick)
                                    stickRight.setBackgroundResource(R.drawable.envelope_red_right_stick)

                                    leftStatus.setTextColor(DisplayUtils.getColor(context, R.color.black))
                                    leftTime.setTextColor(DisplayUtils.getColor(context, R.color.black))
                                    middleStatus.setTextColor(DisplayUtils.getColor(context, R.color.black))
                                    middleTime.setTextColor(DisplayUtils.getColor(context, R.color.black))
                                    rightStatus.setTextColor(DisplayUtils.getColor(context, R.color.bottom_count_color))
                                    rightTime.setTextColor(DisplayUtils.getColor(context, R.color.bottom_count_color))

                                    sendTimeLayout.visibility = View.VISIBLE
                                    cancelTimeLayout.visibility = View.VISIBLE

                                    sendTimeText.text = DisplayUtils.formatDateTime(detailData.sendTime)
                                    cancelTimeText.text = DisplayUtils.formatDateTime(detailData.cancelTime)
                                    statusText.setTextColor(DisplayUtils.getColor(context, R.color.bottom_count_color))

                                }
                                "50" -> {
                                    // Type "50" sets the same progress colours as "40", but shows
                                    // the take-deadline row instead of the cancel-time row.
                                    stickMiddle.setBackgroundResource(R.drawable.envelope_red_middle_stick)
                                    stickRight.setBackgroundResource(R.drawable.envelope_red_right_stick)

                                    middleStatus.setTextColor(DisplayUtils.getColor(context, R.color.black))
                                    middleTime.setTextColor(DisplayUtils.getColor(context, R.color.black))
                                    leftStatus.setTextColor(DisplayUtils.getColor(context, R.color.black))
                                    leftTime.setTextColor(DisplayUtils.getColor(context, R.color.black))
                                    rightStatus.setTextColor(DisplayUtils.getColor(context, R.color.bottom_count_color))
                                    rightTime.setTextColor(DisplayUtils.getColor(context, R.color.bottom_count_color))

                                    sendTimeLayout.visibility = View.VISIBLE
                                    takeDeadlineLayout.visibility = View.VISIBLE

                                    sendTimeText.text = DisplayUtils.formatDateTime(detailData.sendTime)
                                    takeDeadlineText.text = DisplayUtils.formatDateTime(detailData.receiveDeadline)
                                    statusText.setTextColor(DisplayUtils.getColor(context, R.color.bottom_count_color))
                                }
                                "60" -> {
                                    // Type "60" keeps all three steps black and shows the
                                    // send-time and take-time rows. It does not recolour the
                                    // status row.
                                    stickMiddle.setBackgroundResource(R.drawable.envelope_red_middle_stick)
                                    stickRight.setBackgroundResource(R.drawable.envelope_red_right_stick)

                                    middleStatus.setTextColor(DisplayUtils.getColor(context, R.color.black))
                                    middleTime.setTextColor(DisplayUtils.getColor(context, R.color.black))
                                    leftStatus.setTextColor(DisplayUtils.getColor(context, R.color.black))
                                    leftTime.setTextColor(DisplayUtils.getColor(context, R.color.black))
                                    rightStatus.setTextColor(DisplayUtils.getColor(context, R.color.black))
                                    rightTime.setTextColor(DisplayUtils.getColor(context, R.color.black))

                                    sendTimeLayout.visibility = View.VISIBLE
                                    takeTimeLayout.visibility = View.VISIBLE

                                    sendTimeText.text = DisplayUtils.formatDateTime(detailData.sendTime)
                                    takeTimeText.text = DisplayUtils.formatDateTime(detailData.receiveTime)
                                }
                            }
                        } else {
                            // Error branch for a non-"200" result code. It uses the same timeout
                            // title, icon, text size and retry label as onError.
                            errorView.setError(FragmentResourceUtils.getString(this@SendDetailFragment,
                                    R.string.goods_list_timeout_error_title), "",
                                    R.drawable.icon_timeout,
                                    18f, FragmentResourceUtils.getString(this@SendDetailFragment,
                                    R.string.goods_list_error_retry)) {
                                // The retry calls the full request method again, so the loading
                                // state, the subscription and the rendering all repeat.
                                requestEnvelopeDetail(detailParam)
                            }
                        }
                    }

                    // Network or parsing failures arrive here instead of onNext, so the loading
                    // state must also be dismissed here.
                    override fun onError(throwable: Throwable) {
                        // Calls the base observer's error handling first, before the screen is
                        // updated.
                        super.onError(throwable)
                        (activity as MyRedEnvelopeActivity).dismissLoading()
                        errorView.setError(FragmentResourceUtils.getString(this@SendDetailFragment,
                                R.string.goods_list_timeout_error_title), "",
                                R.drawable.icon_timeout,
                                18f, FragmentResourceUtils.getString(this@SendDetailFragment,
                                R.string.goods_list_error_retry)) {
                            requestEnvelopeDetail(detailParam)
                        }
                    }
                })
        // Without this, the subscription would not be handed to the DisposableFragment base.
        addDisposable(request)
    }

    /**
     * Builds the request body. Only sendMembNo and envelopeNo are taken from the given data. The
     * first field comes from SessionManager at call time, and the last field is detailMode as a
     * string, so tabType 2 becomes "2".
     */
    private fun buildDetailParam(rtnData: EnvelopeDetailParam.Data): EnvelopeDetailParam {
        return EnvelopeDetailParam(
                EnvelopeDetailParam.Data(
                        SessionManager.getCustNo(),
                        rtnData.sendMembNo,
                        rtnData.envelopeNo,
                        detailMode.toString()))
    }

    /**
     * Finds every view the response handler needs and sets the fixed row titles. The titles are
     * set once here, so each request only writes the item_content texts.
     */
    private fun bindViews() {
        themeImg = mView.findViewById(R.id.envelope_detail_img)
        envelopePrice = mView.findViewById(R.id.send_price)
        themeNote = mView.findViewById(R.id.send_note)
        middleGroup = mView.findViewById(R.id.middle_group)
        bottomNote = mView.findViewById(R.id.bottom_note)
        stickMiddle = mView.findViewById(R.id.stick_middle)
        stickRight = mView.findViewById(R.id.stick_right)
        leftStatus = mView.findViewById(R.id.left_status)
        leftTime = mView.findViewById(R.id.left_time)
        middleStatus = mView.findViewById(R.id.middle_status)
        middleTime = mView.findViewById(R.id.middle_time)
        rightStatus = mView.findViewById(R.id.right_status)
        rightTime = mView.findViewById(R.id.right_time)
        errorView = mView.findViewById(R.id.network_error_layout)

        // These ids belong to the fragment's own layout. The item_title and item_content ids below
        // repeat in every row.
        recipientLayout = mView.findViewById(R.id.envelope_recipient_layout)
        priceLayout = mView.findViewById(R.id.envelope_price_layout)
        executionTimeLayout = mView.findViewById(R.id.envelope_excutiontime_layout)
        sendTimeLayout = mView.findViewById(R.id.envelope_sendtime_layout)
        statusLayout = mView.findViewById(R.id.envelope_status_layout)
        takeDeadlineLayout = mView.findViewById(R.id.envelope_takedeadline_layout)
        takeTimeLayout = mView.findViewById(R.id.envelope_taketime_layout)
        cancelTimeLayout = mView.findViewById(R.id.envelope_canceltime_layout)

        // The itemView numbers do not follow the row order: itemView3 belongs to the send-time row
        // and itemView4 to the execution-time row.
        val itemView1 = recipientLayout.findViewById<TextView>(R.id.item_title)
        val itemView2 = priceLayout.findViewById<TextView>(R.id.item_title)
        val itemView3 = sendTimeLayout.findViewById<TextView>(R.id.item_title)
        val itemView4 = executionTimeLayout.findViewById<TextView>(R.id.item_title)
        val itemView5 = statusLayout.findViewById<TextView>(R.id.item_title)
        val itemView6 = takeDeadlineLayout.findViewById<TextView>(R.id.item_title)
        val itemView7 = takeTimeLayout.findViewById<TextView>(R.id.item_title)
        val itemView8 = cancelTimeLayout.findViewById<TextView>(R.id.item_title)

        // Each lookup is scoped to its row. The same lookup on mView would return the first
        // matching child in the whole layout, whichever row that is.
        recipientText = recipientLayout.findViewById(R.id.item_content)
        priceText = priceLayout.findViewById(R.id.item_content)
        executionTimeText = executionTimeLayout.findViewById(R.id.item_content)
        sendTimeText = sendTimeLayout.findViewById(R.id.item_content)
        statusText = statusLayout.findViewById(R.id.item_content)
        takeDeadlineText = takeDeadlineLayout.findViewById(R.id.item_content)
        takeTimeText = takeTimeLayout.findViewById(R.id.item_content)
        cancelTimeText = cancelTimeLayout.findViewById(R.id.item_content)

        // These labels match the row containers above, not the numeric order of the itemView
        // variables.
        itemView1.text = getString(R.string.red_envelope_recipient)
        itemView2.text = getString(R.string.text_envelope_price)
        itemView4.text = getString(R.string.red_envelope_applyTime)
        itemView3.text = getString(R.string.red_envelope_send_time)
        itemView5.text = getString(R.string.status_text)
        itemView6.text = getString(R.string.red_envelope_deadlinetime)
        itemView7.text = getString(R.string.text_take_time)
        itemView8.text = getString(R.string.text_cancel_time)
    }

    /**
     * Fills the three progress steps from statusLists and needs at least two entries. Lists with
     * more than three entries show only the first three.
     */
    private fun showStatusLists(detailData: EnvelopeDetailData) {
        leftStatus.text = detailData.statusLists[0].statusName
        leftTime.text = DisplayUtils.formatStatusTime(detailData.statusLists[0].statusTime)
        middleStatus.text = detailData.statusLists[1].statusName
        middleTime.text = DisplayUtils.formatStatusTime(detailData.statusLists[1].statusTime)
        // With only two statuses the right slot shows the second one as well
        if (detailData.statusLists.size == 2) {
            rightStatus.text = detailData.statusLists[1].statusName
            rightTime.text = DisplayUtils.formatStatusTime(detailData.statusLists[1].statusTime)
        } else {
            // With three or more entries, the right step shows index 2. For example, a list of
            // four entries fills the left, middle and right steps from indices 0, 1 and 2.
            rightStatus.text = detailData.statusLists[2].statusName
            rightTime.text = DisplayUtils.formatStatusTime(detailData.statusLists[2].statusTime)
        }
    }
}
