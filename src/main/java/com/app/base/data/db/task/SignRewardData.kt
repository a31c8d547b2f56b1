/*
 * One reward entry: numbers and type are fixed, only is_sign can change.
 */
package com.app.base.data.db.task

data class SignRewardData(
    val numbers: Int,
    val type: Int,
    var is_sign: Boolean
)
