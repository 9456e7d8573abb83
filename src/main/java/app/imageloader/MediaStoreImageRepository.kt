/*
 * Reads every external image from MediaStore, newest first, into ImageEntry values holding a
 * content URI, a file path and a bucket name, with the query run on the IO dispatcher.
 * getImageFlow wraps a ContentObserver on the images collection in a flow that runs the query once
 * when collection starts and again after each change signal, emitting a fresh list each time. The
 * observer stays registered only while the flow is being collected.
 */
package app.imageloader

import android.content.ContentResolver
import android.content.ContentUris
import android.database.ContentObserver
import android.provider.MediaStore
import app.imageloader.ImageRepository.ImageEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext

class MediaStoreImageRepository(
    private val resolver: ContentResolver,
) : ImageRepository {
    override suspend fun fetchImages(): List<ImageEntry> =
        queryImages()

    /**
     * Dispatchers.IO is used because the ContentResolver query blocks, and a null cursor leaves
     * the result empty.
     */
    private suspend fun queryImages(): List<ImageEntry> =
        withContext(Dispatchers.IO) {
            mutableListOf<ImageEntry>().apply {

                val projection = arrayOf(
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME
                )

                val sort = "${MediaStore.Images.Media.DATE_ADDED} DESC"
                resolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,
                    null,
                    sort
                )?.use { cursor ->

                    val nameCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                    // getColumnIndexOrThrow throws IllegalArgumentException if a projected column
                    // is absent from the cursor.
                    val dataCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    val idCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                    while (cursor.moveToNext()) {
                        val bucket = cursor.getString(nameCol)
                        val dataPath = cursor.getString(dataCol)
                        // Appends the row id to the collection URI, so id 42 gives the collection
                        // URI followed by /42.
                        val uri = ContentUris.withAppendedId(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            cursor.getLong(idCol)
                        )

                        // The tag is requested again before every log call
                        val logger = timber.log.Timber.Forest
                        logger.tag(TAG).d("id = ${cursor.getLong(idCol)}")
                        logger.tag(TAG).d("filePath = $dataPath")
                        logger.tag(TAG).i("ContentUri = ${ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(idCol))}")
                        logger.tag(TAG).d("bucketName = $bucket")
                        logger.tag(TAG).d("- - - - - - - - - - - - - - - - - - - - - -")

                        // A null path or bucket becomes an empty string, so ImageEntry never
                        // receives null.
                        this += ImageEntry(
                            uri,
                            dataPath ?: "",
                            bucket ?: ""
                        )
                    }
                    cursor.close()
                }
            }
        }

    private fun observeChanges(): Flow<Unit> =
        callbackFlow {
            // With a null handler, onChange may run on any thread, and trySend drops the signal
            // instead of waiting if the channel buffer is full.
            val observer = object : ContentObserver(null) {
                override fun onChange(selfChange: Boolean) {
                    trySend(Unit)
                }
            }

            // Because notifyForDescendants is false, only notifications for the collection URI
            // itself reach onChange.
            resolver.registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                false,
                observer
            )

            // Suspends the producer until the collector cancels, then unregisters the observer.
            awaitClose {
                resolver.unregisterContentObserver(observer)
            }
        }

    override fun getImageFlow() =
        flow {
            // collect handles one signal at a time, so a change that arrives during a query waits
            // and then triggers another full query.
            observeChanges()
                .onStart {
                    // Forces the first query immediately, before any change has been observed.
                    emit(Unit)
                }
                .collect {
                    emit(fetchImages().toList())
                }
        }

    companion object {
        private const val TAG = "ImageLoader"
    }
}
