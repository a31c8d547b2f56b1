/*
 * Holds an alert message text, an untyped icon and integer type.
 */
package com.app.base.data

data class Alert(
    val icon:Any,
    val msg:String,
    val type:Int
)
