/*
 * Uploads a file from the app's external cache as a signed multipart form POST, running as a
 * background job that reports progress. doWork builds an object key from the input data and the
 * server environment, then fetchSignedUrl adds the access key, policy and signature fields, and
 * uploadFile adds the file and posts the form. All three add parts to one shared requestBuilder,
 * so the form holds the key, then the signed fields, then the file, and uploadFile must only run
 * after a successful fetchSignedUrl. The cached file is deleted when signing fails or once the
 * post returns.
 */
package com.dorviria.mobile.shoppingv2.android.modules.allenix.workers

import android.content.Context
import androidx.work.Data
import androidx.work.WorkerParameters
import api.service.ZenraRelApi
import api.service.RootApi
import com.dorviria.mobile.domain.data.model.goodscomment.SignedUrlParams
import com.dorviria.mobile.domain.data.model.goodscomment.SingnedUrlResult
import app.core.AppConfig
import app.intent.ServerEnvironment
import timber.log.Timber
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import alarm.ApiResult
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okio.ByteString.Companion.encodeUtf8
import app.goodscomment.upload.ProgressRequestBody
import app.sync.AskTokenSync
import java.io.File
import java.net.HttpURLConnection

class UploadWorker(
    private val context: Context,
    params: WorkerParameters,
    private val getAwsTokenUseCase: AskTokenSync,
    private val awsApiService: ZenraRelApi,
    private val mediaUploadService: RootApi,
) : BaseWorker(context, params) {

    /**
     * Read once when the worker is created; the same name is used for the cache file, the last key
     * segment, the file form part and the output data.
     */
    val fileName = inputData.getString("fileName").orEmpty()
    val file = File(context.externalCacheDir, fileName)
    /**
     * Parts are kept in the order they are added, across doWork, addPolicyFields and uploadFile.
     */
    private val requestBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)

    // Asks for the signed upload fields, refreshing the token once if the server answers "201".
    private suspend fun fetchSignedUrl(fileName: String): Result {
        // For example, if the first answer is "201", the token is fetched and the loop asks again.
        // A "200" then succeeds, but a second "201" fails.
        var tokenRefreshed = false
        while (true) {
            val response = awsApiService.getSignedUrl(
                AppConfig.trackingParam.encodeUtf8().base64(),
                SignedUrlParams(fileName),
            )
            // Codes other than "200", "201" and "301" end the request as a failure.
            var shouldBreak = false
            when (response) {
                is ApiResult.Success -> {
                    when (response.data.resultCode) {
                        "200" -> {
                            // A null fields object still adds all three parts, each with an empty
                            // value.
                            addPolicyFields(response.data.rtnData?.fields)
                            shouldBreak = true
                        }
                        "201" -> {
                            if (tokenRefreshed) {
                                return Result.failure()
                            }
                            getAwsTokenUseCase.fetchAskToken()
                            tokenRefreshed = true
                        }
                        "301" -> {
                            return Result.failure()
                        }
                        else -> {
                            return Result.failure()
                        }
                    }
                }
                else -> {
                    return Result.failure()
                }
            }
            if (shouldBreak) {
                return Result.success()
            }
        }
    }

    private fun addPolicyFields(fields: SingnedUrlResult.RtnData.Fields?) {
        requestBuilder.apply {
            addFormDataPart("AWSAccessKeyId", fields?.AWSAccessKeyId ?: "")
            addFormDataPart("policy", fields?.policy ?: "")
            addFormDataPart("signature", fields?.signature ?: "")
        }
    }

    private suspend fun uploadFile() = coroutineScope {
        // The file part goes last, after the key and the signed fields.
        requestBuilder.addFormDataPart("file", fileName, file.asRequestBody(MultipartBody.FORM))
        val requestBody = ProgressRequestBody(requestBuilder.build())
        // coroutineScope waits for every child, so without the cancel below, a progress flow that
        // never completes would stop uploadFile from returning.
        val progressJob = launch {
            requestBody.progressFlow.collect { progress ->
                emitProgress(progress)
            }
        }
        val response = mediaUploadService.post(requestBody)
        progressJob.cancel()
        return@coroutineScope response
    }

    // The upload fills the second half of the progress range (50 to 100).
    private suspend fun emitProgress(progress: Int) {
        val progressData =
            Data.Builder()
                .put(
                    "progress",
                    (50 + progress / 2).toFloat(),
                ).build()
        setProgress(progressData)
    }

    override fun getContentText(): String? {
        return "正在上傳檔案..."
    }

    override suspend fun doWork(): Result = coroutineScope {
        // On Android 12 and later, the worker must become a foreground job first; if that throws,
        // the work is retried instead of run.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            try {
                setForeground(getForegroundInfo())
            } catch (e: Exception) {
                Timber.d(e.localizedMessage)
                return@coroutineScope Result.retry()
            }
        }

        val orderNo = inputData.getString("orderNo")
        val goodsCode = inputData.getString("goodsCode")
        val goodsDtCode = inputData.getString("goodsDtCode")
        // The listed environments write under "comments"; every other environment writes under
        // "comments-test".
        val folderName = when (ServerEnvironment.getCurrent()) {
            ServerEnvironment.Release,
            ServerEnvironment.APP1,
            ServerEnvironment.APP2,
            ServerEnvironment.APP3,
            ServerEnvironment.APP4,
            ServerEnvironment.APP5,
            ServerEnvironment.Ver66_50,
            ServerEnvironment.Ver99_22,
            -> {
                "comments"
            }
            else -> {
                "comments-test"
            }
        }
        // For example, "comments", order A1, goods G, detail D and file x.jpg give
        // "comments/A1/G/D/x.jpg". A missing input appears as "null" in the key.
        val objectKey = "$folderName/$orderNo/$goodsCode/$goodsDtCode/$fileName"
        requestBuilder.addFormDataPart("key", objectKey)
        // The full object key, not the bare file name, is sent to be signed.
        val getSignedUrlResult = fetchSignedUrl(objectKey)
        if (getSignedUrlResult !is Result.Success) {
            file.delete()
            return@coroutineScope getSignedUrlResult
        }
        try {
            val uploadResult = uploadFile()
            file.delete()
            // Only HTTP 204 counts as success, and the file name is returned as output. Any other
            // status fails.
            if (uploadResult.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                val resultOutput =
                    Data.Builder()
                        .put(
                            "fileName",
                            fileName,
                        ).build()
                Result.success(resultOutput)
            } else {
                Result.failure()
            }
        } catch (e: Exception) {
            return@coroutineScope Result.failure()
        }
    }
}
