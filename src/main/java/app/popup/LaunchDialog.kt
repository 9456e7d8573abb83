package app.popup

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.app.Dialog
import app.binding.LaunchAnimationBinding

/**
 * The full-screen launch animation shown while the app starts. [show] plays it once and reports
 * when it has ended; [dismiss] closes it.
 */
class LaunchDialog(private val activity: Activity) {

    private var dialog: Dialog? = null

    fun show(onFinished: () -> Unit) {
        val binding = LaunchAnimationBinding.inflate(activity.layoutInflater)
        val launchDialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        launchDialog.setContentView(binding.root)
        launchDialog.setCancelable(false)
        binding.animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onFinished()
            }
        })
        dialog = launchDialog
        launchDialog.show()
        binding.animationView.playAnimation()
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}
