/*
 * Pairs one Avg and one Inc value; neither may be null.
 */
package com.app.base.data

data class Deliver(
    val avg: Avg,
    val inc: Inc
)
