/*
 * Looks for QR codes and other barcodes in camera frames with ML Kit, but only while the lifecycle
 * owner is resumed. Each frame is wrapped as an InputImage and scanned synchronously on the frame
 * thread. A code is kept only if the centre of its bounding box, mapped into overlay coordinates,
 * falls inside the overlay's scan box. The first match's raw value goes to the result listener on
 * the owner's lifecycle scope.
 */
package com.belnolor.momoqrcode

import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.RectF
import android.media.Image
import android.util.Size
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import com.otaliastudios.cameraview.frame.Frame
import com.otaliastudios.cameraview.frame.FrameProcessor
import kotlinx.coroutines.launch

class QRCodeDetectorFrameProcessor(
    private val lifecycleOwner: LifecycleOwner,
    private val graphicOverlay: ScanOverlay
) : FrameProcessor, DefaultLifecycleObserver {

    /**
     * translateRect must map a box given in frame pixels of the given size into the coordinate
     * space of scanBox, so the two can be compared.
     */
    interface ScanOverlay {
        val scanBox: RectF

        fun translateRect(rect: Rect, size: Size): RectF
    }

    private val scanner = BarcodeScanning.getClient()

    private var resultListener: ((String) -> Unit)? = null
    private var errorListener: ((Exception) -> Unit)? = null

    @Volatile
    private var active = true

    init {
        // Registering the scanner ties its lifecycle to the owner's.
        lifecycleOwner.lifecycle.addObserver(scanner)
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun process(frame: Frame) {
        if (!active) return

        try {
            val size = frame.size

            val image =
                if (frame.dataClass == ByteArray::class.java) {
                    val data = frame.getData<ByteArray>()
                    InputImage.fromByteArray(
                        data,
                        size.width,
                        size.height,
                        frame.rotationToUser,
                        ImageFormat.NV21
                    )
                } else if (frame.dataClass == Image::class.java) {
                    InputImage.fromMediaImage(frame.getData<Image>(), frame.rotationToUser)
                } else {
                    throw Throwable("Unknown Class Type")
                }

            // Tasks.await blocks until ML Kit finishes, so process must not run on the main
            // thread.
            val barcode = Tasks.await(scanner.process(image))

            // Take the first code whose centre lies inside the scan box
            barcode
                .firstOrNull {
                    if (it.boundingBox == null) return@firstOrNull false

                    val boxInFrame = graphicOverlay.translateRect(it.boundingBox!!, Size(size.width, size.height))
                    // A code only half inside the scan box still counts if its centre is inside.
                    graphicOverlay.scanBox.contains(boxInFrame.centerX(), boxInFrame.centerY())
                }
                ?.rawValue
                ?.also {
                    // Launching on lifecycleScope delivers the result on the main thread and drops
                    // it once the owner is destroyed.
                    lifecycleOwner.lifecycleScope.launch {
                        resultListener?.invoke(it)
                    }
                }
        } catch (e: Exception) {
            errorListener?.invoke(e)
        }
    }

    /**
     * Returns this processor so calls can be chained.
     */
    fun setResultListener(listener: (String) -> Unit) = apply {
        resultListener = listener
    }

    override fun onPause(owner: LifecycleOwner) {
        active = false
    }

    override fun onResume(owner: LifecycleOwner) {
        active = true
    }
}
