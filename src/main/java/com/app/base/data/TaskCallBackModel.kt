/*
 * Task callback result; only task_reward_obj is var and nullable, so it can be replaced after
 * construction.
 */
package com.app.base.data

data class TaskCallBackModel (
  val award_type: String,
  val callback_state: String,
  val number: Int,
  val strength: Int,
  val award_additional_number: Int,
  val igs_reward_state: Boolean,
  var task_reward_obj: TaskRewardObj?
)
