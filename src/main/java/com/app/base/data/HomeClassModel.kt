/*
 * Pairs a mutable java.util.ArrayList of Cates with a single media string.
 */
package com.app.base.data

import java.util.ArrayList

data class HomeClassModel(
    val cates: ArrayList<Cates>,
    val media: String
)
