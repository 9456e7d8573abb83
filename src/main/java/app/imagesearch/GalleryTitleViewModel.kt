/*
 * Exposes the current album name: each getTitle call starts a new liveData block that refreshes
 * photos, then emits the name once.
 */
package app.imagesearch

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.imageloader.AlbumRepository

class GalleryTitleViewModel(galleryRepo: AlbumRepository) : ViewModel() {
    private val repo = galleryRepo

    fun getTitle(): LiveData<String> = liveData {
        repo.refreshPhotos()

        val albumName = repo.getCurrentAlbumName()
        emit(albumName)
    }
}
