/*
 * Concrete CommonResult whose success flag, code, message and exception text are all nullable and
 * have no defaults.
 */
package com.dorviria.mobile.domain.data.model.common

data class CommonResultImpl(
    override var success: Boolean?,
    override var resultCode: String?,
    override var resultMessage: String?,
    override var resultException: String?,
    ) : CommonResult()
