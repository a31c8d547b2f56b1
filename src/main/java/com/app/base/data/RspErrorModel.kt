/*
 * Error response value: message, integer code and optional error details, which may be null.
 */
package com.app.base.data

import error.ErrorDetails

data class RspErrorModel(
    val msg: String,
    val code: Int,
    val errors: ErrorDetails?,
)
