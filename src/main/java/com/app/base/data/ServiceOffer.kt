/*
 * Immutable offer: integer coin and number counts, a decimal rate and a sign string.
 */
package com.app.base.data

data class ServiceOffer(
    val basic_coins: Int,
    val coins: Int,
    val give_numbers: Int,
    val number: Int,
    val rate: Double,
    val sign: String
)
