/*
 * Groups three nullable DailyModel reward entries in reassignable vars.
 */
package com.app.base.data

data class TaskRewardObj(var counts_reward:DailyModel?,var daily_reward:DailyModel?,var single_reward:DailyModel?)
