/*
 * Bottom navigation bar fragment that shows five tabs, highlights the tab matching the hosting
 * activity, and on a tap logs a GaTracker event and opens that tab's screen. Badge counts live in
 * shared RowLayoutState fields. refreshBadges reads them on every resume and on every
 * "action_update_footer" broadcast. The companion's fetchWishlistCount requests counts from
 * AskApi, stores the wishlist count in RowLayoutState.trackCount and sends that broadcast, so
 * every registered footer redraws its badges. bindViews must run before any badge or highlight
 * method, because those touch lateinit views.
 */
package com.dorviria.mobile.shoppingv2.android.components.footer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dorviria.mobile.domain.data.model.user.CountInfo
import com.dorviria.mobile.domain.data.model.user.CoutnTypes
import com.dorviria.mobile.domain.data.model.user.UserInfoCountResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.app.App
import com.dorviria.mobile.shoppingv2.android.common.ec.ActivityNavigator
import com.dorviria.mobile.shoppingv2.android.modules.cart.CartActivity
import com.dorviria.mobile.shoppingv2.android.modules.home.v2.HomeActivityV2
import com.dorviria.mobile.shoppingv2.android.modules.hotsale.v2.HotSaleActivityV2
import com.dorviria.mobile.shoppingv2.android.modules.login.LoginActivity
import com.dorviria.mobile.shoppingv2.android.modules.member2.MemberActivityV2
import com.dorviria.mobile.shoppingv2.android.modules.track.TrackActivityV3
import kw.Logger
import me.leolin.shortcutbadger.ShortcutBadger
import om.AskTabObserver
import om.DisposableBag
import pm.AskApi
import qb.GaTracker
import qj.NotificationCount
import rb.RowLayoutState
import wc.CustomerManager
import yn.DimensionConverter

class Footer : xm.BaseFragment() {
    private lateinit var home: ImageView
    private lateinit var hot: ImageView
    private lateinit var cart: ImageView
    private lateinit var member: ImageView
    private lateinit var track: ImageView

    private lateinit var homeTextView: TextView
    private lateinit var hotTextView: TextView
    private lateinit var carTextView: TextView
    private lateinit var memberTextView: TextView
    private lateinit var trackTextView: TextView

    /**
     * Each badge is a block view plus a text view, and the two are always shown or hidden
     * together.
     */
    private lateinit var blockBadgeCart: View
    private lateinit var blockBadgeTrack: View
    private lateinit var blockBadgeMember: View

    private lateinit var txtBadgeTrack: TextView
    private lateinit var txtBadgeMember: TextView
    private lateinit var txtBadgeCart: TextView

    private lateinit var imageBlock: View

    /**
     * Stays null until highlightSelectedTab runs, and stays null when FooterTab.getEnum finds no
     * tab for the activity.
     */
    private var selectedTab: FooterTab? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation, view binding, receiver registration and highlighting happen only the first
        // time, so a reused rootView never registers the receiver a second time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_bottom_toolbar, container, false)
            bindViews()
            // Registered on the activity, so onDestroy must unregister from the same activity or
            // the receiver outlives the fragment.
            activity?.registerReceiver(broadcastReceiver, IntentFilter("action_update_footer"))
            highlightSelectedTab()
        }

        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Counts footers created but not yet destroyed, so onDestroy can tell when the last one
        // goes away.
        liveFooters++
    }

    override fun onDestroy() {
        super.onDestroy()
        // subscriptions lives in the companion object, so this bag is shared by every Footer
        // instance, not only this one. It is cleared only when the last Footer is destroyed.
        if (--liveFooters <= 0) {
            // Resets the counter to 0 so it never goes negative and the next created footer starts
            // counting from 1.
            liveFooters = 0
            subscriptions.clear()
        }
        // unregisterReceiver throws when the receiver was never registered, for example when
        // onCreateView did not run, so the exception is caught and printed.
        try {
            activity?.unregisterReceiver(broadcastReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // A logged-out user gets zeroed track and member counts, so no stale badges remain from an
        // earlier session; the cart count is left as it is.
        if (!CustomerManager.isLoggedIn()) {
            RowLayoutState.trackCount = 0
            RowLayoutState.memberCount = 0
        }
        refreshBadges()
    }

    /* 點選事件處理 */

    // 防快點: each tab ignores clicks within 700 ms of its last handled click
    private fun setThrottledClickListener(button: View) {
        // lastClickTime is captured per button, so each tab keeps its own timer; starting at 0
        // lets the first click always pass.
        var lastClickTime: Long = 0
        button.setOnClickListener {
            val current = System.currentTimeMillis()
            // Example: a click at t=1000 is handled, t=1500 is ignored (500 is not above 700), and
            // t=1701 is handled. Ignored clicks do not update lastClickTime, so they never extend
            // the window.
            if (current - lastClickTime > 700) {
                handleClick(it)
                lastClickTime = current
            }
        }
    }

    private fun handleClick(view: View) {
        try {
            // Tapping the tab of the screen already shown does nothing: no tracking event and no
            // navigation.
            if (isCurrentPage(view)) {
                return
            }
            when (view.id) {

                R.id.btnHome -> {
                    GaTracker.track(
                        getString(R.string.ga_category_bottom),
                        getString(R.string.ga_action_click),
                        getString(R.string.ga_label_home)
                    )
                    ActivityNavigator.HomeNavigator.open(context, false)
                }
                R.id.btnHot -> {
                    GaTracker.track(
                        getString(R.string.ga_category_bottom),
                        getString(R.string.ga_action_click),
                        getString(R.string.ga_label_saleranking)
                    )
                    ActivityNavigator.HotNavigator.open(context, false)
                }

                R.id.btnCart -> {
                    GaTracker.track(
                        getString(R.string.ga_category_bottom),
                        DimensionConverter.getString(context, R.string.ga_action_click),
                        DimensionConverter.getString(context, R.string.ga_label_shoppingcar)
                    )
                    ActivityNavigator.CartNavigator.open(context, false)
                }

                R.id.btnMember -> {
                    GaTracker.track(
                        getString(R.string.ga_category_bottom),
                        DimensionConverter.getString(context, R.string.ga_action_click),
                        DimensionConverter.getString(context, R.string.ga_label_membercenter)
                    )
                    ActivityNavigator.MemberNavigator.open(context, "", false)
                }

                R.id.btnTrack -> {
                    val currentActivity = activity
                    if (currentActivity != null) {
                        // True when LoginActivity is the activity's class or a subclass of it, so
                        // the track tab is ignored on the login screen.
                        if (currentActivity.javaClass.isAssignableFrom(LoginActivity::class.java)) {
                            return
                        }
                    }
                    GaTracker.track(
                        getString(R.string.ga_category_bottom),
                        context?.resources?.getString(R.string.ga_action_click),
                        context?.resources?.getString(R.string.ga_label_tracelist)
                    )
                    ActivityNavigator.TrackNavigator.open(context, false)
                }
            }
        } catch (e: Exception) {
            // Any exception from tracking or navigation is printed and swallowed, so a failed tap
            // leaves the user on the current screen.
            e.printStackTrace()
        }
    }

    /**
     * Matches the tapped tab id to the type of the hosting activity; an unknown id, or a null
     * activity, returns false.
     */
    private fun isCurrentPage(view: View): Boolean {
        try {
            when (view.id) {
                R.id.btnHome -> if (activity is HomeActivityV2) {
                    return true
                }
                R.id.btnHot -> if (activity is HotSaleActivityV2) {
                    return true
                }
                R.id.btnCart -> if (activity is CartActivity) {
                    return true
                }
                R.id.btnMember -> if (activity is MemberActivityV2) {
                    return true
                }
                R.id.btnTrack -> if (activity is TrackActivityV3) {
                    return true
                }
            }
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /* 狀態處理 */
    private val broadcastReceiver = object : BroadcastReceiver() {
        // Runs on the footer broadcast. If the views were never bound, the lateinit access throws
        // inside each setXBadge try block and is only printed.
        override fun onReceive(context: Context, intent: Intent) {
            refreshBadges()
        }
    }

    /**
     * Zeroes all three shared counts, so every footer shows no badges at its next refresh, not
     * only this one.
     */
    fun resetBadges() {
        RowLayoutState.cartCount = 0
        RowLayoutState.trackCount = 0
        RowLayoutState.memberCount = 0
        refreshBadges()
    }

    private fun refreshBadges() {
        // Each setter writes its value back into RowLayoutState; for track and cart it is the same
        // value just read.
        setTrackBadge(RowLayoutState.trackCount)
        setCartBadge(RowLayoutState.cartCount)
        // The member count comes from NotificationCount.count, not from
        // RowLayoutState.memberCount, and setMemberBadge then overwrites the stored field with it.
        if (CustomerManager.isLoggedIn()) {
            val memberCount = NotificationCount.count(context)
            setMemberBadge(memberCount)
            ShortcutBadger.a(context, memberCount)
            Logger.withTag(logTag)
                    .info("Sync ShortcutBadger count: $memberCount, Is support ShortcutBadger: ${ShortcutBadger.d(context)}")
        } else {
            setMemberBadge(0)
            ShortcutBadger.e(context)
        }
    }

    /**
     * Badge rule: a count of 0 or less hides the block and text; 1 to 99 shows the number, so 5
     * shows "5"; above 99 shows "99+", so 120 shows "99+".
     */
    private fun setCartBadge(cartCount: Int) {
        try {
            RowLayoutState.cartCount = cartCount
            if (cartCount <= 0) {
                blockBadgeCart.visibility = View.GONE
                txtBadgeCart.visibility = View.GONE
            } else {
                blockBadgeCart.visibility = View.VISIBLE
                txtBadgeCart.visibility = View.VISIBLE
                txtBadgeCart.text = if (RowLayoutState.cartCount > 99) "99+"
                else RowLayoutState.cartCount.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setTrackBadge(trackCount: Int) {
        try {
            RowLayoutState.trackCount = trackCount
            if (trackCount <= 0) {
                blockBadgeTrack.visibility = View.GONE
                txtBadgeTrack.visibility = View.GONE
            } else {
                blockBadgeTrack.visibility = View.VISIBLE
                txtBadgeTrack.visibility = View.VISIBLE
                txtBadgeTrack.text = if (RowLayoutState.trackCount > 99) "99+"
                else RowLayoutState.trackCount.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike the other two setters, this formats the parameter directly; it equals the stored
     * field because it was assigned just above.
     */
    private fun setMemberBadge(memberCount: Int) {
        try {
            RowLayoutState.memberCount = memberCount
            if (memberCount <= 0) {
                blockBadgeMember.visibility = View.GONE
                txtBadgeMember.visibility = View.GONE
            } else {
                blockBadgeMember.visibility = View.VISIBLE
                txtBadgeMember.visibility = View.VISIBLE
                txtBadgeMember.text = if (memberCount > 99) "99+"
                else memberCount.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun highlightSelectedTab() {
        // With no matching tab, getImage returns null and showHightLightText matches no branch, so
        // no tab is highlighted.
        selectedTab = FooterTab.getEnum(activity)
        selectedTab?.setFocus(getImage(selectedTab))
        showHightLightText()
    }

    companion object CountSync {
        private val logTag = "ecApp:Footer"
        private val subscriptions = DisposableBag()
        private var liveFooters = 0

        fun fetchWishlistCount() {
            // Requests run only when both the account id and the token are non-empty; otherwise no
            // request is made and the counts stay unchanged.
            if (CustomerManager.accountId().isNotEmpty() &&
                CustomerManager.token().isNotEmpty()) {
                // The subscription goes into the shared bag, so destroying the last footer
                // disposes a request that is still pending.
                AskApi.getUserInfoCount("wishlist")
                    .subscribeWith(CountSubscriber())
                    .also { subscriptions.add(it) }
            }
        }

        private fun updateCounts(countInfo: List<CountInfo>) {
            countInfo.forEach {
                // Only WishList entries are used; other types are skipped, and if several WishList
                // entries arrive, the last one wins.
                val type = CoutnTypes.getEnum(it.type)
                when (type) {
                    // 追蹤清單
                    CoutnTypes.WishList -> RowLayoutState.trackCount = it.count
                }
            }
            // Sent through the application context even when no entry matched; each registered
            // footer's receiver then calls refreshBadges.
            App.instance.application().sendBroadcast(Intent("action_update_footer"))
        }

        private class CountSubscriber : AskTabObserver<UserInfoCountResult>() {
            override fun onNext(t: UserInfoCountResult) {
                val countInfo = t.countInfo
                // A null or empty list returns early, so no broadcast is sent and badges keep
                // their previous counts.
                if (countInfo == null || countInfo.isEmpty()) {
                    return
                }

                CountSync.updateCounts(countInfo)
            }
        }
    }

    /**
     * Maps the tab to its image view so FooterTab.setFocus can be applied to it; a null tab yields
     * null.
     */
    private fun getImage(selectedTab: FooterTab?): ImageView? {
        return when (selectedTab) {
            FooterTab.Home -> this.home
            FooterTab.Hot -> this.hot
            FooterTab.Carts -> this.cart
            FooterTab.TrackList -> this.track
            FooterTab.Member -> this.member
            else -> null
        }
    }

    /**
     * Only the selected tab gets the highlight color and its "_on" background; the other tabs keep
     * what the layout gave them.
     */
    private fun showHightLightText() {
        when (selectedTab) {
            FooterTab.Home -> {
                HighlightText(this.homeTextView)
                home.setBackgroundResource(R.drawable.homebtnbk_on)
            }
            FooterTab.Hot -> {
                HighlightText(this.hotTextView)
                hot.setBackgroundResource(R.drawable.hotsalebtnbk_on)
            }
            FooterTab.Carts -> {
                HighlightText(this.carTextView)
                cart.setBackgroundResource(R.drawable.cartbtnbk_on)
            }
            FooterTab.Member -> {
                HighlightText(this.memberTextView)
                member.setBackgroundResource(R.drawable.memberbtnbk_on)
            }
            FooterTab.TrackList -> {
                HighlightText(this.trackTextView)
                track.setBackgroundResource(R.drawable.wishlistbtnbk_footer_on)
            }
        }
    }

    private fun HighlightText(textView: TextView) {
        // API 23 and later use getColor with a theme argument, passed as null; older versions use
        // the single-argument form.
        if (Build.VERSION.SDK_INT >= 23) {
            textView.setTextColor(resources.getColor(R.color.new_mainpage_price_color, null))
        } else {
            textView.setTextColor(resources.getColor(R.color.new_mainpage_price_color))
        }
    }

    /**
     * Must run only after rootView is inflated: every lookup uses !!, which throws if rootView is
     * null, and later methods rely on these lateinit fields.
     */
    private fun bindViews() {
        imageBlock = rootView!!.findViewById(R.id.imgBlock)

        blockBadgeCart = rootView!!.findViewById(R.id.blockBadgeCart)
        txtBadgeCart = rootView!!.findViewById(R.id.txtBadgeCart)

        blockBadgeTrack = rootView!!.findViewById(R.id.blockBadgeTrack)
        txtBadgeTrack = rootView!!.findViewById(R.id.txtBadgeTrack)

        blockBadgeMember = rootView!!.findViewById(R.id.blockBadgeMember)
        txtBadgeMember = rootView!!.findViewById(R.id.txtBadgeMember)

        this.home = rootView!!.findViewById(R.id.bottom_home_img)
        this.hot = rootView!!.findViewById(R.id.bottom_hot_img)
        this.cart = rootView!!.findViewById(R.id.bottom_cart_img)
        this.track = rootView!!.findViewById(R.id.bottom_track_img)
        this.member = rootView!!.findViewById(R.id.bottom_member_img)

        this.homeTextView = rootView!!.findViewById(R.id.bottom_home_text)
        this.hotTextView = rootView!!.findViewById(R.id.bottom_hot_text)
        this.carTextView = rootView!!.findViewById(R.id.bottom_car_text)
        this.trackTextView = rootView!!.findViewById(R.id.bottom_track_text)
        this.memberTextView = rootView!!.findViewById(R.id.bottom_member_text)

        //set on-click listener to each tab
        setThrottledClickListener(rootView!!.findViewById<View>(R.id.btnHome))
        setThrottledClickListener(rootView!!.findViewById<View>(R.id.btnHot))
        setThrottledClickListener(rootView!!.findViewById<View>(R.id.btnTrack))
        setThrottledClickListener(rootView!!.findViewById<View>(R.id.btnCart))
        setThrottledClickListener(rootView!!.findViewById<View>(R.id.btnMember))
    }
}
