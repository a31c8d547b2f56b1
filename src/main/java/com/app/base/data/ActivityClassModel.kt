/*
 * Groups Discount entries into two separate lists, discount and hot.
 */
package com.app.base.data

import java.util.ArrayList

data class ActivityClassModel(
    val discount: ArrayList<Discount>,
    val hot: ArrayList<Discount>
)
