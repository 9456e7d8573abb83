package com.dorviria.mobile.domain.data.model.goods.category

import com.dorviria.mobile.domain.data.model.common.CommonResult

/**
 * The status fields are private and exposed through the CommonResult overrides, yet equals and
 * toString still include them.
 */
data class CategoriesResult constructor(
        private var success: Boolean? = false,
        private var resultCode: String? = "",
        private var resultMessage: String? = "",
        private var resultException: String? = "",

        var categoriesInfo: CategoriesInfoResult? = null
) : CommonResult() {

    override fun getSuccess() = success

    override fun getResultCode() = resultCode

    override fun getResultMessage() = resultMessage

    override fun getResultException() = resultException

    /**
     * Setters accept null, so getters can return null despite the non-null constructor defaults.
     */
    override fun setSuccess(success: Boolean?) {
        this.success = success
    }

    override fun setResultCode(resultCode: String?) {
        this.resultCode = resultCode
    }

    override fun setResultMessage(resultMessage: String?) {
        this.resultMessage = resultMessage
    }

    override fun setResultException(resultException: String?) {
        this.resultException = resultException
    }
}
