/*
 * Holds three non-null string fields as an immutable value object.
 */
package com.app.base.data

data class Conversion(
    val type_ic: String,
    val type_if: String,
    val type_il: String
)
