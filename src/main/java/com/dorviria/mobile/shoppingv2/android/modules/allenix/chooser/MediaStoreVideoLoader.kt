/*
 * Queries the device media store on the IO dispatcher for videos at least one second long, newest
 * first, and turns each cursor row into a VideoData holding a content URI, id, display name,
 * duration and size. The fields of each row are also written to the log. If the query returns no
 * cursor, an empty list comes back.
 */
package com.dorviria.mobile.shoppingv2.android.modules.allenix.chooser

import android.content.ContentResolver
import android.content.ContentUris
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import java.util.concurrent.TimeUnit

class MediaStoreVideoLoader(
    private val contentResolver: ContentResolver
) : VideoDataSource {
    override suspend fun loadVideos(): List<VideoDataSource.VideoData> = withContext(Dispatchers.IO) {
        val videos = mutableListOf<VideoDataSource.VideoData>()
        // On Android Q and later the external volume collection comes from getContentUri; older
        // versions use the fixed external URI.
        val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }

        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.SIZE
        )
        // One second converted to milliseconds gives 1000, so the filter becomes "duration >=
        // 1000" and shorter clips are left out.
        val limitMs = TimeUnit.MILLISECONDS.convert(1, TimeUnit.SECONDS)

        val selection = "${MediaStore.Video.Media.DURATION} >= ?"
        // The threshold is bound as a string argument to the single "?" placeholder.
        val selectionArgs = arrayOf(limitMs.toString())

        // Sorting by date added, descending, puts the most recently added video first.
        val sortOrder = "${MediaStore.Video.Media.DATE_ADDED} DESC"

        // A null cursor skips the whole block, so the result stays an empty list.
        contentResolver.query(
            collection,
            projection,
            selection,
            selectionArgs,
            sortOrder,
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
            val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
            val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                // A missing display name becomes an empty string, so VideoData always gets a
                // non-null name.
                val name = cursor.getString(nameColumn) ?: ""
                val duration = cursor.getInt(durationColumn)
                val size = cursor.getInt(sizeColumn)
                // The item URI is always built from EXTERNAL_CONTENT_URI plus the row id,
                // whichever collection was queried above.
                val contentUri: Uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
                Logger.tag("VideoLoader").debug("id = $id")
                Logger.tag("VideoLoader").debug("name = $name")
                Logger.tag("VideoLoader").debug("duration = $duration")
                Logger.tag("VideoLoader").debug("size = $size")
                Logger.tag("VideoLoader").info("ContentUri = $contentUri")
                Logger.tag("VideoLoader").verbose("- - - - - - - - - - - - - - - - - - - - - -")
                videos += VideoDataSource.VideoData(
                    contentUri, id, name, duration, size
                )
            }
            cursor.close()
        }
        return@withContext videos
    }
}
