/*
 * Only default is mutable, and changing it changes equals and hashCode results.
 */
package com.app.base.data

data class LanguageModel(
    val code:String,
    var default:Boolean,
    val text:String,
)
