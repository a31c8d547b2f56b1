/*
 * Holds a single integer field, coins, and nothing else.
 */
package com.app.base.data

data class AwardTypeOther(
        val coins: Int
)
