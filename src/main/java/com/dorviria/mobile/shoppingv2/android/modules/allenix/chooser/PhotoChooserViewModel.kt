/*
 * Loads every image once when the view model is created, then groups the images into albums by
 * bucket name, with a leading "所有照片" entry that covers them all. The item list and a boolean flag
 * are exposed together: the flag is true after a full load and false after a single toggle.
 * Picking an album index resets the quota and the selection and reloads the items, but only while
 * albumTitle has an active observer, because LiveData.map runs its block only then.
 * toggleSelection keeps the picks within the quota and emits quotaEvent when none are left.
 */
package com.dorviria.mobile.shoppingv2.android.modules.allenix.chooser

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.imageloader.AlbumData
import app.imageloader.ImageRepository
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent

class PhotoChooserViewModel(
    private val imageLoader: ImageRepository
) : ViewModel() {

    /**
     * Empty until the fetch in init finishes, so album switches made before then show nothing.
     */
    private var imageList: MutableList<ImageRepository.ImageEntry> = mutableListOf()

    private val _selectedIndex = MutableLiveData<Int>()

    // Switching album resets the quota and selection, then reloads that album's images.
    val albumTitle: LiveData<String> = _selectedIndex.map { index ->
        remainingQuota = initialQuota
        selectedUris.clear()
        // If the index is out of range or the albums have not loaded yet, the title falls back to
        // the all-photos entry. Index 0 always maps to that entry because buildAlbums inserts it
        // first.
        val title = albums.value?.getOrNull(index)?.albumName ?: "所有照片"
        // The reload is launched asynchronously, and the title is returned before the new items
        // arrive.
        loadAlbumImages(title)
        title
    }

    private val _albums = MutableLiveData<List<AlbumData>>()
    val albums: LiveData<List<AlbumData>> = _albums

    private val _itemsWithState =
        MutableLiveData<Pair<List<PhotoChooserAdapter.PhotoItem>, Boolean>>(emptyList<PhotoChooserAdapter.PhotoItem>() to true)
    val itemsWithState: LiveData<Pair<List<PhotoChooserAdapter.PhotoItem>, Boolean>>
        get() = _itemsWithState

    /**
     * Until resetQuota is called, initialQuota is 0 and remainingQuota is 6. A switch of album
     * copies initialQuota, which leaves a quota of 0 if resetQuota has not yet been called.
     */
    var initialQuota: Int = 0
        private set
    private var remainingQuota: Int = 6

    private val _quotaEvent = SingleLiveEvent<Boolean>()
    val quotaEvent: LiveData<Boolean> get() = _quotaEvent

    val selectedUris = mutableListOf<Uri>()

    init {
        viewModelScope.launch {
            // The fetched result is cast to a list of image entries and copied into a mutable
            // list.
            imageList = (imageLoader.fetchImages() as List<ImageRepository.ImageEntry>).toMutableList()

            _albums.value = buildAlbums()

            _itemsWithState.value =
                imageList.map { PhotoChooserAdapter.PhotoItem(it, false) } to true
        }
    }

    /**
     * groupBy keeps the order in which bucket names first appear, and each album's cover is its
     * first image. For example, buckets A, B, A give A(2) and B(1), and then "所有照片"(3) is put at
     * index 0.
     */
    private fun buildAlbums(): List<AlbumData> {
        if (imageList.isEmpty()) {
            return emptyList()
        }

        val groups = imageList.groupBy { it.bucketName }

        val list = groups.map {
            AlbumData(
                it.key,
                it.value.size,
                it.value.first().contentUri.toString()
            )
        }.toMutableList()

        list.add(
            index = 0,
            element = AlbumData(
                "所有照片",
                imageList.size,
                imageList.first().contentUri.toString()
            )
        )

        return list
    }

    private fun loadAlbumImages(albumName: String) = viewModelScope.launch {
        // The name is matched literally, so a bucket that is really called "所有照片" would show every
        // image.
        val items = if (albumName == "所有照片") {
            imageList
        } else {
            imageList.filter { it.bucketName == albumName }
        }
        // Every item starts unchecked, and the true flag marks a full reload.
        _itemsWithState.value = items.map { item ->
            PhotoChooserAdapter.PhotoItem(item, false)
        } to true
    }

    fun setSelectedIndex(index: Int) {
        _selectedIndex.value = index
    }

    fun resetQuota(quota: Int) {
        remainingQuota = quota
        initialQuota = quota
    }

    fun toggleSelection(position: Int, checked: Boolean, uri: Uri) {
        // Checking with no quota left only fires the event, and the list and selection stay
        // unchanged.
        if (remainingQuota == 0 && checked) {
            _quotaEvent.value = true
            return
        }

        if (checked) {
            remainingQuota--
            selectedUris.add(uri)

        } else {
            remainingQuota++
            selectedUris.remove(uri)
        }

        // Only the item at position is replaced, by a copy with the new checked state. If no list
        // exists yet, the result is empty.
        val items = _itemsWithState.value?.first?.let { old ->
            old.toMutableList().apply {
                set(
                    index = position,
                    element = old[position].copy(checked = checked)
                )
            }
        }.orEmpty()

        _itemsWithState.value = items to false
    }
}
