/*
 * Holds one banner's display fields: image src, title, button text, link target, interval hours
 * and an optional end time.
 */
package com.app.base.data

/**
 * ended_at is the only var and the only nullable field, so it alone can be cleared or reassigned
 * after construction.
 */
data class BannerModel(

    val banner_model: Int,
    val banner_type: Int,
    val button_text: String,

    /**
     * 活动结束时间
     */
    var ended_at: Long?,

    /**
     *  间隔时间（小时）
     */
    val interval_hours: Int,

    /**
     * 是否为活动
     */
    val is_activity: Int,
    val link: String,
    val link_good_id: Int,
    val link_type: Int,
    val src: String,

    val title: String
)
