/*
 * Bundles config, activity and version data; new_version may be null, but this_version is
 * required.
 */
package com.app.base.data

data class UpdateAppModel(
    val config: ConfigModel?,
    val good_activity_type: List<Int>,
    val items: Any,
    val new_user_good_numbers: List<NewUserGoodNumber>,
    val new_version: Version?,
    val this_version: Version,
    val activities: ArrayList<Activities>
)
