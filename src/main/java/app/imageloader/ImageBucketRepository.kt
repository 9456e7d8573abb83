/*
 * Caches image entries from an ImageRepository and serves them grouped as albums. refreshPhotos
 * must run first to fill the cache. After that, getAlbums, getPhotosByAlbum and
 * getCurrentAlbumName all read the same cached list without loading again.
 */
package app.imageloader

import app.imageloader.ImageRepository.ImageEntry

/**
 * Repository for organizing images into buckets/albums
 * 圖片分類資料倉庫
 */
class ImageBucketRepository(
    private val loader: ImageRepository
) : AlbumRepository {

    /**
     * Starts empty, so every query returns empty results until refreshPhotos has replaced it.
     */
    private var buckets: List<ImageEntry> = mutableListOf()

    override fun getAlbums(): List<AlbumData> {
        if (buckets.isEmpty()) return emptyList()

        // 處理相簿分類
        val grouped = buckets.groupBy { it.bucketName }
        // groupBy keeps first-seen order, so entries A, A, B give albums A (2) and B (1), each
        // using its first entry's URI as the cover.
        val albums = grouped.map { (bucketName, items) ->
            AlbumData(
                bucketName,
                items.size,
                items.first().contentUri.toString()
            )
        }

        // 準備結果列表
        val resultList = albums.toMutableList()

        // 添加所有照片相簿
        val allPhotosAlbum = AlbumData(
            "所有照片",
            buckets.size,
            buckets.first().contentUri.toString()
        )
        // Inserted at index 0, so the example above becomes [所有照片 (3), A (2), B (1)].
        resultList.add(0, allPhotosAlbum)

        return resultList
    }

    override fun getPhotosByAlbum(bucketName: String): List<Pair<Any?, Any?>> {
        // A real bucket with this exact name cannot be selected on its own, because this name
        // always yields every cached entry.
        return if (bucketName == "所有照片") {
            buckets.map { Pair(it.contentUri, it.filePath) }
        } else {
            buckets
                .filter { it.bucketName == bucketName }
                .map { Pair(it.contentUri, it.filePath) }
        }
    }

    override suspend fun refreshPhotos() {
        // 從ImageRepository獲取最新的圖片資料
        buckets = (loader.fetchImages() as List<ImageEntry>).toMutableList()
    }

    override fun getCurrentAlbumName(): String {
        // On an empty list the ?. call yields null, and toString turns it into the text "null".
        return buckets.firstOrNull()?.bucketName.toString()
    }
}
