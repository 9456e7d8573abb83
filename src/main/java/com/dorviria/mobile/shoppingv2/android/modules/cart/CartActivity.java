/*
 * Hosts the shopping cart page in a BrowserFragment. onCreate sets up the layout and toolbar, then
 * builds the cart URL (adding osm when set) and shows the fragment. Back presses go to the
 * fragment first. onPause sets pausedFlag so that the next onResume refreshes the fragment. Each
 * resume reports a GaTracker screen view, and when the toggle is on, AnalysysAgent gets a page
 * view on ThreadRunner.
 */
package com.dorviria.mobile.shoppingv2.android.modules.cart;

import an.UrlBuilder;

import android.os.Bundle;

import com.analysys.AnalysysAgent;
import com.dorviria.mobile.shoppingv2.android.R;
import toolbar.ToolbarItem;
import com.dorviria.mobile.shoppingv2.android.modules.common.BrowserFragment;
import com.dorviria.mobile.shoppingv2.android.templates.activity.ActivityMain;

import qb.GaTracker;

import rb.RowLayoutState;

import rn.FeatureToggles;
import rn.ThreadRunner;

import ys.Unit;

import yn.DimensionConverter;

public class CartActivity extends ActivityMain {
	public BrowserFragment browserFragment;
	public Boolean pausedFlag = Boolean.FALSE;

	private Unit trackPageView() {
		AnalysysAgent.pageView(this, DimensionConverter.getString(this, R.string.eguan_shoppingcar));
		return Unit.INSTANCE;
	}

	/**
	 * 載入 BrowserFragment
	 */
	public final void loadBrowserFragment() {
		// Reuses a fragment already registered under this tag, so the URL built below only matters
		// when none exists.
		browserFragment = (BrowserFragment) getSupportFragmentManager().findFragmentByTag("BrowserFragment");
		String url = UrlBuilder.getCartUrl();
		String osm = RowLayoutState.osm;
		if (osm != null && !osm.isEmpty()) {
			// Example: with osm "x", url becomes the cart URL followed by "&osm=x".
			url += "&osm=" + RowLayoutState.osm;
		}
		if (browserFragment == null) {
			browserFragment = BrowserFragment.newInstance(url, false);
		}
		showFragment(browserFragment, "BrowserFragment", false, false);
	}

	/**
	 * @see android.app.Activity#onBackPressed()
	 */
	@Override
	public void onBackPressed() {
		if (browserFragment.isAdded()) {
			// A false result means the fragment did not consume the press, so the activity handles
			// it and shows the footer again.
			if (!browserFragment.handleBackNavigation()) {
				super.onBackPressed();
				setFooterVisible(true);
			}
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * @see android.app.Activity#onCreate(Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cart);
		initToolbar();
		setToolbarButtons(ToolbarItem.Menu, ToolbarItem.Logo, ToolbarItem.Search, ToolbarItem.Tracking);
		loadBrowserFragment();

		if (FeatureToggles.isEnabled("analysysAgent")) {
			ThreadRunner.run(() -> trackPageView());
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		pausedFlag = Boolean.TRUE;
	}

	@Override
	public void onResume() {
		super.onResume();
		GaTracker.trackScreenView(getString(R.string.ga_view_shoppingcar));
		// The first resume after onCreate skips the refresh because the flag starts false. The
		// flag stays true while browserFragment is null.
		if (this.pausedFlag) {
			if (browserFragment != null) {
				this.pausedFlag = Boolean.FALSE;
				browserFragment.refresh();
			}
		}
	}
}
