package com.dorviria.mobile.domain.data.model.user

/**
 * The count types of the user-info count result.
 */
enum class CoutnTypes(val type: String) {
    // 追蹤清單
    WishList("wishlist");

    companion object {
        /** The count type with this type string, or null for a type the app does not use. */
        fun getEnum(type: String?): CoutnTypes? = entries.firstOrNull { it.type == type }
    }
}
