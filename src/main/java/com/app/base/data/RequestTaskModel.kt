/*
 * Immutable holder of a request's scheme, authority, path, method and body strings.
 */
package com.app.base.data

data class RequestTaskModel(
    val authority: String,
    val body: String,
    val method: String,
    val path: String,
    val scheme: String
)
