/*
 * Immutable value holder for one card, nesting a Pivot and an untyped colors list.
 */
package com.app.base.data

/**
 * Because colors is List<Any>, readers must check element types themselves.
 */
data class CardModel(
    val card_id: Int,
    val colors: List<Any>,
    val icon: String,
    val numbers: Int,
    val pivot: Pivot,
    val re_id: Int,
    val re_state: Int,
    val remark: String,
    val source_desc: String,
    val title: String,
    val type: Int,

    val is_show: Int
)
