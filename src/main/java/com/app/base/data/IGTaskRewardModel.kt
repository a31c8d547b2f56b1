/*
 * Wraps a status flag and a Long surplus_timestamp around the list of IGTaskRewardListModel rows.
 */
package com.app.base.data

import java.util.ArrayList

data class IGTaskRewardModel(
    val status: Boolean,
    val surplus_timestamp: Long,
    val data: ArrayList<IGTaskRewardListModel>
)
