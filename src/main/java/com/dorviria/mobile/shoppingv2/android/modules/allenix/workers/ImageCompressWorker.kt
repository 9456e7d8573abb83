/*
 * Turns the image named by the "uri" input into a JPEG of at most 1 MB in the external cache
 * directory and returns that file's name. doWork first may run in the foreground, then makes a
 * temp file and calls compressImage at quality 90, re-encoding 10 lower each time the file is
 * still too large. compressImage turns Glide's callback target into a suspend call, so each pass
 * finishes before the size check. Progress goes to 0, 25 and 50.
 */
package com.dorviria.mobile.shoppingv2.android.modules.allenix.workers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.work.Data
import androidx.work.WorkerParameters
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import logging.Logger
import support.ForegroundSupport
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class ImageCompressWorker(private val context: Context, params: WorkerParameters) : BaseWorker(context, params) {

    override fun getContentText() = "正在壓縮檔案..."

    /**
     * Loads the full bitmap again on each call, and FileOutputStream truncates the file, so each
     * pass replaces the previous output.
     */
    private suspend fun compressImage(
        uri: String?,
        quality: Int,
        file: File
    ) = suspendCancellableCoroutine<Unit> { continuation ->
        Glide.with(context)
            .asBitmap()
            .load(uri)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    try {
                        val fos = FileOutputStream(file)
                        try {
                            resource.compress(Bitmap.CompressFormat.JPEG, quality, fos)
                            fos.flush()
                        } finally {
                            fos.close()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // A write failure resumes with the exception, so it is thrown out of
                        // doWork.
                        continuation.resumeWithException(e)
                        return
                    }
                    // Resumes once the file is written, so doWork goes on to check its length.
                    continuation.resume(Unit)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // Resumes without writing, leaving the file as it was.
                    continuation.resume(Unit)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    continuation.resumeWithException(IllegalStateException("Image load failed"))
                }
            })
    }

    override suspend fun doWork(): Result {
        if (ForegroundSupport.isEnabled()) {
            try {
                val foregroundInfo = getForegroundInfo()
                setForeground(foregroundInfo)
            } catch (e: Exception) {
                // Returning retry lets WorkManager reschedule the work when foreground setup
                // throws.
                return Result.retry()
            }
        }

        setProgress(Data.Builder().put("progress", 0f).build())

        val inputUri = inputData.getString("uri")
        // createTempFile gives each run its own name, so parallel workers don't share output.
        val compressedFile = File.createTempFile("image_", ".jpg", context.externalCacheDir)
        var quality = 90
        compressImage(inputUri, quality, compressedFile)

        setProgress(Data.Builder().put("progress", 25f).build())

        // 檔案超過1MB時，重複壓縮
        while (compressedFile.length() > 1024 * 1024) {
            Logger.log("${compressedFile.length()}")
            // For example, a 1.4 MB result at 90 is redone at 80, then 70 if still over 1 MB.
            quality -= 10
            compressImage(inputUri, quality, compressedFile)
        }

        setProgress(Data.Builder().put("progress", 50f).build())

        // Only the bare name is returned, so readers look it up in externalCacheDir.
        return Result.success(Data.Builder().put("fileName", compressedFile.name).build())
    }
}
