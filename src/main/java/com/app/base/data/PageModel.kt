/*
 * One page of T items plus a total, reward and bonus fields.
 */
package com.app.base.data

import java.util.ArrayList

data class PageModel<T>(
    val list: ArrayList<T>,
    val show_items: ArrayList<T>?,
    val total: Int,
    var reward_obj: TaskRewardObj?,
    var nextKey: String?,
    val task_coin_additional_percentage:Int,
    val task_coin_additional_ended_at:Long //加成的结束时间
)
