/*
 * Defines the Parcelable model of a goods action: an action type, an action value and an optional
 * tree of extra data that holds gift, registration and insurance activities, a discount detail and
 * nested goods lists. Each class defined here has a hand-written constructor that reads a Parcel
 * and a writeToParcel that writes one. The two must handle fields in the same order with the same
 * framing. A nullable nested object or object list is framed by an int flag, 0 for null and 1 for
 * present, and an object list then carries an element count followed by each element's own body.
 * Reading recurses from the outer action through GoodsInfoGoodsExtraValue into each activity class
 * and down to its leaf items, so a field change means editing both methods of that class together.
 */
package com.dorviria.mobile.domain.data.model.goods.goodsinfo.result

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.dorviria.mobile.domain.data.model.common.ActionResult

/**
 * Gson maps the JSON keys actionType and actionValue onto type and value, while extraValue keeps
 * its own name as its key. The defaults are -1, an empty string and an empty
 * GoodsInfoGoodsExtraValue. They apply only when no argument is passed: the Parcel constructor
 * passes null whenever a flag of 0 was written, so a parcelled copy can hold nulls where a
 * default-built one would not.
 */
data class GoodsInfoGoodsAction(
    @SerializedName("actionType")
    var type: Int? = -1,
    @SerializedName("actionValue")
    var value: String? = "",
    var extraValue: GoodsInfoGoodsExtraValue? = GoodsInfoGoodsExtraValue()
) : Parcelable {
    /**
     * Holds the optional payload behind an action. The parcel layout is the two title strings,
     * then six flag-framed object lists (mineBex, giftActivity, giftActivityV2, registerActivity,
     * registerActivityV2, insuranceActivity), then two flag-framed single objects (discountDetail,
     * evsaRio). A null list and an empty list stay distinct: null writes only 0, while empty
     * writes 1 and then a count of 0.
     */
    data class GoodsInfoGoodsExtraValue(
        var pageTitle: String = "",
        var description: String = "",
        var mineBex: List<GoodsInfoMineBex>? = null,
        var giftActivity: List<GoodsInfoGiftActivity>? = null,
        var giftActivityV2: List<GoodsInfoGiftActivityV2>? = null,
        var registerActivity: List<GoodsInfoRegisterActivity>? = null,
        var registerActivityV2: List<GoodsInfoRegisterActivityV2>? = null,
        var insuranceActivity: List<GoodsInsuranceActivity>? = null,
        var discountDetail: DiscountDetail? = null,
        var evsaRio: GoodsInfoEvsaRio? = null
    ) :
        Parcelable {
        /**
         * Reads in writeToParcel order. pageTitle and description are non-null properties and are
         * always written non-null, so the !! assertions hold for parcels this class wrote; a null
         * string here throws. Example: a mineBex list of two entries reads 1, 2, then two
         * GoodsInfoMineBex. A null list reads only 0, and no count follows.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt().takeIf {
                // takeIf keeps the flag only when it is nonzero, so the let block, and with it the
                // count read, runs only for a present list. A zero flag makes the whole chain null
                // and passes null, not an empty list, to the constructor.
                it != 0
            }?.let {
                ArrayList<GoodsInfoMineBex>().apply {
                    // The count is read once, before any element, and repeat runs the body that
                    // many times. An empty list written as 1, 0 therefore reads back as an empty
                    // ArrayList with no element reads.
                    repeat(parcel.readInt()) {
                        // this@apply names the ArrayList being filled. Each createFromParcel call
                        // consumes exactly the bytes that element's writeToParcel produced, so the
                        // next iteration starts at the following element.
                        this@apply.add(GoodsInfoMineBex.createFromParcel(parcel))
                    }
                }
            },
            parcel.readInt().takeIf {
                it != 0
            }?.let {
                ArrayList<GoodsInfoGiftActivity>().apply {
                    repeat(parcel.readInt()) {
                        this@apply.add(GoodsInfoGiftActivity.createFromParcel(parcel))
                    }
                }
            },
            parcel.readInt().takeIf {
                it != 0
            }?.let {
                ArrayList<GoodsInfoGiftActivityV2>().apply {
                    repeat(parcel.readInt()) {
                        this@apply.add(GoodsInfoGiftActivityV2.createFromParcel(parcel))
                    }
                }
            },
            parcel.readInt().takeIf {
                it != 0
            }?.let {
                ArrayList<GoodsInfoRegisterActivity>().apply {
                    repeat(parcel.readInt()) {
                        this@apply.add(GoodsInfoRegisterActivity.createFromParcel(parcel))
                    }
                }
            },
            parcel.readInt().takeIf {
                it != 0
            }?.let {
                ArrayList<GoodsInfoRegisterActivityV2>().apply {
                    repeat(parcel.readInt()) {
                        this@apply.add(GoodsInfoRegisterActivityV2.createFromParcel(parcel))
                    }
                }
            },
            parcel.readInt().takeIf {
                it != 0
            }?.let {
                ArrayList<GoodsInsuranceActivity>().apply {
                    repeat(parcel.readInt()) {
                        this@apply.add(GoodsInsuranceActivity.createFromParcel(parcel))
                    }
                }
            },
            parcel.readInt().takeIf {
                it != 0
            }?.let {
                // DiscountDetail.createFromParcel resolves to its companion, which is named
                // CREATOR. A DiscountDetail body is three strings with no count, because it is a
                // single object.
                DiscountDetail.createFromParcel(parcel)
            },
            parcel.readInt().takeIf {
                it != 0
            }?.let {
                // evsaRio is read last because writeToParcel writes it last. Anything appended
                // after it must be added at the end of both methods.
                GoodsInfoEvsaRio.CREATOR.createFromParcel(parcel)
            }
        )

        /**
         * Writes the fields in the order the Parcel constructor above reads them: two strings, six
         * list blocks, then two single-object blocks. Changing the order on one side only shifts
         * every later read.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(pageTitle)
            parcel.writeString(description)
            // The same three-step list framing repeats for all six lists below: write 0 for null,
            // or write 1, then the size, then each element's body in list order.
            if (mineBex == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // mineBex is a var, so the compiler cannot smart-cast it after the null check, and
                // the read goes through ?. and ?:. The size written here is the number of times
                // the reading constructor's repeat will call GoodsInfoMineBex.createFromParcel.
                parcel.writeInt(mineBex?.size ?: 1)
                mineBex?.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            if (giftActivity == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(giftActivity?.size ?: 1)
                giftActivity?.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            if (giftActivityV2 == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(giftActivityV2?.size ?: 1)
                giftActivityV2?.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            if (registerActivity == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(registerActivity?.size ?: 1)
                registerActivity?.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            if (registerActivityV2 == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(registerActivityV2?.size ?: 1)
                registerActivityV2?.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            if (insuranceActivity == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(insuranceActivity?.size ?: 1)
                insuranceActivity?.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            // Single objects use the flag alone, with no count. The reader takes a nonzero flag as
            // the sign that one object body follows.
            if (discountDetail == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                discountDetail?.writeToParcel(parcel, flags)
            }
            if (evsaRio == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                evsaRio?.writeToParcel(parcel, flags)
            }
        }

        /**
         * Returning 0 reports that the parcel holds no file descriptors or other special objects.
         * The same holds for every class here.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR gives the class a static field of that name, which is where
         * Android's Parcel looks up a Parcelable's creator. It also lets Kotlin code write
         * GoodsInfoGoodsExtraValue.createFromParcel(parcel) directly, as the outer action's
         * constructor does.
         */
        companion object CREATOR : Parcelable.Creator<GoodsInfoGoodsExtraValue> {
            override fun createFromParcel(parcel: Parcel): GoodsInfoGoodsExtraValue {
                return GoodsInfoGoodsExtraValue(parcel)
            }

            /**
             * Returns an array of the requested length in which every slot is null, for the caller
             * to fill.
             */
            override fun newArray(size: Int): Array<GoodsInfoGoodsExtraValue?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Pairs a column title with an optional list of GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList.
     * In the parcel, the nullable title string comes first, then the list flag, the count and the
     * element bodies. GoodsInfoGiftActivity and GoodsInfoGoodsExtraValue both embed whole
     * GoodsInfoMineBex bodies inside their own parcels.
     */
    data class GoodsInfoMineBex(
        var mineBexColumnTitle: String? = "",
        var goodsInfoList: List<GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList>? = null
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else ArrayList<GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList>().apply {
                // This part runs only when the flag read just before it was nonzero. length is the
                // count that writeToParcel wrote right after its flag of 1.
                val length = parcel.readInt()
                repeat(length) {
                    // parcelableCreator from kotlinx.parcelize supplies the creator for the
                    // element type, so each element is read with that type's own Parcel format.
                    add(parcelableCreator<GoodsInfoRtnGoodsData.GoodsInfoGoodsInfoList>().createFromParcel(parcel))
                }
            }
        )

        /**
         * Mirrors the constructor: title, then 0 for a null list, or 1, the size and each element.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(mineBexColumnTitle)
            if (goodsInfoList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The ?. and ?: are needed only because goodsInfoList is a var and cannot be
                // smart-cast after the null check.
                parcel.writeInt(goodsInfoList?.size ?: 0)
                goodsInfoList?.forEach { data ->
                    data.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GoodsInfoMineBex> {
            override fun createFromParcel(parcel: Parcel): GoodsInfoMineBex {
                return GoodsInfoMineBex(parcel)
            }

            override fun newArray(size: Int): Array<GoodsInfoMineBex?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Gift activity in its second form. thresholdTitles is a plain string list, and thresholds
     * holds Threshold objects, each carrying its own gift items. Parcel order: tag, titles list,
     * five strings, the flagged ActionResult, the notice, then the flagged Threshold list.
     */
    data class GoodsInfoGiftActivityV2(
        var giftActivityTag: String? = "",
        var thresholdTitles: List<String>? = emptyList(),
        var giftActivityTitleV2: String? = "",
        var giftActivityTime: String? = "",
        var giftActivityMethod: String? = "",
        var giftActivityWay: String? = "",
        var giftActivityInfo: String? = "",
        var giftActivityAction: ActionResult? = null,
        var giftNotice: String? = "",
        var thresholds: List<Threshold>? = emptyList()
    ) : Parcelable {
        /**
         * createStringArrayList pairs with writeStringList. A null list is read back as null and
         * an empty list as an empty list, so this field needs no separate flag of its own.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else ActionResult.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else ArrayList<Threshold>().apply {
                val length = parcel.readInt()
                repeat(length) {
                    add(Threshold.createFromParcel(parcel))
                }
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(giftActivityTag)
            // writeStringList writes its own length, or a marker for null, which is why no flag is
            // written before it.
            parcel.writeStringList(thresholdTitles)
            parcel.writeString(giftActivityTitleV2)
            parcel.writeString(giftActivityTime)
            parcel.writeString(giftActivityMethod)
            parcel.writeString(giftActivityWay)
            parcel.writeString(giftActivityInfo)
            // giftActivityAction is written between giftActivityInfo and giftNotice, and the
            // reader expects its flag at exactly that position.
            if (giftActivityAction == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                giftActivityAction?.writeToParcel(parcel, flags)
            }
            parcel.writeString(giftNotice)
            // Threshold list framing: 0 for null, or 1, the size, then each Threshold. Each
            // Threshold body in turn carries a flag-framed list of GiftItem.
            if (thresholds == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(thresholds?.size ?: 0)
                thresholds?.forEach { data ->
                    data.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * These getters replace null with an empty list or an empty string. Because they are
         * declared in the class body rather than the constructor, they take no part in equals,
         * hashCode, toString or copy, and they are never parcelled.
         */
        val getThresholdTitles: List<String>
            get() = thresholdTitles ?: emptyList()
        val getGiftActivityTitleV2: String
            get() = giftActivityTitleV2 ?: ""
        val getGiftActivityTime: String
            get() = giftActivityTime ?: ""
        val getGiftActivityMethod: String
            get() = giftActivityMethod ?: ""
        val getGiftActivityWay: String
            get() = giftActivityWay ?: ""
        val getGiftActivityInfo: String
            get() = giftActivityInfo ?: ""
        val getGiftNotice: String
            get() = giftNotice ?: ""
        val getThresholds: List<Threshold>
            get() = thresholds ?: emptyList()

        /**
         * Creator for GoodsInfoGiftActivityV2, also used by GoodsInfoGoodsExtraValue when it reads
         * its giftActivityV2 list.
         */
        companion object CREATOR : Parcelable.Creator<GoodsInfoGiftActivityV2> {
            override fun createFromParcel(parcel: Parcel): GoodsInfoGiftActivityV2 {
                return GoodsInfoGiftActivityV2(parcel)
            }

            override fun newArray(size: Int): Array<GoodsInfoGiftActivityV2?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * First form of the gift activity. It carries three independent nullable ActionResult fields,
     * each with its own flag, and an optional list of GoodsInfoMineBex, so its parcel can nest
     * whole goods-list bodies.
     */
    data class GoodsInfoGiftActivity(
        var giftActivityTag: String? = "",
        var giftActivityTitle: String? = "",
        var giftActivityTime: String? = "",
        var giftActivityWay: String? = "",
        var giftActivityInfo: String? = "",
        var giftActivityAction: ActionResult? = null,
        var giftActivityDetailAction: ActionResult? = null,
        var giftDetailAction: ActionResult? = null,
        var activityPageTitle: String? = "",
        var mineBex: List<GoodsInfoMineBex>? = null
    ) : Parcelable {
        /**
         * The three ActionResult reads are positional. Their order, giftActivityAction,
         * giftActivityDetailAction, then giftDetailAction, must match the three flag blocks in
         * writeToParcel. A swap would assign the actions to the wrong fields without raising any
         * error.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else ActionResult.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ActionResult.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ActionResult.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else ArrayList<GoodsInfoMineBex>().apply {
                val length = parcel.readInt()
                repeat(length) {
                    add(GoodsInfoMineBex.createFromParcel(parcel))
                }
            }
        )

        /**
         * Order: five strings, three flagged ActionResult blocks, activityPageTitle, then the
         * flagged mineBex list.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(giftActivityTag)
            parcel.writeString(giftActivityTitle)
            parcel.writeString(giftActivityTime)
            parcel.writeString(giftActivityWay)
            parcel.writeString(giftActivityInfo)
            if (giftActivityAction == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                giftActivityAction?.writeToParcel(parcel, flags)
            }
            if (giftActivityDetailAction == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                giftActivityDetailAction?.writeToParcel(parcel, flags)
            }
            if (giftDetailAction == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                giftDetailAction?.writeToParcel(parcel, flags)
            }
            // activityPageTitle sits after the three action blocks, not with the leading strings.
            // The reader takes it from the same position.
            parcel.writeString(activityPageTitle)
            // Each GoodsInfoMineBex body written here includes its own title, flag, count and
            // elements.
            if (mineBex == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(mineBex?.size ?: 0)
                mineBex?.forEach { data ->
                    data.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GoodsInfoGiftActivity> {
            override fun createFromParcel(parcel: Parcel): GoodsInfoGiftActivity {
                return GoodsInfoGiftActivity(parcel)
            }

            override fun newArray(size: Int): Array<GoodsInfoGiftActivity?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * First form of a registration activity. registerTag defaults to an empty RegisterTag, but a
     * parcel carrying a 0 flag for it reads back as null. Parcel order: tag block, three strings,
     * gifts list block, notice, then two ActionResult blocks.
     */
    data class GoodsInfoRegisterActivity(
        var registerTag: RegisterTag? = RegisterTag(),
        var registerTitle: String? = "",
        var registerTime: String? = "",
        var registerContent: String? = "",
        var registerGifts: List<RegisterGifts>? = null,
        var registerNotice: String? = "",
        var registerAction: ActionResult? = null,
        var registerDetailAction: ActionResult? = null
    ) : Parcelable {
        /**
         * The tag flag is the first int in this class's body, so a RegisterTag is read before any
         * string.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else RegisterTag.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else ArrayList<RegisterGifts>().apply {
                val length = parcel.readInt()
                repeat(length) {
                    add(RegisterGifts.createFromParcel(parcel))
                }
            },
            parcel.readString(),
            if (parcel.readInt() == 0) null else ActionResult.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ActionResult.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // registerTag is written first here, whereas GoodsInfoRegisterActivityV2 writes its
            // tag last. The two layouts are not interchangeable.
            if (registerTag == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                registerTag?.writeToParcel(parcel, flags)
            }
            parcel.writeString(registerTitle)
            parcel.writeString(registerTime)
            parcel.writeString(registerContent)
            // Gift list framing: 0 for null, or 1, the size and each RegisterGifts body of four
            // strings.
            if (registerGifts == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(registerGifts?.size ?: 0)
                registerGifts?.forEach { data ->
                    data.writeToParcel(parcel, flags)
                }
            }
            parcel.writeString(registerNotice)
            // registerAction comes before registerDetailAction, matching the last two reads in the
            // constructor.
            if (registerAction == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                registerAction?.writeToParcel(parcel, flags)
            }
            if (registerDetailAction == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                registerDetailAction?.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GoodsInfoRegisterActivity> {
            override fun createFromParcel(parcel: Parcel): GoodsInfoRegisterActivity {
                return GoodsInfoRegisterActivity(parcel)
            }

            override fun newArray(size: Int): Array<GoodsInfoRegisterActivity?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Second form of a registration activity. It has a string list of titles in place of a single
     * title, RegisterGiftsV2 gifts, an extra remark string, and registerTag moved to the end with
     * a null default.
     */
    data class GoodsInfoRegisterActivityV2(
        var registerTitles: List<String>? = emptyList(),
        var registerTime: String? = "",
        var registerContent: String? = "",
        var registerGifts: List<RegisterGiftsV2>? = null,
        var registerRemark: String? = "",
        var registerNotice: String? = "",
        var registerAction: ActionResult? = null,
        var registerDetailAction: ActionResult? = null,
        var registerTag: RegisterTag? = null
    ) : Parcelable {
        /**
         * registerTitles is read first with createStringArrayList. registerTag, the final flagged
         * read, uses RegisterTag.CREATOR, which is the same companion that V1 reaches through
         * RegisterTag.createFromParcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else ArrayList<RegisterGiftsV2>().apply {
                val length = parcel.readInt()
                repeat(length) {
                    add(RegisterGiftsV2.createFromParcel(parcel))
                }
            },
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else ActionResult.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ActionResult.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else RegisterTag.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The string list leads this class's parcel body, so the reader must start with
            // createStringArrayList before any flag.
            parcel.writeStringList(registerTitles)
            parcel.writeString(registerTime)
            parcel.writeString(registerContent)
            if (registerGifts == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(registerGifts?.size ?: 0)
                registerGifts?.forEach { data ->
                    data.writeToParcel(parcel, flags)
                }
            }
            parcel.writeString(registerRemark)
            parcel.writeString(registerNotice)
            if (registerAction == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                registerAction?.writeToParcel(parcel, flags)
            }
            if (registerDetailAction == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                registerDetailAction?.writeToParcel(parcel, flags)
            }
            // The tag block is the last item written, after both action blocks.
            if (registerTag == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                registerTag?.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * These getters give null-free views for display code. Like the V2 gift getters, they sit
         * outside the data-class constructor and are not parcelled.
         */
        val getRegisterTitles: List<String>
            get() = registerTitles ?: emptyList()
        val getRegisterTime: String
            get() = registerTime ?: ""
        val getRegisterContent: String
            get() = registerContent ?: ""
        val getRegisterGifts: List<RegisterGiftsV2>
            get() = registerGifts ?: emptyList()
        val getRegisterRemark: String
            get() = registerRemark ?: ""
        val getRegisterNotice: String
            get() = registerNotice ?: ""

        companion object CREATOR : Parcelable.Creator<GoodsInfoRegisterActivityV2> {
            override fun createFromParcel(parcel: Parcel): GoodsInfoRegisterActivityV2 {
                return GoodsInfoRegisterActivityV2(parcel)
            }

            override fun newArray(size: Int): Array<GoodsInfoRegisterActivityV2?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Three price strings stored and parcelled as text; nothing here parses or computes with them.
     * Any of them may be null, since writeString and readString carry null through.
     */
    data class DiscountDetail(
        var originalPrice: String? = "",
        var minusPrice: String? = "",
        var discountPrice: String? = ""
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * This order must match the three readString calls in the constructor: originalPrice,
         * minusPrice, discountPrice.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(originalPrice)
            parcel.writeString(minusPrice)
            parcel.writeString(discountPrice)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DiscountDetail> {
            override fun createFromParcel(parcel: Parcel): DiscountDetail {
                return DiscountDetail(parcel)
            }

            override fun newArray(size: Int): Array<DiscountDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Insurance activity with read-only fields. Parcel order: tag, two string lists, four strings,
     * the flagged InsuranceThreshold list, then method last. Because the fields are vals, a copy
     * through the data-class copy function is the way to change a value.
     */
    data class GoodsInsuranceActivity(
        val tag: String? = "",
        val thresholdTitles: List<String>? = emptyList(),
        val insuranceName: List<String>? = emptyList(),
        val title: String? = "",
        val activityTime: String? = "",
        val info: String? = "",
        val notice: String? = "",
        val thresholds: List<InsuranceThreshold>? = emptyList(),
        val method: String? = ""
    ) : Parcelable {
        /**
         * The two createStringArrayList calls read thresholdTitles and then insuranceName.
         * Swapping them would exchange the lists without raising any error.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else ArrayList<InsuranceThreshold>().apply {
                val length = parcel.readInt()
                repeat(length) {
                    add(InsuranceThreshold.createFromParcel(parcel))
                }
            },
            parcel.readString()
        )

        /**
         * Null-safe views of the nullable fields. activityTime and info have no such getter, so
         * callers read them as nullable values.
         */
        val getTag: String
            get() = tag ?: ""
        val getThresholdTitles: List<String>
            get() = thresholdTitles ?: emptyList()
        val getInsuranceName: List<String>
            get() = insuranceName ?: emptyList()
        val getTitle: String
            get() = title ?: ""
        val getMethod: String
            get() = method ?: ""
        val getNotice: String
            get() = notice ?: ""
        val getThresholds: List<InsuranceThreshold>
            get() = thresholds ?: emptyList()

        /**
         * Follows the constructor's order exactly, including method written after the threshold
         * block rather than next to the other strings.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(tag)
            parcel.writeStringList(thresholdTitles)
            parcel.writeStringList(insuranceName)
            parcel.writeString(title)
            parcel.writeString(activityTime)
            parcel.writeString(info)
            parcel.writeString(notice)
            if (thresholds == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(thresholds?.size ?: 0)
                thresholds?.forEach { data ->
                    data.writeToParcel(parcel, flags)
                }
            }
            // method is the final string, and the reader takes it only after consuming every
            // threshold and every item inside them.
            parcel.writeString(method)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GoodsInsuranceActivity> {
            override fun createFromParcel(parcel: Parcel): GoodsInsuranceActivity {
                return GoodsInsuranceActivity(parcel)
            }

            override fun newArray(size: Int): Array<GoodsInsuranceActivity?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * One threshold of an insurance activity: a title and an optional list of InsuranceItem,
         * framed with a flag and a count the same way as the other lists.
         */
        data class InsuranceThreshold(
            val title: String? = "",
            val items: List<InsuranceItem>? = emptyList()
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                if (parcel.readInt() == 0) null else ArrayList<InsuranceItem>().apply {
                    val length = parcel.readInt()
                    repeat(length) {
                        add(InsuranceItem.createFromParcel(parcel))
                    }
                }
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(title)
                if (items == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // items is a val, so after the null check the compiler smart-casts it and size
                    // is read directly, with no elvis fallback needed.
                    parcel.writeInt(items.size)
                    items.forEach { data ->
                        data.writeToParcel(parcel, flags)
                    }
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<InsuranceThreshold> {
                override fun createFromParcel(parcel: Parcel): InsuranceThreshold {
                    return InsuranceThreshold(parcel)
                }

                override fun newArray(size: Int): Array<InsuranceThreshold?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Leaf entry of an insurance threshold: six nullable strings written and read in
         * declaration order, with no flags or counts.
         */
        data class InsuranceItem(
            val goodsName: String? = "",
            val goodsImage: String? = "",
            val stockCount: String? = "",
            val contactTime: String? = "",
            val deliveryTime: String? = "",
            val expireTime: String? = ""
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            /**
             * Each getter turns a null field into an empty string. The fields themselves keep
             * null, and null is what gets parcelled.
             */
            val getGoodsName: String
                get() = goodsName ?: ""
            val getGoodsImage: String
                get() = goodsImage ?: ""
            val getStockCount: String
                get() = stockCount ?: ""
            val getContactTime: String
                get() = contactTime ?: ""
            val getDeliveryTime: String
                get() = deliveryTime ?: ""
            val getExpireTime: String
                get() = expireTime ?: ""

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(goodsName)
                parcel.writeString(goodsImage)
                parcel.writeString(stockCount)
                parcel.writeString(contactTime)
                parcel.writeString(deliveryTime)
                parcel.writeString(expireTime)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<InsuranceItem> {
                override fun createFromParcel(parcel: Parcel): InsuranceItem {
                    return InsuranceItem(parcel)
                }

                override fun newArray(size: Int): Array<InsuranceItem?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Tag text and colours, held as non-null strings. The constructor asserts each read string
     * with !!, so a parcel with a null string at any of these three positions throws
     * NullPointerException on read.
     */
    data class RegisterTag(
        var content: String = "",
        var textColor: String = "",
        var bgColor: String = ""
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        /**
         * All three values are non-null, so a parcel this method writes always satisfies the !!
         * reads in the constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(content)
            parcel.writeString(textColor)
            parcel.writeString(bgColor)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RegisterTag> {
            override fun createFromParcel(parcel: Parcel): RegisterTag {
                return RegisterTag(parcel)
            }

            override fun newArray(size: Int): Array<RegisterTag?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Gift entry for the V2 registration activity: three nullable strings in order, with a
     * null-safe getter only for imgUrl.
     */
    data class RegisterGiftsV2(
        var imgUrl: String? = "",
        var giftName: String? = "",
        var registerContent: String? = ""
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        val getImgUrl: String
            get() = imgUrl ?: ""

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(imgUrl)
            parcel.writeString(giftName)
            parcel.writeString(registerContent)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RegisterGiftsV2> {
            override fun createFromParcel(parcel: Parcel): RegisterGiftsV2 {
                return RegisterGiftsV2(parcel)
            }

            override fun newArray(size: Int): Array<RegisterGiftsV2?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Gift entry for the first-form registration activity: four nullable strings written and read
     * in declaration order.
     */
    data class RegisterGifts(
        var imgUrl: String? = "",
        var giftName: String? = "",
        var registerLimit: String? = "",
        var registerAmount: String? = ""
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(imgUrl)
            parcel.writeString(giftName)
            parcel.writeString(registerLimit)
            parcel.writeString(registerAmount)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RegisterGifts> {
            override fun createFromParcel(parcel: Parcel): RegisterGifts {
                return RegisterGifts(parcel)
            }

            override fun newArray(size: Int): Array<RegisterGifts?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A gift threshold: a title and an optional list of GiftItem. Note the defaults: constructing
     * one directly gives an empty list, while a parcel flag of 0 gives null.
     */
    data class Threshold(
        var title: String? = "",
        var giftItems: List<GiftItem>? = emptyList()
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else ArrayList<GiftItem>().apply {
                val length = parcel.readInt()
                repeat(length) {
                    add(GiftItem.createFromParcel(parcel))
                }
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            if (giftItems == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(giftItems?.size ?: 0)
                giftItems?.forEach { data ->
                    data.writeToParcel(parcel, flags)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Callers that iterate can use this without a null check. A null list and an empty list
         * both come out empty here.
         */
        val getGiftItems: List<GiftItem>
            get() = giftItems ?: emptyList()

        companion object CREATOR : Parcelable.Creator<Threshold> {
            override fun createFromParcel(parcel: Parcel): Threshold {
                return Threshold(parcel)
            }

            override fun newArray(size: Int): Array<Threshold?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Gift entry inside a Threshold. goodsStock is written between stockCount and deliveryTime,
     * and the reader takes the fourth string as goodsStock.
     */
    data class GiftItem(
        var goodsName: String? = "",
        var goodsImage: String? = "",
        var stockCount: String? = "",
        var goodsStock: String? = "",
        var deliveryTime: String? = ""
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        val getGoodsName: String
            get() = goodsName ?: ""
        val getGoodsImage: String
            get() = goodsImage ?: ""
        val getStockCount: String
            get() = stockCount ?: ""
        val getDeliveryTime: String
            get() = deliveryTime ?: ""
        /**
         * The elvis operator binds tighter than ==, so this compares (goodsStock ?: "") with "1".
         * For example, "1" gives true, while null gives "" and then false, and "0" or "01" give
         * false.
         */
        val hasGoodsStock: Boolean
            get() = goodsStock ?: "" == "1"
        val getGoodsStock: String
            get() = goodsStock ?: ""

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(goodsName)
            parcel.writeString(goodsImage)
            parcel.writeString(stockCount)
            parcel.writeString(goodsStock)
            parcel.writeString(deliveryTime)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<GiftItem> {
            override fun createFromParcel(parcel: Parcel): GiftItem {
                return GiftItem(parcel)
            }

            override fun newArray(size: Int): Array<GiftItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads the outer action: a flag and then the type int, the value string, then a flag and the
     * extra payload. With a flag of 0 the type becomes null, not -1, so a type written as null
     * stays null after the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let
        {
            // The whole GoodsInfoGoodsExtraValue tree is read here, so its nested layout must
            // match what writeToParcel produced byte for byte.
            GoodsInfoGoodsExtraValue.createFromParcel(parcel)
        })

    /**
     * Each field uses flag framing, including the primitive type, so that null and -1 stay
     * distinguishable in the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // This line is reached only after the null check, so the -1 fallback applies only if
            // type is set to null between the check and this read.
            parcel.writeInt(type ?: -1)
        }
        // The value is written without a flag because writeString already carries null.
        parcel.writeString(value)
        // A present extra value writes 1 and then its full nested body, covering the strings,
        // lists and objects described on GoodsInfoGoodsExtraValue.
        if (extraValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            extraValue?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Entry point Android uses to rebuild a GoodsInfoGoodsAction from a Parcel. It delegates to
     * the Parcel constructor, which recursively reads every nested class.
     */
    companion object CREATOR : Parcelable.Creator<GoodsInfoGoodsAction> {
        override fun createFromParcel(parcel: Parcel): GoodsInfoGoodsAction {
            return GoodsInfoGoodsAction(parcel)
        }

        override fun newArray(size: Int): Array<GoodsInfoGoodsAction?> {
            return arrayOfNulls(size)
        }
    }
}
