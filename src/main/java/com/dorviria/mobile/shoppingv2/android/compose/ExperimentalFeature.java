/*
 * Single-constant enum, and allValues returns a new array holding that constant.
 */
package com.dorviria.mobile.shoppingv2.android.compose;

public enum ExperimentalFeature {
	Experimental;
	
	public static final ExperimentalFeature[] allValues() {
		return new ExperimentalFeature[]{Experimental};
	}
}
