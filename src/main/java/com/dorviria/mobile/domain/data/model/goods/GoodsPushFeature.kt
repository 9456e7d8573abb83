/*
 * Carries one goods item's display fields, an optional action and an optional tag list, and makes
 * them Parcelable by hand. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back positionally in that same order. The nullable action
 * and the nullable tag list are each preceded by an int presence flag. The tag list also has its
 * size written before the elements, so the reader knows how many to read.
 */
package com.dorviria.mobile.domain.data.model.goods

import android.os.Parcel
import android.os.Parcelable
import com.dorviria.mobile.domain.data.model.common.ActionResult

data class GoodsPushFeature(
    var goodsName: String? = "",
    var goodsPrice: String? = "",
    var vodUrl: String? = "",
    var canTipStock: String? = "",
    var imgUrl: String? = "",
    var imgTagUrl: String? = "",
    var goodsFeatureUrl: String? = "",
    var action: ActionResult? = ActionResult(),
    var onSaleDescription: String? = "",
    val goodsTag: List<GoodsTag>? = null,
    val title: String? = ""
) : Parcelable {
    /**
     * Builds an instance from only the feature URL; every other field takes its default, and the
     * empty goodsName and imgUrl passed here equal those defaults.
     */
    constructor(goodsFeatureUrl: String?) : this(
        goodsName = "",
        imgUrl = "",
        goodsFeatureUrl = goodsFeatureUrl
    )

    /**
     * The write order must match the argument order in CREATOR.createFromParcel; changing one side
     * alone shifts every later read onto the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(goodsName)
        parcel.writeString(goodsPrice)
        parcel.writeString(vodUrl)
        parcel.writeString(canTipStock)
        parcel.writeString(imgUrl)
        parcel.writeString(imgTagUrl)
        parcel.writeString(goodsFeatureUrl)
        // A leading flag marks whether the action is present
        val action = action
        if (action == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            action.writeToParcel(parcel, flags)
        }
        parcel.writeString(onSaleDescription)
        // A leading flag marks whether the list is present, followed by its size
        val goodsTag = goodsTag
        if (goodsTag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, two tags write 1, 2, then each tag's fields; an empty list writes 1, 0,
            // and null writes only 0.
            parcel.writeInt(goodsTag.size)
            for (tag in goodsTag) {
                tag.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsPushFeature> {
        override fun createFromParcel(parcel: Parcel): GoodsPushFeature {
            // The arguments map positionally onto the primary constructor, and each flag int is
            // read before its optional value, so the order of these reads matters.
            return GoodsPushFeature(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ActionResult.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { GoodsTag.CREATOR.createFromParcel(parcel) },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GoodsPushFeature?> {
            return arrayOfNulls(size)
        }
    }
}
