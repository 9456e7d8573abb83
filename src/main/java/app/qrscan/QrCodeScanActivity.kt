/*
 * Shows a camera preview whose frames go to a QR detector that draws on an overlay, and hands the
 * first decoded string to onResult. The camera opens in onStart, closes in onStop and is released
 * in onDestroy. scanEnabled blocks further results after the first one until it is set back to
 * true.
 */
package app.qrscan

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.scanbox.BoxType
import app.ui2.ViewBindingFactory
import app.ui2.requireView
import util.ViewUtils.dpToPx
import com.belnolor.momoqrcode.QRCodeDetectorFrameProcessor
import com.belnolor.momoqrcode.QRCodeViewOverlay
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.databinding.ActivityQrCodeScanBinding
import com.dorviria.module.utils.delegate.viewbinding.ViewBindingDelegate
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.size.SizeSelectors
import java.util.concurrent.atomic.AtomicBoolean

abstract class QrCodeScanActivity : AppCompatActivity(R.layout.activity_qr_code_scan),
    EvleDorResultListener {
    val binding by ViewBindingDelegate(
        ViewBindingFactory(ActivityQrCodeScanBinding::class.java) { it.requireView(R.id.root) }::bind
    )
    private val flashOn = AtomicBoolean(false)

    // Lets only the first detected code through until re-enabled
    val scanEnabled = AtomicBoolean(true)

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onFlashClick(view: View) {
        // compareAndSet switches the torch off only when it was on; otherwise the else branch
        // turns it on, so each tap toggles between OFF and TORCH.
        if (flashOn.compareAndSet(true, false)) {
            binding.btnFlash.setImageResource(R.drawable.ic_flash_off_white_24dp)
            binding.cameraView.flash = Flash.OFF
        } else {
            flashOn.set(true)
            binding.btnFlash.setImageResource(R.drawable.ic_flash_on_white_24dp)
            binding.cameraView.flash = Flash.TORCH
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val previewOverlay: QRCodeViewOverlay = binding.previewOverlay

        previewOverlay.setBoxParam { boxType = BoxType.QR_CODE }
        previewOverlay.drawText(
            previewOverlay.context.getString(R.string.scan_box_scan_barcode),
            offset = dpToPx(-70f)
        )
        // Both selectors must hold, so the largest preview size no wider than 1000 px is chosen: a
        // 1920-wide size is excluded and the biggest remaining one wins.
        binding.cameraView.setPreviewStreamSize(
            SizeSelectors.and(
                SizeSelectors.maxWidth(1000),
                SizeSelectors.biggest()
            )
        )
        binding.cameraView.addFrameProcessor(
            QRCodeDetectorFrameProcessor(this, binding.previewOverlay).setResultListener { url: String ->
                if (scanEnabled.compareAndSet(true, false)) {
                    onResult(url)
                }
            }
        )

        binding.btnClose.setOnClickListener { onBackClick(it) }
        binding.btnFlash.setOnClickListener { onFlashClick(it) }
    }

    override fun onDestroy() {
        super.onDestroy()

        binding.cameraView.destroy()
    }

    override fun onStart() {
        super.onStart()

        binding.cameraView.open()
    }

    override fun onStop() {
        super.onStop()

        binding.cameraView.close()
    }

    fun showScanHint(resId: Int) {
        val previewOverlay = binding.previewOverlay

        // Replaces the overlay text with the given hint; the offset of 30 is passed raw, while the
        // -70 in onCreate goes through dpToPx.
        previewOverlay.drawText(
            getString(resId),
            textSize = 45f,
            offset = 30f
        )
    }
}
