/*
 * Pairs an integer activity id with its integer activity_brand code.
 */
package com.app.base.data

data class Activities(
    val id: Int,
    val activity_brand: Int
)
