/*
 * Base screen for scanning one QR code with the camera. onCreate sets up an overlay that shows a
 * QR scan box with a prompt, then attaches a frame processor to the camera preview. Decoded text
 * goes to onScanResult only while scanEnabled is true. The back button closes the screen, the
 * flash button toggles the torch, and drawHintText replaces the overlay text.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.evledor.common

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import bindingtools.ViewBindingFactory
import bindingtools.findRootView
import com.belnolor.momoqrcode.BarcodeFormat
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.databinding.ActivityQrCodeScanBinding
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate
import com.otaliastudios.cameraview.controls.Flash
import dimens.dpToPx
import java.util.concurrent.atomic.AtomicBoolean
import qrscan.QrFrameProcessor
import scanner.ScanActivityContract
import stringres.stringOf
import stringres.textOf

abstract class QRCodeScannerActivity : AppCompatActivity(R.layout.activity_qr_code_scan), ScanActivityContract {
    /**
     * Views are bound from the root view that findRootView locates by R.id.container.
     */
    private val binding by ViewBindingDelegate(
        (ViewBindingFactory(ActivityQrCodeScanBinding::class.java) { activity: Activity ->
            findRootView(activity, R.id.container)
        })::bind
    )

    private val flashOn = AtomicBoolean(false)

    // Cleared after the first decoded result so only one result is delivered
    val scanEnabled = AtomicBoolean(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.previewOverlay.run {
            setBoxParam {
                setBarcodeFormat(BarcodeFormat.QR_CODE)
            }

            drawText(
                this.textOf(R.string.scan_box_scan_barcode),
                boxYOffset = (-70f).dpToPx()
            )
        }

        binding.cameraView.run {
            // Passing the activity as lifecycle owner lets the camera follow the screen's
            // lifecycle.
            setLifecycleOwner(this@QRCodeScannerActivity)
            addFrameProcessor(QrFrameProcessor(this@QRCodeScannerActivity, binding.previewOverlay).withResultListener { url: String ->
                if (scanEnabled.compareAndSet(true, false)) {
                    onScanResult(url)
                }
            })
        }

        binding.backButton.setOnClickListener { onBackClick(it) }
        binding.flashButton.setOnClickListener { onFlashClick(it) }
    }

    fun onBackClick(view: View) {
        finish()
    }

    fun onFlashClick(view: View) {
        // When the flash was on, this turns it off; otherwise the else branch sets flashOn and
        // uses TORCH so the light stays on continuously.
        if (flashOn.compareAndSet(true, false)) {
            binding.flashButton.setImageResource(R.drawable.ic_flash_off_white_24dp)
            binding.cameraView.setFlash(Flash.OFF)
        } else {
            flashOn.set(true)
            binding.flashButton.setImageResource(R.drawable.ic_flash_on_white_24dp)
            binding.cameraView.setFlash(Flash.TORCH)
        }
    }

    fun drawHintText(textRes: Int) {
        // Later calls overwrite the prompt drawn in onCreate with the given string resource.
        binding.previewOverlay.run {
            drawText(
                this@QRCodeScannerActivity.stringOf(textRes),
                textSize = 45f,
                boxYOffset = 30f
            )
        }
    }
}
