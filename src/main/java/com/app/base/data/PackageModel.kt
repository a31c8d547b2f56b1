/*
 * Holds a package's reward amounts and counts, all as integers.
 */
package com.app.base.data

data class PackageModel(
    val available_follower_number: Int, //可获得的粉丝数
    val available_like_number: Int,     //可获得的点赞数
    val invite_reward_initiative_coins: Int,
    val invite_reward_initiative_days: Int,
    val invite_reward_passive_coins: Int,
    val invite_reward_passive_days: Int,
    val sign_supplementary_card_number: Int,  //签到补卡次数
    val award_vip_days:Int//奖励的vip天数
)
