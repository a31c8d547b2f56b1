/*
 * Immutable value pairing a message with integer numbers and type fields.
 */
package com.app.base.data

data class Reward(
    val msg: String,
    val numbers: Int,
    val type: Int
)
