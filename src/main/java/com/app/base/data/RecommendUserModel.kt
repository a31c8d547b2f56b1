/*
 * Holds four read-only values; equality, hashing and copy come from the data class.
 */
package com.app.base.data

data class RecommendUserModel(
    val account: String,
    val account_head_img: String,
    val pk: String,
    val followers: Int
)
