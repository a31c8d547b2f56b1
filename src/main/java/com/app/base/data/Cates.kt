/*
 * Pairs the two strings simp and origin as an immutable value.
 */
package com.app.base.data

data class Cates(
    val simp: String,
    val origin: String
)
