package com.dorviria.mobile.domain.data.model.live

import kotlinx.parcelize.Parcelize

// Parcelable comes from LiveShareState; the parceling code is generated.
@Parcelize
data class SharedAndNotClicked(val custNo: String) : LiveShareState(1)
