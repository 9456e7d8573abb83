/*
 * Loads a bitmap into the crop view, finds faces on a background thread and places a crop box that
 * can then be cut out of the image. setBitmap starts a CropJob thread, which posts message 2000 to
 * the handler, runs syncAndDetect and posts 2001 when it ends. syncAndDetect waits until
 * applyBitmap has run on the handler thread, then runs face detection on a copy no wider than 256
 * px. View changes are posted back to the handler, which adds a highlight and selects the first
 * one. getCroppedBitmap must follow setBitmap and cuts out the chosen region only once.
 */
package app.crop

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.media.FaceDetector
import android.os.Environment
import android.os.Handler
import com.dorviria.mobile.shoppingv2.android.customviews.crop.CropImageView
import com.solnero.visionsdk.R
import java.io.File
import java.util.concurrent.CountDownLatch

// 負責人臉偵測、選取框的建立與裁切，並以 CropJob 在背景執行耗時操作。
class CropController(
    private val mContext: Context,
    private val cropImageView: CropImageView,
    val handler: Handler,
    val fromClass: String
) {
    /**
     * Reading this before setBitmap throws UninitializedPropertyAccessException; applyBitmap may
     * swap it for a new bitmap and recycle the old one.
     */
    private lateinit var mBitmap: Bitmap
    @JvmField
    var multipleFaces = false
    /**
     * Set by the first successful cropBitmap; after that, cropBitmap returns its input unchanged.
     */
    @JvmField
    var cropped = false

    /**
     * Holds the view's first highlight once detection has finished; while it is null, cropBitmap
     * returns its input uncropped.
     */
    @JvmField
    var highlightView: com.solnero.visionsdk.a_2? = null

    companion object {
        const val MAX_FACES = 8
        val PICTURES_DIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val CROP_DIR = File(PICTURES_DIR, "crop")
    }

    // face detection
    private val faceDetectRunnable = object : Runnable {
        // Holds the downscale factor and is then inverted in run, e.g. 1024 px wide gives 0.25,
        // then 4.0.
        private var scale = 1.0f
        private val faces: Array<FaceDetector.Face?> = arrayOfNulls(3)
        private var imageMatrix: Matrix? = null
        // Changes only when the scaled bitmap is non-null, so a null result keeps the previous
        // count.
        private var faceCount = 0

        private fun addHighlight() {
            val hv = com.solnero.visionsdk.a_2(cropImageView)
            val imageWidth = mBitmap.width
            val imageHeight = mBitmap.height

            val imageRect = Rect(0, 0, imageWidth, imageHeight)
            // 初始框：佔 4/5 短邊。
            val cropWidth = Math.min(imageWidth, imageHeight) * 4 / 5

            val x = (imageWidth - cropWidth) / 2
            val y = (imageHeight - cropWidth) / 2

            // 來自 ZallaNorActivity 時，框高為寬的 5/8。
            val cropRect = RectF()
            // For ZallaNorActivity the box is 5/8 as tall as the image is wide, e.g. 800
            // wide gives 500 high.
            if (fromClass == "ZallaNorActivity") {
                val width = mBitmap.width
                val height: Int = width * 5 / 8
                cropRect.set(0f, 0f, width.toFloat(), height.toFloat())
            } else {
                cropRect.set(0f, 0f, imageWidth.toFloat(), imageHeight.toFloat())
            }

            // Uses the image matrix captured at the start of run, so the box is placed for the
            // view's transform at that moment.
            hv.o(imageMatrix, imageRect, cropRect, false, true)
            cropImageView.add(hv)
        }

        // Images wider than 256 px are scaled to 256 px wide with the same aspect ratio, e.g.
        // 1024x768 becomes 256x192; narrower ones keep scale 1, and Bitmap.createBitmap may then
        // return mBitmap itself, hence the identity check before recycling.
        private fun createScaledBitmap(): Bitmap? {
            val scaleMax = 256
            scale = 1.0f
            if (mBitmap.width > scaleMax) {
                scale = scaleMax / mBitmap.width.toFloat()
            }
            val scaleMatrix = Matrix()
            scaleMatrix.setScale(scale, scale)
            return Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.width, mBitmap.height, scaleMatrix, true)
        }

        // Called on the CropJob worker thread, so every view change is posted to the handler.
        override fun run() {
            imageMatrix = cropImageView.imageMatrix
            // 人臉偵測在縮小後的圖上進行。
            var faceBitmap: Bitmap? = createScaledBitmap()
            scale = 1.0f / scale
            if (faceBitmap != null) {
                // The detector reports at most as many faces as the array holds.
                val detector = FaceDetector(faceBitmap.width, faceBitmap.height, faces.size)
                faceCount = detector.findFaces(faceBitmap, faces)
            }
            if (faceBitmap != null && faceBitmap != mBitmap) {
                faceBitmap.recycle()
                faceBitmap = null
            }
            handler.post {
                multipleFaces = faceCount > 1
                addHighlight()
                cropImageView.invalidate()

                // Only the first highlight is selected, even when several exist.
                if (cropImageView.highlightViews.size > 0) {
                    highlightView = cropImageView.highlightViews[0]
                    highlightView?.l(true)
                }
            }
        }
    }

    init {
        // Registers this controller with the view before any bitmap is set.
        cropImageView.setCropImage(this)
    }

    fun setBitmap(bitmap: Bitmap) {
        this.mBitmap = bitmap
        showWaitingAndRun()
    }

    /**
     * Clears the highlights after cropping so the box is not drawn over the result.
     */
    fun getCroppedBitmap(): Bitmap {
        val croppedBitmap = cropBitmap(mBitmap)
        cropImageView.highlightViews.clear()
        return croppedBitmap
    }

    fun cropBitmap(bitmap: Bitmap): Bitmap {
        if (cropped) return bitmap
        val cropView = highlightView ?: return bitmap
        cropped = true

        // 依選取框範圍裁切原圖。
        val cropRect = cropView.c()
        val rect = cropView.d()

        // If the view returns no rectangle, both sizes fall back to 0.
        val width = rect?.width() ?: 0
        val height = rect?.height() ?: 0
        // RGB_565 has no alpha channel, so transparent parts do not stay transparent.
        val croppedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        val canvas = Canvas(croppedBitmap)
        val dstRect = Rect(0, 0, width, height)
        canvas.drawBitmap(bitmap, cropRect, dstRect, null)
        return croppedBitmap
    }

    /**
     * Starts a new, unpooled thread on every call.
     */
    fun runWithProgress(message: String, job: Runnable, h: Handler) {
        Thread(CropJob(message, job, h)).start()
    }

    fun showWaitingAndRun() {
        // mContext must be an Activity or the cast throws; nothing runs while the activity is
        // finishing or before a bitmap is set.
        if (!(mContext as Activity).isFinishing && this::mBitmap.isInitialized) {
            val waitMessage = mContext.resources.getString(R.string.personal_icon_wating)
            runWithProgress(waitMessage, Runnable {
              syncAndDetect()
      }, handler
            )
        }
    }

    fun syncAndDetect() {
        // Must not run on the handler's thread, because await would block the very post it waits
        // for.
        val latch = CountDownLatch(1)
        val bitmapClone = mBitmap
        handler.post {
            applyBitmap(bitmapClone, latch)
        }

        try {
            latch.await()
        } catch (e: InterruptedException) {
            throw RuntimeException(e)
        }
        faceDetectRunnable.run()
    }

    fun applyBitmap(_bitmap: Bitmap, latch: CountDownLatch) {
        // In the flow through setBitmap the clone is mBitmap itself, so only the recentring below
        // takes place.
        if (_bitmap != mBitmap) {
            cropImageView.setImageBitmapResetBase(_bitmap, true)
            mBitmap.recycle()
          mBitmap = _bitmap
        }
        // Recentres only at unit zoom, so a zoom the user has set is kept.
        if (cropImageView.scale == 1f) cropImageView.center(true, true)
        // Counting down last lets the worker go on only after the view has been updated.
        latch.countDown()
    }

    /**
     * Runs the job between a start message 2000 and an end message 2001; the job waits until the
     * start message has been sent on the handler thread.
     */
    class CropJob(
        private val message: String,
        private val job: Runnable,
        private val handler: Handler
    ) : Runnable {
        override fun run() {
            val latch = CountDownLatch(1)
            handler.post { sendStartMessage(latch) }

            try {
                latch.await()
            } catch (e: InterruptedException) {
                throw RuntimeException(e)
            }

            try {
                job.run()
            } finally {
                // Sent in finally, so 2001 follows even if the job throws.
                handler.sendMessage(handler.obtainMessage(2001))
            }
        }

        private fun sendStartMessage(latch: CountDownLatch) {
            try {
                // 通知 handler 開始處理
                handler.sendMessage(handler.obtainMessage(2000))
            } catch (_: Exception) {
            }
            // Counts down even if sending failed, so the worker thread never waits forever.
            latch.countDown()
        }
    }
}
