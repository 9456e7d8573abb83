/*
 * Compresses the video at the input "uri" into a temporary MP4 whose shorter side is 720 pixels,
 * running as background work. It reads the source dimensions first, then collects a callback-based
 * flow that reports compressor progress until the listener closes it. Stopping that collection
 * cancels the compressor. On success it returns the temp file's name; any exception deletes the
 * file and fails the work.
 */
package com.dorviria.mobile.shoppingv2.android.modules.allenix.workers

import android.content.Context
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import support.ForegroundSupport
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import java.io.File
import videocompress.VideoCompressor

class VideoCompressWorker(
    private val context: Context,
    params: WorkerParameters
) : BaseWorker(context, params) {

    override fun getContentText(): String = "正在壓縮檔案..."

    override suspend fun doWork(): Result {
        // If promoting the work to a foreground service throws, the work is retried later instead
        // of running in the background.
        if (ForegroundSupport.isEnabled()) {
            try {
                setForeground(getForegroundInfo())
            } catch (e: Exception) {
                return Result.retry()
            }
        }

        val inputUri = inputData.getString("uri")

        val videoRetriever = MediaMetadataRetriever()
        // Missing metadata gives 0.0, and the retriever is released even if reading fails.
        val (metaOriginWidth, metaOriginHeight) = try {
            videoRetriever.setDataSource(context, Uri.parse(inputUri))
            val width = videoRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                ?.toDouble() ?: 0.0
            val height = videoRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                ?.toDouble() ?: 0.0
            width to height
        } finally {
            videoRetriever.release()
        }

        // Scale so that the shorter side becomes 720, keeping the aspect ratio
        val (metaMiniWidth, metaMiniHeight) = if (metaOriginWidth > metaOriginHeight) {
            (metaOriginWidth * 720.0 / metaOriginHeight) to 720.0
        } else {
            // For example, 1920x1080 becomes 1280x720 and 1080x1920 becomes 720x1280; equal sides
            // land here and give 720x720.
            720.0 to (metaOriginHeight * 720.0 / metaOriginWidth)
        }

        val tmpFile = File.createTempFile("video_", ".mp4", context.externalCacheDir)

        return try {
            // Compressor progress of 0–100 is published halved, as 0–50. An error that closes the
            // channel is rethrown here and caught below.
            compressVideo(metaMiniWidth, metaMiniHeight, tmpFile, inputUri).collect { progress ->
                setProgress(workDataOf("progress" to progress / 2))
            }

            Result.success(workDataOf("fileName" to tmpFile.name))
        } catch (e: Exception) {
            // Removes any partial output so a failed run leaves no temp file behind.
            tmpFile.delete()
            Result.failure()
        }
    }

    private fun compressVideo(
        width: Double,
        height: Double,
        destFile: File,
        sourceUri: String?
    ): Flow<Float> = callbackFlow {
        val compressor = VideoCompressor(context.applicationContext)
        val outFormat = MediaFormat().apply {
            setString(MediaFormat.KEY_MIME, "video/avc")
            setInteger(MediaFormat.KEY_WIDTH, width.toInt())
            setInteger(MediaFormat.KEY_HEIGHT, height.toInt())
            setInteger(MediaFormat.KEY_BIT_RATE, 1_000_000)
            setInteger(MediaFormat.KEY_BITRATE_MODE, 2)
            setInteger(MediaFormat.KEY_FRAME_RATE, 30)
            setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 5)
        }

        // The destination file name serves as the task id passed back to each callback.
        compressor.start(
            destFile.name,
            Uri.parse(sourceUri),
            destFile.path,
            outFormat,
            null,
            CompressListener(this),
            null
        )

        // Keeps the flow open until the listener closes it; if the collector is cancelled first,
        // the compressor is cancelled.
        awaitClose(CancelAction(compressor))
    }
}
