/*
 * Holds a read-only configuration: an id, a product number, a share URL, created and updated times
 * as strings, and several Int fields named with a _state suffix.
 */
package com.app.base.data

/**
 * Every property is val, so a changed setting needs copy(); equality compares all fourteen fields.
 */
data class ConfigModel(
    val bind_account_state: Int,
    val card_transfer_state: Int,
    val created_at: String,
    val id: Int,
    val invite_state: Int,
    val order_deliver_state: Int,
    val product_no: String,
    val rate_state: Int,
    val share_url: String,
    val sign_state: Int,
    val task_state: Int,

    val ad_state: Int,

    val tourist_state: Int,
    val updated_at: String
)
