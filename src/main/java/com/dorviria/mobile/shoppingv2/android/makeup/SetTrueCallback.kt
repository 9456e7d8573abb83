package com.dorviria.mobile.shoppingv2.android.makeup

/**
 * No-face handler: passes true to showNoFaceDialog, and the no-face dialog's dismiss later passes
 * false.
 */
class SetTrueCallback(
    private val event: MakeupPhotoEvent
): () -> Unit {
    override fun invoke() {
        notifyTrue()
    }
    fun notifyTrue(){
        event.showNoFaceDialog.invoke(true)
    }
}
