/*
 * Suspend function object whose invocation does nothing and returns at once.
 */
package com.dorviria.mobile.shoppingv2.android.modules.live.v3.detail

private class ResumeNoOpLambda : suspend () -> Unit {
    override suspend fun invoke() {
    }
}
