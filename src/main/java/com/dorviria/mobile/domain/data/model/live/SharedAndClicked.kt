package com.dorviria.mobile.domain.data.model.live

import kotlinx.parcelize.Parcelize

// Parcelable comes from LiveShareState; the parceling code is generated.
@Parcelize
data class SharedAndClicked(val custNo: String) : LiveShareState(2)
