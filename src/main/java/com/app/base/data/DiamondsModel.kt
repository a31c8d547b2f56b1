/*
 * Groups three non-null strings and one integer, is_updated, as an immutable value.
 */
package com.app.base.data

data class DiamondsModel(
    val gemstone: String,
    val invite_code: String,
    val user_numbers: String,
    val is_updated: Int
)
