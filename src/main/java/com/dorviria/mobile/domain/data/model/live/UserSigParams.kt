package com.dorviria.mobile.domain.data.model.live

/**
 * For TIMSDK 驗證碼
 * @param userId *: 用户ID (United账号ID)必須
 * @param dev 是否为测试环境，默认是true(测试环境)
 */
data class UserSigParams(val userId: String? = "", val dev: Boolean? = true)
