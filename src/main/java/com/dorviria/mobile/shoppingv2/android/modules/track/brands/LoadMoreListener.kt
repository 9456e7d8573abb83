/*
 * Subclasses the shared scroll listener, passing the given callbacks through and fixing its second
 * constructor argument at 1.
 */
package com.dorviria.mobile.shoppingv2.android.modules.track.brands

import scroll.EndlessScrollListener as LoadMoreScrollListener

class LoadMoreListener(callbacks: LoadMoreScrollListener.Callback) :
    LoadMoreScrollListener(callbacks, 1)
