/*
 * Immutable search result holding type and name as plain strings.
 */
package com.app.base.data

data class SearchResultModel(
    val type: String,
    val name: String,
)
