/*
 * Wraps a single boolean outcome, which defaults to false when absent.
 */
package com.dorviria.mobile.domain.data.model.envelope.removeRecently

data class Response(val response: Boolean = false)
