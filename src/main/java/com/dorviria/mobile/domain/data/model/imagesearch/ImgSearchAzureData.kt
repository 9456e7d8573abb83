/*
 * Moves detected rectangles and categories of goods codes through Android Parcels with
 * hand-written Parcelable code. Each list is written as a count followed by its elements. Nested
 * types delegate to their own writeToParcel and CREATOR, so every CREATOR must read fields in
 * exactly the order they were written. A null string read back becomes an empty string.
 */
package com.dorviria.mobile.domain.data.model.imagesearch

import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable

data class ImgSearchAzureData(val boxes: List<RectF> = listOf(),
                              val categoryData: List<@JvmSuppressWildcards Category> = listOf())
    : Parcelable {

    data class Category(val categoryId: String = "",
                        val categoryName: String = "",
                        val goods: List<@JvmSuppressWildcards Goods> = listOf())
        : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
                override fun createFromParcel(parcel: Parcel): Category {
                    val categoryId = parcel.readString() ?: ""
                    val categoryName = parcel.readString() ?: ""
                    // The count written by writeToParcel decides how many Goods are read next, so
                    // a Category is always read as id, name, count and then the goods.
                    val size = parcel.readInt()
                    val goods = mutableListOf<@JvmSuppressWildcards Goods>()
                    for (i in 0 until size) {
                        // Goods are read through CREATOR directly rather than readParcelable,
                        // because Category.writeToParcel writes them inline without a class name.
                        goods.add(Goods.CREATOR.createFromParcel(parcel))
                    }
                    return Category(categoryId, categoryName, goods)
                }

                override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        /**
         * Fields are written inline with no class header, so only Category.CREATOR can read them;
         * two goods produce id, name, 2, code, code.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(categoryId)
            dest.writeString(categoryName)
            dest.writeInt(goods.size)
            goods.forEach {
                it.writeToParcel(dest, flags)
            }
        }

    }

    data class Goods(val goodsCode: String = "") : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Goods> = object : Parcelable.Creator<Goods> {
                override fun createFromParcel(parcel: Parcel) = Goods(parcel.readString() ?: "")

                override fun newArray(size: Int): Array<Goods?> = arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(goodsCode)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImgSearchAzureData> = object : Parcelable.Creator<ImgSearchAzureData> {
            override fun createFromParcel(parcel: Parcel): ImgSearchAzureData {
                val boxesSize = parcel.readInt()
                val boxes = mutableListOf<@JvmSuppressWildcards RectF>()
                // Each RectF was written with writeParcelable, which includes the class name, so
                // it must be read with readParcelable; the !! throws if that read returns null.
                repeat(boxesSize) { boxes.add(parcel.readParcelable<RectF>(ImgSearchAzureData::class.java.classLoader)!!) }
                val categoryDataSize = parcel.readInt()
                val categoryData = mutableListOf<@JvmSuppressWildcards Category>()
                for (i in 0 until categoryDataSize) {
                    categoryData.add(Category.CREATOR.createFromParcel(parcel))
                }
                return ImgSearchAzureData(boxes, categoryData)
            }

            override fun newArray(size: Int): Array<ImgSearchAzureData?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(boxes.size)
        // Boxes are framed with writeParcelable while categories are written inline, and CREATOR
        // mirrors that difference, so changing one side breaks reading.
        boxes.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(categoryData.size)
        categoryData.forEach { it.writeToParcel(dest, flags) }
    }
}
