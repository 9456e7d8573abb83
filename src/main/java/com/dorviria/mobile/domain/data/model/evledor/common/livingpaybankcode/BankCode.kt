package com.dorviria.mobile.domain.data.model.evledor.common.livingpaybankcode

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 銀行類別的data model
 */
@Parcelize
data class BankCode(
        val bank: String? = "", // 銀行名稱
        val bankId: String? = "" // 銀行代碼
) : Parcelable
