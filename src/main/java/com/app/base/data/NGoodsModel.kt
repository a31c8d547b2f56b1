/*
 * Two nullable GoodsModel lists; either may be null on its own, so check each.
 */
package com.app.base.data

import java.util.ArrayList

data class NGoodsModel(
    val usually: ArrayList<GoodsModel>?,
    val special: ArrayList<GoodsModel>?,
)
