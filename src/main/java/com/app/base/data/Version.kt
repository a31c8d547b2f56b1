/*
 * Describes one app version with non-null fields; version is numeric, while version_code is kept
 * as text.
 */
package com.app.base.data

data class Version(
    val __ss: Int,
    val download_link: String,
    val fc: Int,
    val fc_message: String,
    val id: Int,
    val is_tips: Int,
    val name: String,
    val privacy_url: String,
    val user_agreement_url: String,
    val version: Int,
    val version_code: String
)
