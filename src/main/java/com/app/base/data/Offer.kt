/*
 * Holds one offer's terms; basic_coins is text while coins is numeric.
 */
package com.app.base.data

data class Offer(
    val basic_coins: String,
    val coins: Int,
    val give_numbers: Int,
    val number: Int,
    val rate: Double,
    val sign: String
)
