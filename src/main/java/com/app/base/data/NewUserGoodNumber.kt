/*
 * Holds one count per good-number type; equality compares both fields.
 */
package com.app.base.data

data class NewUserGoodNumber(
    val good_type: Int, //好号的类型
    val numbers: Int    //此类型的数量
)
