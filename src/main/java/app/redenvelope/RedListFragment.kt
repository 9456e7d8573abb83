/*
 * Lists red envelope items in a RecyclerView and lets the user take one with a server request.
 * onCreateView builds the adapter, whose listener sends detail clicks to navigation and item
 * clicks to startTakeEnvelope. A take request sets canTakeEnvelope to false and shows loading on
 * the host activity. Every result or error path dismisses the loading and sets the flag back to
 * true, and some paths also refresh the activity's envelope data. The host calls showEnvelopes
 * with a tab position and list; it reads lateinit views, so it works only after onCreateView has
 * run, and the host activity must be a MyRedEnvelopeActivity because every callback casts to it.
 */
package app.redenvelope

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.request.ApiRequests
import app.member.eticket.DisposableFragment
import app.net.NoOpObserver
import app.session.SessionManager
import app.text.ConfirmDialogBuilder
import app.text.DialogFactory
import resources.FragmentResourceUtils
import app.view.hide
import com.dorviria.mobile.domain.data.model.envelope.listinfo.RedListItem
import com.dorviria.mobile.domain.data.model.envelope.param.EnvelopeDetailParam
import com.dorviria.mobile.domain.data.model.envelope.param.TakeEnvelopeParam
import com.dorviria.mobile.domain.data.model.envelope.takeEnvelope.TakeEnvelopeRoot
import com.dorviria.mobile.shoppingv2.android.EnvelopeDirections
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.envelope.MyRedEnvelopeActivity
import com.dorviria.module.base.ui.MoMoErrorView
import bridalin.ReceiveSuccessDialog

class RedListFragment : DisposableFragment() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var errorView: MoMoErrorView

    private lateinit var envelopeDetailAdapter: RedEnvelopeAdapter

    /**
     * Holds the list last passed to showEnvelopes; it starts empty.
     */
    private var redEnvelopes: List<RedListItem> = ArrayList()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {


        // The view is inflated without attaching, and the item-click listener captures it to
        // supply the context for the take request and its dialogs.
        var view = LayoutInflater.from(requireContext()).inflate(
            R.layout.envelope_frag_detail, container, false
        )
        errorView = view.findViewById(R.id.error_group)
        recyclerView = view.findViewById(R.id.envelope_recyclerview)
        envelopeDetailAdapter = RedEnvelopeAdapter(object : RedEnvelopeAdapter.OnEnvelopeActionListener {
            override fun onDetailClick(type: Int, envelopeDetailParam: EnvelopeDetailParam) {
                when (type) {
                    // Type 0 opens the receive detail and type 1 the send detail, passing that
                    // same number as the second argument; any other type does nothing.
                    0 -> androidx.navigation.fragment.NavHostFragment.findNavController(this@RedListFragment).navigate(EnvelopeDirections.actionReceiveDetail(envelopeDetailParam, 0))
                    1 -> androidx.navigation.fragment.NavHostFragment.findNavController(this@RedListFragment).navigate(EnvelopeDirections.actionSendDetail(envelopeDetailParam, 1))
                }
            }

            override fun onItemClick(item: RedListItem) {
                // Clicks that arrive while a take request is pending are dropped, so at most one
                // request runs at a time.
                if (canTakeEnvelope)
                    startTakeEnvelope(item, view.context)
            }
        })
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = envelopeDetailAdapter
        return view
    }

    // Blocks further take requests until the current one has finished
    private var canTakeEnvelope = true

    private fun startTakeEnvelope(data: RedListItem, context: Context) {
        // After a successful take, the flag stays false until the user confirms the success
        // dialog.
        canTakeEnvelope = false
        (activity as MyRedEnvelopeActivity).showLoading()
        // The returned subscription handle is passed to addDisposable once the observer is set up.
        var h = ApiRequests.takeEnvelope(buildTakeParam(data))
            .subscribeWith(object : NoOpObserver<TakeEnvelopeRoot>() {
                override fun onNext(data: TakeEnvelopeRoot) {
                    handleResult(data)
                }

                private fun handleResult(result: TakeEnvelopeRoot) {
                    (activity as MyRedEnvelopeActivity).dismissLoading()
                    // A response with no rtnData only releases the guard: no dialog is shown and
                    // nothing is refreshed.
                    if (result.rtnData == null) {
                        canTakeEnvelope = true
                        return
                    }

                    // When takeResponse is true, the refresh and guard release wait for onConfirm
                    // in the success dialog; when it is false, the server's error title and
                    // content go to a titled dialog and the refresh happens at once.
                    result.rtnData?.let { takeData ->
                        if (takeData.takeResponse) {
                            ReceiveSuccessDialog(data, takeData, context, object : DialogDismissListener {
                                override fun onConfirm(dialog: Dialog) {
                                    dialog.dismiss()
                                    (activity as MyRedEnvelopeActivity).refreshEnvelopeInfo()
                                    canTakeEnvelope = true
                                }
                            }).show()
                        } else {
                            DialogFactory.instance.createTitledDialog(context, takeData.errorTitle, takeData.errorContent)
                            (activity as MyRedEnvelopeActivity).refreshEnvelopeInfo()
                            canTakeEnvelope = true
                        }
                    }
                }



                // A failed request releases the guard and shows a confirm dialog with fixed string
                // resources, not text from the server.
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    (activity as MyRedEnvelopeActivity).dismissLoading()
                    canTakeEnvelope = true
                    ConfirmDialogBuilder(context)
                        .setMessageRes(R.string.member_push_switch_title)
                        .setDetailRes(R.string.member_push_switch_content)
                        .addCloseButton(android.R.string.ok)
                        .show()
                }
            })
        addDisposable(h)

    }

    /**
     * Combines the session's customer number with the item's sender member number and envelope
     * number.
     */
    private fun buildTakeParam(data: RedListItem): TakeEnvelopeParam {
        return TakeEnvelopeParam(
            TakeEnvelopeParam.Data(SessionManager.getCustNo(),
            data.sendMembNo,
            data.envelopeNo))

    }


    /**
     * An empty list hides the RecyclerView and shows an error message: tab 0 gets the receive
     * title and subtitle, and any other tab gets the send title with an empty subtitle. For
     * example, showEnvelopes(1, emptyList()) shows the send message. The adapter gets the tab and
     * list in either case.
     */
    fun showEnvelopes(tabPosition: Int, redEnvelopeLists: List<RedListItem>) {
        this.redEnvelopes = redEnvelopeLists
        if (redEnvelopeLists.isEmpty()) {
            recyclerView.visibility = View.GONE
            if (tabPosition == 0) {
                errorView.setError(
                    FragmentResourceUtils.getString(this, R.string.receive_no_envelope_title),
                    FragmentResourceUtils.getString(this, R.string.receive_no_envelope_subtitle),
                    R.drawable.icon_search_result_error
                )
            } else {
                errorView.setError(
                    FragmentResourceUtils.getString(this, R.string.send_no_envelope_title),
                    "",
                    R.drawable.icon_search_result_error
                )
            }
        } else {
            recyclerView.visibility = View.VISIBLE
            errorView.hide()
        }
        envelopeDetailAdapter.setItems(tabPosition, redEnvelopeLists)
    }

    /**
     * Passed to ReceiveSuccessDialog; onConfirm gets the dialog so the receiver can dismiss it.
     */
    interface DialogDismissListener {
        fun onConfirm(dialog: Dialog)
    }
}
