/*
 * Forwards a fixed list to the activity's top adapter when invoked, so the call can run as a
 * deferred callback.
 */
package com.dorviria.mobile.shoppingv2.android.modules.limitbuy.detail

class SubmitListAction(private val activity: DaldeRexActivityV2, private val list: List<*>) :
    Function0<Unit> {

    private fun submitList() {
        DaldeRexActivityV2.accessTopAdapter(activity).submitList(list)
    }

    override fun invoke() {
        submitList()
    }
}
