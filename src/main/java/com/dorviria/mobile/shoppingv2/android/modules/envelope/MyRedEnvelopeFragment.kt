/*
 * Shows the member's red-envelope summary: a total amount, a send button and a two-tab pager
 * listing received and sent envelopes. Each time the view is attached it requests envelope info
 * through ApiRequests, keeping the host activity's loading dialog up until the reply arrives. On
 * success it fills the total and both tab pages. On failure it hides the pager and app bar behind
 * an error view whose retry repeats the request. The last reply is kept in envelopeInfoData and
 * gates the send button, which opens recipient setting only while sends remain and the balance is
 * above zero.
 */
package com.dorviria.mobile.shoppingv2.android.modules.envelope

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import app.api.request.ApiRequests
import app.member.eticket.DisposableFragment
import app.net.NoOpObserver
import app.redenvelope.RedEnvelopeTabAdapter
import app.redenvelope.RedListFragment
import app.text.DialogFactory
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.dorviria.mobile.domain.data.model.envelope.listinfo.EnvelopeInfo
import com.dorviria.mobile.domain.data.model.envelope.listinfo.EnvelopeInfoData
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.module.base.ui.MoMoErrorView
import util.ViewUtils
import resources.FragmentResourceUtils
import util.ViewUtils as VisibilityUtils

class MyRedEnvelopeFragment : DisposableFragment() {

    private var currentTabPosition: Int = 0

    private lateinit var totalPrice: TextView
    private lateinit var sendBtn: TextView

    private lateinit var errorView: MoMoErrorView
    private lateinit var appBar: AppBarLayout

    private lateinit var mActivity: MyRedEnvelopeActivity

    /**
     * Set only by a successful reply; onSendClick checks isInitialized and ignores taps until
     * then.
     */
    private lateinit var envelopeInfoData: EnvelopeInfoData
    /**
     * Cached root view: onCreateView inflates and binds only the first time, so a return from the
     * back stack reuses the same views.
     */
    private var mView: View? = null

    // Tab
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager
    private lateinit var envelopePagerAdapter: RedEnvelopeTabAdapter

    /**
     * Any other value, including null when the intent extra is absent, shows the received tab at
     * position 0.
     */
    private fun selectTab(currentTab: String?) {
        // "002" opens the sent envelopes tab
        if(currentTab == "002")
            viewPager.currentItem = 1
        else
            viewPager.currentItem = 0
    }

    fun onSendClick(v: View) {
        // Offline taps switch to the error view, whose retry reloads envelope info.
        if (!mActivity.checkNetworkOrShowError()) {
            setErrorState(true)
            return
        }

        // Before the first successful reply there is nothing to check, so the tap is ignored.
        if (!::envelopeInfoData.isInitialized) return

        // The remaining-sends check runs first. With numberOfTimesLeft 3 and ownoverage 0, the
        // limit dialog showing upperLimit is built. With numberOfTimesLeft 0, the empty-title
        // dialog wins whatever the balance.
        if (ViewUtils.toInt(envelopeInfoData.numberOfTimesLeft) <= 0) {
            DialogFactory.instance.createTitledDialog(requireContext(),"",
                    getString(R.string.dialog_error_limitEmpty_content2))
        } else if (ViewUtils.toInt(envelopeInfoData.ownoverage) <= 0) {
            DialogFactory.instance.createTitledDialog(requireContext(),
                getString(R.string.dialog_error_limitEmpty),
                    getString(R.string.dialog_error_limitEmpty_content, envelopeInfoData.upperLimit)
            )
        } else {
            // Reached only when both values convert to more than zero.
            findNavController().navigate(R.id.action_myRedEnvelopeFragment_to_targetSettingFragment)
        }
    }

    fun callEnvelopeInfoApi() {
        // Paired with dismissLoading in both onError and handleEnvelopeInfo, so the dialog and its
        // back callback are cleared on either outcome.
        mActivity.showLoading()

        addDisposable(
                ApiRequests.getEnvelopeInfo(mActivity.getEnvelopeInfoParam())
                        .subscribeWith(object : NoOpObserver<EnvelopeInfo>() {
                            override fun onError(throwable: Throwable) {
                                // super.onError runs first; the dialog is then closed and the
                                // retry view shown.
                                super.onError(throwable)
                                mActivity.dismissLoading()
                                setErrorState(true)
                            }

                            override fun onNext(responseData: EnvelopeInfo) {
                                handleEnvelopeInfo(responseData)
                            }
                        })
        )
    }

    private fun handleEnvelopeInfo(responseData: EnvelopeInfo) {
        mActivity.dismissLoading()
        setErrorState(false)

        // A missing rtnData becomes a default EnvelopeInfoData, so envelopeInfoData is set after
        // any successful reply and onSendClick checks those defaults.
        val rtnData = responseData.rtnData ?: EnvelopeInfoData()
        envelopeInfoData = rtnData
        // The amount is formatted into the dolarSign string resource.
        totalPrice.text = String.format(ViewUtils.getString(requireContext(), R.string.dolarSign), rtnData.totalPrice)

        // Position 0 gets the received list and position 1 the sent list. This matches the title
        // order and selectTab's "002" mapping to 1.
        // instantiateItem only queues a page the pager hasn't made yet; finishUpdate commits it, so that a reply that
        // comes before the pager's first layout finds both pages' views.
        envelopePagerAdapter.startUpdate(viewPager)
        val itemFragment = envelopePagerAdapter.instantiateItem(viewPager, 0) as? RedListFragment
        val shopFragment = envelopePagerAdapter.instantiateItem(viewPager, 1) as? RedListFragment
        envelopePagerAdapter.finishUpdate(viewPager)
        // as? yields null for a page that is not a RedListFragment, and that page is skipped
        // instead of throwing.
        itemFragment?.showEnvelopes(0, rtnData.receiveRedList)

        shopFragment?.showEnvelopes(1, rtnData.sendRedList)
    }

    private fun setErrorState(errorOccurred: Boolean) {
        if (errorOccurred) {
            // The retry action calls callEnvelopeInfoApi again, which shows the loading dialog and
            // on success restores the pager and app bar.
            errorView.setError(
                FragmentResourceUtils.getString(this, R.string.goods_list_timeout_error_title), "",
                R.drawable.icon_timeout, 18f,
                FragmentResourceUtils.getString(this, R.string.goods_list_error_retry)
            ) { this.callEnvelopeInfoApi() }
            // Pager and app bar are hidden together so that only the error view shows.
            viewPager.visibility = View.GONE
            appBar.visibility = View.GONE
        } else {
            VisibilityUtils.hide(errorView)
            viewPager.visibility = View.VISIBLE
            appBar.visibility = View.VISIBLE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Binding happens once, so the lateinit views and mActivity keep pointing at the first
        // inflated view.
        if (mView == null) {
            val view = inflater.inflate(R.layout.envelope_frag, container, false)
            mView = view

            // Throws ClassCastException if the fragment is hosted by any other activity.
            mActivity = activity as MyRedEnvelopeActivity

            tabLayout = view.findViewById(R.id.envelope_tabLayout)
            viewPager = view.findViewById(R.id.envelope_viewpager)

            totalPrice = view.findViewById(R.id.member_totalPoint)
            sendBtn = view.findViewById(R.id.send_envelope)

            errorView = view.findViewById(R.id.network_error_layout)
            appBar = view.findViewById(R.id.appbar_layout)
        }
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view attach, including returns from other destinations, so the summary is
        // fetched again each time the screen comes back.
        callEnvelopeInfoApi()
        mActivity.updateToolbarForFragment(MyRedEnvelopeFragment::class.java)

        tabLayout.setupWithViewPager(viewPager)

        val titleList = listOf(
                FragmentResourceUtils.getString(this, R.string.red_envelope_alreadytake),
                FragmentResourceUtils.getString(this, R.string.red_envelope_sended)
        )

        // A new adapter over childFragmentManager is built on each onViewCreated, and the title
        // order sets received first, then sent.
        envelopePagerAdapter = RedEnvelopeTabAdapter(titleList, childFragmentManager)

        viewPager.adapter = envelopePagerAdapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                currentTabPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        val intent = activity?.intent
        // Read from the activity's launch intent, so every return to this screen reselects the tab
        // the intent names.
        val currentTab = intent?.getStringExtra("bundle_red_envelope_tab")

        // Runs after the adapter is attached, so the pager has pages for currentItem to select.
        selectTab(currentTab)

        // Bound again on each onViewCreated and routed through onSendClick's checks.
        sendBtn.setOnClickListener { onSendClick(it) }
    }

}
