/*
 * Drives an album picker. After loading the album list, it selects index 0, and the selected index
 * flows through selectedAlbumName into filteredAlbums, which asks the repository for that album's
 * items. pickAlbum reads from the list cached by filteredAlbums, so that LiveData must be observed
 * before picking.
 */
package app.imagesearch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.imageloader.AlbumData
import app.imageloader.AlbumRepository
import livedata.SingleLiveEvent
import kotlinx.coroutines.launch

class GalleryViewModel(
    //相簿資料
    galleryRepo: AlbumRepository,
) : ViewModel() {
    private val repo = galleryRepo

    //目前選擇的相簿索引
    private val selectedIndex = MutableLiveData<Int>()
    /**
     * Falls back to "所有照片" when the index has no album, such as before the list loads.
     */
    val selectedAlbumName: LiveData<String>
        get() = selectedIndex.map { selectedIndex ->
            albumsLive.value?.getOrNull(selectedIndex)?.albumName ?: "所有照片"
        }

    //目前相簿的項目，以及所有相簿資訊
    private var albums: List<Pair<Any?, Any?>> = listOf()
    private val albumsLive = MutableLiveData<List<AlbumData>>()
    private val albumPicked = SingleLiveEvent<Pair<Any?, Any?>>()

    //依目前相簿名稱取得的項目列表
    val filteredAlbums: LiveData<List<Pair<Any?, Any?>>>
        get() = selectedAlbumName.map { albumName ->
            val filtered = repo.getPhotosByAlbum(albumName) as List<Pair<Any?, Any?>>
            // Caching keeps pickAlbum's index aligned with the list that is shown.
            albums = filtered
            filtered
        }

    init {
        viewModelScope.launch {
            repo.refreshPhotos()

            //相簿清單
            albumsLive.value = repo.getAlbums()
            // Set after albumsLive so the name lookup sees the loaded list.
            selectedIndex.value = 0
        }
    }

    //選單開關

    private val expanded = MutableLiveData(false)
    fun getAlbumsLive(): LiveData<List<AlbumData>> = albumsLive
    fun getAlbumPicked(): LiveData<Pair<Any?, Any?>> = albumPicked
    fun getExpanded(): LiveData<Boolean> = expanded

    fun selectAlbum(index: Int) {
        selectedIndex.value = index
        // Selecting also flips the menu, which closes it when it was open.
        toggleExpanded()
    }

    fun pickAlbum(index: Int) {
        albumPicked.value = albums[index]
    }

    fun toggleExpanded() {
        expanded.value = expanded.value?.not()
    }
}
