package com.dorviria.mobile.shoppingv2.android.compose

/** The mode the app's bottom sheet is shown in. */
enum class SheetMode {
    Experimental,
}
