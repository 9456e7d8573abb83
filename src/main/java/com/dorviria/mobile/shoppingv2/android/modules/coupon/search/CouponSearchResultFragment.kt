package com.dorviria.mobile.shoppingv2.android.modules.coupon.search

import androidx.fragment.app.Fragment

/**
 * The coupon search result page, hosted by the coupon search activity. Only the class is written
 * so far: the search result base tells it apart from the other result pages (it has no advance
 * scroll view).
 */
class CouponSearchResultFragment : Fragment()
