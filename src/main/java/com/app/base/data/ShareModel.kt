/*
 * Holds shareable content text; content is a var, so it can be reassigned.
 */
package com.app.base.data

data class ShareModel(
    var content: String,
)
